package widgets

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.Button
import androidx.glance.layout.Column
import androidx.glance.text.Text
import com.torneno.pixelplay.PixelPlayApplication
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import com.torneno.pixelplay.presentation.viewmodel.StablePlayerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The player that plays through the app's audio engine, or null while none has started. */
internal fun playerOf(context: Context): PlayerViewModel? =
    (context.applicationContext as PixelPlayApplication).dualPlayerEngine.playerViewModel

/** What the widget shows of [player]: its state, or an idle one while no player has started. */
internal fun stateOf(player: PlayerViewModel?): StateFlow<StablePlayerState> =
    player?.stablePlayerState ?: MutableStateFlow(StablePlayerState())

/** The song that plays, title over artist. */
@Composable
internal fun SongInfo(state: StablePlayerState) {
    Column {
        Text(state.currentSong?.title ?: "Nothing playing")
        state.currentSong?.let { Text(it.artist) }
    }
}

@Composable
internal fun PreviousButton(player: PlayerViewModel?) = Button("Previous", onClick = { player?.previousSong() })

@Composable
internal fun PlayPauseButton(player: PlayerViewModel?, state: StablePlayerState) =
    Button(if (state.isPlaying) "Pause" else "Play", onClick = { player?.playPause() })

@Composable
internal fun NextButton(player: PlayerViewModel?) = Button("Next", onClick = { player?.nextSong() })
