/*
 * Picks the icon for a forward or finish button while an animated switch toggles on whether the
 * last page is shown. Before that page it shows a forward arrow. On that page it shows a check
 * when isFinishButtonEnabled is true and a close icon when it is false.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.IconKt
import androidx.compose.runtime.ComposerImpl

class FinishIconContent(
    val isFinishButtonEnabled: Boolean
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?
    ) {
        arg1 as AnimatedContentScopeImpl
        val isLast = arg2 as Boolean
        val composer = arg3 as ComposerImpl
        (arg4 as Number).toInt()
        if (!isLast) {
            composer.startReplaceGroup(596081557)
            IconKt.Icon_ww6aTOc(Icons.AutoMirrored.Rounded.ArrowForward, "Siguiente", null, 0L, composer, 48, 12)
            composer.end(false)
        } else {
            composer.startReplaceGroup(596227629)
            // Each last-page icon gets its own replace group nested inside the outer one, so the
            // two states stay separate in composition. Both icons share the description
            // "Finalizar".
            if (isFinishButtonEnabled) {
                composer.startReplaceGroup(596277601)
                IconKt.Icon_ww6aTOc(Icons.Rounded.Check, "Finalizar", null, 0L, composer, 48, 12)
                composer.end(false)
            } else {
                composer.startReplaceGroup(596405569)
                IconKt.Icon_ww6aTOc(Icons.Rounded.Close, "Finalizar", null, 0L, composer, 48, 12)
                composer.end(false)
            }
            composer.end(false)
        }
    }
}
