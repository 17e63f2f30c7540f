/*
 * Builds a one-row playback widget from the shared widget pieces, driven by a player and its state
 * looked up for each session.
 */
package widgets

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Row

/** The 4x1 widget: the song that plays and the player's buttons, in one row. */
class BarWidget : GlanceAppWidget() {
    /**
     * The player and its state are fetched once, before provideContent, so SongInfo and all three
     * buttons share them; collectAsState redraws the row on each emission.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val player = playerOf(context)
        val playerState = stateOf(player)
        provideContent {
            val state by playerState.collectAsState()
            Row {
                SongInfo(state)
                PreviousButton(player)
                PlayPauseButton(player, state)
                NextButton(player)
            }
        }
    }
}
