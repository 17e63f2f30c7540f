package com.torneno.pixelplay.data.backup.module;

import android.content.Context;

import com.torneno.pixelplay.data.database.MusicDao;

import hi.m_2;

import jn.a_2;

import sl.c_2;

/**
 * Builds an ArtistImagesModuleHandler from three stored suppliers. The factory never keeps a
 * handler, only the suppliers.
 */
public final class ArtistImagesModuleHandler_Factory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 musicDaoProvider;

  private final a_2 gsonProvider;

  public ArtistImagesModuleHandler_Factory(a_2 contextProvider,
      a_2 musicDaoProvider, a_2 gsonProvider) {
    this.contextProvider = contextProvider;
    this.musicDaoProvider = musicDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ArtistImagesModuleHandler get() {
    // Each call asks every supplier again and constructs a new handler. A supplier yielding the
    // wrong type fails here with ClassCastException.
    return newInstance((Context) contextProvider.get(), (MusicDao) musicDaoProvider.get(), (m_2) gsonProvider.get());
  }

  public static ArtistImagesModuleHandler_Factory create(a_2 contextProvider,
      a_2 musicDaoProvider, a_2 gsonProvider) {
    return new ArtistImagesModuleHandler_Factory(contextProvider, musicDaoProvider, gsonProvider);
  }

  public static ArtistImagesModuleHandler newInstance(Context context, MusicDao musicDao,
      m_2 gson) {
    return new ArtistImagesModuleHandler(context, musicDao, gson);
  }
}
