/*
 * Pointer-input handlers that await pointer events on the main pass in an endless loop without
 * consuming them, so touches still reach other handlers. The two shared instances, for ids 0 and
 * 1, run the same loop. The loop ends only when the pointer-input coroutine is cancelled.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SettingsScreenPointerInput(
    private val classId: Int,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        when (this@SettingsScreenPointerInput.classId) {
            0 -> {
                // Keeps awaiting pointer events on the main pass without consuming them
                awaitPointerEventScope {
                    while (true) {
                        awaitPointerEvent(PointerEventPass.Main)
                    }
                }
            }
            else -> {
                awaitPointerEventScope {
                    while (true) {
                        awaitPointerEvent(PointerEventPass.Main)
                    }
                }
            }
        }
    }

    /**
     * These are shared singletons, so the same handler instance is reused wherever either one is
     * applied.
     */
    companion object {
        val settingsScreen: SettingsScreenPointerInput = SettingsScreenPointerInput(0)
        val categoryScreen: SettingsScreenPointerInput = SettingsScreenPointerInput(1)
    }
}
