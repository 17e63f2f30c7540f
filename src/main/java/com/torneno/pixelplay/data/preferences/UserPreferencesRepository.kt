/*
 * Reads and writes the app's settings in one Preferences DataStore. Each setting is exposed as a
 * Flow that maps every new snapshot to the stored value or a default, so an unset key reads as its
 * default without anything being written. Each setter is one dataStore.edit, an atomic
 * read-modify-write, and many of them hand the write to helper functions or edit objects. Lists
 * and maps are kept as JSON strings made with the shared json instance and read back through
 * jsonFlow. The backup pair turns a snapshot into typed text entries and writes such entries back
 * in one edit.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.torneno.pixelplay.data.equalizer.EqualizerPreset
import com.torneno.pixelplay.data.model.Playlist
import com.torneno.pixelplay.data.model.TransitionSettings
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * dataStore and json are public because PlaylistPreferencesRepository edits the playlist key
 * through them, so both classes share this Json setup to read each other's text.
 */
@Singleton
class UserPreferencesRepository @Inject constructor(
    val dataStore: DataStore<Preferences>,
    val json: Json,
) {

    /**
     * equalizerViewModeFlow reads this as a plain string defaulting to GRAPHIC.name, so the
     * constant names double as stored text; renaming one makes stored values stop matching it.
     */
    enum class EqualizerViewMode { SLIDERS, GRAPHIC, HYBRID }

    /**
     * The name strings are the on-disk identifiers and the key names a backup carries; changing
     * one orphans the value saved under the old name.
     */
    object PreferencesKeys {
        val INITIAL_SETUP_DONE = booleanPreferencesKey("initial_setup_done")
        val LAST_SYNC_TIMESTAMP = longPreferencesKey("last_sync_timestamp")
        /**
         * Sets of folder paths; both setters write the whole set, never merge into it.
         */
        val ALLOWED_DIRECTORIES = stringSetPreferencesKey("allowed_directories")
        val BLOCKED_DIRECTORIES = stringSetPreferencesKey("blocked_directories")

        // Look and navigation
        val APP_THEME_MODE = stringPreferencesKey("app_theme_mode")
        val PLAYER_THEME_PREFERENCE = stringPreferencesKey("player_theme_preference")
        val CAROUSEL_STYLE = stringPreferencesKey("carousel_style")
        val NAV_BAR_STYLE = stringPreferencesKey("nav_bar_style")
        val NAV_BAR_CORNER_RADIUS = intPreferencesKey("nav_bar_corner_radius")
        val LAUNCH_TAB = stringPreferencesKey("launch_tab")
        val LIBRARY_NAVIGATION_MODE = stringPreferencesKey("library_navigation_mode")

        // Full player loading
        val FULL_PLAYER_DELAY_ALL = booleanPreferencesKey("full_player_delay_all")
        val FULL_PLAYER_DELAY_ALBUM = booleanPreferencesKey("full_player_delay_album")
        val FULL_PLAYER_DELAY_METADATA = booleanPreferencesKey("full_player_delay_metadata")
        val FULL_PLAYER_DELAY_PROGRESS = booleanPreferencesKey("full_player_delay_progress")
        val FULL_PLAYER_DELAY_CONTROLS = booleanPreferencesKey("full_player_delay_controls")
        /**
         * Percent of the expansion, default 95, as in FullPlayerLoadingTweaks.
         */
        val FULL_PLAYER_DELAY_THRESHOLD = intPreferencesKey("full_player_delay_threshold")
        val FULL_PLAYER_PLACEHOLDERS = booleanPreferencesKey("full_player_placeholders")
        val FULL_PLAYER_PLACEHOLDER_TRANSPARENT = booleanPreferencesKey("full_player_placeholder_transparent")

        // Playback
        val IS_CROSSFADE_ENABLED = booleanPreferencesKey("is_crossfade_enabled")
        /**
         * Default 6000, the same number TransitionSettings uses for durationMs.
         */
        val CROSSFADE_DURATION = intPreferencesKey("crossfade_duration")
        /**
         * Holds a TransitionSettings as JSON, read through globalTransitionSettingsFlow.
         */
        val GLOBAL_TRANSITION_SETTINGS = stringPreferencesKey("global_transition_settings")
        val REPEAT_MODE = intPreferencesKey("repeat_mode")
        val SHOW_QUEUE_HISTORY = booleanPreferencesKey("show_queue_history")
        val KEEP_PLAYING_IN_BACKGROUND = booleanPreferencesKey("keep_playing_in_background")
        val DISABLE_CAST_AUTOPLAY = booleanPreferencesKey("disable_cast_autoplay")
        /**
         * JSON object from song id to offset, read as Map<String, Int>.
         */
        val LYRICS_SYNC_OFFSETS = stringPreferencesKey("lyrics_sync_offsets")
        val LYRICS_SERVICE_URL = stringPreferencesKey("lyrics_service_url")

        // Equalizer and audio effects
        val EQUALIZER_ENABLED = booleanPreferencesKey("equalizer_enabled")
        val EQUALIZER_PRESET = stringPreferencesKey("equalizer_preset")
        /**
         * JSON list of band levels, read as List<Int>.
         */
        val EQUALIZER_CUSTOM_BANDS = stringPreferencesKey("equalizer_custom_bands")
        val VIEW_MODE = stringPreferencesKey("equalizer_view_mode")
        val PINNED_PRESETS = stringPreferencesKey("pinned_presets")
        /**
         * JSON list of EqualizerPreset, rewritten whole by saveCustomPreset.
         */
        val CUSTOM_PRESETS = stringPreferencesKey("custom_presets")
        val LOUDNESS_ENHANCER_ENABLED = booleanPreferencesKey("loudness_enhancer_enabled")
        val LOUDNESS_ENHANCER_STRENGTH = intPreferencesKey("loudness_enhancer_strength")
        val LOUDNESS_DISMISSED = booleanPreferencesKey("loudness_dismissed")
        val VIRTUALIZER_ENABLED = booleanPreferencesKey("virtualizer_enabled")
        val VIRTUALIZER_DISMISSED = booleanPreferencesKey("virtualizer_dismissed")
        val VIRTUALIZER_STRENGTH = intPreferencesKey("virtualizer_strength")
        val BASS_BOOST_ENABLED = booleanPreferencesKey("bass_boost_enabled")
        val BASS_BOOST_STRENGTH = intPreferencesKey("bass_boost_strength")
        val BASS_BOOST_DISMISSED = booleanPreferencesKey("bass_boost_dismissed")

        // Library
        val SONGS_SORT_OPTION = stringPreferencesKey("songs_sort_option")
        val SONGS_SORT_OPTION_MIGRATED = booleanPreferencesKey("songs_sort_option_migrated")
        val LIKED_SONGS_SORT_OPTION = stringPreferencesKey("liked_songs_sort_option")
        val PLAYLISTS_SORT_OPTION = stringPreferencesKey("playlists_sort_option")
        /**
         * JSON object from playlist id to order mode, read as Map<String, String>.
         */
        val PLAYLIST_SONG_ORDER_MODES = stringPreferencesKey("playlist_song_order_modes")
        val IS_FOLDERS_PLAYLIST_VIEW = booleanPreferencesKey("is_folders_playlist_view")
        /**
         * JSON list of Playlist; PlaylistPreferencesRepository rewrites it too, treating
         * unreadable text as an empty list.
         */
        val USER_PLAYLISTS = stringPreferencesKey("user_playlists")
        val DAILY_MIX_SONG_IDS = stringPreferencesKey("daily_mix_song_ids")
        /**
         * JSON list of separator strings, written in the same edit as the rescan flag.
         */
        val ARTIST_DELIMITERS = stringPreferencesKey("artist_delimiters")
        val GROUP_BY_ALBUM_ARTIST = booleanPreferencesKey("group_by_album_artist")
        val ARTIST_SETTINGS_RESCAN_REQUIRED = booleanPreferencesKey("artist_settings_rescan_required")

        // Gemini
        val GEMINI_API_KEY = stringPreferencesKey("gemini_api_key")
        val GEMINI_MODEL = stringPreferencesKey("gemini_model")
        val GEMINI_SYSTEM_PROMPT = stringPreferencesKey("gemini_system_prompt")
    }

    companion object {
        /**
         * The two stored values of LIBRARY_NAVIGATION_MODE; the tab row is the default.
         */
        const val LIBRARY_NAVIGATION_TABS = "tab_row"
        const val LIBRARY_NAVIGATION_PILL = "compact_pill"
        val DEFAULT_ARTIST_DELIMITERS = listOf("/", ";", ",", "+", "&")
        const val DEFAULT_GEMINI_MODEL = "gemini-2.5-flash"
        /**
         * Also written back by resetGeminiSystemPrompt, not only used as the read default.
         */
        const val DEFAULT_GEMINI_SYSTEM_PROMPT =
            "You are a music curator. Pick songs from the user's library that fit the request."
    }

    /**
     * Every snapshot DataStore emits, even one caused by writing another key, maps to the stored
     * value or the default, so collectors can see the same value again.
     * read(NAV_BAR_CORNER_RADIUS, 32) yields 32 until a radius is saved.
     */
    private fun <T> read(key: Preferences.Key<T>, default: T): Flow<T> =
        dataStore.data.map { it[key] ?: default }

    /**
     * The result is cast to Flow<T> without a check, so the type each caller declares must match
     * what that id produces; a mismatch compiles and fails only when a value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> jsonFlow(classId: Int): Flow<T> =
        UserPreferencesRepositoryMapFlow(dataStore.data, this, classId) as Flow<T>

    /**
     * Reads false until setInitialSetupDone(true) is saved; backups skip this key, so a restore
     * brings no entry for it.
     */
    val initialSetupDoneFlow: Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[PreferencesKeys.INITIAL_SETUP_DONE] ?: false
    }

    /**
     * The edit object's invoke is passed as the transform, so it runs inside the same atomic edit
     * an inline block would.
     */
    suspend fun setInitialSetupDone(isDone: Boolean) {
        dataStore.edit(SetInitialSetupDoneEdit(isDone)::invoke)
    }

    // Folders whose songs the library shows; when empty, every folder not blocked is shown.
    val allowedDirectoriesFlow: Flow<Set<String>> = dataStore.data.map { preferences ->
        preferences[PreferencesKeys.ALLOWED_DIRECTORIES] ?: emptySet()
    }

    val blockedDirectoriesFlow: Flow<Set<String>> = dataStore.data.map { preferences ->
        preferences[PreferencesKeys.BLOCKED_DIRECTORIES] ?: emptySet()
    }

    /**
     * Replaces the whole set; pass the full new set, not just the added folders.
     */
    suspend fun setAllowedDirectories(directories: Set<String>) {
        dataStore.edit { it[PreferencesKeys.ALLOWED_DIRECTORIES] = directories }
    }

    suspend fun setBlockedDirectories(directories: Set<String>) {
        dataStore.edit { it[PreferencesKeys.BLOCKED_DIRECTORIES] = directories }
    }

    /**
     * The two-argument setLastSyncTimestamp inside is a different overload, not this method
     * calling itself; the same holds for setNavBarStyle and the other setters that pass it first.
     */
    suspend fun setLastSyncTimestamp(timestamp: Long) {
        dataStore.edit { setLastSyncTimestamp(it, timestamp) }
    }

    // Look and navigation
    val appThemeModeFlow = read(PreferencesKeys.APP_THEME_MODE, "system")
    val playerThemePreferenceFlow = read(PreferencesKeys.PLAYER_THEME_PREFERENCE, "album_art")
    val carouselStyleFlow = read(PreferencesKeys.CAROUSEL_STYLE, "one_peek")
    val navBarStyleFlow = read(PreferencesKeys.NAV_BAR_STYLE, "default")
    val navBarCornerRadiusFlow = read(PreferencesKeys.NAV_BAR_CORNER_RADIUS, 32)
    val launchTabFlow = read(PreferencesKeys.LAUNCH_TAB, "home")
    val libraryNavigationModeFlow = read(PreferencesKeys.LIBRARY_NAVIGATION_MODE, LIBRARY_NAVIGATION_TABS)

    /**
     * Stores the string as given; nothing here checks it against known theme modes.
     */
    suspend fun setAppThemeMode(mode: String) {
        dataStore.edit { it[PreferencesKeys.APP_THEME_MODE] = mode }
    }

    suspend fun setPlayerThemePreference(themeMode: String) {
        // Calls an extension on the mutable preferences, which is the receiver, not this
        // one-argument method.
        dataStore.edit { it.setPlayerThemePreference(themeMode) }
    }

    suspend fun setCarouselStyle(style: String) {
        dataStore.edit { it.setCarouselStyle(style) }
    }

    suspend fun setNavBarStyle(style: String) {
        dataStore.edit { setNavBarStyle(it, style) }
    }

    suspend fun setNavBarCornerRadius(radius: Int) {
        dataStore.edit { setNavBarCornerRadius(it, radius) }
    }

    suspend fun setLaunchTab(tab: String) {
        dataStore.edit { setLaunchTab(it, tab) }
    }

    suspend fun setLibraryNavigationMode(mode: String) {
        dataStore.edit { setLibraryNavigationMode(it, mode) }
    }

    // Full player loading
    val delayAllFullPlayerContentFlow = read(PreferencesKeys.FULL_PLAYER_DELAY_ALL, false)
    val delayAlbumCarouselFlow = read(PreferencesKeys.FULL_PLAYER_DELAY_ALBUM, false)
    val delaySongMetadataFlow = read(PreferencesKeys.FULL_PLAYER_DELAY_METADATA, false)
    val delayProgressBarFlow = read(PreferencesKeys.FULL_PLAYER_DELAY_PROGRESS, false)
    val delayControlsFlow = read(PreferencesKeys.FULL_PLAYER_DELAY_CONTROLS, false)
    val fullPlayerAppearThresholdFlow = read(PreferencesKeys.FULL_PLAYER_DELAY_THRESHOLD, 95)
    val fullPlayerPlaceholdersFlow = read(PreferencesKeys.FULL_PLAYER_PLACEHOLDERS, false)
    val transparentPlaceholdersFlow = read(PreferencesKeys.FULL_PLAYER_PLACEHOLDER_TRANSPARENT, false)
    /**
     * Builds all eight fields from one snapshot, so one emission never mixes values from two
     * different writes; the defaults match those of FullPlayerLoadingTweaks.
     */
    val fullPlayerLoadingTweaksFlow: Flow<FullPlayerLoadingTweaks> = dataStore.data.map {
        FullPlayerLoadingTweaks(
            delayAll = it[PreferencesKeys.FULL_PLAYER_DELAY_ALL] ?: false,
            delayAlbumCarousel = it[PreferencesKeys.FULL_PLAYER_DELAY_ALBUM] ?: false,
            delaySongMetadata = it[PreferencesKeys.FULL_PLAYER_DELAY_METADATA] ?: false,
            delayProgressBar = it[PreferencesKeys.FULL_PLAYER_DELAY_PROGRESS] ?: false,
            delayControls = it[PreferencesKeys.FULL_PLAYER_DELAY_CONTROLS] ?: false,
            showPlaceholders = it[PreferencesKeys.FULL_PLAYER_PLACEHOLDERS] ?: false,
            transparentPlaceholders = it[PreferencesKeys.FULL_PLAYER_PLACEHOLDER_TRANSPARENT] ?: false,
            contentAppearThresholdPercent = it[PreferencesKeys.FULL_PLAYER_DELAY_THRESHOLD] ?: 95,
        )
    }

    suspend fun setDelayAllFullPlayerContent(enabled: Boolean) {
        dataStore.edit { it.setDelayAllFullPlayerContent(enabled) }
    }

    suspend fun setDelayAlbumCarousel(enabled: Boolean) {
        dataStore.edit { it.setDelayAlbumCarousel(enabled) }
    }

    suspend fun setDelaySongMetadata(enabled: Boolean) {
        dataStore.edit { it.setDelaySongMetadata(enabled) }
    }

    suspend fun setDelayProgressBar(enabled: Boolean) {
        dataStore.edit { it.setDelayProgressBar(enabled) }
    }

    suspend fun setDelayControls(enabled: Boolean) {
        dataStore.edit { it.setDelayControls(enabled) }
    }

    suspend fun setFullPlayerAppearThreshold(coercedValue: Int) {
        dataStore.edit(SetFullPlayerAppearThresholdEdit(coercedValue)::invoke)
    }

    suspend fun setFullPlayerPlaceholders(enabled: Boolean) {
        dataStore.edit(SetFullPlayerPlaceholdersEdit(enabled)::invoke)
    }

    suspend fun setTransparentPlaceholders(enabled: Boolean) {
        dataStore.edit { it.setTransparentPlaceholders(enabled) }
    }

    // Playback
    val isCrossfadeEnabledFlow = read(PreferencesKeys.IS_CROSSFADE_ENABLED, false)
    val crossfadeDurationFlow = read(PreferencesKeys.CROSSFADE_DURATION, 6000)
    val globalTransitionSettingsFlow: Flow<TransitionSettings> = jsonFlow(2)
    val repeatModeFlow = read(PreferencesKeys.REPEAT_MODE, 0)
    /**
     * Unlike most flags here, these two default to true, so an unset key means on.
     */
    val showQueueHistoryFlow = read(PreferencesKeys.SHOW_QUEUE_HISTORY, true)
    val keepPlayingInBackgroundFlow = read(PreferencesKeys.KEEP_PLAYING_IN_BACKGROUND, true)
    val disableCastAutoplayFlow = read(PreferencesKeys.DISABLE_CAST_AUTOPLAY, false)
    val lyricsSyncOffsetsFlow: Flow<Map<String, Int>> = jsonFlow(1)

    suspend fun setCrossfadeEnabled(enabled: Boolean) {
        dataStore.edit { it.setCrossfadeEnabled(enabled) }
    }

    suspend fun setCrossfadeDuration(duration: Int) {
        dataStore.edit { it.setCrossfadeDuration(duration) }
    }

    suspend fun setRepeatMode(mode: Int) {
        dataStore.edit { it.setRepeatMode(mode) }
    }

    suspend fun setShowQueueHistory(show: Boolean) {
        dataStore.edit { it.setShowQueueHistory(show) }
    }

    suspend fun setKeepPlayingInBackground(enabled: Boolean) {
        dataStore.edit(SetKeepPlayingInBackgroundEdit(enabled)::invoke)
    }

    suspend fun setDisableCastAutoplay(disabled: Boolean) {
        dataStore.edit { it.setDisableCastAutoplay(disabled) }
    }

    /**
     * The helper takes the offset before the song id, the reverse of this method's parameter
     * order.
     */
    suspend fun setLyricsSyncOffset(songId: String, offsetMs: Int) {
        dataStore.edit { setLyricsSyncOffset(it, offsetMs, songId) }
    }

    /** The lyrics service's base URL; empty means the public service that R.string.lrclib_uri names. */
    val lyricsServiceUrlFlow = read(PreferencesKeys.LYRICS_SERVICE_URL, "")

    /**
     * Stores the text exactly as given, without trimming or checking it.
     */
    suspend fun setLyricsServiceUrl(url: String) {
        dataStore.edit { it[PreferencesKeys.LYRICS_SERVICE_URL] = url }
    }

    // Equalizer and audio effects
    val equalizerEnabledFlow = read(PreferencesKeys.EQUALIZER_ENABLED, false)
    /**
     * Defaults to FLAT's name; EqualizerPreset.fromName finds only built-in names, so it maps a
     * custom one to FLAT.
     */
    val equalizerPresetFlow = read(PreferencesKeys.EQUALIZER_PRESET, EqualizerPreset.FLAT.name)
    val equalizerCustomBandsFlow: Flow<List<Int>> = jsonFlow(6)
    val equalizerViewModeFlow = read(PreferencesKeys.VIEW_MODE, EqualizerViewMode.GRAPHIC.name)
    val customPresetsFlow: Flow<List<EqualizerPreset>> = jsonFlow(7)
    val pinnedPresetsFlow: Flow<List<String>> = jsonFlow(8)
    val loudnessEnhancerEnabledFlow = read(PreferencesKeys.LOUDNESS_ENHANCER_ENABLED, false)
    val loudnessEnhancerStrengthFlow = read(PreferencesKeys.LOUDNESS_ENHANCER_STRENGTH, 0)
    val loudnessDismissedFlow = read(PreferencesKeys.LOUDNESS_DISMISSED, false)
    val virtualizerEnabledFlow = read(PreferencesKeys.VIRTUALIZER_ENABLED, false)
    val virtualizerDismissedFlow = read(PreferencesKeys.VIRTUALIZER_DISMISSED, false)
    val virtualizerStrengthFlow = read(PreferencesKeys.VIRTUALIZER_STRENGTH, 0)
    val bassBoostEnabledFlow = read(PreferencesKeys.BASS_BOOST_ENABLED, false)
    val bassBoostStrengthFlow = read(PreferencesKeys.BASS_BOOST_STRENGTH, 0)
    val bassBoostDismissedFlow = read(PreferencesKeys.BASS_BOOST_DISMISSED, false)

    suspend fun setEqualizerEnabled(enabled: Boolean) {
        dataStore.edit { it.setEqualizerEnabled(enabled) }
    }

    suspend fun setEqualizerPreset(preset: String) {
        dataStore.edit(SetEqualizerPresetEdit(preset)::invoke)
    }

    suspend fun setEqualizerCustomBands(bands: List<Int>) {
        // Inside the edit block, this is the repository, not the preferences, because edit passes
        // the preferences as it; the helper gets both.
        dataStore.edit { it.setEqualizerCustomBands(this, bands) }
    }

    suspend fun setEqualizerViewMode(mode: EqualizerViewMode) {
        dataStore.edit(SetEqualizerViewModeEdit(mode)::invoke)
    }

    suspend fun setPinnedPresets(presetNames: List<String>) {
        dataStore.edit { it.setPinnedPresets(this, presetNames) }
    }

    suspend fun setLoudnessEnhancerEnabled(enabled: Boolean) {
        dataStore.edit { setLoudnessEnhancerEnabled(it, enabled) }
    }

    suspend fun setLoudnessEnhancerStrength(strength: Int) {
        dataStore.edit { setLoudnessEnhancerStrength(it, strength) }
    }

    suspend fun setLoudnessDismissed() {
        dataStore.edit { setLoudnessDismissed(it) }
    }

    suspend fun setVirtualizerEnabled(enabled: Boolean) {
        dataStore.edit { it.setVirtualizerEnabled(enabled) }
    }

    suspend fun setVirtualizerDismissed() {
        dataStore.edit { it.setVirtualizerDismissed() }
    }

    suspend fun setVirtualizerStrength(strength: Int) {
        dataStore.edit { it[PreferencesKeys.VIRTUALIZER_STRENGTH] = strength }
    }

    suspend fun setBassBoostEnabled(enabled: Boolean) {
        dataStore.edit { it[PreferencesKeys.BASS_BOOST_ENABLED] = enabled }
    }

    suspend fun setBassBoostStrength(strength: Int) {
        dataStore.edit { it[PreferencesKeys.BASS_BOOST_STRENGTH] = strength }
    }

    /**
     * Only ever writes true; nothing here sets it back to false except a restore.
     */
    suspend fun setBassBoostDismissed() {
        dataStore.edit { it[PreferencesKeys.BASS_BOOST_DISMISSED] = true }
    }

    /** Adds the preset to the custom presets, replacing one of the same name. */
    suspend fun saveCustomPreset(preset: EqualizerPreset) {
        // Reads the list once, drops any preset with the same name and appends the new one, so a
        // replaced preset moves to the end: [a, b] plus a new a gives [b, a].
        val presets = customPresetsFlow.first().filter { it.name != preset.name } + preset
        // The reified encodeToString picks the List<EqualizerPreset> serializer from the type of
        // presets.
        dataStore.edit { it[PreferencesKeys.CUSTOM_PRESETS] = json.encodeToString(presets) }
    }

    // Library
    val songsSortOptionFlow = dataStore.data.map { it[PreferencesKeys.SONGS_SORT_OPTION] }
    val likedSongsSortOptionFlow = dataStore.data.map { it[PreferencesKeys.LIKED_SONGS_SORT_OPTION] }
    val playlistsSortOptionFlow = dataStore.data.map { it[PreferencesKeys.PLAYLISTS_SORT_OPTION] }
    val playlistSongOrderModesFlow: Flow<Map<String, String>> = jsonFlow(4)
    val isFoldersPlaylistViewFlow = read(PreferencesKeys.IS_FOLDERS_PLAYLIST_VIEW, false)
    val userPlaylistsFlow: Flow<List<Playlist>> = jsonFlow(5)
    val dailyMixSongIdsFlow: Flow<List<String>> = jsonFlow(3)
    val artistDelimitersFlow: Flow<List<String>> = jsonFlow(0)
    val groupByAlbumArtistFlow = read(PreferencesKeys.GROUP_BY_ALBUM_ARTIST, false)
    val artistSettingsRescanRequiredFlow = read(PreferencesKeys.ARTIST_SETTINGS_RESCAN_REQUIRED, false)

    suspend fun setSongsSortOption(optionKey: String) {
        dataStore.edit { it.setSongsSortOption(optionKey) }
    }

    suspend fun setLikedSongsSortOption(optionKey: String) {
        dataStore.edit { setLikedSongsSortOption(it, optionKey) }
    }

    suspend fun setPlaylistsSortOption(optionKey: String) {
        dataStore.edit { it.setPlaylistsSortOption(optionKey) }
    }

    /**
     * Again hands the repository to the helper, along with the playlist id and mode.
     */
    suspend fun setPlaylistSongOrderMode(playlistId: String, modeValue: String) {
        dataStore.edit { it.setPlaylistSongOrderMode(this, playlistId, modeValue) }
    }

    suspend fun setFoldersPlaylistView(isPlaylistView: Boolean) {
        dataStore.edit(SetFoldersPlaylistViewEdit(isPlaylistView)::invoke)
    }

    suspend fun setGroupByAlbumArtist(enabled: Boolean) {
        dataStore.edit(SetGroupByAlbumArtistEdit(enabled)::invoke)
    }

    // Saved from the delimiter settings; like the album-artist grouping, it needs a rescan.
    suspend fun setArtistDelimiters(delimiters: List<String>) {
        // Both writes share one edit, so the rescan flag is never seen without the new delimiters.
        dataStore.edit {
            it[PreferencesKeys.ARTIST_DELIMITERS] = json.encodeToString(delimiters)
            it[PreferencesKeys.ARTIST_SETTINGS_RESCAN_REQUIRED] = true
        }
    }

    /**
     * Replaces the whole stored list.
     */
    suspend fun saveDailyMixSongIds(songIds: List<String>) {
        dataStore.edit { it[PreferencesKeys.DAILY_MIX_SONG_IDS] = json.encodeToString(songIds) }
    }

    // Gemini
    val geminiApiKeyFlow = read(PreferencesKeys.GEMINI_API_KEY, "")
    val geminiModelFlow = read(PreferencesKeys.GEMINI_MODEL, DEFAULT_GEMINI_MODEL)
    val geminiSystemPromptFlow = read(PreferencesKeys.GEMINI_SYSTEM_PROMPT, DEFAULT_GEMINI_SYSTEM_PROMPT)

    suspend fun setGeminiApiKey(apiKey: String) {
        dataStore.edit(SetGeminiApiKeyEdit(apiKey)::invoke)
    }

    suspend fun setGeminiModel(model: String) {
        dataStore.edit(SetGeminiModelEdit(model)::invoke)
    }

    suspend fun setGeminiSystemPrompt(prompt: String) {
        dataStore.edit(SetGeminiSystemPromptEdit(prompt)::invoke)
    }

    /**
     * Writes the default text rather than removing the key, so the stored prompt stays this text
     * even if the constant changes later.
     */
    suspend fun resetGeminiSystemPrompt() {
        dataStore.edit(SetGeminiSystemPromptEdit(DEFAULT_GEMINI_SYSTEM_PROMPT)::invoke)
    }

    /** Where the Gemini client sends its requests. */
    val geminiBaseUrlFlow = read(stringPreferencesKey("gemini_base_url"), "https://generativelanguage.googleapis.com")

    /**
     * The key is built from its name here and in geminiBaseUrlFlow, outside PreferencesKeys, so
     * the two name strings must stay equal.
     */
    suspend fun setGeminiBaseUrl(baseUrl: String) {
        dataStore.edit { it[stringPreferencesKey("gemini_base_url")] = baseUrl }
    }

    // Backup: these keys stay with this device, neither backed up nor cleared by a restore.
    val backupExcludedKeys: Set<String> = setOf(
        PreferencesKeys.INITIAL_SETUP_DONE.name,
        PreferencesKeys.LAST_SYNC_TIMESTAMP.name,
        PreferencesKeys.SONGS_SORT_OPTION_MIGRATED.name
    )

    /**
     * Takes one snapshot, drops the excluded keys and turns each value into a type tag and text: a
     * corner radius of 32 becomes ("nav_bar_corner_radius", "int", "32"). JSON settings travel as
     * "string" entries holding their JSON text, and values of any other type, such as Float or
     * Double, are left out.
     */
    suspend fun getBackupEntries(): List<PreferenceBackupEntry> =
        dataStore.data.first().asMap().filterKeys { it.name !in backupExcludedKeys }.mapNotNull { (key, value) ->
            val type = when (value) {
                is Boolean -> "boolean"
                is Int -> "int"
                is Long -> "long"
                is String -> "string"
                is Set<*> -> "string_set"
                else -> return@mapNotNull null
            }
            // A string set becomes a JSON array, so {"a", "b"} is carried as ["a","b"]; every
            // other value uses toString.
            val text = if (value is Set<*>) json.encodeToString(value.map { it as String }) else value.toString()
            PreferenceBackupEntry(key.name, type, text)
        }

    /**
     * Writes every entry in one edit, so a parse failure such as "x" for an int throws out of the
     * block and none of the entries are stored. Keys absent from entries keep their current
     * values, and entries with an unknown type are skipped. toBoolean gives true only for "true"
     * in any letter case, so "yes" becomes false.
     */
    suspend fun restoreBackupEntries(entries: List<PreferenceBackupEntry>) {
        dataStore.edit { prefs ->
            entries.forEach { entry ->
                when (entry.type) {
                    "boolean" -> prefs[booleanPreferencesKey(entry.key)] = entry.value.toBoolean()
                    "int" -> prefs[intPreferencesKey(entry.key)] = entry.value.toInt()
                    "long" -> prefs[longPreferencesKey(entry.key)] = entry.value.toLong()
                    "string" -> prefs[stringPreferencesKey(entry.key)] = entry.value
                    "string_set" -> prefs[stringSetPreferencesKey(entry.key)] = json.decodeFromString<List<String>>(entry.value).toSet()
                }
            }
        }
    }
}
