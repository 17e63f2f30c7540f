package com.torneno.pixelplay.data.backup.module;

import com.torneno.pixelplay.data.database.LyricsDao;

import hi.m_2;

import jn.a_2;

import sl.c_2;

public final class LyricsModuleHandler_Factory implements c_2 {
  private final a_2 lyricsDaoProvider;

  private final a_2 gsonProvider;

  public LyricsModuleHandler_Factory(a_2 lyricsDaoProvider,
      a_2 gsonProvider) {
    this.lyricsDaoProvider = lyricsDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LyricsModuleHandler get() {
    // A new LyricsModuleHandler is built per call, and both suppliers are asked again each time. A
    // mistyped value fails its cast with ClassCastException.
    return newInstance((LyricsDao) lyricsDaoProvider.get(), (m_2) gsonProvider.get());
  }

  public static LyricsModuleHandler_Factory create(a_2 lyricsDaoProvider,
      a_2 gsonProvider) {
    return new LyricsModuleHandler_Factory(lyricsDaoProvider, gsonProvider);
  }

  /**
   * Use when both dependencies are already resolved.
   */
  public static LyricsModuleHandler newInstance(LyricsDao lyricsDao, m_2 gson) {
    return new LyricsModuleHandler(lyricsDao, gson);
  }
}
