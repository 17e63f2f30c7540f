package com.torneno.pixelplay.data.backup.module;

import hi.m_2;

import jn.a_2;

import sl.c_2;

import stats.PlaybackStatsRepository;

public final class PlaybackHistoryModuleHandler_Factory implements c_2 {
  private final a_2 playbackStatsRepositoryProvider;

  private final a_2 gsonProvider;

  /**
   * Both parameters share type a_2, so passing them in swapped order compiles and only fails as a
   * ClassCastException when get() runs.
   */
  public PlaybackHistoryModuleHandler_Factory(
      a_2 playbackStatsRepositoryProvider,
      a_2 gsonProvider) {
    this.playbackStatsRepositoryProvider = playbackStatsRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PlaybackHistoryModuleHandler get() {
    return newInstance((PlaybackStatsRepository) playbackStatsRepositoryProvider.get(), (m_2) gsonProvider.get());
  }

  public static PlaybackHistoryModuleHandler_Factory create(
      a_2 playbackStatsRepositoryProvider,
      a_2 gsonProvider) {
    return new PlaybackHistoryModuleHandler_Factory(playbackStatsRepositoryProvider, gsonProvider);
  }

  /**
   * Builds directly from resolved values, skipping the suppliers.
   */
  public static PlaybackHistoryModuleHandler newInstance(
      PlaybackStatsRepository playbackStatsRepository, m_2 gson) {
    return new PlaybackHistoryModuleHandler(playbackStatsRepository, gson);
  }
}
