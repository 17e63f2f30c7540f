/*
 * Calls SearchResultsList again with the captured arguments each time this two-argument lambda is
 * invoked. p1 must be the ComposerImpl, and p2 is ignored.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController

import com.torneno.pixelplay.presentation.viewmodel.PlayerViewModel

class SearchResultsListRecomposeLambda(
    val results: List<*>,
    val viewModel: PlayerViewModel,
    val callback: Function0<*>,
    val text: String,
    val flag: Boolean,
    val handler: Function1<*, *>,
    val navController: NavHostController,
    val changed: Int,
    val classId: Int
) : Function2<Any?, Any?, Any> {
    override operator fun invoke(p1: Any?, p2: Any?): Any {
        when (this.classId) {
            0 -> {
                // The lowest bit of the stored changed mask is set before updateChangedFlags
                // passes it on; both branches do exactly this for any classId.
                SearchResultsList(this.results, this.viewModel, this.callback, this.text, this.flag, this.handler, this.navController, p1 as ComposerImpl, updateChangedFlags(this.changed or 1))
                return Unit
            }
            else -> {
                SearchResultsList(this.results, this.viewModel, this.callback, this.text, this.flag, this.handler, this.navController, p1 as ComposerImpl, updateChangedFlags(this.changed or 1))
                return Unit
            }
        }
    }
}
