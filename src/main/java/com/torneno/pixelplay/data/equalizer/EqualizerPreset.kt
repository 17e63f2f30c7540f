package com.torneno.pixelplay.data.equalizer

import kotlinx.serialization.Serializable

/** A named set of equalizer band levels; built-in presets are listed in [ALL_PRESETS]. */
@Serializable
data class EqualizerPreset(
    val name: String,
    val displayName: String,
    val bandLevels: List<Int>,
    val isCustom: Boolean = false,
) {
    companion object {
        val FLAT = EqualizerPreset("flat", "Flat", listOf(0, 0, 0, 0, 0))

        val ALL_PRESETS: List<EqualizerPreset> = listOf(FLAT)

        fun fromName(name: String): EqualizerPreset = ALL_PRESETS.find { it.name == name } ?: FLAT
    }
}
