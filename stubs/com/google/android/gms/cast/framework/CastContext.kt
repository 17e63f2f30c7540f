// Stand-in for the Play Services Cast framework (com.google.android.gms.cast.framework): like the
// real one it watches the media routes, starts a session on a cast device when its route is
// selected (connecting takes half a second of the main looper's clock), ends the running
// session when another route is selected, and tells the session listeners.
package com.google.android.gms.cast.framework

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastMediaControlIntent
import java.util.concurrent.CopyOnWriteArrayList

class CastContext private constructor(private val appContext: Context) {
    val sessionManager = SessionManager(MediaRouter.getInstance(appContext))

    companion object {
        private var instance: CastContext? = null

        @JvmStatic
        fun getSharedInstance(context: Context): CastContext =
            instance?.takeIf { it.appContext === context.applicationContext }
                ?: CastContext(context.applicationContext).also { instance = it }
    }
}

class CastSession internal constructor(internal val route: MediaRouter.RouteInfo)

interface SessionManagerListener<T> {
    fun onSessionStarting(session: T)
    fun onSessionStarted(session: T, sessionId: String)
    fun onSessionEnded(session: T, error: Int)
}

class SessionManager internal constructor(private val router: MediaRouter) {
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArrayList<SessionManagerListener<CastSession>>()
    private var current: CastSession? = null
    private val castCategory = CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)

    init {
        val selector = MediaRouteSelector.Builder().addControlCategory(castCategory).build()
        router.addCallback(selector, object : MediaRouter.Callback() {
            override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo) {
                current?.takeIf { it.route !== route }?.let(::finish)
                if (current == null && route.supportsControlCategory(castCategory)) start(route)
            }
        }, 0)
    }

    fun getCurrentCastSession(): CastSession? = current

    fun addSessionManagerListener(listener: SessionManagerListener<CastSession>, sessionClass: Class<CastSession>) {
        listeners.add(listener)
    }

    /** Ends the session a moment later: the phone's own route is selected again, which ends it. */
    fun endCurrentSession(stopCasting: Boolean) {
        val session = current ?: return
        handler.post { if (current === session) router.defaultRoute.select() }
    }

    private fun start(route: MediaRouter.RouteInfo) {
        val session = CastSession(route).also { current = it }
        listeners.forEach { it.onSessionStarting(session) }
        handler.postDelayed({ if (current === session) listeners.forEach { it.onSessionStarted(session, route.getId()) } }, CONNECT_MS)
    }

    private fun finish(session: CastSession) {
        current = null
        listeners.forEach { it.onSessionEnded(session, 0) }
    }

    private companion object {
        const val CONNECT_MS = 500L
    }
}
