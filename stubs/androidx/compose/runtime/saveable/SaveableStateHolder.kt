// Stand-in for the Compose runtime's saveable state holder (androidx.compose.runtime.saveable):
// nothing is saved across process death here, so it composes the content as it is.
package androidx.compose.runtime.saveable

interface SaveableStateHolder {
    fun SaveableStateProvider(key: Any, content: () -> Unit)
}

private object PlainSaveableStateHolder : SaveableStateHolder {
    override fun SaveableStateProvider(key: Any, content: () -> Unit) = content()
}

fun rememberSaveableStateHolder(): SaveableStateHolder = PlainSaveableStateHolder
