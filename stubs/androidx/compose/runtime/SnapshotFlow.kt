// Stand-in for the Compose runtime's snapshotFlow (androidx.compose.runtime): the block's value
// now and after every state write, each new value once.
package androidx.compose.runtime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

internal val stateWrites = MutableSharedFlow<Unit>(extraBufferCapacity = 64)

fun <T> snapshotFlow(block: () -> T): Flow<T> = flow {
    emit(block())
    stateWrites.collect { emit(block()) }
}.distinctUntilChanged()
