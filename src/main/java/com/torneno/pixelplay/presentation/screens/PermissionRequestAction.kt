/*
 * Click callback that asks Accompanist's MultiplePermissionsState to show the system permission
 * prompt. It does nothing if the granted flag captured at construction says the permissions are
 * already held.
 */
package com.torneno.pixelplay.presentation.screens

import com.google.accompanist.permissions.MultiplePermissionsState

/** Requests the permissions when they are not granted yet. */
class PermissionRequestAction(
    val granted: Boolean,
    val state: MultiplePermissionsState,
    val classId: Int
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            // For every classId the request launches only while granted is false.
            0 -> if (!granted) {
                state.launchMultiplePermissionRequest()
            }
            else -> if (!granted) {
                state.launchMultiplePermissionRequest()
            }
        }
    }
}
