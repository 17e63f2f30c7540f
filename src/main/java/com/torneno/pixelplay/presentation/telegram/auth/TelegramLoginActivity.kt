/*
 * Hosts the Telegram login screen in a Hilt-injected activity, whose onCreate sets Compose content
 * that wraps TelegramLoginScreen in EdgeToEdgeActivityContent.
 */
package com.torneno.pixelplay.presentation.telegram.auth

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.torneno.pixelplay.presentation.components.EdgeToEdgeActivityContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TelegramLoginActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unlike the QQ Music login activity, no enableEdgeToEdge call comes before setContent
        // here.
        setContent {
            EdgeToEdgeActivityContent {
                TelegramLoginScreen()
            }
        }
    }
}
