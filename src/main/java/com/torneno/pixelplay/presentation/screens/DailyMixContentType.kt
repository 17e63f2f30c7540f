package com.torneno.pixelplay.presentation.screens

import kotlinx.collections.immutable.ImmutableList

/** Content type of a list item: the item is looked up and no content type is reported. */
class DailyMixContentType(
    private val items: ImmutableList<*>,
    private val variant: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        when (variant) {
            // The lookup still throws for an index outside items.
            0 -> items[index]
            1 -> items[index]
            else -> items[index]
        }
        // Always null, so every row shares one content type whatever the variant.
        return null
    }
}
