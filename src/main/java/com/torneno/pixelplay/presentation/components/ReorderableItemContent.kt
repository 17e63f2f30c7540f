package com.torneno.pixelplay.presentation.components

import androidx.compose.material3.Text
import sh.calvin.reorderable.ReorderableCollectionItemScopeImpl

/** The content of a reorderable list item's surface: the item's label. */
class ReorderableItemContent(
    val scope: ReorderableCollectionItemScopeImpl,
    val text: String
) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
        Text(text)
    }
}
