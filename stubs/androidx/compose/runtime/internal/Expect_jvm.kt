// Stand-in for the Compose runtime's rememberComposableLambda (androidx.compose.runtime.internal),
// as compiled code calls it: it wraps the lambda body in a ComposableLambdaImpl.
package androidx.compose.runtime.internal

import androidx.compose.runtime.ComposerImpl

object Expect_jvmKt {
    @JvmStatic
    fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: ComposerImpl): ComposableLambdaImpl =
        ComposableLambdaImpl(block, tracked, key)
}
