/*
 * Supplies EngagementStatsModuleHandler objects to Dagger by pairing an EngagementDao supplier
 * with a Gson supplier. get() reads both and hands them to newInstance(), which can also be called
 * on its own when the two values are already in hand.
 */
package com.torneno.pixelplay.data.backup.module;

import com.google.gson.Gson;

import com.torneno.pixelplay.data.database.EngagementDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EngagementStatsModuleHandler_Factory implements Factory<EngagementStatsModuleHandler> {
  private final Provider engagementDaoProvider;

  private final Provider gsonProvider;

  public EngagementStatsModuleHandler_Factory(Provider engagementDaoProvider,
      Provider gsonProvider) {
    this.engagementDaoProvider = engagementDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EngagementStatsModuleHandler get() {
    // The DAO is fetched before the Gson, since Java evaluates arguments left to right.
    return newInstance((EngagementDao) engagementDaoProvider.get(), (Gson) gsonProvider.get());
  }

  public static EngagementStatsModuleHandler_Factory create(
      Provider engagementDaoProvider, Provider gsonProvider) {
    return new EngagementStatsModuleHandler_Factory(engagementDaoProvider, gsonProvider);
  }

  public static EngagementStatsModuleHandler newInstance(EngagementDao engagementDao, Gson gson) {
    return new EngagementStatsModuleHandler(engagementDao, gson);
  }
}
