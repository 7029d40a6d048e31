/*
 * Backend replacement server, accounts: sign-in (/token), registration, the current user, password reset,
 * email and password change, account removal, onboarding answers, and the web sign-in pages
 * (Server.buildSocialNetworkAuthorizationUri) that end in the app's "app://" deep link.
 * Wire names follow ru.melrero.api.overview.OverviewApi and ru.melrero.api.profile (ProfileApi, UserResponse).
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** An address: letters, digits and ._%+- before the @, a domain of letters, digits, dots and dashes after it. */
private val EMAIL = Regex("^[\\p{L}\\p{N}._%+-]+@[\\p{L}\\p{N}.-]+\\.\\p{L}{2,}$")
private const val MIN_PASSWORD = 6
private const val CONSENT_AGE = 14

fun Routes.accounts(state: BackendState) {
    post("token") { signIn(state, it) }
    post("api/v2/users") { created(state.register(it.json(), it).toJson(state)) }
    get("api/v2/auth/me") { ok(state.requireUser(it).toJson(state)) }
    get("api/v2/volunteers/{id}") { call ->
        state.requireUser(call)
        val user = state.user(call.pathLong("id"))?.takeIf { it.removedReason == null } ?: throw Failure(404, "Пользователь не найден")
        ok(user.toJson(state).seenBy(state, state.requireUser(call)))
    }
    patch("api/v2/volunteers/{id}") { call ->
        val user = state.ownUser(call)
        user.applyPatch(state, call.json())
        ok(user.toJson(state))
    }
    // The modal stays marked as seen: UserResponse.UserData.modalSettings names it from then on.
    put("api/v2/users/{id}/modal/viewed") { call ->
        val user = state.ownUser(call)
        user.modalSettings.addProperty(call.json().string("modal_id") ?: throw invalid("modal_id", "Не указано окно"), true)
        ok(JsonObject())
    }
    delete("api/v2/volunteers/{id}") { call ->
        val user = state.ownUser(call)
        user.removedReason = call.param("reason").orEmpty()
        state.revokeTokens(user.id)
        done()
    }
    post("api/v2/password_reset") { call ->
        val email = call.json().string("email").orEmpty().trim()
        val user = state.userByEmail(email)?.takeIf { it.removedReason == null }
            ?: throw invalid("email", "Пользователь с таким email не найден")
        val token = state.newSecret()
        user.resetTokens += token
        state.send(email, "Восстановление пароля", "https://portal.${call.host}/password/reset/$token/${user.id}")
        done()
    }
    post("api/v2/password_reset/set_password") { call ->
        val body = call.json()
        val token = body.string("token").orEmpty()
        val user = body.string("userId")?.toLongOrNull()?.let(state::user)?.takeIf { token in it.resetTokens }
            ?: throw invalid("token", "Ссылка для смены пароля недействительна")
        val password = body.string("password").orEmpty()
        if (password.length < MIN_PASSWORD) throw invalid("password", "Пароль должен содержать не менее $MIN_PASSWORD символов")
        user.password = password
        user.resetTokens.clear()
        state.revokeTokens(user.id)
        done()
    }
    post("api/v2/change_email") { call ->
        val user = state.requireUser(call)
        val email = call.json().get("email").inputValue()?.trim().orEmpty()
        if (email.equals(user.email, ignoreCase = true)) throw invalid("email", "Это ваш текущий email")
        state.checkNewEmail(email)
        val token = state.newSecret()
        user.pendingEmails[token] = email
        state.send(email, "Подтверждение нового email", "${call.origin()}/confirm/new-email/$token")
        done()
    }
    post("api/v2/change_password") { call ->
        val user = state.requireUser(call)
        val body = call.json()
        val newPassword = body.string("new_password").orEmpty()
        when {
            user.password == null || body.string("old_password") != user.password ->
                throw invalid("old_password", "Неверный текущий пароль")
            newPassword.length < MIN_PASSWORD ->
                throw invalid("new_password", "Пароль должен содержать не менее $MIN_PASSWORD символов")
            newPassword != body.string("new_password_confirmation") ->
                throw invalid("new_password_confirmation", "Пароли не совпадают")
        }
        user.password = newPassword
        done()
    }
    get("confirm/email/{token}") { call ->
        val user = state.users.firstOrNull { call.path("token") in it.confirmTokens }
            ?: return@get Reply(404, "Ссылка недействительна", "text/plain; charset=utf-8")
        user.confirmTokens.clear()
        user.emailConfirmed = true
        html("<p>Email ${user.email} подтвержден</p>")
    }
    get("confirm/new-email/{token}") { call ->
        val token = call.path("token")
        val user = state.users.firstOrNull { token in it.pendingEmails }
            ?: return@get Reply(404, "Ссылка недействительна", "text/plain; charset=utf-8")
        val email = user.pendingEmails.getValue(token)
        if (state.userByEmail(email) != null) return@get Reply(409, "Email уже занят", "text/plain; charset=utf-8")
        user.pendingEmails.clear()
        user.email = email
        user.emailConfirmed = true
        html("<p>Email изменен на $email</p>")
    }
    get("api/v2/on_boarding_sources") { ok(state.catalog.onboardingSources) }
    post("api/v2/on_boarding_results") { call ->
        val user = state.requireUser(call)
        val body = call.json()
        if (body.string("volunteer")?.toLongOrNull() != user.id) throw Failure(403, "Нет доступа")
        user.onboardingAnswers.apply { while (size() > 0) remove(0) }.addAll(body.get("answer")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray())
        done()
    }
    get("api/v2/address/ip") { call ->
        ok(state.userOf(call)?.profile?.obj("settlement")?.toLocationResponse() ?: state.catalog.defaultSettlement)
    }
    get("connect/{network}/mobileapp") { webSignInPage(state, it) }
    get("connect/{network}/mobileapp/callback") { webSignInDone(state, it) }
}

