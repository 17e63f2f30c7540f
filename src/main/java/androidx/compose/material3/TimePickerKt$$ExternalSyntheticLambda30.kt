/*
 * A one-argument callback that captures an index and chooses its work by class id. Ids 0 and 1 set
 * a semantics traversal index derived from the captured index. Ids 2 to 5 return the Int argument,
 * negated or not depending on the index's sign. Any other id throws an out-of-range exception.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.traversalIndex

// Traversal-index setters (class ids 0, 1), sign flips by index (2-5), or an out-of-range failure.
class `TimePickerKt$$ExternalSyntheticLambda30`(index: Int, classId: Int) : Function1<Any?, Any?> {
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val `f$0`: Int = index

    override fun invoke(p1: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                (p1 as SemanticsConfiguration).traversalIndex = `f$0` + 1.0f
                return Unit
            }
            1 -> {
                (p1 as SemanticsConfiguration).traversalIndex = 12.0f + `f$0`
                return Unit
            }
            2 -> {
                var i = p1 as Int
                // Ids 2 and 4 negate only for a negative index; ids 3 and 5 negate only for an
                // index of zero or more. For example, index -1 turns an argument of 5 into -5.
                if (`f$0` < 0) {
                    i = -i
                }
                return i
            }
            3 -> {
                var i2 = p1 as Int
                if (`f$0` >= 0) {
                    i2 = -i2
                }
                return i2
            }
            4 -> {
                var i3 = p1 as Int
                if (`f$0` < 0) {
                    i3 = -i3
                }
                return i3
            }
            5 -> {
                var i4 = p1 as Int
                if (`f$0` >= 0) {
                    i4 = -i4
                }
                return i4
            }
            else -> {
                // The cast still runs first, so a non-Int argument fails with a ClassCastException
                // before the index exception is reached.
                p1 as Int
                throw IndexOutOfBoundsException("Collection doesn't contain element at index " + `f$0` + ".")
            }
        }
    }
}
