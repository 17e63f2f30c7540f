/*
 * Decodes each preferences snapshot into one typed setting and forwards it to a downstream
 * collector, with classId picking which key and type to decode. Each branch reads one stored JSON
 * string through repository.json and substitutes a default when the key is absent or decoding
 * throws, so malformed stored data yields a fallback value instead of an error. Exactly one value
 * goes downstream per upstream value, and its runtime type depends on classId, so consumers must
 * know which id produced the stream.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torneno.pixelplay.data.equalizer.EqualizerPreset
import com.torneno.pixelplay.data.model.Playlist
import com.torneno.pixelplay.data.model.TransitionSettings
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository.PreferencesKeys
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesRepositoryMapCollector(
    private val collector: FlowCollector<Any?>,
    private val repository: UserPreferencesRepository,
    private val classId: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream values must be MutablePreferences; every branch casts them, so any other value
        // throws ClassCastException before anything is emitted.
        when (this.classId) {
            0 -> {
                val jsonString = (value as MutablePreferences)[PreferencesKeys.ARTIST_DELIMITERS]
                val delimiters = if (jsonString != null) {
                    try {
                        // Any exception from decoding, including a JSON value of the wrong shape,
                        // is swallowed and replaced by the default list.
                        repository.json.decodeFromString<List<String>>(jsonString)
                    } catch (e: Exception) {
                        UserPreferencesRepository.DEFAULT_ARTIST_DELIMITERS
                    }
                } else {
                    UserPreferencesRepository.DEFAULT_ARTIST_DELIMITERS
                }
                this.collector.emit(delimiters)
                return
            }
            1 -> {
                val jsonString = (value as MutablePreferences)[PreferencesKeys.LYRICS_SYNC_OFFSETS]
                val map = if (jsonString != null) {
                    try {
                        // An empty map covers both a missing key and a decoding failure, so
                        // downstream cannot tell the two apart.
                        repository.json.decodeFromString<Map<String, Int>>(jsonString)
                    } catch (_: Exception) {
                        emptyMap()
                    }
                } else {
                    emptyMap()
                }
                this.collector.emit(map)
                return
            }
            2 -> {
                val prefs = (value as MutablePreferences)
                // Defaults to 6000 when the crossfade key was never written; for example, a stored
                // 3000 makes the emitted durationMs 3000L, whatever duration the decoded JSON
                // held.
                val crossfadeDuration = prefs[PreferencesKeys.CROSSFADE_DURATION] ?: 6000
                val transitionSettings =
                    if (prefs[PreferencesKeys.GLOBAL_TRANSITION_SETTINGS] == null) {
                        TransitionSettings()
                    } else {
                        try {
                            // The non-null assertion is only reached after the null check above on
                            // the same snapshot, and a failed decode falls back to default
                            // TransitionSettings before the duration override is applied.
                            repository.json.decodeFromString<TransitionSettings>(
                                prefs[PreferencesKeys.GLOBAL_TRANSITION_SETTINGS]!!
                            )
                        } catch (e: Exception) {
                            TransitionSettings()
                        }
                    }
                // The separately stored crossfade duration overrides the one in the settings
                this.collector.emit(
                    transitionSettings.copy(
                        durationMs = crossfadeDuration.toLong()
                    )
                )
                return
            }
            3 -> {
                val jsonString = (value as MutablePreferences)[PreferencesKeys.DAILY_MIX_SONG_IDS]
                val songIds = if (jsonString != null) {
                    try {
                        repository.json.decodeFromString<List<String>>(jsonString)
                    } catch (e: Exception) {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
                this.collector.emit(songIds)
                return
            }
            4 -> {
                val jsonString = (value as MutablePreferences)[PreferencesKeys.PLAYLIST_SONG_ORDER_MODES]
                // Unlike the other branches, a blank or whitespace-only string is treated as
                // absent, and runCatching catches any Throwable rather than only Exception.
                val modes = if (!jsonString.isNullOrBlank()) {
                    runCatching {
                        repository.json.decodeFromString<Map<String, String>>(jsonString)
                    }.getOrDefault(emptyMap())
                } else {
                    emptyMap()
                }
                this.collector.emit(modes)
                return
            }
            5 -> {
                val jsonString = (value as MutablePreferences)[PreferencesKeys.USER_PLAYLISTS]
                val playlists = if (jsonString != null) {
                    try {
                        // The playlists are decoded as one list, so a single malformed entry makes
                        // the whole emitted list empty.
                        repository.json.decodeFromString<List<Playlist>>(jsonString)
                    } catch (e: Exception) {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
                this.collector.emit(playlists)
                return
            }
            6 -> {
                val jsonString = (value as MutablePreferences)[PreferencesKeys.EQUALIZER_CUSTOM_BANDS]
                val bands = if (jsonString != null) {
                    try {
                        repository.json.decodeFromString<List<Int>>(jsonString)
                    } catch (e: Exception) {
                        // Falls back to a list of five zeros both when the key is missing and when
                        // decoding fails.
                        listOf(0, 0, 0, 0, 0)
                    }
                } else {
                    listOf(0, 0, 0, 0, 0)
                }
                this.collector.emit(bands)
                return
            }
            7 -> {
                val jsonString = (value as MutablePreferences)[PreferencesKeys.CUSTOM_PRESETS]
                val presets = if (jsonString != null) {
                    try {
                        repository.json.decodeFromString<List<EqualizerPreset>>(jsonString)
                    } catch (e: Exception) {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
                this.collector.emit(presets)
                return
            }
            else -> {
                // Reached for any classId other than 0 through 7, including negative or larger
                // ids, so an out-of-range id decodes pinned presets.
                val jsonString = (value as MutablePreferences)[PreferencesKeys.PINNED_PRESETS]
                val pinned = if (jsonString != null) {
                    try {
                        repository.json.decodeFromString<List<String>>(jsonString)
                    } catch (e: Exception) {
                        // The default pins every entry of EqualizerPreset.ALL_PRESETS by name, in
                        // that list's order; a stored empty JSON list still decodes to an empty
                        // list rather than this default.
                        EqualizerPreset.ALL_PRESETS.map { it.name }
                    }
                } else {
                    EqualizerPreset.ALL_PRESETS.map { it.name }
                }
                this.collector.emit(pinned)
                return
            }
        }
    }
}
