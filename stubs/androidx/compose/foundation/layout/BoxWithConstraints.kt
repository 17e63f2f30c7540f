// Stand-in for Compose foundation's BoxWithConstraints (androidx.compose.foundation.layout): a box
// whose content reads its constraints, which here are always the phone-wide band (360 by 160
// pixels) that the Canvas stand-in draws on.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

interface BoxWithConstraintsScope : BoxScope {
    val constraints: Constraints
}

private object BandConstraintsScope : BoxWithConstraintsScope {
    override val constraints = Constraints(maxWidth = 360, maxHeight = 160)
}

fun BoxWithConstraints(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    content: BoxWithConstraintsScope.() -> Unit,
) = layout("BoxWithConstraints", modifier) { BandConstraintsScope.content() }