/**
 * The answer to a call the app declares as returning Unit: 200 with an empty object, since Retrofit gives a 204's
 * missing body to a non-null suspend result as an error.
 */
private fun done(): Reply = ok(JsonObject())

/** The signed-in user, who must be the one the path names. */
private fun BackendState.ownUser(call: Call): User {
    val user = requireUser(call)
    if (call.pathLong("id") != user.id) throw Failure(403, "Нет доступа")
    return user
}

private fun oauthError(code: String, message: String) =
    Failure(400, message, extra = JsonObject().apply {
        addProperty("error", code)
        addProperty("error_description", message)
    })

/** OverviewApi.authorize / authorizeBySocialNetwork: form fields in, AuthorizationResponse out. */
private fun signIn(state: BackendState, call: Call): Reply {
    val form = call.form()
    // Any non-blank client_id and client_secret pass here: only their presence is checked. An
    // OAuth 2.0 token endpoint instead authenticates a confidential client against the clients it
    // has registered and answers invalid_client when that fails.
    if (form["client_id"].isNullOrBlank() || form["client_secret"].isNullOrBlank()) {
        throw oauthError("invalid_client", "Неизвестное приложение")
    }
    // The VK ID path leaves grant_type out and sends only the remote account.
    val user = when (form["grant_type"] ?: "social".takeIf { form["remote_id"] != null }) {
        "password" -> {
            val email = form["username"].orEmpty()
            val password = form["password"].orEmpty()
            if (email.isBlank() || password.isEmpty()) throw oauthError("invalid_request", "Введите email и пароль")
            state.userByEmail(email)?.takeIf { it.password != null && it.password == password }
                ?: throw oauthError("invalid_grant", "Неверный email или пароль")
        }
        "social" -> {
            val type = form["social_type"].orEmpty()
            val remoteId = form["remote_id"].orEmpty()
            if (type.isBlank() || remoteId.isBlank()) throw oauthError("invalid_request", "Нет данных аккаунта соцсети")
            state.userByRemote(type, remoteId) ?: throw oauthError("invalid_grant", "Пользователь не зарегистрирован")
        }
        "refresh_token" -> {
            val token = state.tokens.values.firstOrNull { it.refresh == form["refresh_token"] }
                ?: throw oauthError("invalid_grant", "Сессия истекла")
            state.tokens.remove(token.access)
            state.user(token.userId)!!
        }
        else -> throw oauthError("unsupported_grant_type", "Неподдерживаемый способ входа")
    }
    if (user.removedReason != null) throw Failure(410, "Аккаунт удален", extra = JsonObject().apply { addProperty("error", "account_disabled") })
    return ok(state.issueTokens(user))
}

private fun BackendState.checkNewEmail(email: String) {
    when {
        email.isEmpty() -> throw invalid("email", "Введите email")
        !EMAIL.matches(email) -> throw invalid("email", "Некорректный email")
        userByEmail(email) != null -> throw invalid("email", "Пользователь с таким email уже зарегистрирован")
    }
}

