/*
 * Click callback that opens a system settings page for this app, either the exact-alarm page or
 * the all-files access page. It does so only while the granted flag, fixed when the callback was
 * built, is false.
 */
package com.torneno.pixelplay.presentation.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

/** Opens the exact alarm (0) or all files access settings page when not granted. */
class OpenPermissionSettingsAction(
    val classId: Int,
    val context: Context,
    val granted: Boolean
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            // classId 0 opens the exact-alarm page, and every other value takes the all-files
            // branch.
            0 -> if (!granted) {
                val intent = Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM")
                // The package: URI sends the settings screen straight to this app's own entry.
                intent.data = Uri.parse("package:" + context.packageName)
                context.startActivity(intent)
            }
            else -> if (Build.VERSION.SDK_INT >= 30 && !granted) {
                // This page is launched only on API 30 or newer. On older releases, or when
                // granted is true, the click does nothing.
                val intent2 = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                intent2.data = Uri.parse("package:" + context.packageName)
                context.startActivity(intent2)
            }
        }
    }
}
