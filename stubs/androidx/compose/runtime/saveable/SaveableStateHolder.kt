// Stand-in for the Compose runtime's saveable state holder (androidx.compose.runtime.saveable):
// the type the navigation host's content is handed.
package androidx.compose.runtime.saveable

interface SaveableStateHolder {
    fun SaveableStateProvider(key: Any, content: () -> Unit)
}
