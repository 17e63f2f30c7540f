package com.torneno.pixelplay.data.preferences

/**
 * One stored preference in a backup: its key name, the kind of value it holds ("boolean", "int",
 * "long", "string" or "string_set") and the value as text (a string set as a JSON array).
 */
data class PreferenceBackupEntry(
    val key: String,
    val type: String,
    val value: String
)
