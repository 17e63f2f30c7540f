package com.torneno.pixelplay.presentation.screens

import android.os.Trace
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.`Recomposer$runRecomposeAndApplyChanges$2`
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.TransparentObserverMutableSnapshot
import androidx.compose.runtime.snapshots.TransparentObserverSnapshot
import androidx.compose.runtime.snapshots.advanceGlobalSnapshot
import androidx.compose.runtime.snapshots.currentSnapshot
import androidx.compose.runtime.snapshots.globalSnapshot
import androidx.compose.runtime.snapshots.lock
import androidx.compose.ui.input.pointer.util.VelocityTracker
import com.torneno.pixelplay.data.model.Song
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import com.torneno.pixelplay.presentation.viewmodel.StablePlayerState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Three single-argument callbacks sharing one set of captured values; [variant] selects the callback.
 * The fields are named after the frame callback (variant 1); the other variants reuse them for their own captures.
 */
@Suppress("UNCHECKED_CAST")
class DailyMixScreenLambda16(
    private val recomposer: Any?,
    private val modifiedValues: Any?,
    private val alreadyComposed: Any?,
    private val toRecompose: Any?,
    private val toInsert: Any?,
    private val toLateApply: Any?,
    private val toApply: Any?,
    private val toComplete: Any?,
    private val modifiedValuesSet: Any?,
    private val variant: Int,
) : (Any) -> Unit {

    /**
     * Drag-start callback (variant 2). Arguments land in the shared fields in this order:
     * velocityTracker in modifiedValues, dragActiveState in alreadyComposed, gestureActiveState in
     * toRecompose, primaryStart in toInsert, primaryAnimatable in toLateApply, secondaryStart in
     * toApply, secondaryAnimatable in toComplete, dragOffsetState in modifiedValuesSet. The else
     * branch casts by these positions, so reordering either side breaks it.
     */
    constructor(
        scope: CoroutineScope,
        velocityTracker: VelocityTracker,
        primaryStart: Ref.FloatRef,
        primaryAnimatable: Animatable<Float, AnimationVector1D>,
        secondaryStart: Ref.FloatRef,
        secondaryAnimatable: Animatable<Float, AnimationVector1D>,
        dragActiveState: MutableState<Boolean>,
        gestureActiveState: MutableState<Boolean>,
        dragOffsetState: MutableFloatState,
    ) : this(
        scope,
        velocityTracker,
        dragActiveState,
        gestureActiveState,
        primaryStart,
        primaryAnimatable,
        secondaryStart,
        secondaryAnimatable,
        dragOffsetState,
        2,
    )

    override fun invoke(arg: Any) {
        when (variant) {
            0 -> {
                // Content of the Daily Mix LazyColumn.
                val content = arg as LazyListScope
                val listState = recomposer as LazyListState
                val playerViewModel = modifiedValues as PlayerViewModel
                val dailyMixSongs = alreadyComposed as MutableState<ImmutableList<Song>>
                // Header and buttons use fixed keys, and songs are keyed by id. LazyColumn rejects
                // duplicate keys, so song ids must be unique within the mix.
                content.item(key = "daily_mix_header") {
                    DailyMixHeader(dailyMixSongs.value, listState, playerViewModel)
                }
                val isShuffleEnabled = toRecompose as MutableState<Boolean>
                content.item(key = "play_shuffle_buttons") {
                    DailyMixScreen18Lambda2(0, dailyMixSongs, isShuffleEnabled, playerViewModel)(this)
                }
                // The list is read once, so count, keys, content types and rows all index the same
                // list in this composition.
                val songs = dailyMixSongs.value
                val itemContent = DailyMixScreenItemsLambda4(
                    songs,
                    playerViewModel,
                    dailyMixSongs,
                    toInsert as MutableState<StablePlayerState>,
                    toLateApply as MutableState<String?>,
                    toApply as MutableState<Boolean>,
                    toComplete as MutableState<Song?>,
                    modifiedValuesSet as MutableState<Boolean>,
                )
                content.items(
                    count = songs.size,
                    key = { index -> songs[index].id },
                    contentType = DailyMixScreenItemsLambda3(songs, 0),
                ) { index ->
                    itemContent(this, index)
                }
            }
            1 -> {
                // Per-frame recompose-and-apply pass of the recomposer.
                val recomposer = recomposer as Recomposer
                val modifiedValues = modifiedValues as MutableScatterSet<Any>
                val alreadyComposed = alreadyComposed as MutableScatterSet<ControlledComposition>
                val toRecompose = toRecompose as MutableList<ControlledComposition>
                val toInsert = toInsert as MutableList<MovableContentStateReference>
                val toLateApply = toLateApply as MutableScatterSet<ControlledComposition>
                val toApply = toApply as MutableList<ControlledComposition>
                val toComplete = toComplete as MutableScatterSet<ControlledComposition>
                val modifiedValuesSet = modifiedValuesSet as Set<Any>
                val frameTime = arg as Long

                // The awaiter flag is read under stateLock because other threads register frame
                // awaiters.
                val hasFrameClockAwaiters = synchronized(recomposer.stateLock) {
                    recomposer.hasBroadcastFrameClockAwaitersLocked
                }
                if (hasFrameClockAwaiters) {
                    Trace.beginSection("Recomposer:animation")
                    try {
                        // Animations get the frame first, so their state writes are seen by the
                        // recomposition below.
                        recomposer.broadcastFrameClock.sendFrame(frameTime)
                        // If those writes changed the global snapshot, advancing it publishes them
                        // before invalidations are collected.
                        val hasGlobalChanges = synchronized(lock) {
                            globalSnapshot.modified?.isNotEmpty() == true
                        }
                        if (hasGlobalChanges) {
                            advanceGlobalSnapshot()
                        }
                    } finally {
                        Trace.endSection()
                    }
                }

                Trace.beginSection("Recomposer:recompose")
                try {
                    // Pending snapshot changes become invalidations here, before the queue is
                    // drained.
                    recomposer.recordComposerModifications()
                    // Copying and clearing happen under one lock, so an invalidation added in
                    // between cannot be lost.
                    synchronized(recomposer.stateLock) {
                        recomposer.compositionInvalidations.forEach { toRecompose.add(it) }
                        recomposer.compositionInvalidations.clear()
                    }
                    modifiedValues.clear()
                    alreadyComposed.clear()
                    // Recomposing can invalidate further compositions, so the loop repeats until
                    // no recompose or insert work is left.
                    while (toRecompose.isNotEmpty() || toInsert.isNotEmpty()) {
                        try {
                            for (i in 0 until toRecompose.size) {
                                val composition = toRecompose[i]
                                // A non-null result is a composition with changes still to apply.
                                recomposer.performRecompose(composition, modifiedValues)?.let { toApply.add(it) }
                                // Marks the composition as done so it is not recomposed twice in
                                // this frame.
                                alreadyComposed.add(composition)
                            }
                        } catch (e: Throwable) {
                            // On failure the error is reported, every scratch collection is reset
                            // and the rest of the frame is abandoned.
                            recomposer.processCompositionError(e, null)
                            `Recomposer$runRecomposeAndApplyChanges$2`.`invokeSuspend$clearRecompositionState`(
                                recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete,
                                modifiedValues, alreadyComposed,
                            )
                            return
                        } finally {
                            // Cleared on every path; the checks below refill it for the next
                            // round.
                            toRecompose.clear()
                        }

                        // New work is searched for only if recomposition wrote values or new
                        // invalidations arrived.
                        if (modifiedValues.isNotEmpty() || recomposer.compositionInvalidations.size != 0) {
                            synchronized(recomposer.stateLock) {
                                // Adds compositions that observe a value in modifiedValuesSet and
                                // were not composed this frame.
                                recomposer.knownCompositionsLocked().forEach { composition ->
                                    if (composition !in alreadyComposed &&
                                        composition.observesAnyOf(modifiedValuesSet)
                                    ) {
                                        toRecompose.add(composition)
                                    }
                                }
                                // Invalidations for compositions already composed this frame stay
                                // queued for the next frame, because only moved entries return
                                // true.
                                recomposer.compositionInvalidations.removeIf { composition ->
                                    if (composition !in alreadyComposed && composition !in toRecompose) {
                                        toRecompose.add(composition)
                                        true
                                    } else {
                                        false
                                    }
                                }
                            }
                        }

                        // Movable content is inserted only after recomposition has settled.
                        // Inserting can queue more inserts, so fillToInsert repeats until toInsert
                        // is empty.
                        if (toRecompose.isEmpty()) {
                            try {
                                `Recomposer$runRecomposeAndApplyChanges$2`.`invokeSuspend$fillToInsert`(toInsert, recomposer)
                                while (toInsert.isNotEmpty()) {
                                    toLateApply += recomposer.performInsertValues(toInsert, modifiedValues)
                                    `Recomposer$runRecomposeAndApplyChanges$2`.`invokeSuspend$fillToInsert`(toInsert, recomposer)
                                }
                            } catch (e: Throwable) {
                                recomposer.processCompositionError(e, null)
                                `Recomposer$runRecomposeAndApplyChanges$2`.`invokeSuspend$clearRecompositionState`(
                                    recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete,
                                    modifiedValues, alreadyComposed,
                                )
                                return
                            }
                        }
                    }

                    // Changes are applied inside a snapshot layered over the current one. It is
                    // mutable when the current one is, and it is restored and disposed even if
                    // applying throws.
                    val current = currentSnapshot()
                    val snapshot = if (current is MutableSnapshot) {
                        TransparentObserverMutableSnapshot(current, null, null, true, false)
                    } else {
                        TransparentObserverSnapshot(current, null, true, false)
                    }
                    try {
                        val previous = snapshot.makeCurrent()
                        try {
                            if (toApply.isNotEmpty()) {
                                // Counted once per frame that applies regular changes, not once
                                // per composition.
                                recomposer.changeCount++
                                try {
                                    for (i in 0 until toApply.size) {
                                        // Every composition goes into toComplete before the first
                                        // applyChanges, so the completion step covers all of them.
                                        toComplete.add(toApply[i])
                                    }
                                    for (i in 0 until toApply.size) {
                                        toApply[i].applyChanges()
                                    }
                                } catch (e: Throwable) {
                                    recomposer.processCompositionError(e, null)
                                    `Recomposer$runRecomposeAndApplyChanges$2`.`invokeSuspend$clearRecompositionState`(
                                        recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete,
                                        modifiedValues, alreadyComposed,
                                    )
                                    return
                                } finally {
                                    toApply.clear()
                                }
                            }
                            // Late changes from inserted movable content run after all regular
                            // changes.
                            if (toLateApply.isNotEmpty()) {
                                try {
                                    toComplete += toLateApply
                                    toLateApply.forEach { it.applyLateChanges() }
                                } catch (e: Throwable) {
                                    recomposer.processCompositionError(e, null)
                                    `Recomposer$runRecomposeAndApplyChanges$2`.`invokeSuspend$clearRecompositionState`(
                                        recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete,
                                        modifiedValues, alreadyComposed,
                                    )
                                    return
                                } finally {
                                    toLateApply.clear()
                                }
                            }
                            // toComplete is a set, so a composition with both regular and late
                            // changes gets changesApplied only once.
                            if (toComplete.isNotEmpty()) {
                                try {
                                    toComplete.forEach { it.changesApplied() }
                                } catch (e: Throwable) {
                                    recomposer.processCompositionError(e, null)
                                    `Recomposer$runRecomposeAndApplyChanges$2`.`invokeSuspend$clearRecompositionState`(
                                        recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete,
                                        modifiedValues, alreadyComposed,
                                    )
                                    return
                                } finally {
                                    toComplete.clear()
                                }
                            }
                        } finally {
                            snapshot.restoreCurrent(previous)
                        }
                    } finally {
                        snapshot.dispose()
                    }

                    synchronized(recomposer.stateLock) {
                        // The recomposer's state is recomputed only after all work for the frame
                        // is done.
                        recomposer.deriveStateLocked()
                    }
                    currentSnapshot().notifyObjectsInitialized()
                    // Scratch state is reset so the next frame starts empty.
                    alreadyComposed.clear()
                    modifiedValues.clear()
                    recomposer.compositionsRemoved = null
                } finally {
                    Trace.endSection()
                }
            }
            else -> {
                // Drag start on the player sheet.
                val scope = recomposer as CoroutineScope
                val primaryAnimatable = toLateApply as Animatable<Float, AnimationVector1D>
                val secondaryAnimatable = toComplete as Animatable<Float, AnimationVector1D>
                // stop() suspends, so both animations are stopped in a coroutine. The fling
                // animations then no longer move the sheet during the drag.
                scope.launch {
                    secondaryAnimatable.stop()
                    primaryAnimatable.stop()
                }
                (alreadyComposed as MutableState<Boolean>).value = true
                (toRecompose as MutableState<Boolean>).value = true
                (modifiedValues as VelocityTracker).resetTracking()
                (toInsert as Ref.FloatRef).element = primaryAnimatable.value
                (toApply as Ref.FloatRef).element = secondaryAnimatable.value
                (modifiedValuesSet as MutableFloatState).floatValue = 0f
            }
        }
    }
}
