/*
 * Holds a branch number and up to five captured values, and when called with a composer renders
 * one of four pieces of UI chosen by that number. Branch 0 supplies the clock dial's unselected
 * content color as the content color and places a nested composable built from the list, state,
 * flag and focus owner inside it. Branch 1 renders a custom equalizer preset item, branch 2 a
 * playlist item, and any other number a song picker bottom sheet. Each field is written once by a
 * constructor and read only by invoke. Each constructor must store values of the types its branch
 * later casts them to.
 */
package androidx.compose.material3

import androidx.collection.MutableIntList
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.DynamicProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import coil.util._Collections
import com.torneno.pixelplay.data.equalizer.EqualizerPreset
import com.torneno.pixelplay.data.model.Playlist
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import kotlin.io.TextStreamsKt

// Shared composable lambda; the class id selects which content is rendered.
class `TimePickerKt$$ExternalSyntheticLambda11` : Function2<Any?, Any?, Any?> {
    /**
     * The first constructor fixes this at 0 and the second at 2. The third takes it as an
     * argument, so it can reach branch 1 or the default branch.
     */
    @JvmField val `$r8$classId`: Int
    /**
     * Holds the colors for branch 0, the playlist for branch 2, the preset for branch 1 and the
     * song list for the default branch.
     */
    @JvmField val `f$0`: Any?
    @JvmField val `f$1`: Any?
    @JvmField val `f$2`: Any?
    @JvmField val `f$3`: Boolean
    /**
     * Cast to FocusOwner in branch 0, SnapshotStateMap in branch 2, Function0 in branch 1 and
     * Function1 in the default branch.
     */
    @JvmField val `f$4`: Any?

    constructor(
        timePickerColors: TimePickerColors,
        mutableIntList: MutableIntList,
        analogTimePickerState: AnalogTimePickerState,
        flag: Boolean,
        focusOwner: FocusOwner
    ) {
        `$r8$classId` = 0
        `f$0` = timePickerColors
        `f$1` = mutableIntList
        `f$2` = analogTimePickerState
        `f$3` = flag
        `f$4` = focusOwner
    }

    constructor(
        playlist: Playlist,
        playerViewModel: PlayerViewModel,
        function: Function0<*>,
        flag: Boolean,
        map: SnapshotStateMap<*, *>,
        changed: Int
    ) {
        `$r8$classId` = 2
        `f$0` = playlist
        `f$1` = playerViewModel
        `f$2` = function
        `f$3` = flag
        `f$4` = map
    }

    /**
     * Branch 1 needs item to be an EqualizerPreset and other, function and function1 to be
     * Function0 values. The default branch needs a List, a Set, a Function0 and a Function1. The
     * declared types here are looser, so a mismatch only fails at the cast inside invoke.
     */
    constructor(
        item: Any?,
        flag: Boolean,
        other: Any?,
        function: Function0<*>,
        function1: Function<*>,
        changed: Int,
        classId: Int
    ) {
        `$r8$classId` = classId
        `f$0` = item
        `f$3` = flag
        `f$1` = other
        `f$2` = function
        `f$4` = function1
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // The test passes bit 0 of changed, together with whether the low two bits differ
                // from 2. For example, changed = 2 gives (0, false). When shouldExecute says no,
                // the group is skipped and its earlier output is kept.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val local: DynamicProvidableCompositionLocal<*> = ContentColorKt.LocalContentColor
                    // Pairs the unselected content color from the stored colors with
                    // LocalContentColor, so content inside the provider reads that color as its
                    // content color.
                    val providedValue: ProvidedValue<*> = `Key$$ExternalSyntheticOutline0`.m(
                        (`f$0` as TimePickerColors).clockDialUnselectedContentColor,
                        local
                    )
                    val z2 = `f$3`
                    val focusOwner = `f$4` as FocusOwner
                    val mutableIntList = `f$1` as MutableIntList
                    val analogTimePickerState = `f$2` as AnalogTimePickerState
                    // The nested content is wrapped by rememberComposableLambda under a fixed key,
                    // so the same lambda object is reused across recompositions.
                    AnchoredGroupPath.CompositionLocalProvider(
                        providedValue,
                        Expect_jvmKt.rememberComposableLambda(
                            -596940007,
                            true,
                            `MenuKt$$ExternalSyntheticLambda3`(mutableIntList, analogTimePickerState, z2, focusOwner),
                            composer
                        ),
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer2 = p1 as ComposerImpl
                // This branch and the two after it ignore p2 and pass fixed flags from
                // updateChangedFlags to the item they render.
                val changed1 = AnchoredGroupPath.updateChangedFlags(1)
                val preset = `f$0` as EqualizerPreset
                val function = `f$2` as Function0<*>
                val function1 = `f$4` as Function0<*>
                _Collections.CustomPresetItem(preset, `f$3`, `f$1` as Function0<*>, function, function1, composer2, changed1)
                return Unit
            }
            2 -> {
                val composer3 = p1 as ComposerImpl
                val changed3 = AnchoredGroupPath.updateChangedFlags(1)
                val playlist = `f$0` as Playlist
                val z3 = `f$3`
                val map = `f$4` as SnapshotStateMap<*, *>
                io.ktor.util.TextKt.PlaylistItem(playlist, `f$1` as PlayerViewModel, `f$2` as Function0<*>, z3, map, composer3, changed3)
                return Unit
            }
            else -> {
                val composer4 = p1 as ComposerImpl
                val changed4 = AnchoredGroupPath.updateChangedFlags(3073)
                // Here f$1 is read as a Set, although branch 1 reads the same field as a
                // Function0.
                val set = `f$1` as Set<*>
                val function = `f$2` as Function0<*>
                val function1 = `f$4` as Function1<*, *>
                TextStreamsKt.SongPickerBottomSheet(`f$0` as List<*>, `f$3`, set, function, function1, composer4, changed4)
                return Unit
            }
        }
    }
}
