// Stand-in for Compose UI's resource helpers (androidx.compose.ui.res): strings come from the
// app's resources; a painter only names its drawable.
package androidx.compose.ui.res

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

fun stringResource(id: Int): String = LocalContext.current.getString(id)

fun painterResource(id: Int): Painter = Painter(id)
