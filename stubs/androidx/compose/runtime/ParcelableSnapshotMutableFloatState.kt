// Stand-in for the Compose runtime's float state (androidx.compose.runtime): a state holding a
// Float that composes again when it is set.
package androidx.compose.runtime

class ParcelableSnapshotMutableFloatState(value: Float) : MutableState<Float> by mutableStateOf(value), MutableFloatState {
    override var floatValue: Float
        get() = value
        set(floatValue) {
            value = floatValue
        }
}

fun mutableFloatStateOf(value: Float): ParcelableSnapshotMutableFloatState = ParcelableSnapshotMutableFloatState(value)
