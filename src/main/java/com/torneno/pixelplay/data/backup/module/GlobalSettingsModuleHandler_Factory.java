package com.torneno.pixelplay.data.backup.module;

import hi.m_2;

import jn.a_2;

import preferences.UserPreferencesRepository;

import sl.c_2;

public final class GlobalSettingsModuleHandler_Factory implements c_2 {
  private final a_2 userPreferencesRepositoryProvider;

  private final a_2 gsonProvider;

  /**
   * Both parameters are typed a_2, so swapping the two suppliers still compiles. The mistake only
   * shows as a ClassCastException when get() runs.
   */
  public GlobalSettingsModuleHandler_Factory(
      a_2 userPreferencesRepositoryProvider,
      a_2 gsonProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GlobalSettingsModuleHandler get() {
    // A new GlobalSettingsModuleHandler is built on every call, because no instance is stored.
    return newInstance((UserPreferencesRepository) userPreferencesRepositoryProvider.get(), (m_2) gsonProvider.get());
  }

  public static GlobalSettingsModuleHandler_Factory create(
      a_2 userPreferencesRepositoryProvider,
      a_2 gsonProvider) {
    return new GlobalSettingsModuleHandler_Factory(userPreferencesRepositoryProvider, gsonProvider);
  }

  public static GlobalSettingsModuleHandler newInstance(
      UserPreferencesRepository userPreferencesRepository, m_2 gson) {
    return new GlobalSettingsModuleHandler(userPreferencesRepository, gson);
  }
}
