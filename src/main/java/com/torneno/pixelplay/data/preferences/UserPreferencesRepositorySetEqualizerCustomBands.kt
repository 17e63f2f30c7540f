/*
 * Saves the custom equalizer band list as one JSON string, encoded with the repository's Json
 * instance, because preferences keys cannot hold an ordered list of Int.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.encodeToString

internal suspend fun MutablePreferences.setEqualizerCustomBands(
    repository: UserPreferencesRepository,
    bands: List<Int>,
) {
    this[UserPreferencesRepository.PreferencesKeys.EQUALIZER_CUSTOM_BANDS] =
        repository.json.encodeToString(bands)
}
