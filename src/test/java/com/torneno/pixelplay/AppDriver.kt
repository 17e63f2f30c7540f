package com.torneno.pixelplay

import android.os.Looper
import androidx.activity.compose.composition
import androidx.compose.ui.node.LayoutNode
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts MainActivity under Robolectric and reads and clicks its screen as a user would. */
class AppDriver {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()

    // The controller's current activity: a new one after controller.recreate().
    val activity: MainActivity get() = controller.get()

    init {
        settle()
    }

    val screen: LayoutNode get() = checkNotNull(activity.composition).root

    fun labels(): List<String> = screen.labels()

    fun click(label: String) {
        check(screen.click(label)) { "Nothing to click labelled \"$label\" on:\n${screen.dump()}" }
        settle()
    }

    /** Sets the slider or text field labelled [label] to [value], as a user would drag or type. */
    fun setValue(label: String, value: Any) {
        check(screen.setValue(label, value)) { "Nothing takes a value labelled \"$label\" on:\n${screen.dump()}" }
        settle()
    }

    /** Runs the main looper until the screen stops changing, giving background work time. */
    fun settle() {
        var last = ""
        var stable = 0
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = screen.dump()
            // An empty screen is still waiting for the stored settings.
            stable = if (now == last && screen.children.isNotEmpty()) stable + 1 else 0
            if (stable >= 5) return
            last = now
            Thread.sleep(10)
        }
    }
}
