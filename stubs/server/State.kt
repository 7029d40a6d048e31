/*
 * Backend replacement server: everything it knows, in memory. The server handles one request at a
 * time while holding this object's lock; code outside a request (a test reading the mailbox) goes
 * through read { }.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID

class BackendState {

    val users = mutableListOf<User>()

    /** Access token → its grant. */
    val tokens = mutableMapOf<String, Token>()

    /** What the server "sent" by email: confirmation and password reset links. */
    val mailbox = mutableListOf<Mail>()

    val catalog = Catalog()

    /** Feature flags of the feature-flag host; a name not listed is off. */
    val features = mutableMapOf<String, Boolean>()

    /** Lists other areas keep by kind ("events", "vacancies", "banners", …), see records(). */
    private val recordsByKind = mutableMapOf<String, MutableList<Record>>()

    val notices = mutableListOf<Notice>()

    /** One-time codes of the web sign-in pages (code → user id), see Accounts.kt. */
    val webCodes = mutableMapOf<String, Long>()

    var tokenLifetimeSeconds: Long = 24 * 60 * 60

    var now: () -> Instant = Instant::now

    private var lastId = 0L

    fun nextId(): Long = ++lastId

    fun newSecret(): String = UUID.randomUUID().toString().replace("-", "")

    fun records(kind: String): MutableList<Record> = recordsByKind.getOrPut(kind) { mutableListOf() }

    fun user(id: Long): User? = users.firstOrNull { it.id == id }

    fun userByEmail(email: String): User? = users.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    fun userByRemote(type: String, remoteId: String): User? =
        users.firstOrNull { user -> user.remoteAuths.any { it.type == type && it.remoteId == remoteId } }

    fun issueTokens(user: User): JsonObject {
        val token = Token(user.id, newSecret(), newSecret(), now().plusSeconds(tokenLifetimeSeconds))
        tokens[token.access] = token
        return JsonObject().apply {
            addProperty("volunteer_id", user.id)
            addProperty("access_token", token.access)
            addProperty("expires_in", tokenLifetimeSeconds)
            addProperty("refresh_token", token.refresh)
        }
    }

    /** The signed-in user of a call, or null when it has no valid token. */
    fun userOf(call: Call): User? =
        call.bearer()?.let { tokens[it] }?.takeIf { it.expiresAt.isAfter(now()) }?.let { user(it.userId) }

    /** The signed-in user: 401 without a valid token, 410 when the account was removed. */
    fun requireUser(call: Call): User {
        val user = userOf(call) ?: throw Failure(401, "Требуется авторизация")
        if (user.removedReason != null) throw Failure(410, "Аккаунт удален")
        return user
    }

    /** Ends every session of a user, so their next request gets 401. */
    fun revokeTokens(userId: Long) {
        tokens.values.removeAll { it.userId == userId }
    }

    fun send(to: String, subject: String, link: String) {
        mailbox += Mail(to, subject, link)
    }

    fun <T> read(block: BackendState.() -> T): T = synchronized(this) { block() }

    fun lastMailTo(email: String): Mail? = read { mailbox.lastOrNull { it.to.equals(email, ignoreCase = true) } }
}

class Token(val userId: Long, val access: String, val refresh: String, var expiresAt: Instant)

class Mail(val to: String, val subject: String, val link: String)

class RemoteAuth(val type: String, val remoteId: String)

/** An item another area keeps: its wire JSON, and the user it belongs to, if any. */
class Record(val json: JsonObject, val ownerId: Long? = null)

/** A notification for a user; read is the server's own mark, not a wire field. */
class Notice(val ownerId: Long, val json: JsonObject, var read: Boolean = false)

class User(val id: Long, var email: String?, var password: String?, val createdAt: Instant) {
    val remoteAuths = mutableListOf<RemoteAuth>()

    /** The profile fields in their wire form (ru.melrero.api.profile.dto.UserResponse keys). */
    val profile = JsonObject()

    var emailConfirmed = false
    var esiaConfirmed = false

    /** Set when the account was removed; it can't sign in any more (410). */
    var removedReason: String? = null

    /** Email change waiting for its confirmation link: token → new address. */
    val pendingEmails = mutableMapOf<String, String>()

    /** Password reset links sent and not used yet. */
    val resetTokens = mutableSetOf<String>()

    /** Tokens of the email confirmation links sent. */
    val confirmTokens = mutableSetOf<String>()

    val onboardingAnswers = JsonArray()

    /** The modals the user has seen, by id (UserResponse.UserData.modalSettings). */
    val modalSettings = JsonObject()

    /** Organizer profile when the user runs an organization (UserResponse.Organizer), else null. */
    var organizer: JsonObject? = null

    /** Notification settings by type ("push" included), and the push time bounds. */
    val notificationValues = mutableMapOf<String, Boolean>()
    var sendAfterTime: String? = null
    var sendBeforeTime: String? = null
}
