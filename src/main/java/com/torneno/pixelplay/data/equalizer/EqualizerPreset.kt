/*
 * Defines equalizer presets as serializable values, plus the fixed set of built-in ones. name is
 * the key that is stored and matched on, and displayName is the label. ALL_PRESETS fixes the
 * built-in order, and each built-in curve has five levels, one per band.
 */
package com.torneno.pixelplay.data.equalizer

import kotlinx.serialization.Serializable

/**
 * A named set of equalizer band levels in dB (five bands, -15 to 15); built-in presets are listed
 * in [ALL_PRESETS], custom ones are saved by the user.
 */
@Serializable
data class EqualizerPreset(
    val name: String,
    val displayName: String,
    val bandLevels: List<Int>,
    val isCustom: Boolean = false,
) {
    companion object {
        val FLAT = EqualizerPreset("flat", "Flat", listOf(0, 0, 0, 0, 0))
        val BASS_BOOST = EqualizerPreset("bass_boost", "Bass Boost", listOf(6, 4, 0, 0, 0))
        val TREBLE_BOOST = EqualizerPreset("treble_boost", "Treble Boost", listOf(0, 0, 0, 4, 6))
        val VOCAL = EqualizerPreset("vocal", "Vocal", listOf(-2, 0, 4, 3, 0))
        val ROCK = EqualizerPreset("rock", "Rock", listOf(5, 3, -1, 3, 5))
        val POP = EqualizerPreset("pop", "Pop", listOf(-1, 2, 5, 2, -1))
        val JAZZ = EqualizerPreset("jazz", "Jazz", listOf(4, 2, -2, 2, 5))
        val CLASSICAL = EqualizerPreset("classical", "Classical", listOf(5, 3, -2, 4, 4))
        val ELECTRONIC = EqualizerPreset("electronic", "Electronic", listOf(5, 2, 0, 3, 5))

        val ALL_PRESETS: List<EqualizerPreset> =
            listOf(FLAT, BASS_BOOST, TREBLE_BOOST, VOCAL, ROCK, POP, JAZZ, CLASSICAL, ELECTRONIC)

        /**
         * Searches only the built-ins, so an unknown name or a custom preset's name yields FLAT:
         * fromName("rock") gives ROCK, fromName("mine") gives FLAT.
         */
        fun fromName(name: String): EqualizerPreset = ALL_PRESETS.find { it.name == name } ?: FLAT
    }
}
