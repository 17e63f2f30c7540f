/*
 * Binds ControlWidget to a Glance receiver, so home-screen widget broadcasts reach that widget for
 * rendering.
 */
package com.torneno.pixelplay.ui.glancewidget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import widgets.ControlWidget

class ControlWidget4x2Receiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = ControlWidget()
}
