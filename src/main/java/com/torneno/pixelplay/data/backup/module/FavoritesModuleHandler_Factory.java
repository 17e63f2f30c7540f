/*
 * Supplies FavoritesModuleHandler objects to Dagger from a FavoritesDao supplier and a Gson
 * supplier. get() resolves both and delegates to newInstance(), so the handler is built the same
 * way whether through the injector or by a direct call.
 */
package com.torneno.pixelplay.data.backup.module;

import com.google.gson.Gson;

import com.torneno.pixelplay.data.database.FavoritesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesModuleHandler_Factory implements Factory<FavoritesModuleHandler> {
  private final Provider favoritesDaoProvider;

  private final Provider gsonProvider;

  public FavoritesModuleHandler_Factory(Provider favoritesDaoProvider,
      Provider gsonProvider) {
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FavoritesModuleHandler get() {
    return newInstance((FavoritesDao) favoritesDaoProvider.get(), (Gson) gsonProvider.get());
  }

  public static FavoritesModuleHandler_Factory create(Provider favoritesDaoProvider,
      Provider gsonProvider) {
    return new FavoritesModuleHandler_Factory(favoritesDaoProvider, gsonProvider);
  }

  /**
   * Passes its arguments straight to the constructor without checking them, so a null DAO or Gson
   * reaches the handler as is.
   */
  public static FavoritesModuleHandler newInstance(FavoritesDao favoritesDao, Gson gson) {
    return new FavoritesModuleHandler(favoritesDao, gson);
  }
}
