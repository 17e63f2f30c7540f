/*
 * Builds PlaylistsModuleHandler objects for Dagger from five suppliers: a Context, a
 * PlaylistPreferencesRepository, a UserPreferencesRepository, a MusicDao and a Gson. The
 * constructor and create() keep the suppliers in fields without resolving them. Each get()
 * resolves all five in that order and hands the values to newInstance(), which passes them on in
 * the same order to the handler's constructor.
 */
package com.torneno.pixelplay.data.backup.module;

import android.content.Context;

import com.google.gson.Gson;

import com.torneno.pixelplay.data.database.MusicDao;

import com.torneno.pixelplay.data.preferences.PlaylistPreferencesRepository;

import com.torneno.pixelplay.data.preferences.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Five suppliers, all typed Provider. Their positions in the constructor and in create() are the only
 * thing tying each one to its dependency.
 */
public final class PlaylistsModuleHandler_Factory implements Factory<PlaylistsModuleHandler> {
  private final Provider contextProvider;

  private final Provider playlistPreferencesRepositoryProvider;

  private final Provider userPreferencesRepositoryProvider;

  private final Provider musicDaoProvider;

  private final Provider gsonProvider;

  public PlaylistsModuleHandler_Factory(Provider contextProvider,
      Provider playlistPreferencesRepositoryProvider,
      Provider userPreferencesRepositoryProvider,
      Provider musicDaoProvider, Provider gsonProvider) {
    this.contextProvider = contextProvider;
    this.playlistPreferencesRepositoryProvider = playlistPreferencesRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.musicDaoProvider = musicDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PlaylistsModuleHandler get() {
    // Arguments are evaluated left to right, so the Context supplier is asked first and the Gson
    // supplier last; if any supplier throws, the ones after it are not called and no handler is
    // returned.
    return newInstance((Context) contextProvider.get(), (PlaylistPreferencesRepository) playlistPreferencesRepositoryProvider.get(), (UserPreferencesRepository) userPreferencesRepositoryProvider.get(), (MusicDao) musicDaoProvider.get(), (Gson) gsonProvider.get());
  }

  public static PlaylistsModuleHandler_Factory create(Provider contextProvider,
      Provider playlistPreferencesRepositoryProvider,
      Provider userPreferencesRepositoryProvider,
      Provider musicDaoProvider, Provider gsonProvider) {
    return new PlaylistsModuleHandler_Factory(contextProvider, playlistPreferencesRepositoryProvider, userPreferencesRepositoryProvider, musicDaoProvider, gsonProvider);
  }

  /**
   * The two repository parameters have different types, so unlike the suppliers they cannot be
   * swapped here without a compile error.
   */
  public static PlaylistsModuleHandler newInstance(Context context,
      PlaylistPreferencesRepository playlistPreferencesRepository,
      UserPreferencesRepository userPreferencesRepository, MusicDao musicDao, Gson gson) {
    return new PlaylistsModuleHandler(context, playlistPreferencesRepository, userPreferencesRepository, musicDao, gson);
  }
}
