/*
 * Calling an instance records whether initial setup is done, with true or false as given.
 */
package com.torneno.pixelplay.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetInitialSetupDoneEdit(
    private val isDone: Boolean,
) {
    operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreferencesRepository.PreferencesKeys.INITIAL_SETUP_DONE] = isDone
    }
}
