/*
 * Starts each sign-in activity from an explicit intent after registering an account with the auth
 * stub. It then types into fields and taps buttons found by label, and checks the messages the
 * screen shows. Every type and tap asserts that a matching node was found and then idles the main
 * looper. Failures print the screen's dump.
 */
package com.torneno.pixelplay.signin

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.composition
import androidx.compose.ui.node.LayoutNode
import com.torneno.pixelplay.presentation.qqmusic.auth.QqMusicLoginActivity
import com.torneno.pixelplay.presentation.telegram.auth.TelegramLoginActivity
import com.torneno.pixelplay.stubs.QqMusicAuthService
import com.torneno.pixelplay.stubs.TelegramAuthService
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInActivitiesTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the activity by its intent, as another app part would, and returns its screen. */
    private fun start(activity: Class<out ComponentActivity>): () -> LayoutNode {
        val intent = Intent(app, activity)
        // A null resolution means the manifest lacks the activity, and the test fails with its
        // name.
        assertNotNull("no manifest entry for ${activity.simpleName}", app.packageManager.resolveActivity(intent, 0))
        val started = Robolectric.buildActivity(activity, intent).setup().get()
        // Returns a getter rather than a node, so each call reads the composition's current root;
        // it fails if the activity never set content.
        return { checkNotNull(started.composition).root }
    }

    private fun LayoutNode.type(label: String, text: String) = assertTrue(setValue(label, text)).also { idle() }

    private fun LayoutNode.tap(label: String) = assertTrue(dump(), click(label)).also { idle() }

    /**
     * Runs the tasks due now without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun qqMusicSignInReportsAWrongPasswordThenTheAccount() {
        QqMusicAuthService.register("10001", "secret", "Lin")
        val screen = start(QqMusicLoginActivity::class.java)
        assertTrue(screen().dump(), "Sign in to QQ Music" in screen().labels())
        screen().type("QQ number", "10001")
        screen().type("Password", "guess")
        screen().tap("Sign in")
        // The wrong password gives an error, and a retry with the registered password signs in as
        // Lin.
        assertTrue(screen().dump(), "Wrong QQ number or password" in screen().labels())
        screen().type("Password", "secret")
        screen().tap("Sign in")
        assertTrue(screen().dump(), "Signed in as Lin" in screen().labels())
    }

    @Test
    fun telegramSignInTakesTheCodeSentToThePhone() {
        TelegramAuthService.register("+4915100000", "Mara")
        val screen = start(TelegramLoginActivity::class.java)
        assertTrue(screen().dump(), "Sign in to Telegram" in screen().labels())
        screen().type("Phone number", "+4915100000")
        screen().tap("Send code")
        screen().type("Code", "00000")
        screen().tap("Sign in")
        assertTrue(screen().dump(), "Wrong code" in screen().labels())
        // The stub records the code it sent for each phone; getValue throws if Send code recorded
        // none.
        screen().type("Code", TelegramAuthService.sentCodes.getValue("+4915100000"))
        screen().tap("Sign in")
        assertTrue(screen().dump(), "Signed in as Mara" in screen().labels())
    }
}
