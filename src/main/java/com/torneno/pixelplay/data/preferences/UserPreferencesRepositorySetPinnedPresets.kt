/*
 * Stores the pinned preset names as one JSON array string under the pinned-presets key, encoded
 * with the repository's shared Json instance, replacing any earlier list.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

internal suspend fun MutablePreferences.setPinnedPresets(repository: UserPreferencesRepository, presetNames: List<String>) {
    set(UserPreferencesRepository.PreferencesKeys.PINNED_PRESETS, repository.json.encodeToString(ListSerializer(String.serializer()), presetNames))
}
