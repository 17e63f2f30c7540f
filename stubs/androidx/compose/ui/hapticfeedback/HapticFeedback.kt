// Stand-in for Compose UI's haptic feedback (androidx.compose.ui.hapticfeedback): the feedback
// performs the type's constant on the view the content is shown in.
package androidx.compose.ui.hapticfeedback

import android.view.HapticFeedbackConstants
import android.view.View

class HapticFeedbackType private constructor(val value: Int) {
    companion object {
        val TextHandleMove = HapticFeedbackType(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
    }
}

interface HapticFeedback {
    fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType)
}

class PlatformHapticFeedback(private val view: View) : HapticFeedback {
    override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {
        view.performHapticFeedback(hapticFeedbackType.value)
    }
}
