/*
 * Stores the arguments of either a PermissionPageLayout call or a LibrarySortBottomSheet call, so
 * that call can be replayed on recomposition. The constructor used fixes classId: the one taking a
 * persistent list sets 0, and the one taking a SortOption sets 1. Both calls share the same
 * fields, typed Any? or Function<*> where their types differ. invoke casts those fields back, so
 * the field names fit only one of the two calls.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags

import com.torneno.pixelplay.data.model.SortOption

import kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList

/** Recomposes either the permission page layout (0) or the library sort sheet. */
class PermissionPageOrSortSheetRecomposeLambda : (ComposerImpl, Int) -> Unit {
    val classId: Int
    val title: String
    /**
     * Holds a String for the permission page and a List for the sort sheet. In the same way, icon
     * holds a String or a SortOption.
     */
    val description: Any?
    val icon: Any?
    val onDismiss: Function0<*>
    /**
     * Holds the persistent list of the permission page, or the Function1 callback of the sort
     * sheet.
     */
    val options: Any?
    val showSkipButton: Boolean
    /**
     * Both targets take Booleans in this slot and in showSkipButton, so these two fields are
     * passed on without casts.
     */
    val selectedOption: Boolean
    val content: Function<*>
    val changed: Int
    /**
     * changed is ORed with 1 before updateChangedFlags; for example, changed = 4 becomes 5.
     * defaultMask is passed on unchanged.
     */
    val defaultMask: Int

    /**
     * Parameter order mirrors the LibrarySortBottomSheet call in invoke.
     */
    constructor(title: String, description: List<*>, icon: SortOption, onDismiss: Function0<*>, options: Function1<*, *>, showSkipButton: Boolean, selectedOption: Boolean, content: Function1<*, *>, changed: Int, defaultMask: Int) {
        this.classId = 1
        this.title = title
        this.description = description
        this.icon = icon
        this.onDismiss = onDismiss
        this.options = options
        this.showSkipButton = showSkipButton
        this.selectedOption = selectedOption
        this.content = content
        this.changed = changed
        this.defaultMask = defaultMask
    }

    /**
     * Parameter order mirrors the PermissionPageLayout call in invoke.
     */
    constructor(title: String, showSkipButton: Boolean, description: String, icon: String, options: AbstractPersistentList<*>, selectedOption: Boolean, onDismiss: Function0<*>, content: Function2<*, *, *>, changed: Int, defaultMask: Int) {
        this.classId = 0
        this.title = title
        this.showSkipButton = showSkipButton
        this.description = description
        this.icon = icon
        this.options = options
        this.selectedOption = selectedOption
        this.onDismiss = onDismiss
        this.content = content
        this.changed = changed
        this.defaultMask = defaultMask
    }

    override fun invoke(composer: ComposerImpl, flags: Int) {
        // Only the two constructors set classId, so it is always 0 or 1 here, and 1 reaches the
        // sort sheet through the else branch.
        when (classId) {
            0 -> {
                val str = title
                PermissionPageLayout(str, showSkipButton, description as String, icon as String, options as AbstractPersistentList<*>, selectedOption, onDismiss, content as Function2<*, *, *>, composer, updateChangedFlags(changed or 1), defaultMask)
            }
            else -> LibrarySortBottomSheet(title, description as List<*>, icon as SortOption, onDismiss, options as Function1<*, *>, showSkipButton, selectedOption, content as Function1<*, *>, composer, updateChangedFlags(changed or 1), defaultMask)
        }
    }
}
