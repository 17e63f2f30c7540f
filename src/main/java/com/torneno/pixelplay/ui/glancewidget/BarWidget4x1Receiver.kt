/*
 * Binds BarWidget to a Glance receiver, so home-screen widget broadcasts reach that widget for
 * rendering.
 */
package com.torneno.pixelplay.ui.glancewidget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import widgets.BarWidget

class BarWidget4x1Receiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = BarWidget()
}
