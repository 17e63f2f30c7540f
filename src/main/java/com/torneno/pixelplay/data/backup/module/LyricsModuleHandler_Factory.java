/*
 * Builds LyricsModuleHandler objects for Dagger from a LyricsDao supplier and a Gson supplier.
 * get() pulls one value from each and forwards them to newInstance(), the only call to the
 * handler's constructor in this factory.
 */
package com.torneno.pixelplay.data.backup.module;

import com.google.gson.Gson;

import com.torneno.pixelplay.data.database.LyricsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LyricsModuleHandler_Factory implements Factory<LyricsModuleHandler> {
  private final Provider lyricsDaoProvider;

  private final Provider gsonProvider;

  public LyricsModuleHandler_Factory(Provider lyricsDaoProvider,
      Provider gsonProvider) {
    this.lyricsDaoProvider = lyricsDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LyricsModuleHandler get() {
    return newInstance((LyricsDao) lyricsDaoProvider.get(), (Gson) gsonProvider.get());
  }

  /**
   * Returns a new factory on every call; it does not resolve either supplier, so nothing is
   * created until get() runs.
   */
  public static LyricsModuleHandler_Factory create(Provider lyricsDaoProvider,
      Provider gsonProvider) {
    return new LyricsModuleHandler_Factory(lyricsDaoProvider, gsonProvider);
  }

  public static LyricsModuleHandler newInstance(LyricsDao lyricsDao, Gson gson) {
    return new LyricsModuleHandler(lyricsDao, gson);
  }
}
