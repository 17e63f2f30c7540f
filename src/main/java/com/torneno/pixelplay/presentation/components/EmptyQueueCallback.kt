package com.torneno.pixelplay.presentation.components

// Callback that does nothing
object EmptyQueueCallback : () -> Unit {
    /**
     * As an object it is one shared instance, so it stays equal across recompositions.
     */
    override fun invoke() {
    }
}
