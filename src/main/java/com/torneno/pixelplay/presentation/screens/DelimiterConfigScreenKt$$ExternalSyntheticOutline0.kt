package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.ComposerImpl

/** The outlined slow path of setting a node's composite key hash: remember it, then apply it. */
object `DelimiterConfigScreenKt$$ExternalSyntheticOutline0` {
    @JvmStatic
    fun <T> m(hash: Int, composer: ComposerImpl, hash2: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(hash2, setter)
    }
}
