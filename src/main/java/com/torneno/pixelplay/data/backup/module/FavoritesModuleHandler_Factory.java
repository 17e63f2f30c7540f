package com.torneno.pixelplay.data.backup.module;

import com.torneno.pixelplay.data.database.FavoritesDao;

import hi.m_2;

import jn.a_2;

import sl.c_2;

public final class FavoritesModuleHandler_Factory implements c_2 {
  private final a_2 favoritesDaoProvider;

  private final a_2 gsonProvider;

  public FavoritesModuleHandler_Factory(a_2 favoritesDaoProvider,
      a_2 gsonProvider) {
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FavoritesModuleHandler get() {
    // The suppliers are read on each get(), not at construction. A supplier yielding anything but
    // a FavoritesDao throws ClassCastException here.
    return newInstance((FavoritesDao) favoritesDaoProvider.get(), (m_2) gsonProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static FavoritesModuleHandler_Factory create(a_2 favoritesDaoProvider,
      a_2 gsonProvider) {
    return new FavoritesModuleHandler_Factory(favoritesDaoProvider, gsonProvider);
  }

  public static FavoritesModuleHandler newInstance(FavoritesDao favoritesDao, m_2 gson) {
    return new FavoritesModuleHandler(favoritesDao, gson);
  }
}
