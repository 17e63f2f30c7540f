/*
 * Adapts a seven-argument callback into a metadata edit chosen by classId. For ids 0 through 5,
 * the handler must be a PlayerViewModel and the target a Song, and the five strings plus the last
 * two arguments go unchanged to editSongMetadata. Any other id treats the handler itself as a
 * seven-argument function and calls it with the same values. It then writes false into the target,
 * which must then be a MutableState of Boolean.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.MutableState

import com.torneno.pixelplay.data.media.CoverArtUpdate
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel

/**
 * The meaning of handler and target depends on classId, so both are typed Any and cast only when
 * invoked; a mismatched pair fails with a cast error at call time, not at construction.
 */
class EditSongMetadataAction(
    val handler: Any,
    val target: Any,
    val classId: Int
) : Function7<String, String, String, String, String, Any?, Any?, Any> {
    override fun invoke(
        p1: String,
        p2: String,
        p3: String,
        p4: String,
        p5: String,
        p6: Any?,
        p7: Any?
    ): Any {
        // Ids 0 to 5 run identical code, so choosing among them changes nothing in the result.
        when (this.classId) {
            0 -> {
                (this.handler as PlayerViewModel).editSongMetadata(
                    this.target as Song,
                    p1,
                    p2,
                    p3,
                    p4,
                    p5,
                    p6 as Int,
                    p7 as CoverArtUpdate?
                )
                return Unit
            }
            1 -> {
                (this.handler as PlayerViewModel).editSongMetadata(
                    this.target as Song,
                    p1,
                    p2,
                    p3,
                    p4,
                    p5,
                    p6 as Int,
                    p7 as CoverArtUpdate?
                )
                return Unit
            }
            2 -> {
                (this.handler as PlayerViewModel).editSongMetadata(
                    this.target as Song,
                    p1,
                    p2,
                    p3,
                    p4,
                    p5,
                    p6 as Int,
                    p7 as CoverArtUpdate?
                )
                return Unit
            }
            3 -> {
                (this.handler as PlayerViewModel).editSongMetadata(
                    this.target as Song,
                    p1,
                    p2,
                    p3,
                    p4,
                    p5,
                    p6 as Int,
                    p7 as CoverArtUpdate?
                )
                return Unit
            }
            4 -> {
                (this.handler as PlayerViewModel).editSongMetadata(
                    this.target as Song,
                    p1,
                    p2,
                    p3,
                    p4,
                    p5,
                    p6 as Int,
                    p7 as CoverArtUpdate?
                )
                return Unit
            }
            5 -> {
                (this.handler as PlayerViewModel).editSongMetadata(
                    this.target as Song,
                    p1,
                    p2,
                    p3,
                    p4,
                    p5,
                    p6 as Int,
                    p7 as CoverArtUpdate?
                )
                return Unit
            }
            else -> {
                (this.handler as Function7<String, String, String, String, String, Int, CoverArtUpdate?, Any>)(p1, p2, p3, p4, p5, p6 as Int, p7 as CoverArtUpdate?)
                ((this.target as MutableState<Boolean?>)).value = false
                return Unit
            }
        }
    }
}
