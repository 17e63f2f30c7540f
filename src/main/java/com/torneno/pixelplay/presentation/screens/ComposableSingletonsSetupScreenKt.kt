/*
 * Holds ready-made composable lambdas that callers pass as content to buttons, a slider track and
 * a lazy list item. Each one is a val on a single object, so it is created once when the object is
 * first used, and every caller gets the same instance on each recomposition. Most take a RowScope
 * receiver, which means their Icon, Spacer and Text children are laid out side by side inside the
 * host Row. None of them reads or keeps any state. The only inputs are the receiver scope and, for
 * the slider track, the SliderState that is passed in.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.outlined.DeleteForever
import androidx.compose.material.icons.outlined.Shuffle
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.RoundedCorner
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable contents for buttons, list items and slider tracks.
@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletonsSetupScreenKt {

    /**
     * Same label as skipForNowText2, but the two are separate instances. Editing one leaves the
     * other unchanged.
     */
    val skipForNowText1: @Composable RowScope.() -> Unit = {
        Text("Skip for now")
    }

    val backText: @Composable RowScope.() -> Unit = {
        Text("<<")
    }

    val forwardText: @Composable RowScope.() -> Unit = {
        Text(">>")
    }

    /**
     * The icon has no contentDescription, so only the "Done" text is announced. The 8 dp Spacer
     * adds an 8 dp gap between icon and text, and its 8 dp height is below the 18 dp icon, so the
     * row keeps the icon's height.
     */
    val doneContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Rounded.Check, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.size(8.dp))
        Text("Done")
    }

    /**
     * Smaller than the other icon buttons, with a 14 dp icon, 6 dp gap and labelMedium text.
     */
    val resetContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Rounded.Refresh, contentDescription = "Reset", modifier = Modifier.size(14.dp))
        Spacer(Modifier.size(6.dp))
        Text("Reset", style = MaterialTheme.typography.labelMedium)
    }

    /**
     * Draws the default track from the state the Slider passes in, made 36 dp tall. No colors or
     * other options are given, so those come from SliderDefaults.
     */
    val sliderTrack: @Composable (SliderState) -> Unit = { sliderState ->
        SliderDefaults.Track(
            sliderState = sliderState,
            modifier = Modifier.height(36.dp)
        )
    }

    /**
     * Uses ButtonDefaults.IconSpacing for the gap, but the icon is a fixed 20 dp rather than
     * ButtonDefaults.IconSize.
     */
    val playItContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Rounded.PlayArrow, contentDescription = "Play", modifier = Modifier.size(20.dp))
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        Text("Play it")
    }

    /**
     * Sizes both the icon and the gap from ButtonDefaults, so they follow the library's button
     * metrics.
     */
    val shuffleContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Shuffle, contentDescription = "Shuffle", modifier = Modifier.size(ButtonDefaults.IconSize))
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        Text("Shuffle")
    }

    /**
     * Width-only Spacer, giving a 4 dp gap without adding height.
     */
    val addSongsContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Rounded.Add, contentDescription = "Add songs", modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(4.dp))
        Text("Add", style = MaterialTheme.typography.labelLarge)
    }

    val deleteText: @Composable RowScope.() -> Unit = {
        Text("Delete")
    }

    /**
     * Each cancelTextN field is its own instance with the same "Cancel" label, so they can be
     * edited one at a time.
     */
    val cancelText1: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    val clearAllText: @Composable RowScope.() -> Unit = {
        Text("Clear All")
    }

    /**
     * Receiver is LazyItemScope, so this is meant for a lazy list item. It puts in a 1 dp vertical
     * gap.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(1.dp))
    }

    val confirmText: @Composable RowScope.() -> Unit = {
        Text("Confirm")
    }

    val cancelText2: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    val rebuildText: @Composable RowScope.() -> Unit = {
        Text("Rebuild")
    }

    val cancelText3: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    val regenerateText1: @Composable RowScope.() -> Unit = {
        Text("Regenerate")
    }

    val cancelText4: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    val regenerateText2: @Composable RowScope.() -> Unit = {
        Text("Regenerate")
    }

    val cancelText5: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    /**
     * Uses the filled Refresh icon, while resetContent uses the rounded one.
     */
    val fullRescanContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Refresh, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text("Full Rescan")
    }

    /**
     * Same icon-then-text layout as fullRescanContent: an 18 dp icon with no description and an 8
     * dp width-only gap.
     */
    val rebuildDatabaseContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.DeleteForever, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text("Rebuild Database")
    }

    val saveText1: @Composable RowScope.() -> Unit = {
        Text("Save")
    }

    val saveText2: @Composable RowScope.() -> Unit = {
        Text("Save")
    }

    val resetText: @Composable RowScope.() -> Unit = {
        Text("Reset")
    }

    val skipForNowText2: @Composable RowScope.() -> Unit = {
        Text("Skip for now")
    }

    /**
     * Same 18 dp icon and 8 dp width-only gap as the other labelled icon buttons.
     */
    val customizeCornerRadiusContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Rounded.RoundedCorner, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text("Customize Corner Radius")
    }
}
