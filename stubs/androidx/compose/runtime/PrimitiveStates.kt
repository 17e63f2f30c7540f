// Stand-in for the Compose runtime's int and double states and state map (androidx.compose.runtime)
// that the playlist editor holds: a write that changes the value schedules a new pass, as mutableStateOf does.
package androidx.compose.runtime

interface MutableIntState {
    var intValue: Int
}

interface MutableDoubleState {
    var doubleValue: Double
}

private class SnapshotMutableIntState(initial: Int) : MutableIntState {
    override var intValue: Int = initial
        set(value) {
            if (field != value) {
                field = value
                Composition.stateChanged()
            }
        }
}

private class SnapshotMutableDoubleState(initial: Double) : MutableDoubleState {
    override var doubleValue: Double = initial
        set(value) {
            if (field != value) {
                field = value
                Composition.stateChanged()
            }
        }
}

fun mutableIntStateOf(value: Int): MutableIntState = SnapshotMutableIntState(value)

fun mutableDoubleStateOf(value: Double): MutableDoubleState = SnapshotMutableDoubleState(value)

fun <K, V> mutableStateMapOf(): androidx.compose.runtime.snapshots.SnapshotStateMap<K, V> =
    androidx.compose.runtime.snapshots.SnapshotStateMap()
