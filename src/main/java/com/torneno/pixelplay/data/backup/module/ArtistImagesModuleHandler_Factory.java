/*
 * Builds ArtistImagesModuleHandler instances for Dagger from three suppliers: a Context, a
 * MusicDao and a Gson. create() wraps the suppliers in a factory, get() pulls one value from each
 * and passes them to newInstance(), and newInstance() calls the handler's constructor directly.
 */
package com.torneno.pixelplay.data.backup.module;

import android.content.Context;

import com.google.gson.Gson;

import com.torneno.pixelplay.data.database.MusicDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtistImagesModuleHandler_Factory implements Factory<ArtistImagesModuleHandler> {
  private final Provider contextProvider;

  private final Provider musicDaoProvider;

  private final Provider gsonProvider;

  public ArtistImagesModuleHandler_Factory(Provider contextProvider,
      Provider musicDaoProvider, Provider gsonProvider) {
    this.contextProvider = contextProvider;
    this.musicDaoProvider = musicDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ArtistImagesModuleHandler get() {
    // Each call asks every supplier anew, left to right, and returns a new handler; nothing is
    // cached here, so whether the context, DAO or Gson are shared between handlers depends on the
    // suppliers.
    return newInstance((Context) contextProvider.get(), (MusicDao) musicDaoProvider.get(), (Gson) gsonProvider.get());
  }

  public static ArtistImagesModuleHandler_Factory create(Provider contextProvider,
      Provider musicDaoProvider, Provider gsonProvider) {
    return new ArtistImagesModuleHandler_Factory(contextProvider, musicDaoProvider, gsonProvider);
  }

  public static ArtistImagesModuleHandler newInstance(Context context, MusicDao musicDao,
      Gson gson) {
    return new ArtistImagesModuleHandler(context, musicDao, gson);
  }
}
