// Stand-in for the Material 3 parts the playlist editor uses (androidx.compose.material3): the
// expressive extended FAB.
package androidx.compose.material3

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.LayoutNode

@RequiresOptIn
annotation class ExperimentalMaterial3ExpressiveApi

/**
 * Colours and shape are dropped here; Material 3 paints the button with them.
 */
@ExperimentalMaterial3ExpressiveApi
fun MediumExtendedFloatingActionButton(
    onClick: () -> Unit,
    icon: () -> Unit,
    text: () -> Unit,
    expanded: Boolean = true,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    modifier: Modifier = Modifier,
    shape: Shape? = null,
) = currentComposer.emit(LayoutNode("FloatingActionButton").also {
    it.modifier = modifier
    it.onClick = onClick
}) { Row { icon(); if (expanded) text() } }
