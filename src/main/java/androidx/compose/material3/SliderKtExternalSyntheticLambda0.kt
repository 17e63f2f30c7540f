/*
 * Supplies two callbacks selected by classId. For 0 it fills a slider's semantics: a Disabled mark
 * when not enabled, a two-decimal state description, and a SetProgress action that delegates to
 * `SliderKt$$ExternalSyntheticLambda1` in mode 0. Any other classId forwards a Boolean to the
 * target callback.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import kotlin.math.roundToInt

class `SliderKt$$ExternalSyntheticLambda0`(
    @JvmField val enabled: Boolean,
    @JvmField val target: Any?,
    @JvmField val classId: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        val unit = Unit
        return when (classId) {
            0 -> {
                val semantics = o as SemanticsConfiguration
                if (!enabled) {
                    SemanticsPropertiesKt.`$$delegatedProperties`
                    semantics.set(SemanticsProperties.Disabled, unit)
                }
                val sliderState = target as SliderState
                // Rounds to two decimals: 0.456 becomes 45.6, rounds to 46, then 0.46, so the
                // description reads "0.46".
                val stateDescription =
                    ((sliderState.`valueState$delegate`.floatValue * 100).roundToInt() / 100.0f).toString()
                // Reads of the delegated property table kept from the compiled accessor
                SemanticsPropertiesKt.`$$delegatedProperties`
                val stateDescriptionKey = SemanticsProperties.StateDescription
                SemanticsPropertiesKt.`$$delegatedProperties`[0]
                stateDescriptionKey.setValue(semantics, stateDescription)
                // The action's lambda clamps and snaps the requested value, then returns whether
                // it changed the state.
                semantics.set(
                    SemanticsActions.SetProgress,
                    AccessibilityAction(null, `SliderKt$$ExternalSyntheticLambda1`(sliderState, 0) as (Float) -> Boolean)
                )
                unit
            }
            else -> {
                val booleanValue = o as Boolean
                // When not enabled, the Boolean is dropped and Unit is still returned.
                if (enabled) {
                    (target as (Boolean) -> Any?).invoke(booleanValue)
                }
                unit
            }
        }
    }
}
