/*
 * Creates PlaybackHistoryModuleHandler objects for Dagger from a PlaybackStatsRepository supplier
 * and a Gson supplier. create() builds the factory without touching either supplier; each later
 * get() resolves the repository, then the Gson, and passes both to newInstance(), which calls the
 * handler's constructor.
 */
package com.torneno.pixelplay.data.backup.module;

import com.google.gson.Gson;

import com.torneno.pixelplay.data.stats.PlaybackStatsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackHistoryModuleHandler_Factory implements Factory<PlaybackHistoryModuleHandler> {
  private final Provider playbackStatsRepositoryProvider;

  private final Provider gsonProvider;

  /**
   * Both parameters share type Provider, so passing them in swapped order compiles and only fails as a
   * ClassCastException when get() runs.
   */
  public PlaybackHistoryModuleHandler_Factory(
      Provider playbackStatsRepositoryProvider,
      Provider gsonProvider) {
    this.playbackStatsRepositoryProvider = playbackStatsRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PlaybackHistoryModuleHandler get() {
    return newInstance((PlaybackStatsRepository) playbackStatsRepositoryProvider.get(), (Gson) gsonProvider.get());
  }

  public static PlaybackHistoryModuleHandler_Factory create(
      Provider playbackStatsRepositoryProvider,
      Provider gsonProvider) {
    return new PlaybackHistoryModuleHandler_Factory(playbackStatsRepositoryProvider, gsonProvider);
  }

  /**
   * Takes already resolved values, so it can build a handler without any supplier, for example
   * from a repository and a Gson made by hand.
   */
  public static PlaybackHistoryModuleHandler newInstance(
      PlaybackStatsRepository playbackStatsRepository, Gson gson) {
    return new PlaybackHistoryModuleHandler(playbackStatsRepository, gson);
  }
}
