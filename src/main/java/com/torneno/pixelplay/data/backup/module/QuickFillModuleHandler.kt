package com.torneno.pixelplay.data.backup.module

import com.google.gson.Gson
import com.torneno.pixelplay.data.backup.model.BackupSection
import com.torneno.pixelplay.data.preferences.UserPreferencesRepository

class QuickFillModuleHandler(
    userPreferencesRepository: UserPreferencesRepository,
    gson: Gson
) : PreferenceKeysModuleHandler(userPreferencesRepository, gson, QUICK_FILL_KEYS) {

    override val section: BackupSection = BackupSection.QUICK_FILL

    companion object {
        // No quick-fill setting is stored yet, so the section holds no keys until one is.
        val QUICK_FILL_KEYS: Set<String> = emptySet()
    }
}
