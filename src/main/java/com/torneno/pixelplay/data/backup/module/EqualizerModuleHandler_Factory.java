package com.torneno.pixelplay.data.backup.module;

import hi.m_2;

import jn.a_2;

import preferences.UserPreferencesRepository;

import sl.c_2;

/**
 * The suppliers are captured once in final fields and read only when get() runs.
 */
public final class EqualizerModuleHandler_Factory implements c_2 {
  private final a_2 userPreferencesRepositoryProvider;

  private final a_2 gsonProvider;

  public EqualizerModuleHandler_Factory(
      a_2 userPreferencesRepositoryProvider,
      a_2 gsonProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EqualizerModuleHandler get() {
    // The casts must follow the handler constructor's parameter order: repository first, then
    // gson.
    return newInstance((UserPreferencesRepository) userPreferencesRepositoryProvider.get(), (m_2) gsonProvider.get());
  }

  public static EqualizerModuleHandler_Factory create(
      a_2 userPreferencesRepositoryProvider,
      a_2 gsonProvider) {
    return new EqualizerModuleHandler_Factory(userPreferencesRepositoryProvider, gsonProvider);
  }

  public static EqualizerModuleHandler newInstance(
      UserPreferencesRepository userPreferencesRepository, m_2 gson) {
    return new EqualizerModuleHandler(userPreferencesRepository, gson);
  }
}
