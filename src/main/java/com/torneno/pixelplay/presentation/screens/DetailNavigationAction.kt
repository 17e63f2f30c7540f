package com.torneno.pixelplay.presentation.screens

import android.net.Uri
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.id
import com.torneno.pixelplay.data.model.Genre
import com.torneno.pixelplay.data.model.MusicFolder
import timber.log.Timber

// Navigation callbacks bound to one NavHostController; classId picks the route.
class DetailNavigationAction(
    private val controller: NavHostController,
    private val classId: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (classId) {
            0 -> {
                val genre = o as Genre
                val tree = Timber.tag("SearchScreen")
                val id = genre.id
                tree.d("Genre clicked: %s", id)
                // The genre id is encoded so characters like '/' or spaces cannot split the route,
                // the way Navigation decodes it. For example, "Rock/Pop" becomes
                // "genre_detail/Rock%2FPop".
                controller.navigate("genre_detail/" + Uri.encode(id))
                return Unit
            }
            1 -> {
                val builder = o as NavOptionsBuilder
                // The pop target is taken from the graph. The PopUpToBuilder values copied below
                // leave the pop inclusive and without saving state.
                builder.popUpToId = checkNotNull(controller.graph).id
                builder.inclusive = false
                val builder1 = PopUpToBuilder()
                builder1.inclusive = true
                builder1.saveState = false
                builder.inclusive = builder1.inclusive
                builder.saveState = builder1.saveState
                // launchSingleTop avoids stacking a second copy of a destination already on top.
                // restoreState false means no previously saved state is brought back.
                builder.launchSingleTop = true
                builder.restoreState = false
                return Unit
            }
            2 -> {
                controller.navigate("album_detail/" + (o as Long))
                return Unit
            }
            3 -> {
                controller.navigate("artist_detail/" + (o as Long))
                return Unit
            }
            4 -> {
                val folder = o as MusicFolder
                // Uri.encode escapes '/' too, so the whole folder path stays one route segment
                // after the prefix. For example, "/Music" becomes "%2FMusic".
                val playlistId = "folder_playlist:" + Uri.encode(folder.path)
                controller.navigate("playlist_detail/" + playlistId)
                return Unit
            }
            // The other id built a LazyColumn's one item from LibraryScreenLambda52, whose body
            // is gone; nothing in the app asks for it.
            else -> throw IllegalArgumentException("No navigation callback for classId $classId")
        }
    }
}
