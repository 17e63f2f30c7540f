// Stand-in for Glance's size modifiers and spacer (androidx.glance.layout); nothing is measured.
package androidx.glance.layout

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier

fun GlanceModifier.fillMaxHeight(): GlanceModifier = this

@Suppress("UNUSED_PARAMETER")
fun GlanceModifier.width(width: Dp): GlanceModifier = this

@Suppress("UNUSED_PARAMETER")
fun Spacer(modifier: GlanceModifier = GlanceModifier) = currentComposer.emit(LayoutNode("Spacer"))
