/*
 * Creates SearchHistoryModuleHandler objects for Dagger from a SearchHistoryDao supplier and a
 * Gson supplier. get() reads the DAO, then the Gson, and forwards both to newInstance(), which
 * calls the handler's constructor.
 */
package com.torneno.pixelplay.data.backup.module;

import com.google.gson.Gson;

import com.torneno.pixelplay.data.database.SearchHistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHistoryModuleHandler_Factory implements Factory<SearchHistoryModuleHandler> {
  private final Provider searchHistoryDaoProvider;

  private final Provider gsonProvider;

  public SearchHistoryModuleHandler_Factory(Provider searchHistoryDaoProvider,
      Provider gsonProvider) {
    this.searchHistoryDaoProvider = searchHistoryDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SearchHistoryModuleHandler get() {
    return newInstance((SearchHistoryDao) searchHistoryDaoProvider.get(), (Gson) gsonProvider.get());
  }

  public static SearchHistoryModuleHandler_Factory create(
      Provider searchHistoryDaoProvider, Provider gsonProvider) {
    // Stores the suppliers only; neither is called until get(), so building this factory does not
    // touch the DAO.
    return new SearchHistoryModuleHandler_Factory(searchHistoryDaoProvider, gsonProvider);
  }

  public static SearchHistoryModuleHandler newInstance(SearchHistoryDao searchHistoryDao,
      Gson gson) {
    return new SearchHistoryModuleHandler(searchHistoryDao, gson);
  }
}
