/*
 * Replays one of five composable calls later through a function of a Composer and an Int, with
 * kind choosing which call runs. Kind 0 calls LibraryPlaylistsTab_jIwJxvA with the library
 * playlist arguments. Kinds 1 to 3, and every other value, call a layout method on a
 * PixelPlayGlanceWidget receiver. The same seven stored slots feed all of these calls, so each
 * slot is cast at invoke time to whatever the chosen call expects.
 */
package com.torneno.pixelplay.presentation.screens

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.glance.GlanceModifier
import androidx.glance.unit.ResourceColorProvider
import androidx.navigation.NavHostController
import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel
import com.torneno.pixelplay.presentation.viewmodel.PlaylistUiState
import com.torneno.pixelplay.ui.glancewidget.PixelPlayGlanceWidget

/**
 * The slots are typed Any? so that one class can hold both argument sets; building it with a kind
 * whose call does not match the slot contents fails with ClassCastException when invoke runs.
 */
class PlaylistsTabOrWidgetRecomposeLambda(
    uiState: Any?,
    navController: Any?,
    playerViewModel: Any?,
    availableHeight: Float,
    onGridSizeChange: Any?,
    isSelectionMode: Boolean,
    onRequestCreatePlaylist: Any?,
    changed: Int,
    kind: Int
) : Function2<Composer, Int, Unit> {

    // Captured variables; for kinds 1-4 the same slots carry the widget layout arguments
    val uiState: Any?
    val navController: Any?
    val playerViewModel: Any?
    val availableHeight: Float
    val onGridSizeChange: Any?
    val isSelectionMode: Boolean
    val onRequestCreatePlaylist: Any?
    val kind: Int                        // selects which invoke body to run

    init {
        this.kind = kind
        this.uiState = uiState
        this.navController = navController
        this.playerViewModel = playerViewModel
        this.availableHeight = availableHeight
        this.onGridSizeChange = onGridSizeChange
        this.isSelectionMode = isSelectionMode
        this.onRequestCreatePlaylist = onRequestCreatePlaylist
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is not read; each branch passes updateChangedFlags of its own fixed
        // constant, with one value for the playlist tab and another shared by all four widget
        // layouts.
        when (kind) {
            0 -> {
                LibraryPlaylistsTab_jIwJxvA(
                    this.uiState as PlaylistUiState,
                    this.navController as NavHostController,
                    this.playerViewModel as PlayerViewModel,
                    this.availableHeight,
                    this.onGridSizeChange as Function0<Unit>,
                    this.isSelectionMode,
                    this.onRequestCreatePlaylist as Function0<Unit>,
                    composer,
                    updateChangedFlags(1572865)
                )
            }
            // For the widget kinds the first slot is the receiver, and the following slots are
            // read as a GlanceModifier, a ResourceColorProvider, a Float, a nullable ByteArray, a
            // Boolean and a Context, in that order.
            1 -> {
                (this.uiState as PixelPlayGlanceWidget).SmallHorizontalWidgetLayout_TN_CM5M(
                    this.navController as GlanceModifier,
                    this.playerViewModel as ResourceColorProvider,
                    this.availableHeight,
                    this.onGridSizeChange as ByteArray?,
                    this.isSelectionMode,
                    this.onRequestCreatePlaylist as Context,
                    composer,
                    updateChangedFlags(385)
                )
            }
            // Kind 2 differs from kind 1 only in calling SmallWidgetLayout_TN_CM5M instead of the
            // horizontal variant.
            2 -> {
                (this.uiState as PixelPlayGlanceWidget).SmallWidgetLayout_TN_CM5M(
                    this.navController as GlanceModifier,
                    this.playerViewModel as ResourceColorProvider,
                    this.availableHeight,
                    this.onGridSizeChange as ByteArray?,
                    this.isSelectionMode,
                    this.onRequestCreatePlaylist as Context,
                    composer,
                    updateChangedFlags(385)
                )
            }
            // Kind 3 selects GabeTwoHeightWidgetLayout_TN_CM5M; any kind above 3 or below 0 falls
            // through to GabeWidgetLayout_TN_CM5M below.
            3 -> {
                (this.uiState as PixelPlayGlanceWidget).GabeTwoHeightWidgetLayout_TN_CM5M(
                    this.navController as GlanceModifier,
                    this.playerViewModel as ResourceColorProvider,
                    this.availableHeight,
                    this.onGridSizeChange as ByteArray?,
                    this.isSelectionMode,
                    this.onRequestCreatePlaylist as Context,
                    composer,
                    updateChangedFlags(385)
                )
            }
            else -> {
                (this.uiState as PixelPlayGlanceWidget).GabeWidgetLayout_TN_CM5M(
                    this.navController as GlanceModifier,
                    this.playerViewModel as ResourceColorProvider,
                    this.availableHeight,
                    this.onGridSizeChange as ByteArray?,
                    this.isSelectionMode,
                    this.onRequestCreatePlaylist as Context,
                    composer,
                    updateChangedFlags(385)
                )
            }
        }
    }
}
