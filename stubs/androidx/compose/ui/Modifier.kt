// Stand-in for Compose UI's Modifier (androidx.compose.ui): a chain of elements, of which only
// the ones that make a node clickable are kept; size and placement modifiers change nothing.
package androidx.compose.ui

import androidx.compose.runtime.ComposerImpl

interface Modifier {
    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)

    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R

    interface Element : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
    }

    companion object : Modifier {
        override fun then(other: Modifier): Modifier = other
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
        override fun toString() = "Modifier"
    }
}

private class CombinedModifier(val outer: Modifier, val inner: Modifier) : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)
}

class ClickableElement(val enabled: Boolean, val onClick: () -> Unit) : Modifier.Element

internal fun Modifier.foldClickable(): (() -> Unit)? =
    foldIn<(() -> Unit)?>(null) { found, element -> found ?: (element as? ClickableElement)?.takeIf { it.enabled }?.onClick }

/**
 * Bare tokens that place nothing, unlike Compose's bias-based alignments.
 */
class Alignment private constructor() {
    companion object {
        val TopStart = Alignment()
        val Center = Alignment()
        val CenterVertically = Alignment()
        val CenterHorizontally = Alignment()
        val TopCenter = Alignment()
        val Start = Alignment()
        val Top = Alignment()
    }
}

object Modifier_jvmKt {
    /**
     * Returns the modifier as given; Compose also resolves composed modifiers here.
     */
    @JvmStatic
    fun materializeModifier(composer: ComposerImpl, modifier: Modifier): Modifier = modifier
}
