package com.torneno.pixelplay.data.backup.module;

import android.content.Context;

import com.torneno.pixelplay.data.database.MusicDao;

import hi.m_2;

import jn.a_2;

import preferences.PlaylistPreferencesRepository;
import preferences.UserPreferencesRepository;

import sl.c_2;

/**
 * Five suppliers, all typed a_2. Their positions in the constructor and in create() are the only
 * thing tying each one to its dependency.
 */
public final class PlaylistsModuleHandler_Factory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 playlistPreferencesRepositoryProvider;

  private final a_2 userPreferencesRepositoryProvider;

  private final a_2 musicDaoProvider;

  private final a_2 gsonProvider;

  public PlaylistsModuleHandler_Factory(a_2 contextProvider,
      a_2 playlistPreferencesRepositoryProvider,
      a_2 userPreferencesRepositoryProvider,
      a_2 musicDaoProvider, a_2 gsonProvider) {
    this.contextProvider = contextProvider;
    this.playlistPreferencesRepositoryProvider = playlistPreferencesRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.musicDaoProvider = musicDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PlaylistsModuleHandler get() {
    // The suppliers are read in parameter order: context, playlist preferences, user preferences,
    // music DAO, gson. Reordering either list breaks the casts at runtime, not at compile time.
    return newInstance((Context) contextProvider.get(), (PlaylistPreferencesRepository) playlistPreferencesRepositoryProvider.get(), (UserPreferencesRepository) userPreferencesRepositoryProvider.get(), (MusicDao) musicDaoProvider.get(), (m_2) gsonProvider.get());
  }

  public static PlaylistsModuleHandler_Factory create(a_2 contextProvider,
      a_2 playlistPreferencesRepositoryProvider,
      a_2 userPreferencesRepositoryProvider,
      a_2 musicDaoProvider, a_2 gsonProvider) {
    return new PlaylistsModuleHandler_Factory(contextProvider, playlistPreferencesRepositoryProvider, userPreferencesRepositoryProvider, musicDaoProvider, gsonProvider);
  }

  /**
   * Same argument order as get(), with the casts already done by the caller.
   */
  public static PlaylistsModuleHandler newInstance(Context context,
      PlaylistPreferencesRepository playlistPreferencesRepository,
      UserPreferencesRepository userPreferencesRepository, MusicDao musicDao, m_2 gson) {
    return new PlaylistsModuleHandler(context, playlistPreferencesRepository, userPreferencesRepository, musicDao, gson);
  }
}
