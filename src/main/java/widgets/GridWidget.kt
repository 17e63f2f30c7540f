/*
 * Shows a home-screen widget for the app's player. The player and its state flow are looked up
 * once, when Glance asks for content. The content collects that flow, so the song text and the
 * play/pause label redraw on each state change, while all buttons call the same player.
 */
package widgets

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Column
import androidx.glance.layout.Row

/** The 2x2 widget: the song beside play/pause, over previous and next. */
class GridWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Looked up only here, so a player that starts after this call is not seen until Glance
        // calls provideGlance again.
        val player = playerOf(context)
        val playerState = stateOf(player)
        provideContent {
            val state by playerState.collectAsState()
            Column {
                Row {
                    SongInfo(state)
                    PlayPauseButton(player, state)
                }
                Row {
                    PreviousButton(player)
                    NextButton(player)
                }
            }
        }
    }
}
