// Stand-in for Compose UI's platform locals (androidx.compose.ui.platform): setContent provides
// the activity as LocalContext.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("LocalContext read outside setContent") }
