/*
 * Wraps the shared previous and next buttons from the widgets package as composables bound to the
 * player this class was built with.
 */
package com.torneno.pixelplay.ui.glancewidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.unit.ResourceColorProvider
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import widgets.NextButton
import widgets.PreviousButton

/** The widget's previous and next buttons, which work [player]. */
@Suppress("UNUSED_PARAMETER")
class PixelPlayGlanceWidget(private val player: PlayerViewModel?) {
    /**
     * Renders PreviousButton with the stored player, the same call BarWidget and ControlWidget
     * make.
     */
    @Composable
    fun PreviousButtonGlance(modifier: GlanceModifier, containerColor: ResourceColorProvider, contentColor: ResourceColorProvider, iconSize: Dp, cornerRadius: Dp) =
        PreviousButton(player)

    @Composable
    fun NextButtonGlance(modifier: GlanceModifier, containerColor: ResourceColorProvider, contentColor: ResourceColorProvider, iconSize: Dp, cornerRadius: Dp) =
        NextButton(player)
}
