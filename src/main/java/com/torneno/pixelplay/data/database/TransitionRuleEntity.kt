/*
 * Defines one transition rule per row, tied to a playlist with optional from and to track ids, and
 * stores its settings as flattened columns.
 */
package com.torneno.pixelplay.data.database

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torneno.pixelplay.data.model.TransitionSettings

@Entity(tableName = "transition_rules")
data class TransitionRuleEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val playlistId: String,
    val fromTrackId: String?,
    val toTrackId: String?,
    @Embedded val settings: TransitionSettings
)
