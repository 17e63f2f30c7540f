/*
 * Builds TransitionsModuleHandler objects for Dagger from a TransitionDao supplier and a Gson
 * supplier. get() resolves both and passes them through newInstance() to the handler's
 * constructor.
 */
package com.torneno.pixelplay.data.backup.module;

import com.google.gson.Gson;

import com.torneno.pixelplay.data.database.TransitionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransitionsModuleHandler_Factory implements Factory<TransitionsModuleHandler> {
  private final Provider transitionDaoProvider;

  private final Provider gsonProvider;

  public TransitionsModuleHandler_Factory(Provider transitionDaoProvider,
      Provider gsonProvider) {
    this.transitionDaoProvider = transitionDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TransitionsModuleHandler get() {
    // Resolves the suppliers on every call rather than once at construction, so a new handler is
    // made each time get() runs.
    return newInstance((TransitionDao) transitionDaoProvider.get(), (Gson) gsonProvider.get());
  }

  public static TransitionsModuleHandler_Factory create(
      Provider transitionDaoProvider, Provider gsonProvider) {
    return new TransitionsModuleHandler_Factory(transitionDaoProvider, gsonProvider);
  }

  public static TransitionsModuleHandler newInstance(TransitionDao transitionDao, Gson gson) {
    return new TransitionsModuleHandler(transitionDao, gson);
  }
}
