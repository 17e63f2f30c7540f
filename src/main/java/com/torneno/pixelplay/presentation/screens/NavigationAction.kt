/*
 * Maps an integer code to one navigation effect on the captured NavHostController, run when the
 * object is invoked as a no-argument function. Most codes pop the back stack and others navigate
 * to a named route or up. One code recomputes whether the back-press callback is enabled, and one
 * returns a new NavInflater instead of Unit.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.navigation.NavHostController
import androidx.navigation.NavInflater

class NavigationAction(
    private val controller: NavHostController,
    private val classId: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Codes outside 0..28, including negative ones, fall to the else branch and pop the back
        // stack.
        when (this.classId) {
            0 -> this.controller.popBackStack()
            1 -> {
                val onBackPressedCallback = this.controller.onBackPressedCallback
                // The callback is enabled only when the controller allows back handling and more
                // than one destination is on the back stack, so with a single destination it is
                // switched off.
                onBackPressedCallback.isEnabled =
                    this.controller.enableOnBackPressedCallback &&
                        this.controller.getDestinationCountOnBackStack() > 1
                // Tells the registered listener, if there is one, that the enabled flag may have
                // changed.
                onBackPressedCallback.enabledChangedCallback?.invoke()
            }
            2 -> {
                // This is the only branch whose result is not Unit.
                return NavInflater()
            }
            3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 15, 16, 21, 22 -> this.controller.popBackStack()
            12 -> this.controller.navigate("delimiter_config")
            14 -> this.controller.navigateUp()
            17, 20 -> this.controller.navigate("settings")
            18 -> this.controller.navigate("daily_mix")
            19 -> this.controller.navigate("stats")
            23 -> this.controller.navigate("experimental_settings")
            24, 28 -> this.controller.navigate("about")
            25 -> this.controller.navigate("artist_settings")
            26 -> this.controller.navigate("nav_bar_corner_radius")
            27 -> this.controller.navigate("equalizer")
            else -> this.controller.popBackStack()
        }

        return Unit
    }
}
