// Stand-in for Compose UI's LocalView (androidx.compose.ui.platform): the view the content is
// shown in, which setContent provides.
package androidx.compose.ui.platform

import android.view.View
import androidx.compose.runtime.staticCompositionLocalOf

val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }
