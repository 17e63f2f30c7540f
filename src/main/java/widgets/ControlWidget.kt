/*
 * Builds a two-level playback widget, with the song info above the three buttons, from the same
 * shared pieces and lookups as BarWidget.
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

/** The 4x2 widget: the song that plays over a row of the player's buttons. */
class ControlWidget : GlanceAppWidget() {
    /**
     * As in BarWidget, one player and one state are fetched per provideGlance call. The state is a
     * StateFlow, since collectAsState is called here without an initial value.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val player = playerOf(context)
        val playerState = stateOf(player)
        provideContent {
            val state by playerState.collectAsState()
            Column {
                SongInfo(state)
                // The buttons run previous, play/pause, next, and only play/pause also reads
                // state.
                Row {
                    PreviousButton(player)
                    PlayPauseButton(player, state)
                    NextButton(player)
                }
            }
        }
    }
}
