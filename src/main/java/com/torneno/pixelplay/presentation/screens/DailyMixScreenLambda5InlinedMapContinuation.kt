/*
 * Keeps the state of a suspended emit on the mapped collector. Resuming records the result, marks
 * label, and re-enters collector.emit with a null value and this continuation.
 */
package com.torneno.pixelplay.presentation.screens

import com.torneno.pixelplay.data.worker.`SyncManager$special$$inlined$map$1$2`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of the mapped flow collector's suspended emit. */
class DailyMixScreenLambda5InlinedMapContinuation(
    val collector: `SyncManager$special$$inlined$map$1$2`,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0

    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit changes, so the state number in the low bits survives; for example, 2
        // becomes Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
