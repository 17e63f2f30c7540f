/*
 * Serializable lyrics holding optional plain or synced lines and a remote-source flag.
 */
package com.torneno.pixelplay.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Lyrics(
    val plain: List<String>? = null,
    val synced: List<SyncedLine>? = null,
    val areFromRemote: Boolean = false
)
