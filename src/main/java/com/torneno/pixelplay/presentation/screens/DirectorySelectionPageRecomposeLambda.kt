/*
 * Captures every argument of one DirectorySelectionPage call so the composition runtime can run
 * that call again with the same values when the scope has to be redrawn.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags

import com.torneno.pixelplay.presentation.viewmodel.SetupUiState

import java.io.File

class DirectorySelectionPageRecomposeLambda(
    val uiState: SetupUiState,
    val userRootPath: File,
    val audioFiles: List<*>,
    val selectedPaths: List<*>,
    val storageDepth: Int,
    val useMaxDepth: Boolean,
    val currentPath: File,
    val onDirectoryClick: Function1<*, *>,
    val onNavigateUp: Function0<*>,
    val onDismiss: Function0<*>,
    val onConfirm: Function0<*>,
    val onToggleSelection: Function1<*, *>,
    val onDepthChange: Function1<*, *>,
    changed: Int
) : (ComposerImpl, Int) -> Unit {

    override fun invoke(composer: ComposerImpl, flags: Int) {
        // Arguments are forwarded in constructor order. There are three Function0 and three
        // Function1 callbacks, so swapping two of the same type still compiles but wires the wrong
        // handler.
        DirectorySelectionPage(uiState, userRootPath, audioFiles, selectedPaths, storageDepth, useMaxDepth, currentPath, onDirectoryClick, onNavigateUp, onDismiss, onConfirm, onToggleSelection, onDepthChange, composer, updateChangedFlags(1))
    }
}
