// Stand-in for Material 3's scrollable tab row (androidx.compose.material3): the row composes its
// tabs in one node and hands the indicator a position for each tab; nothing is measured.
package androidx.compose.material3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp

class TabPosition(val left: Dp, val width: Dp)

object TabRowDefaults {
    fun PrimaryIndicator(
        modifier: Modifier = Modifier,
        width: Dp = Dp(24f),
        height: Dp = Dp(3f),
        color: Color = Color.Unspecified,
        shape: Shape = RoundedCornerShape(Dp(3f)),
    ) = currentComposer.emit(LayoutNode("Indicator").also { it.modifier = modifier })

    fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition): Modifier = this
}

fun ScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    edgePadding: Dp = Dp(52f),
    indicator: (tabPositions: List<TabPosition>) -> Unit = {},
    tabs: () -> Unit,
) {
    val row = LayoutNode("TabRow").also { it.modifier = modifier }
    currentComposer.emit(row) {
        tabs()
        indicator(List(row.children.size) { TabPosition(Dp(0f), Dp(0f)) })
    }
}
