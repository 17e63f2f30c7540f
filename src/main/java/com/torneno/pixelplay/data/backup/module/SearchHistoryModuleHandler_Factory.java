package com.torneno.pixelplay.data.backup.module;

import com.torneno.pixelplay.data.database.SearchHistoryDao;

import hi.m_2;

import jn.a_2;

import sl.c_2;

/**
 * Holds only suppliers, never a handler. get() builds a new SearchHistoryModuleHandler each time
 * it is called.
 */
public final class SearchHistoryModuleHandler_Factory implements c_2 {
  private final a_2 searchHistoryDaoProvider;

  private final a_2 gsonProvider;

  public SearchHistoryModuleHandler_Factory(a_2 searchHistoryDaoProvider,
      a_2 gsonProvider) {
    this.searchHistoryDaoProvider = searchHistoryDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SearchHistoryModuleHandler get() {
    // Throws ClassCastException if the first supplier does not yield a SearchHistoryDao.
    return newInstance((SearchHistoryDao) searchHistoryDaoProvider.get(), (m_2) gsonProvider.get());
  }

  public static SearchHistoryModuleHandler_Factory create(
      a_2 searchHistoryDaoProvider, a_2 gsonProvider) {
    return new SearchHistoryModuleHandler_Factory(searchHistoryDaoProvider, gsonProvider);
  }

  public static SearchHistoryModuleHandler newInstance(SearchHistoryDao searchHistoryDao,
      m_2 gson) {
    return new SearchHistoryModuleHandler(searchHistoryDao, gson);
  }
}
