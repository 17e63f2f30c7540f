// Stand-in for the Compose runtime (androidx.compose.runtime): the host that composes a content
// lambda into a tree of LayoutNodes and composes it again on the main looper whenever a state
// that the app wrote has changed.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.node.LayoutNode

class Composition(private val content: () -> Unit) {
    private val composer = ComposerImpl(this)
    private val handler = Handler(Looper.getMainLooper())
    private var scheduled = false
    private var composing = false
    private var dirty = false
    private var disposed = false

    /** What the last pass showed. */
    var root: LayoutNode = LayoutNode("Root")
        private set

    fun compose() {
        if (disposed) return
        active.add(this)
        var passes = 0
        do {
            dirty = false
            composing = true
            try {
                root = composer.compose(content)
            } finally {
                composing = false
            }
        } while (dirty && ++passes < MAX_PASSES)
    }

    fun invalidate() {
        if (composing) {
            dirty = true
        } else if (!scheduled && !disposed) {
            scheduled = true
            handler.post {
                scheduled = false
                compose()
            }
        }
    }

    fun dispose() {
        disposed = true
        active.remove(this)
        composer.dispose()
    }

    companion object {
        private const val MAX_PASSES = 10
        private val active = LinkedHashSet<Composition>()

        private val mainHandler = Handler(Looper.getMainLooper())

        /** A state changed: every composition shows it on its next pass. */
        internal fun stateChanged() {
            stateWrites.tryEmit(Unit)
            if (Looper.myLooper() == Looper.getMainLooper()) {
                active.toList().forEach(Composition::invalidate)
            } else {
                mainHandler.post(::stateChanged)
            }
        }
    }
}
