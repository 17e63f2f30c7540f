/*
 * Navigates from a song to its album or artist detail screen, then writes false into the shared
 * state. classId only picks the route. Ids 0, 1, 4, 5, 6 and 8 open the album, while 2, 3, 7, 9
 * and every other id open the artist.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.torneno.pixelplay.data.model.Song

class SongNavigationAction(
    val navController: NavHostController,
    val song: Song,
    val state: MutableState<Any?>,
    val classId: Int
) : () -> Any {
    override fun invoke(): Any {
        when (this.classId) {
            0 -> {
                // The route is the fixed prefix joined to the id's string form; for example,
                // albumId 42 gives "album_detail/42".
                this.navController.navigate("album_detail/" + this.song.albumId)
                // The state is set after navigate is called, so if navigate throws, the state
                // keeps its old value.
                this.state.value = false
                return Unit
            }
            1 -> {
                this.navController.navigate("album_detail/" + this.song.albumId)
                this.state.value = false
                return Unit
            }
            2 -> {
                // The same pattern uses artistId; for example, artistId 7 gives "artist_detail/7".
                this.navController.navigate("artist_detail/" + this.song.artistId)
                this.state.value = false
                return Unit
            }
            3 -> {
                this.navController.navigate("artist_detail/" + this.song.artistId)
                this.state.value = false
                return Unit
            }
            4 -> {
                this.navController.navigate("album_detail/" + this.song.albumId)
                this.state.value = false
                return Unit
            }
            5 -> {
                this.navController.navigate("album_detail/" + this.song.albumId)
                this.state.value = false
                return Unit
            }
            6 -> {
                this.navController.navigate("album_detail/" + this.song.albumId)
                this.state.value = false
                return Unit
            }
            7 -> {
                this.navController.navigate("artist_detail/" + this.song.artistId)
                this.state.value = false
                return Unit
            }
            8 -> {
                this.navController.navigate("album_detail/" + this.song.albumId)
                this.state.value = false
                return Unit
            }
            9 -> {
                this.navController.navigate("artist_detail/" + this.song.artistId)
                this.state.value = false
                return Unit
            }
            else -> {
                // Any classId above 9 lands here and opens the artist screen.
                this.navController.navigate("artist_detail/" + this.song.artistId)
                this.state.value = false
                return Unit
            }
        }
    }
}
