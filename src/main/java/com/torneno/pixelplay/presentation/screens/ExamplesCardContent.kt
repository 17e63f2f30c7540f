/*
 * Renders one of three kinds of card content, chosen by classId, from an untyped examples list
 * that each branch casts to the type it expects. Class 0 shows a titled list of text pairs joined
 * by arrows. Class 1 shows circular album art laid out by how many songs there are. Any other
 * classId shows a one-line summary of song count and total play time. Each cast is unchecked, so a
 * list whose elements don't match classId fails only when an element is read.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lightbulb
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.components.PlaylistArtCollageMeasurePolicy
import com.torneno.pixelplay.presentation.components.SmartImage
import com.torneno.pixelplay.ui.theme.GoogleSansRounded

/**
 * The examples list is typed Any so that one class can carry either pair lists or song lists.
 * classId alone decides how the list is read, and the class holds no other state.
 */
class ExamplesCardContent(
    private val classId: Int,
    private val examples: List<Any>,
) {
    /**
     * As an operator invoke, an instance is called like a function from inside composition. The
     * three branches emit different roots: a Column, an image arrangement, or a single Text.
     */
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                // The cast is unchecked, so nothing is verified here. A non-Pair element throws
                // ClassCastException when the loop below destructures it.
                @Suppress("UNCHECKED_CAST")
                val examples = examples as List<Pair<String, String>>
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Header row: a 24dp icon, a 12dp gap, then the bold title. It is drawn even
                    // when the list is empty.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null contentDescription makes the icon decorative for accessibility
                        // services; the title text carries the meaning.
                        Icon(
                            imageVector = Icons.Outlined.Lightbulb,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.tertiary,
                            modifier = Modifier.size(24.dp)
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        Text(
                            text = "Examples",
                            style = MaterialTheme.typography.titleSmall,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // Each pair becomes one row shaped "♪ vibe → result". For example, ("Rainy
                    // evening", "Lo-fi") reads "♪ Rainy evening → Lo-fi". The 4dp vertical padding
                    // on each row adds up to 8dp between neighbours, and an empty list leaves only
                    // the header.
                    examples.forEach { (vibe, result) ->
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.padding(vertical = 4.dp)
                        ) {
                            // The note glyph uses the tertiary colour, matching the header icon,
                            // and its 8dp end padding separates it from the vibe text.
                            Text(
                                text = "♪",
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.tertiary,
                                modifier = Modifier.padding(end = 8.dp)
                            )
                            Text(
                                text = vibe,
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onSurface,
                                fontWeight = FontWeight.Medium
                            )
                            Text(
                                text = " → ",
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                            // The result is coloured primary so it stands apart from the vibe,
                            // which uses onSurface.
                            Text(
                                text = result,
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val examples = examples as List<Song>
                // One CircleShape is shared by every image in this branch, so all cover art is
                // clipped round whatever the count.
                val shape = androidx.compose.foundation.shape.CircleShape
                // The layout depends on how many songs there are. No songs show nothing; the else
                // branch reads indices 0 to 3, so it needs at least four songs and never shows more
                // than four.
                when (examples.size) {
                    // An empty list emits nothing, so the space given to this content stays blank.
                    0 -> Unit
                    1 -> {
                        // A single cover fills all available space. It requests 256 by 256 pixels,
                        // double the 128 by 128 used by each tile in the multi-image layouts.
                        SmartImage(
                            model = examples[0].albumArtUriString,
                            contentDescription = examples[0].title,
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(shape),
                            contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                            size = coil.size.Size(256, 256)
                        )
                    }
                    2 -> {
                        // Two covers are stacked vertically. weight(1f) gives each half the
                        // height, aspectRatio(1f) keeps each square, and the pair is centred with
                        // a 2dp gap.
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            SmartImage(
                                model = examples[0].albumArtUriString,
                                contentDescription = examples[0].title,
                                modifier = Modifier
                                    .weight(1f)
                                    .aspectRatio(1f)
                                    .clip(shape),
                                contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                                size = coil.size.Size(128, 128)
                            )
                            SmartImage(
                                model = examples[1].albumArtUriString,
                                contentDescription = examples[1].title,
                                modifier = Modifier
                                    .weight(1f)
                                    .aspectRatio(1f)
                                    .clip(shape),
                                contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                                size = coil.size.Size(128, 128)
                            )
                        }
                    }
                    3 -> {
                        // Three covers are emitted in list order, and
                        // PlaylistArtCollageMeasurePolicy decides their sizes and positions. The
                        // children carry only a clip, so all sizing comes from that policy.
                        // take(3) matches the size already checked.
                        Layout(
                            modifier = Modifier.fillMaxSize(),
                            measurePolicy = PlaylistArtCollageMeasurePolicy,
                            content = {
                                examples.take(3).forEach { song ->
                                    SmartImage(
                                        model = song.albumArtUriString,
                                        contentDescription = song.title,
                                        modifier = Modifier.clip(shape),
                                        contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                                        size = coil.size.Size(128, 128)
                                    )
                                }
                            }
                        )
                    }
                    else -> {
                        // A 2 by 2 grid: both rows take weight(1f) of the height, and both tiles
                        // in a row take weight(1f) of its width, with 2dp gaps each way. With six
                        // songs, only indices 0 to 3 appear.
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(2.dp)
                        ) {
                            Row(
                                modifier = Modifier.weight(1f),
                                horizontalArrangement = Arrangement.spacedBy(2.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                SmartImage(
                                    model = examples[0].albumArtUriString,
                                    contentDescription = examples[0].title,
                                    modifier = Modifier
                                        .weight(1f)
                                        .aspectRatio(1f)
                                        .clip(shape),
                                    contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                                    size = coil.size.Size(128, 128)
                                )
                                SmartImage(
                                    model = examples[1].albumArtUriString,
                                    contentDescription = examples[1].title,
                                    modifier = Modifier
                                        .weight(1f)
                                        .aspectRatio(1f)
                                        .clip(shape),
                                    contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                                    size = coil.size.Size(128, 128)
                                )
                            }
                            // The second row holds indices 2 and 3, so the grid fills left to
                            // right, then top to bottom.
                            Row(
                                modifier = Modifier.weight(1f),
                                horizontalArrangement = Arrangement.spacedBy(2.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                SmartImage(
                                    model = examples[2].albumArtUriString,
                                    contentDescription = examples[2].title,
                                    modifier = Modifier
                                        .weight(1f)
                                        .aspectRatio(1f)
                                        .clip(shape),
                                    contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                                    size = coil.size.Size(128, 128)
                                )
                                SmartImage(
                                    model = examples[3].albumArtUriString,
                                    contentDescription = examples[3].title,
                                    modifier = Modifier
                                        .weight(1f)
                                        .aspectRatio(1f)
                                        .clip(shape),
                                    contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                                    size = coil.size.Size(128, 128)
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // This cast is also unchecked. Any non-Song element throws when sumOf reads its
                // duration.
                @Suppress("UNCHECKED_CAST")
                val examples = examples as List<Song>
                // Durations are summed in milliseconds. An empty list sums to 0, which later
                // formats as "0 min".
                val totalDurationMs = examples.sumOf { it.duration }
                // toHours truncates, so 3,725,000 ms gives 1 hour.
                val hours = java.util.concurrent.TimeUnit.MILLISECONDS.toHours(totalDurationMs)
                // toMinutes also truncates, and % 60 keeps only the minutes past whole hours.
                // 3,725,000 ms is 62 whole minutes, so 62 % 60 = 2, and the leftover 5 seconds are
                // dropped.
                val minutes = java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(totalDurationMs) % 60
                // With at least one hour, minutes are zero-padded to two digits, giving "1 h 02
                // min". Otherwise only minutes show, as in "45 min". Anything under a minute gives
                // "0 min".
                val durationFormatted = if (hours > 0) {
                    "%d h %02d min".format(hours, minutes)
                } else {
                    "%d min".format(minutes)
                }

                // Produces a line such as "12 songs • 1 h 02 min", set in the labelMedium style
                // with its font family replaced by GoogleSansRounded.
                Text(
                    text = "${examples.size} songs • $durationFormatted",
                    style = MaterialTheme.typography.labelMedium.copy(fontFamily = GoogleSansRounded),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }
    }
}
