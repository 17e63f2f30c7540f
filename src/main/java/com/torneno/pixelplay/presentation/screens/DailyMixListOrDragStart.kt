/*
 * Holds the callbacks behind the Daily Mix screen. Variant 0 fills the LazyColumn with a header
 * item, a buttons item and one keyed row per song. Variant 2 prepares the player sheet for a new
 * drag: it stops both animatables in a coroutine, sets the two flag states, resets velocity
 * tracking, records the start positions and zeroes the drag offset. Which variant runs is fixed at
 * construction. The meaning of each field depends on the variant, so callers must pass values in
 * the positional order that variant's casts expect.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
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
class DailyMixListOrDragStart(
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
     * Builds a variant 2 instance. The arguments are not stored in parameter order:
     * velocityTracker goes to modifiedValues, the two flag states to alreadyComposed and
     * toRecompose, the start refs to toInsert and toApply, the animatables to toLateApply and
     * toComplete, and the offset state to modifiedValuesSet.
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

    /**
     * Casts are checked only against the raw class, so a MutableState with the wrong element type
     * gets past these lines and fails later, where its value is used. Variant 1 returns without
     * doing anything.
     */
    override fun invoke(arg: Any) {
        when (variant) {
            0 -> {
                // Content of the Daily Mix LazyColumn.
                val content = arg as LazyListScope
                val listState = recomposer as LazyListState
                val playerViewModel = modifiedValues as PlayerViewModel
                val dailyMixSongs = alreadyComposed as MutableState<ImmutableList<Song>>
                content.item(key = "daily_mix_header") {
                    DailyMixHeader(dailyMixSongs.value, listState, playerViewModel)
                }
                val isShuffleEnabled = toRecompose as MutableState<Boolean>
                content.item(key = "play_shuffle_buttons") {
                    DailyMixButtonsOrArtistPicker(0, dailyMixSongs, isShuffleEnabled, playerViewModel)(this)
                }
                // The list is read once here, so the item count, the keys and DailyMixSongRow all
                // see the same snapshot even if dailyMixSongs changes meanwhile. The row's click
                // handler reads dailyMixSongs again at click time.
                val songs = dailyMixSongs.value
                val itemContent = DailyMixSongRow(
                    songs,
                    playerViewModel,
                    dailyMixSongs,
                    toInsert as MutableState<StablePlayerState>,
                    toLateApply as MutableState<String?>,
                    toApply as MutableState<Boolean>,
                    toComplete as MutableState<Song?>,
                    modifiedValuesSet as MutableState<Boolean>,
                )
                // Keys are song ids, which LazyColumn requires to be unique within the list. The
                // content type lambda returns null for every index.
                content.items(
                    count = songs.size,
                    key = { index -> songs[index].id },
                    contentType = DailyMixContentType(songs, 0),
                ) { index ->
                    itemContent(this, index)
                }
            }
            // The Compose runtime's own per-frame recompose-and-apply pass, merged here by the
            // optimiser; the stand-in runtime recomposes in its Composition instead.
            1 -> Unit
            else -> {
                // Drag start on the player sheet.
                val scope = recomposer as CoroutineScope
                val primaryAnimatable = toLateApply as Animatable<Float, AnimationVector1D>
                val secondaryAnimatable = toComplete as Animatable<Float, AnimationVector1D>
                // Animatable.stop is a suspend function, so it is launched rather than awaited.
                // The lines after it run at once, and the start positions are taken from the
                // animatables' values at that moment.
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
