/*
 * Keeps four remembered values across recompositions: the phone number, the code, whether a code
 * was sent, and a status line. The first button starts a coroutine that asks TelegramAuthService
 * to send a code, and only success sets codeSent, which swaps the phone field for the code field.
 * The second button signs in with the same phone number and the typed code, then turns the result
 * into the status text.
 */
package com.torneno.pixelplay.presentation.telegram.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.torneno.pixelplay.stubs.TelegramAuthService
import kotlinx.coroutines.launch

/**
 * Signs in to Telegram: the phone number first, then the code Telegram sends to the account's
 * other app; tells how it went.
 */
@Composable
fun TelegramLoginScreen() {
    var phoneNumber by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    var codeSent by remember { mutableStateOf(false) }
    var status by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxSize()) {
        Text(text = "Sign in to Telegram", style = MaterialTheme.typography.titleLarge)
        // Nothing here sets codeSent back to false, so once a code is sent the phone field stays
        // hidden while this composition lives.
        if (!codeSent) {
            OutlinedTextField(value = phoneNumber, onValueChange = { phoneNumber = it }, label = "Phone number")
            Button(onClick = {
                scope.launch {
                    // On failure the status takes the exception message; if that message is null,
                    // no status line shows.
                    TelegramAuthService.sendCode(phoneNumber)
                        .onSuccess { codeSent = true; status = "Code sent to your Telegram app" }
                        .onFailure { status = it.message }
                }
            }) {
                Text(text = "Send code")
            }
        } else {
            OutlinedTextField(value = code, onValueChange = { code = it }, label = "Code")
            Button(onClick = {
                scope.launch {
                    // fold turns success into a greeting with the first name, and failure into its
                    // message, or a fixed text when the message is null.
                    status = TelegramAuthService.signIn(phoneNumber, code)
                        .fold({ "Signed in as ${it.firstName}" }, { it.message ?: "Sign-in failed" })
                }
            }) {
                Text(text = "Sign in")
            }
        }
        status?.let { Text(text = it) }
    }
}
