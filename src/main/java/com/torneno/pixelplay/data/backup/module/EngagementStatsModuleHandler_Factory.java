package com.torneno.pixelplay.data.backup.module;

import com.torneno.pixelplay.data.database.EngagementDao;

import hi.m_2;

import jn.a_2;

import sl.c_2;

public final class EngagementStatsModuleHandler_Factory implements c_2 {
  private final a_2 engagementDaoProvider;

  private final a_2 gsonProvider;

  public EngagementStatsModuleHandler_Factory(a_2 engagementDaoProvider,
      a_2 gsonProvider) {
    this.engagementDaoProvider = engagementDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EngagementStatsModuleHandler get() {
    // Nothing is cached: every get() queries both suppliers and constructs a new handler. A value
    // of the wrong type fails its cast with ClassCastException.
    return newInstance((EngagementDao) engagementDaoProvider.get(), (m_2) gsonProvider.get());
  }

  public static EngagementStatsModuleHandler_Factory create(
      a_2 engagementDaoProvider, a_2 gsonProvider) {
    return new EngagementStatsModuleHandler_Factory(engagementDaoProvider, gsonProvider);
  }

  /**
   * Builds directly from resolved values, skipping the suppliers.
   */
  public static EngagementStatsModuleHandler newInstance(EngagementDao engagementDao, m_2 gson) {
    return new EngagementStatsModuleHandler(engagementDao, gson);
  }
}
