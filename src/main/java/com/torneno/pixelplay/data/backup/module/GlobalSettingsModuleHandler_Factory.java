/*
 * Produces GlobalSettingsModuleHandler objects for Dagger from a UserPreferencesRepository
 * supplier and a Gson supplier. The constructor or create() stores the suppliers, get() resolves
 * them in that order on each call and passes the results to newInstance(), which builds the
 * handler.
 */
package com.torneno.pixelplay.data.backup.module;

import com.google.gson.Gson;

import com.torneno.pixelplay.data.preferences.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalSettingsModuleHandler_Factory implements Factory<GlobalSettingsModuleHandler> {
  private final Provider userPreferencesRepositoryProvider;

  private final Provider gsonProvider;

  /**
   * Both parameters are typed Provider, so swapping the two suppliers still compiles. The mistake only
   * shows as a ClassCastException when get() runs.
   */
  public GlobalSettingsModuleHandler_Factory(
      Provider userPreferencesRepositoryProvider,
      Provider gsonProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GlobalSettingsModuleHandler get() {
    // Returns a fresh handler per call; whether the repository and Gson behind it are the same
    // objects across calls is up to the suppliers.
    return newInstance((UserPreferencesRepository) userPreferencesRepositoryProvider.get(), (Gson) gsonProvider.get());
  }

  public static GlobalSettingsModuleHandler_Factory create(
      Provider userPreferencesRepositoryProvider,
      Provider gsonProvider) {
    return new GlobalSettingsModuleHandler_Factory(userPreferencesRepositoryProvider, gsonProvider);
  }

  public static GlobalSettingsModuleHandler newInstance(
      UserPreferencesRepository userPreferencesRepository, Gson gson) {
    return new GlobalSettingsModuleHandler(userPreferencesRepository, gson);
  }
}
