/*
 * Holds the arguments of a LibraryFavoritesTab_TN_CM5M call so that Compose can run the call again
 * as a function of a Composer and an Int. The constructor stores the favorites, the view model,
 * the available height, the two click callbacks and the selection flag, and invoke replays them
 * with whatever composer it is given.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import kotlinx.collections.immutable.ImmutableList

class LibraryFavoritesTabRecomposeLambda(
    favorites: ImmutableList<Any?>,
    viewModel: PlayerViewModel,
    availableHeight: Float,
    onClick0: Function1<Any?, Unit>,
    isSelectionMode: Boolean,
    onClick1: Function0<Unit>,
    flags: Int
) : Function2<Composer, Int, Unit> {

    // ---- Captured values (constructor args) ----
    val favorites: ImmutableList<Any?>
    val viewModel: PlayerViewModel
    val availableHeight: Float
    val onClick0: Function1<Any?, Unit>
    val isSelectionMode: Boolean
    val onClick1: Function0<Unit>

    init {
        this.favorites = favorites
        this.viewModel = viewModel
        this.availableHeight = availableHeight
        this.onClick0 = onClick0
        this.isSelectionMode = isSelectionMode
        this.onClick1 = onClick1
    }

    /**
     * The flags handed to the callee come from updateChangedFlags applied to a fixed constant, not
     * from the changed argument received here.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        LibraryFavoritesTab_TN_CM5M(
            this.favorites,
            this.viewModel,
            this.availableHeight,
            this.onClick0,
            this.isSelectionMode,
            this.onClick1,
            composer,
            updateChangedFlags(199681)
        )
    }
}
