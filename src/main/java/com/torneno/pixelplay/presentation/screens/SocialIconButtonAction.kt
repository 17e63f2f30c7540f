/*
 * Wraps a SocialIconButton call as a composable function object. It holds the icon, url, title and
 * modifier, takes the composer from its caller, and each id passes change flags derived from the
 * constant 49.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

class SocialIconButtonAction(
    val iconRes: Int,
    val url: String,
    val title: String,
    val modifier: Modifier,
    changed: Int,
    val id: Int
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(arg1: ComposerImpl, arg2: Int) {
        when (id) {
            0 -> {
                val p2 = AnchoredGroupPath.updateChangedFlags(49)
                SocialIconButton(iconRes, url, title, modifier, arg1, p2)
            }
            else -> {
                val p2 = AnchoredGroupPath.updateChangedFlags(49)
                SocialIconButton(iconRes, url, title, modifier, arg1, p2)
            }
        }
    }
}
