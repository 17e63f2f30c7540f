// Stand-in for the Compose runtime (androidx.compose.runtime): states, remember, effects and
// composition locals, as source-form composables call them.
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

private class SnapshotMutableState<T>(initial: T) : MutableState<T> {
    override var value: T = initial
        set(value) {
            // Writes apply at once, with no snapshot isolation as in Compose.
            if (field != value) {
                field = value
                Composition.stateChanged()
            }
        }
}

fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableState(value)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/** Source-form composables get no compiler groups, so each call site keys its own group. */
private fun callSiteKey(): Any = StackWalker.getInstance().walk { frames ->
    frames.filter { !it.className.startsWith("androidx.compose.runtime.") }
        .findFirst().map { "${it.className}:${it.lineNumber}" }.orElse("")
}

fun <T> Composer.cache(invalid: Boolean, block: () -> T): T {
    val remembered = rememberedValue()
    @Suppress("UNCHECKED_CAST")
    if (!invalid && remembered !== Composer.Empty) return remembered as T
    return block().also(::updateRememberedValue)
}

private fun <T> rememberAt(key: Any, keys: Array<out Any?>, calculation: () -> T): T {
    val composer = currentComposer
    composer.startGroup(key)
    try {
        var invalid = false
        keys.forEach { invalid = composer.changed(it) or invalid }
        return composer.cache(invalid, calculation)
    } finally {
        composer.endGroup()
    }
}

fun <T> remember(calculation: () -> T): T = rememberAt(callSiteKey(), emptyArray(), calculation)

fun <T> remember(key1: Any?, calculation: () -> T): T = rememberAt(callSiteKey(), arrayOf(key1), calculation)

fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    rememberAt(callSiteKey(), arrayOf(key1, key2), calculation)

/** The value of the latest pass, for a block that outlives it; nothing in composition reads it. */
private class UpdatedState<T>(override var value: T) : State<T>

/**
 * A plain holder, unlike Compose's snapshot state, so composition reads of it never recompose.
 */
fun <T> rememberUpdatedState(newValue: T): State<T> =
    rememberAt(callSiteKey(), emptyArray()) { UpdatedState(newValue) }.also { it.value = newValue }

/** A coroutine scope that lives while its call site stays in the composition. */
private class EffectScope(context: CoroutineContext) : RememberObserver {
    val scope = CoroutineScope(Dispatchers.Main + context)
    override fun onRemembered() {}
    override fun onForgotten() = scope.cancel()
}

private class LaunchedEffectImpl(val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
    /**
     * Dispatchers.Main, where Compose uses the composition's own coroutine context.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    override fun onRemembered() {
        scope.launch(block = block)
    }
    override fun onForgotten() = scope.cancel()
}

fun rememberCoroutineScope(): CoroutineScope =
    rememberAt(callSiteKey(), emptyArray()) { EffectScope(EmptyCoroutineContext) }.scope

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    rememberAt(callSiteKey(), arrayOf(key1)) { LaunchedEffectImpl(block) }
}

fun <T> produceState(initialValue: T, key1: Any?, producer: suspend MutableState<T>.() -> Unit): State<T> {
    val key = callSiteKey()
    val state = rememberAt(key, emptyArray()) { mutableStateOf(initialValue) }
    rememberAt(key to "effect", arrayOf(key1)) { LaunchedEffectImpl { state.producer() } }
    return state
}

/**
 * Keyed on the flow alone; Compose also restarts collection when context changes.
 */
fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> =
    produceState(initial, this) {
        if (context == EmptyCoroutineContext) {
            collect { value = it }
        } else {
            withContext(context) { collect { value = it } }
        }
    }

fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsState(value, context)

open class CompositionLocal<T> internal constructor(private val defaultFactory: () -> T) {
    // Calls the factory on every read; Compose computes the default once.
    internal val defaultValue: T get() = defaultFactory()

    val current: T get() = currentComposer.consume(this)
}

class ProvidableCompositionLocal<T> internal constructor(defaultFactory: () -> T) :
    CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T) = ProvidedValue(this, value)
}

class ProvidedValue<T> internal constructor(val local: CompositionLocal<T>, val value: T)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T) = ProvidableCompositionLocal(defaultFactory)

fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: () -> Unit) =
    currentComposer.provide(values, content)
