/*
 * Draws one of two small parts of the Daily Mix UI from shared mutable state: a play and shuffle
 * button row, or a list of artists to pick from. Both parts read one content state and one Boolean
 * state and act through PlayerViewModel. The variant, fixed at construction, picks the branch on
 * every call. dailyMixSongs must hold an ImmutableList of songs for variant 0 and a List of
 * artists otherwise, because each branch casts it without checking.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Shuffle
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torneno.pixelplay.R
import com.torneno.pixelplay.data.model.Artist
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.components.LocalMaterialTheme
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Variant 0: the play / shuffle button row of the Daily Mix list.
 * Other variants: the artist picker sheet content, where [dailyMixSongs] holds the artists
 * and [isShuffleEnabled] the sheet visibility.
 */
@Suppress("UNCHECKED_CAST")
class DailyMixButtonsOrArtistPicker(
    private val variant: Int,
    private val dailyMixSongs: MutableState<*>,
    private val isShuffleEnabled: MutableState<Boolean>,
    private val playerViewModel: PlayerViewModel,
) {
    @Composable
    operator fun invoke(scope: Any) {
        // Only variant 0 draws the buttons; any other value, negative ones included, draws the
        // artist picker.
        when (variant) {
            0 -> {
                // The row is 76dp tall with 8dp of vertical padding inside it. Each button asks
                // for 76dp but is held to the 60dp left over. weight(1f) on both buttons splits
                // the width left after the 8dp gap evenly between them.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(76.dp)
                        .padding(horizontal = 20.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Both buttons are disabled while the list is empty. onClick reads the state
                    // again at tap time, so its own empty check still covers a list that changed
                    // after composition.
                    Button(
                        onClick = {
                            val queue = dailyMixSongs.value as ImmutableList<Song>
                            if (queue.isNotEmpty()) {
                                // Plays in order: the shuffle flag is cleared, then playback
                                // starts at the first song with the whole mix as queue.
                                isShuffleEnabled.value = false
                                // The whole mix is passed as the queue, labelled "Daily Mix", and
                                // playback always starts from the first song.
                                playerViewModel.showAndPlaySong(queue.first(), queue, "Daily Mix", false)
                            }
                        },
                        modifier = Modifier.weight(1f).height(76.dp),
                        enabled = (dailyMixSongs.value as ImmutableList<Song>).isNotEmpty(),
                        shape = RoundedCornerShape(
                            topStart = 60.dp,
                            topEnd = 14.dp,
                            bottomEnd = 14.dp,
                            bottomStart = 60.dp,
                        ),
                    ) {
                        Icon(Icons.Rounded.PlayArrow, contentDescription = null)
                    }
                    // The corner radii mirror the play button: play is rounded 60dp on its start
                    // side and shuffle on its end side, with 14dp on the inner edges. Shuffle
                    // picks a random starting song but passes the mix in its stored order.
                    FilledTonalButton(
                        onClick = {
                            val queue = dailyMixSongs.value as ImmutableList<Song>
                            if (queue.isNotEmpty()) {
                                // random() throws on an empty list, hence the guard. The shuffle
                                // flag is left as it is.
                                playerViewModel.showAndPlaySong(queue.random(), queue, "Daily Mix", false)
                            }
                        },
                        modifier = Modifier.weight(1f).height(76.dp),
                        enabled = (dailyMixSongs.value as ImmutableList<Song>).isNotEmpty(),
                        shape = RoundedCornerShape(
                            topStart = 14.dp,
                            topEnd = 60.dp,
                            bottomEnd = 60.dp,
                            bottomStart = 14.dp,
                        ),
                    ) {
                        Icon(Icons.Rounded.Shuffle, contentDescription = null)
                    }
                }
            }
            else -> {
                // In this variant dailyMixSongs must hold List<Artist>; any other element type
                // fails at the cast.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // The title and rows take onPrimaryContainer from LocalMaterialTheme, not from
                    // MaterialTheme's colour scheme.
                    Text(
                        text = stringResource(R.string.artist_picker_title),
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = LocalMaterialTheme.current.onPrimaryContainer,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    (dailyMixSongs.value as List<Artist>).forEachIndexed { index, artist ->
                        Text(
                            text = artist.name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 10.dp)
                                .clickable {
                                    // The sheet is hidden before navigating to the tapped artist.
                                    isShuffleEnabled.value = false
                                    playerViewModel.triggerArtistNavigationFromPlayer(artist.id)
                                },
                            color = LocalMaterialTheme.current.onPrimaryContainer,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        // Dividers go only between rows. One artist gets none, and an empty list
                        // shows just the title.
                        if (index != (dailyMixSongs.value as List<*>).lastIndex) {
                            // With three artists lastIndex is 2, so dividers appear after rows 0
                            // and 1 only. The divider uses the text colour at 8% alpha.
                            HorizontalDivider(
                                color = LocalMaterialTheme.current.onPrimaryContainer.copy(alpha = 0.08f)
                            )
                        }
                    }
                }
            }
        }
    }
}
