// Stand-in for the Compose runtime's float state (androidx.compose.runtime).
package androidx.compose.runtime

interface MutableFloatState {
    var floatValue: Float
}

