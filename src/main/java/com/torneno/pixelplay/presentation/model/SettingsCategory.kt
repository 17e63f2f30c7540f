/*
 * Lists the settings categories with their ids, titles and subtitles, and maps an id back to its
 * entry.
 */
package com.torneno.pixelplay.presentation.model

/** The cards of the Settings screen; each main category opens a screen of its settings. */
enum class SettingsCategory(val id: String, val title: String, val subtitle: String) {
    LIBRARY("library", "Library", "Launch tab, navigation, artists"),
    APPEARANCE("appearance", "Appearance", "Theme, navigation bar, carousel"),
    PLAYBACK("playback", "Playback", "Crossfade, background play, cast"),
    AI_INTEGRATION("ai", "AI integration", "Gemini key, model and prompt"),
    DEVELOPER("developer", "Developer options", "Experimental settings, reset setup"),
    EQUALIZER("equalizer", "Equalizer", "Bands, presets and effects"),
    ABOUT("about", "About", "Version and links");

    companion object {
        /**
         * EQUALIZER and ABOUT are left out, so five of the seven entries count as main.
         */
        val MAIN = listOf(LIBRARY, APPEARANCE, PLAYBACK, AI_INTEGRATION, DEVELOPER)

        /**
         * A null or unknown id falls back to LIBRARY, so "ai" gives AI_INTEGRATION and "x" gives
         * LIBRARY.
         */
        fun fromId(id: String?): SettingsCategory = entries.firstOrNull { it.id == id } ?: LIBRARY
    }
}
