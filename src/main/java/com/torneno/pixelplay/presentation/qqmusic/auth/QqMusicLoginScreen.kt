/*
 * Holds a QQ number, a password and a status line in remembered state. A sign-in button starts a
 * coroutine that calls the auth service and turns its result into the status text.
 */
package com.torneno.pixelplay.presentation.qqmusic.auth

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
import com.torneno.pixelplay.stubs.QqMusicAuthService
import kotlinx.coroutines.launch

/** Signs in to QQ Music with a QQ number and password and tells how it went. */
@Composable
fun QqMusicLoginScreen() {
    var qqNumber by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // The status starts as null, so no message is shown until the first attempt finishes.
    var status by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxSize()) {
        Text(text = "Sign in to QQ Music", style = MaterialTheme.typography.titleLarge)
        OutlinedTextField(value = qqNumber, onValueChange = { qqNumber = it }, label = "QQ number")
        OutlinedTextField(value = password, onValueChange = { password = it }, label = "Password")
        // Each tap launches a new coroutine in the composition's scope. That scope is cancelled
        // when the screen leaves composition, and a later result overwrites an earlier one.
        Button(onClick = {
            scope.launch {
                // The fields are read at tap time. Success shows the nickname, and failure shows
                // the exception's message or "Sign-in failed" when the message is null.
                status = QqMusicAuthService.login(qqNumber, password)
                    .fold({ "Signed in as ${it.nickname}" }, { it.message ?: "Sign-in failed" })
            }
        }) {
            Text(text = "Sign in")
        }
        // This line appears below the button only once status is set.
        status?.let { Text(text = it) }
    }
}
