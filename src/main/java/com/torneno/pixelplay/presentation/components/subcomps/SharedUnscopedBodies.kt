/*
 * Provides three receiver-less composable bodies selected by classId: a sort icon, a small bold
 * SYNCED label and a back arrow. Each is read through a shared companion instance, whose content
 * lambda the ComposableSingletons objects hand to composableLambdaInstance.
 */
package com.torneno.pixelplay.presentation.components.subcomps

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Shared unscoped composable bodies; [classId] selects which one is drawn.
 */
internal class SharedUnscopedBodies(
    private val classId: Int
) {
    /**
     * Declaration order does not matter here; each instance is independent, and only its id
     * decides the branch.
     */
    companion object {
        val instance1 = SharedUnscopedBodies(1)
        val instance0 = SharedUnscopedBodies(0)
        val instance2 = SharedUnscopedBodies(2)
    }

    val content: @Composable () -> Unit = {
        when (classId) {
            0 -> {
                Icon(imageVector = Icons.AutoMirrored.Filled.Sort, contentDescription = "Sort Options")
            }

            1 -> {
                Text("SYNCED", modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
            }

            else -> {
                // This branch covers id 2 and any unknown id, so an unexpected value still draws
                // the back arrow rather than nothing.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        }
    }
}
