// Stand-in for the Compose runtime's state map (androidx.compose.runtime.snapshots): a map whose
// writes schedule a new pass.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.Composition

class SnapshotStateMap<K, V> private constructor(private val map: LinkedHashMap<K, V>) : MutableMap<K, V> by map {
    constructor() : this(LinkedHashMap())

    override fun put(key: K, value: V): V? = map.put(key, value).also { if (it != value) Composition.stateChanged() }

    override fun remove(key: K): V? = map.remove(key).also { if (it != null) Composition.stateChanged() }

    override fun putAll(from: Map<out K, V>) {
        map.putAll(from)
        Composition.stateChanged()
    }

    override fun clear() {
        map.clear()
        Composition.stateChanged()
    }
}
