// Stand-in for AndroidX MediaRouter (androidx.mediarouter.media): the media routes the device can
// play to. The phone itself is the default route; a test or the launcher adds the routes that the
// network or Bluetooth would offer (addRoute). Selecting a route and a route's volume change are
// told to the callbacks.
package androidx.mediarouter.media

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

class MediaRouter private constructor(private val appContext: Context) {

    open class Callback {
        open fun onRouteAdded(router: MediaRouter, route: RouteInfo) {}
        open fun onRouteSelected(router: MediaRouter, route: RouteInfo) {}
        open fun onRouteVolumeChanged(router: MediaRouter, route: RouteInfo) {}
    }

    class RouteInfo internal constructor(
        private val router: MediaRouter,
        private val id: String,
        private val name: String,
        private val controlCategories: List<String>,
        private var volume: Int,
        private val volumeMax: Int,
    ) {
        fun getId(): String = id
        fun getName(): String = name
        fun isDefault(): Boolean = this === router.defaultRoute
        fun getVolume(): Int = volume
        fun getVolumeMax(): Int = volumeMax
        fun supportsControlCategory(category: String): Boolean = category in controlCategories

        /** Selecting the route that is selected already changes nothing. */
        fun select() {
            if (router.selectedRoute === this) return
            router.selectedRoute = this
            router.callbacks.forEach { it.onRouteSelected(router, this) }
        }

        /** The device takes the volume within its range and reports it. */
        fun requestSetVolume(volume: Int) {
            this.volume = volume.coerceIn(0, volumeMax)
            router.callbacks.forEach { it.onRouteVolumeChanged(router, this) }
        }
    }

    private val callbacks = CopyOnWriteArrayList<Callback>()
    private val allRoutes = CopyOnWriteArrayList<RouteInfo>()

    val defaultRoute = RouteInfo(this, "DEFAULT_ROUTE", "Phone", listOf(MediaControlIntent.CATEGORY_LIVE_AUDIO), 8, 15)
        .also(allRoutes::add)
    var selectedRoute: RouteInfo = defaultRoute
        private set
    val routes: List<RouteInfo> get() = allRoutes.toList()

    fun addCallback(selector: MediaRouteSelector, callback: Callback, flags: Int) {
        callbacks.add(callback)
    }

    /** A route appears, as a device that the network or Bluetooth offers. */
    fun addRoute(id: String, name: String, controlCategories: List<String>, volume: Int, volumeMax: Int): RouteInfo =
        RouteInfo(this, id, name, controlCategories, volume, volumeMax).also { route ->
            allRoutes.add(route)
            callbacks.forEach { it.onRouteAdded(this, route) }
        }

    companion object {
        const val CALLBACK_FLAG_REQUEST_DISCOVERY = 4
        private var instance: MediaRouter? = null

        /** One router for each application (each test starts a new one). */
        @JvmStatic
        fun getInstance(context: Context): MediaRouter =
            instance?.takeIf { it.appContext === context.applicationContext }
                ?: MediaRouter(context.applicationContext).also { instance = it }
    }
}

class MediaRouteSelector private constructor(val controlCategories: List<String>) {
    class Builder {
        private val categories = ArrayList<String>()
        fun addControlCategory(category: String) = apply { categories.add(category) }
        fun build() = MediaRouteSelector(categories.toList())
    }
}

object MediaControlIntent {
    const val CATEGORY_LIVE_AUDIO = "android.media.intent.category.LIVE_AUDIO"
}
