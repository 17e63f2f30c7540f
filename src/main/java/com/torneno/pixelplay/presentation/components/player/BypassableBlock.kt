/*
 * Wraps a block as a parameterless function whose variant is set by the constructor's argument
 * order. Variant 0 clamps a numeric result to 0..1, and variant 1 runs the block unless bypassed.
 */
package com.torneno.pixelplay.presentation.components.player

class BypassableBlock : () -> Any {
    val variant: Int
    val block: () -> Any?
    val bypass: Boolean

    constructor(block: () -> Any?, bypass: Boolean) {
        this.variant = 0
        this.block = block
        this.bypass = bypass
    }

    constructor(bypass: Boolean, block: () -> Any?) {
        this.variant = 1
        this.bypass = bypass
        this.block = block
    }

    override fun invoke(): Any {
        when (variant) {
            0 -> {
                // The block always runs here and must return a Number. Bypass only replaces the
                // result: 1.4 gives 1.0 and -0.2 gives 0.0, while a bypassed call gives 1.0.
                val coerced: Float = (block() as Number).toFloat().coerceIn(0.0f, 1.0f)
                return if (!bypass) coerced else 1.0f
            }
            else -> {
                if (!bypass) {
                    block()
                }
                return Unit
            }
        }
    }
}
