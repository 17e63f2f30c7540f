/*
 * Captures every argument of DurationKt.DelayedContent, including the placeholder and content
 * composable lambdas, so that a composer can repeat the call later with identical inputs.
 */
package com.torneno.pixelplay.presentation.components.player

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlin.time.DurationKt

class DelayedContentRecomposeLambda(
    val visible: Boolean,
    val animated: Boolean,
    val onReady: () -> Unit,
    val delayed: Boolean,
    val threshold: Float,
    val offset: Float,
    val placeholder: ComposableLambdaImpl,
    val content: ComposableLambdaImpl,
    val changedBits: Int,
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        // The stored changedBits are reused with the lowest bit forced on, so the flags carry that
        // bit whatever the caller stored.
        val changedFlags: Int = AnchoredGroupPath.updateChangedFlags(changedBits or 1)
        DurationKt.DelayedContent(
            this.visible,
            this.animated,
            this.onReady,
            this.delayed,
            this.threshold,
            this.offset,
            this.placeholder,
            this.content,
            composer,
            changedFlags
        )
    }
}
