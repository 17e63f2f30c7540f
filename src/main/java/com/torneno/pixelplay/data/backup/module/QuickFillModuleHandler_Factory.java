/*
 * Supplies QuickFillModuleHandler objects to Dagger from a UserPreferencesRepository supplier and
 * a Gson supplier. get() resolves both on each call and passes them to newInstance(), which
 * constructs the handler; create() only wraps the constructor.
 */
package com.torneno.pixelplay.data.backup.module;

import com.google.gson.Gson;

import com.torneno.pixelplay.data.preferences.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickFillModuleHandler_Factory implements Factory<QuickFillModuleHandler> {
  private final Provider userPreferencesRepositoryProvider;

  private final Provider gsonProvider;

  /**
   * Takes the user preferences supplier first and the gson supplier second. Both are Provider, so a
   * swap compiles.
   */
  public QuickFillModuleHandler_Factory(
      Provider userPreferencesRepositoryProvider,
      Provider gsonProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public QuickFillModuleHandler get() {
    // Each call yields a separate handler; no instance is kept in this class, so repeated requests
    // get new objects unless a caller holds on to one.
    return newInstance((UserPreferencesRepository) userPreferencesRepositoryProvider.get(), (Gson) gsonProvider.get());
  }

  public static QuickFillModuleHandler_Factory create(
      Provider userPreferencesRepositoryProvider,
      Provider gsonProvider) {
    return new QuickFillModuleHandler_Factory(userPreferencesRepositoryProvider, gsonProvider);
  }

  public static QuickFillModuleHandler newInstance(
      UserPreferencesRepository userPreferencesRepository, Gson gson) {
    return new QuickFillModuleHandler(userPreferencesRepository, gson);
  }
}
