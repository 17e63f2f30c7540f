// Stand-in for the Compose runtime's ComposableLambda and composableLambdaInstance
// (androidx.compose.runtime.internal), as source-form composables use them: the instance holds a
// body with or without a receiver scope and runs it as either form.
package androidx.compose.runtime.internal

@Suppress("UNCHECKED_CAST")
class ComposableLambda(private val block: Any) : Function0<Unit>, Function1<Any?, Unit> {
    override fun invoke() =
        if (block is Function0<*>) (block as () -> Unit)() else (block as (Any?) -> Unit)(Unit)

    override fun invoke(scope: Any?) =
        if (block is Function1<*, *>) (block as (Any?) -> Unit)(scope) else (block as () -> Unit)()
}

@Suppress("UNUSED_PARAMETER")
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda = ComposableLambda(block)
