// Stand-in for Compose foundation's clickable modifier (androidx.compose.foundation).
package androidx.compose.foundation

import androidx.compose.ui.ClickableElement
import androidx.compose.ui.Modifier

fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = then(ClickableElement(enabled, onClick))
