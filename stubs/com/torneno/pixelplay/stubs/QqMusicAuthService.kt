// Stand-in for QQ Music's sign-in service: it knows the accounts registered with it (a test registers
// them) and signs in with a QQ number and password. No real account is used and nothing leaves the
// machine.
package com.torneno.pixelplay.stubs

object QqMusicAuthService {
    class Session(val nickname: String)

    private class Account(val password: String, val nickname: String)

    private val accounts = HashMap<String, Account>()

    fun register(qqNumber: String, password: String, nickname: String) {
        accounts[qqNumber] = Account(password, nickname)
    }

    suspend fun login(qqNumber: String, password: String): Result<Session> {
        val account = accounts[qqNumber.trim()]
        return if (account == null || account.password != password) {
            Result.failure(IllegalArgumentException("Wrong QQ number or password"))
        } else {
            Result.success(Session(account.nickname))
        }
    }
}
