/*
 * Creates EqualizerModuleHandler objects for Dagger from a UserPreferencesRepository supplier and
 * a Gson supplier held in fields. create() and the constructor only store the suppliers; get()
 * resolves both on every call and routes them through newInstance() into the handler's
 * constructor.
 */
package com.torneno.pixelplay.data.backup.module;

import com.google.gson.Gson;

import com.torneno.pixelplay.data.preferences.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EqualizerModuleHandler_Factory implements Factory<EqualizerModuleHandler> {
  private final Provider userPreferencesRepositoryProvider;

  private final Provider gsonProvider;

  public EqualizerModuleHandler_Factory(
      Provider userPreferencesRepositoryProvider,
      Provider gsonProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EqualizerModuleHandler get() {
    // A supplier that returns an object of the wrong type fails here with a ClassCastException,
    // not when the factory is built.
    return newInstance((UserPreferencesRepository) userPreferencesRepositoryProvider.get(), (Gson) gsonProvider.get());
  }

  public static EqualizerModuleHandler_Factory create(
      Provider userPreferencesRepositoryProvider,
      Provider gsonProvider) {
    return new EqualizerModuleHandler_Factory(userPreferencesRepositoryProvider, gsonProvider);
  }

  public static EqualizerModuleHandler newInstance(
      UserPreferencesRepository userPreferencesRepository, Gson gson) {
    return new EqualizerModuleHandler(userPreferencesRepository, gson);
  }
}
