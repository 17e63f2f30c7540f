/*
 * Shows the app name and installed version in a collapsing settings scaffold. Two buttons each
 * open a URL from string resources in an external app.
 */
package com.torneno.pixelplay.presentation.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.torneno.pixelplay.R

/** The app's name and version, and buttons that open its links in a browser. */
@Composable
fun AboutScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    CollapsingSettingsScaffold(title = "About", onBack = onBack) {
        item {
            Text(context.getString(R.string.app_name))
            // This reads the app's own package info. A null versionName shows as empty text.
            Text(context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "")
            Row {
                // Both buttons pass the same icon resource and differ only in URL and title.
                SocialIconButton(R.drawable.ic_social_link, context.getString(R.string.about_source_url), "Source code")
                SocialIconButton(R.drawable.ic_social_link, context.getString(R.string.about_issues_url), "Report an issue")
            }
        }
    }
}

/** Opens [url]; its restart lambda passes the composer and changed flags, which only pass here. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SocialIconButton(
    iconRes: Int,
    url: String,
    title: String,
    modifier: Modifier = Modifier,
    composer: Composer = currentComposer,
    changed: Int = 0,
) {
    val context = LocalContext.current
    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an Activity.
    IconButton(
        onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
        modifier = modifier
    ) {
        // The button's visible content is the title text.
        Text(title)
    }
}
