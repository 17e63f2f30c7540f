/*
 * Bundles one of six composable calls into a single two-argument function object, chosen by the
 * integer tag set at construction. Each constructor fixes the tag and stores two captured values
 * plus a boolean. invoke casts those values back to the types the selected call expects. The
 * caller must pass a ComposerImpl and an Int, or the casts throw. Every branch returns Unit.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.collection.MutableIntList
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.`TimePickerKt$$ExternalSyntheticLambda30`
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import coil.size.Dimension
import coil.size._Sizes
import coil.util._FileSystems
import com.torneno.pixelplay.MainActivity
import com.torneno.pixelplay.data.model.LibraryTabId
import com.torneno.pixelplay.presentation.viewmodel.MainViewModel

/**
 * classId selects the branch in invoke; first and second hold the captured values, whose types
 * differ by branch, and flag is passed through unchanged.
 */
class DelimiterConfigScreenLambda2 private constructor(
    private val classId: Int,
    private val first: Any?,
    private val flag: Boolean,
    private val second: Any?
) : Function2<Any?, Any?, Any?> {

    constructor(state: AnalogTimePickerState, flag: Boolean, owner: FocusOwner) :
        this(1, state, flag, owner)

    /**
     * The activity is stored as first and the model as second, matching the order
     * HandlePermissions needs; the changed argument is not kept.
     */
    constructor(activity: MainActivity, model: MainViewModel, flag: Boolean, changed: Int) :
        this(2, activity, flag, model)

    /**
     * The tag comes from the caller, so this one constructor serves tag 0, tag 3 and any tag above
     * 4.
     */
    constructor(first: Any?, flag: Boolean, onClick: () -> Unit, changed: Int, classId: Int) :
        this(classId, first, flag, onClick)

    /**
     * Parameters are stored crosswise: onSelect becomes first and onDismiss becomes second, which
     * is the order case 4 reads them back in.
     */
    constructor(onDismiss: () -> Unit, onSelect: (Any?) -> Unit, flag: Boolean, changed: Int) :
        this(4, onSelect, flag, onDismiss)

    /**
     * The incoming changed value is only cast, not forwarded; every branch except tag 1 passes a
     * fixed value from updateChangedFlags instead.
     */
    override fun invoke(component1: Any?, component2: Any?): Any? {
        when (this.classId) {
            0 -> {
                val composer = component1 as ComposerImpl
                component2 as Int
                _Sizes.DelimiterChip(
                    first as String,
                    flag,
                    second as () -> Unit,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }

            1 -> {
                val composer = component1 as ComposerImpl
                val intValue = component2 as Int
                // The low two bits of the changed value decide whether the body runs; if it is
                // skipped, the else branch calls skipToGroupEnd.
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val list: MutableIntList = TimePickerKt.ExtraHours
                    val size = list._size
                    // Emits one ClockText per entry of ExtraHours, in list order; an empty list
                    // emits nothing.
                    for (index in 0 until size) {
                        val hour = list.get(index)
                        val changed = composer.changed(index)
                        // The semantics lambda for each index is cached in the composition and
                        // rebuilt only when composer.changed reports a new index or no value is
                        // stored yet.
                        var remembered = composer.rememberedValue()
                        if (changed || remembered == Composer.Empty) {
                            remembered = `TimePickerKt$$ExternalSyntheticLambda30`(index, 1)
                            composer.updateRememberedValue(remembered)
                        }
                        TimePickerKt.ClockText(
                            Modifier.semantics(false, remembered as SemanticsPropertyReceiver.() -> Unit),
                            first as AnalogTimePickerState,
                            hour,
                            flag,
                            second as FocusOwner,
                            composer,
                            0
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = component1 as ComposerImpl
                component2 as Int
                (first as MainActivity).HandlePermissions(
                    second as MainViewModel,
                    flag,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }

            3 -> {
                val composer = component1 as ComposerImpl
                component2 as Int
                Dimension.DeviceSectionHeader(
                    AnchoredGroupPath.updateChangedFlags(7),
                    composer,
                    first as Modifier,
                    second as () -> Unit,
                    flag
                )
            }

            4 -> {
                val composer = component1 as ComposerImpl
                component2 as Int
                _FileSystems.DailyMixMenu(
                    second as () -> Unit,
                    first as (Any?) -> Unit,
                    flag,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(7)
                )
            }

            else -> {
                val composer = component1 as ComposerImpl
                component2 as Int
                LibraryScreenKt.LibraryTabGridItem(
                    first as LibraryTabId,
                    flag,
                    second as () -> Unit,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }
        }
        
        return Unit
    }
}
