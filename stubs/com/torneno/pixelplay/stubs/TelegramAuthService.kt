// Stand-in for Telegram's sign-in service: it knows the accounts registered with it by phone number
// (a test registers them), sends a fresh login code to the account's other Telegram app (kept in
// sentCodes, where that app would show it) and signs in with the phone number and that code. No real
// account is used and nothing leaves the machine.
package com.torneno.pixelplay.stubs

import kotlin.random.Random

object TelegramAuthService {
    class User(val firstName: String)

    private val accounts = HashMap<String, String>()

    /** The last code sent to each phone number, as the account's other app shows it. */
    val sentCodes = HashMap<String, String>()

    fun register(phoneNumber: String, firstName: String) {
        accounts[phoneNumber] = firstName
    }

    suspend fun sendCode(phoneNumber: String): Result<Unit> {
        val phone = phoneNumber.trim()
        if (phone !in accounts) return Result.failure(IllegalArgumentException("This phone number has no Telegram account"))
        sentCodes[phone] = Random.nextInt(10000, 100000).toString()
        return Result.success(Unit)
    }

    suspend fun signIn(phoneNumber: String, code: String): Result<User> {
        val phone = phoneNumber.trim()
        if (sentCodes[phone] != code.trim()) return Result.failure(IllegalArgumentException("Wrong code"))
        sentCodes.remove(phone)
        return Result.success(User(accounts.getValue(phone)))
    }
}
