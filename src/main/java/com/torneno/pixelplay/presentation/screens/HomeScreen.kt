/*
 * Shows the home tab's buttons for stats, settings and the daily mix. Each click builds a
 * NavigationAction from the nav controller and a fixed number and invokes it at once, so nothing
 * is kept between clicks.
 */
package com.torneno.pixelplay.presentation.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/** The home tab: the ways to the daily mix, the listening stats and the settings. */
@Composable
fun HomeScreen(navController: NavHostController) {
    Column {
        Row {
            Button(onClick = { NavigationAction(navController, 19)() }) { Text("Stats") }
            IconButton(onClick = { NavigationAction(navController, 17)() }) {
                Icon(Icons.Rounded.Settings, contentDescription = "Settings")
            }
        }
        Button(onClick = { NavigationAction(navController, 18)() }) { Text("Daily Mix") }
    }
}
