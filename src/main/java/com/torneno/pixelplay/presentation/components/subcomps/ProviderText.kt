/*
 * Shows a credit line that joins a label and a link into one Text.
 */
package com.torneno.pixelplay.presentation.components.subcomps

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/** Credits the service a text comes from: "[providerText] [uri]". */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ProviderText(providerText: String, uri: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    // One space joins the two strings, so "A" and "b" show as "A b".
    Text("$providerText $uri", modifier = modifier)
}
