/*
 * Renders one of five Compose or Glance content blocks through a single Function3 class, with the
 * block chosen by classId when invoke runs. The three Any-typed fields are cast differently by
 * each block: listState may hold a LazyListState, NavHostController, HapticFeedback or glance
 * widget, while songs and stablePlayerState hold the lists, state holders, callbacks or colors
 * that block needs. Callers must build an instance whose field types match its classId and then
 * invoke it with the scope for that block, a Composer and an Int of change flags.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.VolumeUp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.width
import androidx.glance.unit.ResourceColorProvider
import androidx.navigation.NavHostController
import com.torneno.pixelplay.data.model.Artist
import com.torneno.pixelplay.data.model.Playlist
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.components.MiniPlayerHeight
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import com.torneno.pixelplay.presentation.viewmodel.StablePlayerState
import com.torneno.pixelplay.ui.glancewidget.PixelPlayGlanceWidget
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.roundToInt

/**
 * Several content lambdas sharing one class; [classId] selects which one runs.
 * The captured values are stored in shared fields whose meaning depends on [classId]:
 * [bottomBarHeight] is the bottom bar height, the slider volume or the button corner radius.
 */
class LibrarySongsTabLambda(
    val bottomBarHeight: Float,
    val listState: Any,
    val songs: Any,
    val stablePlayerState: Any,
    val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Routes the widget into listState, the two colors into songs and stablePlayerState and
     * cornerRadius into bottomBarHeight, and fixes classId at 4, which invoke sends to the else
     * branch.
     */
    constructor(
        widget: PixelPlayGlanceWidget,
        containerColor: ResourceColorProvider,
        contentColor: ResourceColorProvider,
        cornerRadius: Float,
    ) : this(cornerRadius, widget, containerColor, contentColor, 4)

    /**
     * Passes a mismatched argument through as a ClassCastException instead of returning, because
     * every argument is cast with as rather than as?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Throws if the caller passes anything but a Composer in p2, or anything but a Number in
        // p3 on the next line.
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // 0 is songs, 1 playlists, 2 the volume card and 3 artists. Any other value, negative ones
        // included, runs playbackButtons, so p1 must then be a Glance RowScope.
        // The bodies are source-form composables: they compose into the current composer, so
        // composer and changed are only checked here.
        when (classId) {
            // The scope cast must match the chosen block, so classId 0 with a ColumnScope throws
            // here before anything is composed.
            0 -> songsList(p1 as BoxScope)
            1 -> playlistsList(p1 as BoxScope)
            2 -> volumeCard(p1 as ColumnScope)
            3 -> artistsList(p1 as BoxScope)
            else -> playbackButtons(p1 as RowScope)
        }
        // Returns Unit to satisfy the Any? result of Function3, since each block only emits UI.
        return Unit
    }

    /**
     * Expects songs as an ImmutableList<Song>, stablePlayerState as a
     * MutableState<StablePlayerState> and listState as a LazyListState. The bottom padding is the
     * bar height plus MiniPlayerHeight plus ListExtraBottomGap, so with bottomBarHeight 80f the
     * last song can scroll up past 80.dp of bar and the mini player.
     */
    private val songsList: @Composable BoxScope.() -> Unit = {
        @Suppress("UNCHECKED_CAST")
        val songList = songs as ImmutableList<Song>
        @Suppress("UNCHECKED_CAST")
        val playerState = stablePlayerState as MutableState<StablePlayerState>
        LazyColumn(
            modifier = Modifier
                .padding(start = 12.dp, end = 12.dp, bottom = 6.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 26.dp,
                        topEnd = 26.dp,
                        bottomEnd = PlayerSheetCollapsedCornerRadius,
                        bottomStart = PlayerSheetCollapsedCornerRadius,
                    )
                )
                .fillMaxSize(),
            state = listState as LazyListState,
            contentPadding = PaddingValues(bottom = bottomBarHeight.dp + MiniPlayerHeight + ListExtraBottomGap),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Keys by song id so scroll position and item state stay with a song when the list
            // changes; ids must be unique, as LazyColumn rejects duplicate keys.
            items(
                items = songList,
                key = { it.id },
            ) { song ->
                SwipeableSongItem(
                    song = song,
                    isPlaying = playerState.value.currentSong?.id == song.id,
                )
            }
        }
    }

    /**
     * Takes the bar height as dp, listState as the NavHostController, songs as the PlayerViewModel
     * and stablePlayerState as the playlist list, then hands everything to PlaylistItems.
     */
    private val playlistsList: @Composable BoxScope.() -> Unit = {
        @Suppress("UNCHECKED_CAST")
        PlaylistItems(
            bottomBarHeight = bottomBarHeight.dp,
            navController = listState as NavHostController,
            playerViewModel = songs as PlayerViewModel,
            playlists = stablePlayerState as List<Playlist>,
        )
    }

    /**
     * Reads listState as HapticFeedback, songs as the change callback, stablePlayerState as the
     * Float state to write and bottomBarHeight as the volume. Both the slider position and the
     * percentage label come from that captured volume, so they only show a new level once an
     * instance is built with it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    private val volumeCard: @Composable ColumnScope.() -> Unit = {
        val hapticFeedback = listState as HapticFeedback
        @Suppress("UNCHECKED_CAST")
        val onVolumeChange = songs as (Float) -> Unit
        @Suppress("UNCHECKED_CAST")
        val volumeState = stablePlayerState as MutableState<Float>
        val volume = bottomBarHeight
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Uses a fixed title string rather than a string resource.
            Text(
                text = "Volume",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
            )
            // Separates the title from the control row by 16.dp.
            Spacer(modifier = Modifier.height(16.dp))
            // Lays out the icon, slider and percentage in one row, 16.dp apart and centered
            // vertically.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Has a null content description, so accessibility services skip the icon.
                Icon(
                    imageVector = Icons.Rounded.VolumeUp,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // Uses weight(1f) so the slider takes whatever width the icon and the fixed-width
                // label leave.
                Column(modifier = Modifier.weight(1f)) {
                    // Uses the Slider default range of 0f to 1f. Each drag step runs onValueChange
                    // again, writing the state, then giving a haptic tick, then notifying the
                    // callback, in that order.
                    Slider(
                        value = volume,
                        onValueChange = { newValue: Float ->
                            volumeState.value = newValue
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            onVolumeChange(newValue)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        track = { sliderState -> SliderDefaults.Track(sliderState = sliderState) },
                    )
                }
                // Scales and rounds the volume, so 0.437f shows 44% and 1f shows 100%. The fixed
                // 46.dp width stops the row from shifting as the digit count changes.
                Text(
                    text = "${(100 * volume).roundToInt()}%",
                    modifier = Modifier.width(46.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }

    /**
     * Reads songs as the artist list and stablePlayerState as the click callback. Unlike
     * songsList, this modifier chain has no fillMaxSize, but it uses the same clip, padding and
     * bottom gap.
     */
    private val artistsList: @Composable BoxScope.() -> Unit = {
        @Suppress("UNCHECKED_CAST")
        val artists = songs as ImmutableList<Artist>
        @Suppress("UNCHECKED_CAST")
        val onArtistClick = stablePlayerState as (Artist) -> Unit
        LazyColumn(
            modifier = Modifier
                .padding(start = 12.dp, end = 12.dp, bottom = 6.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 26.dp,
                        topEnd = 26.dp,
                        bottomEnd = PlayerSheetCollapsedCornerRadius,
                        bottomStart = PlayerSheetCollapsedCornerRadius,
                    )
                ),
            state = listState as LazyListState,
            contentPadding = PaddingValues(bottom = bottomBarHeight.dp + MiniPlayerHeight + ListExtraBottomGap),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Keys by artist id, which must be unique. Each row's onClick closes over its own
            // artist, so a tap reports that artist to the callback.
            items(
                items = artists,
                key = { it.id },
            ) { artist ->
                ArtistSettingsItem(
                    artist = artist,
                    onClick = { onArtistClick(artist) },
                )
            }
        }
    }

    /**
     * Draws Glance previous and next buttons side by side, each with defaultWeight so they split
     * the row width evenly around an 8.dp spacer. Each button gets the fixed 26.dp value and then
     * the cornerRadius passed to the secondary constructor, converted to dp.
     */
    private val playbackButtons: @Composable RowScope.() -> Unit = {
        val widget = listState as PixelPlayGlanceWidget
        val containerColor = songs as ResourceColorProvider
        val contentColor = stablePlayerState as ResourceColorProvider
        widget.PreviousButtonGlance(
            GlanceModifier.defaultWeight().fillMaxHeight(),
            containerColor,
            contentColor,
            26.dp,
            bottomBarHeight.dp,
        )
        Spacer(GlanceModifier.width(8.dp))
        widget.NextButtonGlance(
            GlanceModifier.defaultWeight().fillMaxHeight(),
            containerColor,
            contentColor,
            26.dp,
            bottomBarHeight.dp,
        )
    }
}
