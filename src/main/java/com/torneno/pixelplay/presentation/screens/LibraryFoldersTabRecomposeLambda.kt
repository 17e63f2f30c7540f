/*
 * A Compose callback of shape (Composer, Int) -> Unit that holds every argument of the folders tab
 * and calls LibraryFoldersTab_9UqVb8Q again with them each time it runs. The constructor copies
 * the arguments into read-only fields, and invoke forwards those fields, the given composer and a
 * fixed flag value. Nothing is shared or changed between calls, so the object can be run any
 * number of times and always redraws the tab from the same values.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.torneno.pixelplay.data.model.MusicFolder
import com.torneno.pixelplay.data.model.SortOption
import com.torneno.pixelplay.presentation.viewmodel.StablePlayerState
import kotlinx.collections.immutable.ImmutableList

/**
 * Because it implements Function2<Composer, Int, Unit>, an instance can be handed to any API that
 * expects a (Composer, Int) -> Unit restart callback.
 */
class LibraryFoldersTabRecomposeLambda(
    items: ImmutableList<*>,
    folder: MusicFolder,
    isInFolder: Boolean,
    onClick0: Function0<Unit>,
    onClick1: Function1<Any?, Unit>,
    onClick2: Function1<Any?, Unit>,
    onClick3: Function2<Any?, Any?, Unit>,
    state: StablePlayerState,
    availableHeight: Float,
    onClick4: Function1<Any?, Unit>,
    isSelectionMode: Boolean,
    sortOption: SortOption,
    isSorting: Boolean,
    onGridSizeChange: Function0<Unit>,
    changed: Int
) : Function2<Composer, Int, Unit> {

    // Captured variables (fields)
    val items: ImmutableList<*>
    val folder: MusicFolder
    val isInFolder: Boolean
    val onClick0: Function0<Unit>  // () -> Unit
    val onClick1: Function1<Any?, Unit>
    val onClick2: Function1<Any?, Unit>
    val onClick3: Function2<Any?, Any?, Unit>
    val state: StablePlayerState
    val availableHeight: Float
    val onClick4: Function1<Any?, Unit>
    val isSelectionMode: Boolean
    val sortOption: SortOption
    val isSorting: Boolean
    val onGridSizeChange: Function0<Unit>  // () -> Unit

    /**
     * The changed constructor argument is not stored. Only the captured tab arguments are kept,
     * and they are replayed on every recomposition.
     */
    init {
        this.items = items
        this.folder = folder
        this.isInFolder = isInFolder
        this.onClick0 = onClick0
        this.onClick1 = onClick1
        this.onClick2 = onClick2
        this.onClick3 = onClick3
        this.state = state
        this.availableHeight = availableHeight
        this.onClick4 = onClick4
        this.isSelectionMode = isSelectionMode
        this.sortOption = sortOption
        this.isSorting = isSorting
        this.onGridSizeChange = onGridSizeChange
    }

    /**
     * The argument order must match the tab's parameter order exactly. Several fields share a type
     * (onClick1, onClick2 and onClick4 are all Function1<Any?, Unit>; onClick0 and
     * onGridSizeChange are both Function0<Unit>), so swapping two of them still compiles but wires
     * the wrong action.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        // The changed argument of invoke is ignored. A fixed flag value is passed through
        // updateChangedFlags instead, so this call never relies on the caller's change tracking.
        LibraryFoldersTab_9UqVb8Q(
            this.items,
            this.folder,
            this.isInFolder,
            this.onClick0,
            this.onClick1,
            this.onClick2,
            this.onClick3,
            this.state,
            this.availableHeight,
            this.onClick4,
            this.isSelectionMode,
            this.sortOption,
            this.isSorting,
            this.onGridSizeChange,
            composer,
            updateChangedFlags(805306369)
        )
    }
}
