// Stand-in for Compose UI's LocalHapticFeedback (androidx.compose.ui.platform), which setContent
// provides from the activity's window.
package androidx.compose.ui.platform

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.hapticfeedback.HapticFeedback

val LocalHapticFeedback = staticCompositionLocalOf<HapticFeedback> { error("CompositionLocal LocalHapticFeedback not present") }
