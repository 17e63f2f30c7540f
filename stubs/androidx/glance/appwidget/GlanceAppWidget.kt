// Stand-in for Glance's app widgets (androidx.glance.appwidget): an update broadcast to a receiver
// starts a session for each widget id it names, in which the widget provides its content; the
// content is composed into a Composition (the Compose stand-in's), composed again whenever a state
// it reads changes, and shown on the home screen (WidgetHost) under its id. Nothing is drawn.
package androidx.glance.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import androidx.compose.runtime.Composition
import androidx.compose.ui.node.LayoutNode
import androidx.glance.GlanceId
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch

data class AppWidgetId(val appWidgetId: Int) : GlanceId

abstract class GlanceAppWidget {
    abstract suspend fun provideGlance(context: Context, id: GlanceId)
}

/** Shows [content] as this session's widget until the session ends (a later update starts a new one). */
suspend fun GlanceAppWidget.provideContent(content: () -> Unit): Nothing {
    val session = checkNotNull(currentCoroutineContext()[Session]) { "provideContent outside a widget session" }
    val composition = Composition(content)
    WidgetHost.shown[session.id.appWidgetId] = composition
    try {
        composition.compose()
        awaitCancellation()
    } finally {
        composition.dispose()
    }
}

abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {
    abstract val glanceAppWidget: GlanceAppWidget

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { WidgetHost.start(glanceAppWidget, context.applicationContext, AppWidgetId(it)) }
    }
}

private class Session(val id: AppWidgetId) : AbstractCoroutineContextElement(Session) {
    companion object : CoroutineContext.Key<Session>
}

/** The home screen the widgets are placed on: what each widget id shows now. */
object WidgetHost {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val sessions = HashMap<Int, Job>()
    internal val shown = HashMap<Int, Composition>()

    fun shown(appWidgetId: Int): LayoutNode? = shown[appWidgetId]?.root

    internal fun start(widget: GlanceAppWidget, context: Context, id: AppWidgetId) {
        sessions.remove(id.appWidgetId)?.cancel()
        sessions[id.appWidgetId] = scope.launch(Session(id)) { widget.provideGlance(context, id) }
    }
}