/** OverviewApi.createUser / createUnderagedUser (CreateUserRequestBody). */
private fun BackendState.register(body: JsonObject, call: Call): User {
    val violations = mutableListOf<Pair<String, String>>()
    val firstName = body.string("firstName")?.trim().orEmpty()
    val lastName = body.string("lastName")?.trim().orEmpty()
    val email = body.string("email")?.trim()?.takeIf { it.isNotEmpty() }
    val password = body.string("password")
    val remote = body.obj("remoteAuth")
    val remoteType = remote?.string("type").orEmpty()
    val remoteId = remote?.string("remoteId").orEmpty()
    val birthday = body.string("birthday")?.let(::parseMoment)

    if (firstName.isEmpty()) violations += "volunteer.fio.firstName" to "Введите имя"
    if (lastName.isEmpty()) violations += "volunteer.fio.lastName" to "Введите фамилию"
    if (email != null || remote == null) runCatching { checkNewEmail(email.orEmpty()) }.onFailure { violations += (it as Failure).violations }
    if (remote == null && (password == null || password.length < MIN_PASSWORD)) {
        violations += "password" to "Пароль должен содержать не менее $MIN_PASSWORD символов"
    }
    if (remote != null && (remoteType.isEmpty() || remoteId.isEmpty())) violations += "remoteAuth" to "Нет данных аккаунта соцсети"
    if (remote != null && userByRemote(remoteType, remoteId) != null) violations += "remoteAuth" to "Этот аккаунт соцсети уже зарегистрирован"
    if (birthday == null) violations += "birthday" to "Укажите дату рождения"
    if (birthday != null && birthday.plusYears(CONSENT_AGE.toLong()).isAfter(now().atZone(ZoneOffset.UTC))) {
        val consent = body.obj("parentalConsent")
        val complete = consent != null &&
            listOf("firstName", "lastName", "passportSeries", "passportNumber").all { !consent.string(it).isNullOrBlank() }
        if (!complete) violations += "parentalConsent" to "Нужно согласие родителя или законного представителя"
    }
    if (violations.isNotEmpty()) throw Failure(400, violations.first().second, violations)

    val user = User(nextId(), email, password, now())
    if (remote != null) user.remoteAuths += RemoteAuth(remoteType, remoteId)
    user.emailConfirmed = remote?.get("emailConfirmed")?.takeIf { it.isJsonPrimitive }?.asBoolean == true
    user.profile.add("fio", JsonObject().apply {
        addProperty("first_name", firstName)
        addProperty("last_name", lastName)
        add("second_name", JsonNull.INSTANCE)
        add("second_name_not_available", JsonNull.INSTANCE)
    })
    user.profile.addProperty("birthday", birthday!!.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    user.profile.add("settlement", settlementOf(body))
    user.profile.add("categories", categoriesOf(body.get("categories")))
    user.profile.add("receiveNewsletters", body.get("receiveNewsletters") ?: JsonNull.INSTANCE)
    body.obj("parentalConsent")?.let { user.profile.add("parentalConsent", it) }
    users += user
    if (email != null && !user.emailConfirmed) {
        val token = newSecret()
        user.confirmTokens += token
        send(email, "Подтверждение email", "${call.origin()}/confirm/email/$token")
    }
    return user
}

/** CreateUserRequestBody.Settlement and the coordinates beside it, as the LocationBody the profile shows. */
private fun settlementOf(body: JsonObject): JsonElement {
    val source = body.obj("settlement") ?: JsonObject()
    val latitude = body.get("latitude")?.takeIf { it.isJsonPrimitive }?.asDouble ?: source.get("y")?.takeIf { it.isJsonPrimitive }?.asDouble
    val longitude = body.get("longitude")?.takeIf { it.isJsonPrimitive }?.asDouble ?: source.get("x")?.takeIf { it.isJsonPrimitive }?.asDouble
    if (latitude == null || longitude == null) return JsonNull.INSTANCE
    return JsonObject().apply {
        addProperty("title", source.string("title"))
        addProperty("settlement", source.string("settlement") ?: source.string("title"))
        addProperty("settlementCode", source.string("settlementCode"))
        addProperty("fias", source.string("fias"))
        addProperty("country", source.string("country"))
        addProperty("region", source.string("region_kladr_id"))
        addProperty("street", source.string("street"))
        addProperty("house", source.string("house"))
        addProperty("flat", source.string("flat"))
        addProperty("x", longitude)
        addProperty("y", latitude)
    }
}

private fun BackendState.categoriesOf(ids: JsonElement?): JsonArray =
    jsonArrayOf((ids?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()).map { id ->
        catalog.category(id.asLong) ?: throw invalid("categories", "Неизвестная категория ${id.asLong}")
    })

/**
 * Applies a merge-patch+json body (ProfileApi.UserSaveBody, SaveSettlementBody, OverviewApi.SaveCategoriesRequest):
 * ids of categories and help types become their catalog entries, the loose coordinates become the settlement,
 * and the rest is merged as sent. The email changes only through its confirmation link.
 */
private fun User.applyPatch(state: BackendState, patch: JsonObject) {
    for ((key, value) in patch.entrySet()) {
        when (key) {
            "categories" -> profile.add(key, state.categoriesOf(value))
            "helpCategories" -> profile.add(key, jsonArrayOf(value.asJsonArray.map {
                state.catalog.helpType(it.asLong) ?: throw invalid(key, "Неизвестный вид помощи ${it.asLong}")
            }))
            "iconFile" -> profile.add("avatar", state.imageOf(value))
            "educationLevel" -> profile.add(key, if (value.isJsonNull) value else referenceOf(educationLevels, key, value.asLong))
            "employmentType" -> profile.add(key, if (value.isJsonNull) value else referenceOf(employmentTypes, key, value.asLong))
            "languages" -> profile.add(key, if (value.isJsonNull) value else languagesOf(value.asJsonArray))
            "latitude", "longitude", "settlementTitle", "email" -> Unit
            else -> mergePatch(profile, key, value)
        }
    }
    val latitude = patch.get("latitude")?.takeIf { it.isJsonPrimitive }?.asDouble
    val longitude = patch.get("longitude")?.takeIf { it.isJsonPrimitive }?.asDouble
    if (latitude != null && longitude != null) {
        val settlement = profile.obj("settlement") ?: JsonObject()
        settlement.addProperty("x", longitude)
        settlement.addProperty("y", latitude)
        patch.string("settlementTitle")?.let {
            settlement.addProperty("title", it)
            settlement.addProperty("settlement", it)
        }
        profile.add("settlement", settlement)
    }
}

/**
 * An object sent for a key whose current value is missing or is not an object is stored exactly as
 * sent, null members included. RFC 7386 merge patch would instead apply it to an empty object, so
 * those null members would be dropped. Objects on both sides are merged key by key, and a null
 * removes its key, as in the RFC.
 */
private fun mergePatch(target: JsonObject, key: String, value: JsonElement) {
    when {
        value.isJsonNull -> target.remove(key)
        value.isJsonObject && target.get(key)?.isJsonObject == true ->
            value.asJsonObject.entrySet().forEach { (k, v) -> mergePatch(target.getAsJsonObject(key), k, v) }
        else -> target.add(key, value)
    }
}

/** An InputChange as sent: the plain value, or an object carrying it. */
private fun JsonElement?.inputValue(): String? = when {
    this == null || isJsonNull -> null
    isJsonPrimitive -> asString
    isJsonObject -> asJsonObject.entrySet().firstNotNullOfOrNull { it.value.inputValue() }
    else -> null
}

/** The ISO forms the app's date adapters may write: with zone or offset, local, or a bare date. */
fun parseMoment(text: String): ZonedDateTime? =
    runCatching { ZonedDateTime.parse(text) }.getOrNull()
        ?: runCatching { OffsetDateTime.parse(text).toZonedDateTime() }.getOrNull()
        ?: runCatching { LocalDateTime.parse(text).atZone(ZoneId.systemDefault()) }.getOrNull()
        ?: runCatching { LocalDate.parse(text).atStartOfDay(ZoneId.systemDefault()) }.getOrNull()
        ?: runCatching { LocalDate.parse(text, DateTimeFormatter.ofPattern("dd.MM.yyyy")).atStartOfDay(ZoneId.systemDefault()) }.getOrNull()

/** A profile LocationBody as ru.melrero.api.common.dto.LocationResponse. */
private fun JsonObject.toLocationResponse(): JsonObject = JsonObject().apply {
    val self = this@toLocationResponse
    val title = self.string("title") ?: self.string("settlement") ?: ""
    addProperty("title", title)
    addProperty("rawTitle", title)
    addProperty("settlement", self.string("settlement"))
    addProperty("settlementCode", self.string("settlementCode"))
    add("coordinates", JsonArray().apply { add(self.get("y")); add(self.get("x")) })
    addProperty("countryISO", self.string("country"))
    addProperty("region", self.string("region"))
    addProperty("street", self.string("street"))
    addProperty("house", self.string("house"))
    addProperty("flat", self.string("flat"))
    addProperty("fiasId", self.string("fias"))
}

/** ru.melrero.api.profile.dto.UserResponse of a user (its avatar as "iconFile"), with the counts computed from what the server holds. */
fun User.toJson(state: BackendState): JsonObject {
    fun count(kind: String) = state.records(kind).count { it.ownerId == id }
    return profile.deepCopy().apply {
        addProperty("id", id)
        addProperty("createdAt", createdAt.truncatedTo(ChronoUnit.SECONDS).atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        addProperty("esiaConfirmed", esiaConfirmed)
        add("user", JsonObject().apply {
            addProperty("id", id)
            addProperty("email", email)
            addProperty("emailConfirmed", emailConfirmed)
            add("menuItems", state.menuItemsOf(this@toJson))
            add("modalSettings", modalSettings)
        })
        add("organizer", organizer ?: JsonNull.INSTANCE)
        add("iconFile", profile.get("avatar") ?: JsonNull.INSTANCE)
        add("statistic", JsonObject().apply {
            addProperty("eventsCount", count("participations"))
            addProperty("requestsCount", count("vacancy_requests"))
            addProperty("bookmarksCount", count("bookmarks"))
            addProperty("friendsCount", count("friends"))
            addProperty("friendRequestsCount", count("friend_requests"))
            addProperty("organizationsCount", state.records("organizations").count { o -> o.json.getAsJsonArray("members").any { it.asLong == id } })
            addProperty("reviewsCount", count("vacancy_reviews"))
        })
        addProperty("removable", organizer == null)
        addProperty("hasDonations", count("blood_donations") > 0)
    }
}

/** The page behind Server.buildSocialNetworkAuthorizationUri: a sign-in form for a social network, or the ESIA consent. */
private fun webSignInPage(state: BackendState, call: Call): Reply {
    val network = call.path("network")
    if (network == "esia") {
        val user = state.requireUser(call)
        val code = state.newSecret()
        state.webCodes[code] = user.id
        return html(
            "<form action=\"mobileapp/callback\" method=\"get\"><input type=\"hidden\" name=\"code\" value=\"$code\">" +
                "<p>Подтвердить личность для ${user.email.orEmpty()}</p><button type=\"submit\">Подтвердить</button></form>"
        )
    }
    val fields = listOf("remoteId", "firstName", "lastName", "email", "birthday")
        .joinToString("") { "<label>$it <input name=\"$it\"></label><br>" }
    return html("<form action=\"mobileapp/callback\" method=\"get\"><h1>$network</h1>$fields<button type=\"submit\">Войти</button></form>")
}

/** Where the web sign-in form lands: back to the app by its "app://" link (MainActivity.parseIntent). */
private fun webSignInDone(state: BackendState, call: Call): Reply {
    val network = call.path("network")
    if (network == "esia") {
        val user = call.param("code")?.let { state.webCodes.remove(it) }?.let(state::user)
            ?: throw Failure(400, "Ссылка недействительна")
        user.esiaConfirmed = true
        return redirect("app://melrero.ru?source=esia&esiaConfirmed=1")
    }
    val remoteId = call.param("remoteId")?.trim().orEmpty()
    if (remoteId.isEmpty()) throw Failure(400, "Введите идентификатор аккаунта")
    val query = linkedMapOf(
        "source" to "socialAuth",
        "type" to network,
        "remoteId" to remoteId,
        "newUser" to (state.userByRemote(network, remoteId) == null).toString(),
        "esiaConfirmed" to "0",
        "emailConfirmed" to if (call.param("email").isNullOrBlank()) "0" else "1",
        "firstName" to call.param("firstName"),
        "lastName" to call.param("lastName"),
        "email" to call.param("email"),
        "birthday" to call.param("birthday"),
        "remoteToken" to state.newSecret(),
    ).filterValues { !it.isNullOrBlank() }
    return redirect("app://melrero.ru?" + query.entries.joinToString("&") { (k, v) ->
        k + "=" + URLEncoder.encode(v, StandardCharsets.UTF_8)
    })
}
