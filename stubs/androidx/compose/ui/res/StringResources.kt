// Stand-in for Compose UI's resource access (androidx.compose.ui.res): strings from the context.
package androidx.compose.ui.res

import androidx.compose.ui.platform.LocalContext

fun stringResource(id: Int): String = LocalContext.current.getString(id)
