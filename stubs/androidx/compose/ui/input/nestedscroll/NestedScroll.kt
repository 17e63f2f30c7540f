// Stand-in for Compose UI's nested scrolling (androidx.compose.ui.input.nestedscroll): the
// connection is kept on the modifier; scroll deltas reach it only through onPreScroll calls.
package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

enum class NestedScrollSource { UserInput, SideEffect }

interface NestedScrollConnection {
    fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = Offset.Zero
}

class NestedScrollElement(val connection: NestedScrollConnection) : Modifier.Element

fun Modifier.nestedScroll(connection: NestedScrollConnection): Modifier = then(NestedScrollElement(connection))
