package com.torneno.pixelplay.data.backup.module;

import hi.m_2;

import jn.a_2;

import preferences.UserPreferencesRepository;

import sl.c_2;

public final class QuickFillModuleHandler_Factory implements c_2 {
  private final a_2 userPreferencesRepositoryProvider;

  private final a_2 gsonProvider;

  /**
   * Takes the user preferences supplier first and the gson supplier second. Both are a_2, so a
   * swap compiles.
   */
  public QuickFillModuleHandler_Factory(
      a_2 userPreferencesRepositoryProvider,
      a_2 gsonProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public QuickFillModuleHandler get() {
    // Each call yields a new QuickFillModuleHandler, since no instance is stored.
    return newInstance((UserPreferencesRepository) userPreferencesRepositoryProvider.get(), (m_2) gsonProvider.get());
  }

  public static QuickFillModuleHandler_Factory create(
      a_2 userPreferencesRepositoryProvider,
      a_2 gsonProvider) {
    return new QuickFillModuleHandler_Factory(userPreferencesRepositoryProvider, gsonProvider);
  }

  public static QuickFillModuleHandler newInstance(
      UserPreferencesRepository userPreferencesRepository, m_2 gson) {
    return new QuickFillModuleHandler(userPreferencesRepository, gson);
  }
}
