/*
 * Hosts the QQ Music login screen in a Hilt-injected activity, whose onCreate turns on
 * edge-to-edge drawing and then sets Compose content that wraps QqMusicLoginScreen in
 * EdgeToEdgeActivityContent.
 */
package com.torneno.pixelplay.presentation.qqmusic.auth

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.torneno.pixelplay.presentation.components.EdgeToEdgeActivityContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QqMusicLoginActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the window already draws behind the system bars when the
        // first frame appears.
        enableEdgeToEdge()

        setContent {
            EdgeToEdgeActivityContent {
                QqMusicLoginScreen()
            }
        }
    }
}
