// Stand-in for the Compose runtime's float state (androidx.compose.runtime): a state holding a
// Float that composes again when it is set.
package androidx.compose.runtime

class ParcelableSnapshotMutableFloatState(value: Float) : MutableState<Float> by mutableStateOf(value)

fun mutableFloatStateOf(value: Float): ParcelableSnapshotMutableFloatState = ParcelableSnapshotMutableFloatState(value)
