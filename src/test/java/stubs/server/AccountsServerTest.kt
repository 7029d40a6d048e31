package stubs.server

import common.library.serialization.core.SerializationProvider
import java.net.URI
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.melrero.api.appSerialization

/**
 * The accounts area of the backend replacement: who registered signs in with their own password, a child only
 * with a parent's consent; a reset link works once and ends the old sessions; a new email counts only from its
 * link; a removed account can't sign in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountsServerTest {

    private val serialization: SerializationProvider = appSerialization()
    private val state = BackendState()
    private val routes = Routes().apply { accounts(state) }

    private fun call(method: String, path: String, body: String = "", token: String? = null, form: Boolean = false): Reply = try {
        routes.handle(Call(method, "staging.example", path.substringBefore('?'), parseQuery(path.substringAfter('?', "")),
            buildMap {
                token?.let { put("Authorization", listOf("Bearer $it")) }
                put("Content-Type", listOf(if (form) "application/x-www-form-urlencoded" else "application/json"))
            }, body.toByteArray()))
    } catch (failure: Failure) {
        failure.reply()
    }

    private fun signIn(email: String, password: String): Reply = call("POST", "token",
        "grant_type=password&client_id=app&client_secret=s&username=$email&password=$password", form = true)

    private fun Reply.token(): String = com.google.gson.JsonParser.parseString(body).asJsonObject.get("access_token").asString

    private fun birthday(yearsAgo: Long): String =
        serialization.serializer.serialize(ZonedDateTime::class.java, ZonedDateTime.now().minusYears(yearsAgo))!!

    private fun register(email: String, yearsAgo: Long, consent: String = ""): Reply = call("POST", "api/v2/users",
        """{"firstName":"Миша","lastName":"Белов","email":"$email","password":"Secret1!","birthday":${birthday(yearsAgo)},
           "categories":[],"receiveNewsletters":true$consent}""")

    /** Follows an emailed link on this server. */
    private fun follow(link: String): Reply = URI(link).let { call("GET", it.path.removePrefix("/")) }

    @Test
    fun aChildIsRegisteredOnlyWithAParentsConsentAndSignsInWithItsOwnPassword() {
        val refused = register("misha@mail.ru", 10)
        assertEquals(400, refused.status)
        assertTrue(refused.body!!.contains("parentalConsent"))
        assertTrue(state.users.isEmpty())

        val created = register("misha@mail.ru", 10,
            ""","parentalConsent":{"firstName":"Ольга","lastName":"Белова","passportSeries":"4510","passportNumber":"123456","birthCertificate":"IV-МЮ 1"}""")
        assertEquals(201, created.status)
        assertEquals(400, signIn("misha@mail.ru", "secret1!").status)
        assertEquals(200, signIn("MISHA@mail.ru", "Secret1!").status)

        assertEquals(400, register("misha@mail.ru", 30).status)
        follow(state.lastMailTo("misha@mail.ru")!!.link)
        assertTrue(state.userByEmail("misha@mail.ru")!!.emailConfirmed)
    }

    @Test
    fun aResetLinkWorksOnceAndEndsTheOldSessions() {
        register("olga@mail.ru", 30)
        val old = signIn("olga@mail.ru", "Secret1!").token()
        assertEquals(400, call("POST", "api/v2/password_reset", """{"email":"nobody@mail.ru"}""").status)
        assertEquals(200, call("POST", "api/v2/password_reset", """{"email":"olga@mail.ru"}""").status)
        val (token, userId) = URI(state.lastMailTo("olga@mail.ru")!!.link).path.split('/').takeLast(2)
        val reset = """{"password":"Brand1new!","token":"$token","userId":$userId}"""

        assertEquals(200, call("POST", "api/v2/password_reset/set_password", reset).status)
        assertEquals(400, call("POST", "api/v2/password_reset/set_password", reset.replace("Brand1new!", "Other1new!")).status)
        assertEquals(401, call("GET", "api/v2/auth/me", token = old).status)
        assertEquals(400, signIn("olga@mail.ru", "Secret1!").status)
        assertEquals(200, signIn("olga@mail.ru", "Brand1new!").status)
    }

    @Test
    fun aNewEmailCountsFromItsLinkAndARemovedAccountCantSignIn() {
        register("olga@mail.ru", 30)
        register("vera@mail.ru", 30)
        val olga = state.userByEmail("olga@mail.ru")!!
        val token = signIn("olga@mail.ru", "Secret1!").token()

        assertEquals(400, call("POST", "api/v2/change_email", """{"email":"vera@mail.ru"}""", token).status)
        assertEquals(200, call("POST", "api/v2/change_email", """{"email":"olga.new@mail.ru"}""", token).status)
        assertEquals("olga@mail.ru", olga.email)
        assertEquals(200, follow(state.lastMailTo("olga.new@mail.ru")!!.link).status)
        assertEquals("olga.new@mail.ru", olga.email)

        assertEquals(200, call("DELETE", "api/v2/volunteers/${olga.id}?reason=Другое", token = token).status)
        assertEquals(410, signIn("olga.new@mail.ru", "Secret1!").status)
    }
}
