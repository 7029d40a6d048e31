/*
 * Backend replacement server, profile: a volunteer's book (evk) with its printable version and its QR
 * image, the trophies, volunteer and education certificates, friends and friend requests, how the
 * signed-in volunteer stands to another one (friendInfo), and becoming an organizer. Wire names follow
 * ru.melrero.api.profile (ProfileApi, FriendsApi, VolunteerBookBody, ActivityReportBody, ExperienceBody,
 * TrophyResponse, VolunteerCertificatesRequest, EduCertificateResponse, FriendRequestBody,
 * FriendsCountResponse, UserResponse.Organizer) and organization.CreateOrganizationAttemptBody.
 * A volunteer's completed work is records("participations"), owned by the volunteer, one JSON each:
 * event {id, name}, vacancy {id, title}, category id, organizer {id, name, iconUrl, remoteId},
 * dateStarted, dateEnded, hours, verified; addParticipation puts one there. Friends are records("friends"),
 * one per side ({"id": the friend}); a request waits in records("friend_requests"), owned by the one it
 * was sent to ({"from": the sender}). Certificates are records("certificates") and
 * records("edu_certificates"), owned by the volunteer. Blood donations, as the blood service reports
 * them, are records("blood_donations") ({"date"}) and their awards records("blood_awards") ({"title",
 * "date"}), owned by the donor; addBloodDonations puts them there.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO

private const val PARTICIPATIONS = "participations"
private const val FRIENDS = "friends"
private const val FRIEND_REQUESTS = "friend_requests"
private const val CERTIFICATES = "certificates"
private const val EDU_CERTIFICATES = "edu_certificates"
private const val BLOOD_DONATIONS = "blood_donations"
private const val BLOOD_AWARDS = "blood_awards"
private const val FRIENDSHIP = "api/v1/community/lenta/friendship"

/** Friend lists page by 10 (FriendsApi.getFriends asks limit=10). */
private const val FRIENDS_PAGE = 10

/** What a trophy counts, and how much of it earns the trophy. */
private class TrophyRule(val id: Int, val title: String, val description: String, val goal: Int, val count: BackendState.(Long) -> Int)

private class TrophyGroupRule(val id: Long, val title: String, val trophies: List<TrophyRule>)

private val trophyGroups = listOf(
    TrophyGroupRule(1, "Добрые дела", listOf(
        TrophyRule(1, "Первое доброе дело", "Примите участие в одном добром деле", 1) { participationsOf(it).size },
        TrophyRule(2, "Десять добрых дел", "Примите участие в десяти добрых делах", 10) { participationsOf(it).size },
    )),
    TrophyGroupRule(2, "Часы добра", listOf(
        TrophyRule(3, "10 часов добра", "Отработайте 10 часов", 10) { participationsOf(it).sumOf { p -> p.get("hours").asDouble }.toInt() },
        TrophyRule(4, "100 часов добра", "Отработайте 100 часов", 100) { participationsOf(it).sumOf { p -> p.get("hours").asDouble }.toInt() },
    )),
    TrophyGroupRule(3, "Друзья", listOf(
        TrophyRule(5, "Первый друг", "Добавьте друга", 1) { friendIds(it).size },
    )),
)

fun Routes.profile(state: BackendState) {
    get("api/v2/volunteers/{id}/evk") { call ->
        state.requireUser(call)
        ok(state.volunteerBook(state.volunteer(call.pathLong("id")), call.origin()))
    }
    // The book's link (VolunteerBook.path) with "/print" (the download) and its QR image need no sign-in.
    get("evk/{id}/print") { call ->
        val user = state.volunteer(call.pathLong("id"))
        Reply(200, "", "application/pdf", bytes = pdfOf(state.bookLines(user)))
    }
    get("evk/{id}/qr.png") { call ->
        val user = state.volunteer(call.pathLong("id"))
        Reply(200, "", "image/png", bytes = qrImageOf("${call.origin()}/evk/${user.id}"))
    }
    get("api/v2/trophy_categories") { call ->
        val user = call.param("volunteer")?.toLongOrNull()?.let(state::volunteer) ?: state.requireUser(call)
        ok(trophyGroups.map { group ->
            JsonObject().apply {
                addProperty("id", group.id)
                addProperty("title", group.title)
                add("trophies", jsonArrayOf(group.trophies.map { rule ->
                    JsonObject().apply {
                        addProperty("id", rule.id)
                        addProperty("title", rule.title)
                        addProperty("description", rule.description)
                        addProperty("percent", minOf(100, state.(rule.count)(user.id) * 100 / rule.goal))
                    }
                }))
            }
        })
    }
    get("api/v2/volunteer_certificates") { call ->
        state.requireUser(call)
        val owner = call.param("volunteer")?.toLongOrNull() ?: throw invalid("volunteer", "Не указан волонтёр")
        ok(paged(state.records(CERTIFICATES).filter { it.ownerId == owner }.map { it.json }, call))
    }
    get("api/v2/edu_certificates/{id}") { call ->
        state.requireUser(call)
        ok(state.records(EDU_CERTIFICATES).firstOrNull { it.json.get("id").asLong == call.pathLong("id") }?.json
            ?: throw Failure(404, "Сертификат не найден"))
    }

    post("$FRIENDSHIP/private/send-request") { call ->
        val user = state.requireUser(call)
        val to = call.json().get("user_id")?.takeIf { it.isJsonPrimitive }?.asLong ?: throw invalid("user_id", "Не указан волонтёр")
        val target = state.volunteer(to)
        when (state.relation(user.id, target.id)) {
            "cant_be_friends" -> throw Failure(400, "Нельзя добавить себя в друзья")
            "friends" -> throw Failure(409, "Вы уже друзья")
            "outcoming_request" -> throw Failure(409, "Заявка уже отправлена")
            // Their request is waiting for this one: sending back accepts it.
            "incoming_request" -> state.befriend(user.id, target.id)
            else -> state.records(FRIEND_REQUESTS) += Record(JsonObject().apply { addProperty("from", user.id) }, ownerId = target.id)
        }
        ok(JsonObject())
    }
    get("$FRIENDSHIP/private/new/requests") { call ->
        val user = state.requireUser(call)
        ok(friendPage(state, state.records(FRIEND_REQUESTS).filter { it.ownerId == user.id }.map { it.json.get("from").asLong }, call))
    }
    get("$FRIENDSHIP/private/new/confirmed") { call ->
        val user = state.requireUser(call)
        ok(friendPage(state, state.friendIds(user.id), call))
    }
    get("$FRIENDSHIP/public/friends-count/{id}") { call ->
        ok(JsonObject().apply { addProperty("count", state.friendIds(state.volunteer(call.pathLong("id")).id).size) })
    }
    // The app passes the requester's id as the request's (FriendRequestsAdapter).
    put("$FRIENDSHIP/private/approve-friend/{id}") { call ->
        val user = state.requireUser(call)
        val from = call.pathLong("id")
        if (!state.dropRequest(from = from, to = user.id)) throw Failure(404, "Заявка не найдена")
        state.befriend(user.id, from)
        ok(JsonObject())
    }
    put("$FRIENDSHIP/private/discard-request/{id}") { call ->
        val user = state.requireUser(call)
        if (!state.dropRequest(from = call.pathLong("id"), to = user.id)) throw Failure(404, "Заявка не найдена")
        noContent()
    }
    delete("$FRIENDSHIP/private/remove-request/{id}") { call ->
        val user = state.requireUser(call)
        if (!state.dropRequest(from = user.id, to = call.pathLong("id"))) throw Failure(404, "Заявка не найдена")
        ok(JsonObject())
    }
    delete("$FRIENDSHIP/private/remove-friend/{id}") { call ->
        val user = state.requireUser(call)
        val friend = call.pathLong("id")
        if (friend !in state.friendIds(user.id)) throw Failure(404, "Вы не друзья")
        state.records(FRIENDS).removeAll { (it.ownerId == user.id && it.json.get("id").asLong == friend) || (it.ownerId == friend && it.json.get("id").asLong == user.id) }
        ok(JsonObject())
    }

    // Becoming an organizer as a person: the attempt tells what the volunteer may do and prepares the
    // organizer profile of a volunteer with a confirmed identity (ESIA); activating it makes them one.
    get("api/v2/volunteers/organizer/create/info") { call ->
        val user = state.requireUser(call)
        val isOrganizer = user.organizer?.string("status") == "active"
        if (!isOrganizer && user.esiaConfirmed && user.organizer == null) {
            user.organizer = JsonObject().apply {
                addProperty("id", state.nextId())
                addProperty("name", user.fullName())
                addProperty("fullName", user.fullName())
                add("iconFile", JsonNull.INSTANCE)
                addProperty("verified", false)
                addProperty("status", "draft")
                add("statistic", JsonObject().apply {
                    listOf("projectsCount", "volunteersCount", "organizerRatingCount", "assistantsCount", "vacanciesCount",
                        "acceptedVacancyRequestsCount", "volunteersWithHoursCount", "eventsCount", "hours").forEach { addProperty(it, 0) }
                })
            }
        }
        ok(JsonObject().apply {
            addProperty("asVolunteer", !isOrganizer)
            addProperty("asVolunteerText", if (isOrganizer) "Вы уже организатор" else "")
            addProperty("asVolunteerEsia", user.esiaConfirmed)
            addProperty("asOrganization", user.emailConfirmed)
            addProperty("asOrganizationInfo", if (user.emailConfirmed) "" else "Подтвердите email ${user.email.orEmpty()}, чтобы создать организацию")
        })
    }
    get("api/v2/volunteers/organizer/activate") { call ->
        val user = state.requireUser(call)
        val organizer = user.organizer?.takeIf { it.get("id").asLong == call.param("id")?.toLongOrNull() }
            ?: throw Failure(404, "Профиль организатора не найден")
        if (!user.esiaConfirmed) throw Failure(403, "Подтвердите личность через Госуслуги")
        organizer.addProperty("status", "active")
        noContent()
    }
}

/**
 * A user's profile as another signed-in volunteer sees it: how they stand to each other (friendInfo,
 * UserResponse) and whether the book can be opened (evkVisible).
 */
fun JsonObject.seenBy(state: BackendState, viewer: User): JsonObject = apply {
    addProperty("friendInfo", state.relation(viewer.id, get("id").asLong))
    addProperty("evkVisible", true)
}

/** Completed work of a volunteer, as the organizer confirmed it; returns its id. */
fun BackendState.addParticipation(
    volunteerId: Long,
    eventName: String,
    vacancyTitle: String,
    categoryId: Long,
    hours: Double,
    verified: Boolean = true,
    organizerName: String = "Добрые руки",
    at: ZonedDateTime = now().atZone(ZoneOffset.UTC),
): Long = read {
    val id = nextId()
    records(PARTICIPATIONS) += Record(JsonObject().apply {
        addProperty("id", id)
        add("event", JsonObject().apply { addProperty("id", nextId()); addProperty("name", eventName) })
        add("vacancy", JsonObject().apply { addProperty("id", nextId()); addProperty("title", vacancyTitle) })
        addProperty("category", categoryId)
        add("organizer", JsonObject().apply {
            addProperty("id", nextId()); addProperty("name", organizerName); add("iconUrl", JsonNull.INSTANCE); addProperty("remoteId", nextId())
        })
        addProperty("dateStarted", at.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        addProperty("dateEnded", at.plusHours(hours.toLong().coerceAtLeast(1)).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        addProperty("hours", hours)
        addProperty("verified", verified)
    }, ownerId = volunteerId)
    id
}

/** A volunteer certificate with its picture; returns its id. */
fun BackendState.addCertificate(volunteerId: Long, imageUrl: String): Long = read {
    val id = nextId()
    records(CERTIFICATES) += Record(JsonObject().apply {
        addProperty("id", id)
        add("imageFile", JsonObject().apply { addProperty("url", imageUrl) })
    }, ownerId = volunteerId)
    id
}

/** A finished course's certificate, also listed in the volunteer's profile; returns its id. */
fun BackendState.addEduCertificate(volunteerId: Long, courseName: String, url: String): Long = read {
    val id = nextId()
    records(EDU_CERTIFICATES) += Record(JsonObject().apply {
        addProperty("id", id)
        addProperty("certificateId", id)
        addProperty("certificateUrl", url)
        addProperty("certificateDate", now().atZone(ZoneOffset.UTC).toLocalDate().toString())
        add("course", JsonObject().apply { addProperty("id", nextId()); addProperty("name", courseName) })
    }, ownerId = volunteerId)
    val profile = user(volunteerId)!!.profile
    (profile.get("eduCertificates")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { profile.add("eduCertificates", it) })
        .add("/api/v2/edu_certificates/$id")
    id
}

/** Blood donations of a volunteer on these dates, and the award they earned with it (title and date), if any. */
fun BackendState.addBloodDonations(volunteerId: Long, dates: List<LocalDate>, award: Pair<String, LocalDate>? = null) = read {
    dates.forEach { records(BLOOD_DONATIONS) += Record(JsonObject().apply { addProperty("date", it.toString()) }, ownerId = volunteerId) }
    award?.let { (title, date) ->
        records(BLOOD_AWARDS) += Record(JsonObject().apply {
            addProperty("title", title)
            addProperty("date", date.atStartOfDay(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        }, ownerId = volunteerId)
    }
}

/** How a stands to b: "friends", a request one way or the other, or "not_friends"; oneself can't be a friend. */
fun BackendState.relation(a: Long, b: Long): String = when {
    a == b -> "cant_be_friends"
    b in friendIds(a) -> "friends"
    hasRequest(from = a, to = b) -> "outcoming_request"
    hasRequest(from = b, to = a) -> "incoming_request"
    else -> "not_friends"
}

private fun BackendState.friendIds(userId: Long): List<Long> =
    records(FRIENDS).filter { it.ownerId == userId }.map { it.json.get("id").asLong }

private fun BackendState.hasRequest(from: Long, to: Long): Boolean =
    records(FRIEND_REQUESTS).any { it.ownerId == to && it.json.get("from").asLong == from }

private fun BackendState.dropRequest(from: Long, to: Long): Boolean =
    records(FRIEND_REQUESTS).removeAll { it.ownerId == to && it.json.get("from").asLong == from }

private fun BackendState.befriend(a: Long, b: Long) {
    dropRequest(from = a, to = b)
    dropRequest(from = b, to = a)
    records(FRIENDS) += Record(JsonObject().apply { addProperty("id", b) }, ownerId = a)
    records(FRIENDS) += Record(JsonObject().apply { addProperty("id", a) }, ownerId = b)
}

/** One page of people (FriendRequestBody) in ResponsePaginationData form ("list", "pagination"). */
private fun friendPage(state: BackendState, ids: List<Long>, call: Call): JsonObject {
    val page = (call.intParam("page") ?: 1).coerceAtLeast(1)
    val people = ids.mapNotNull(state::user).filter { it.removedReason == null }
    return JsonObject().apply {
        add("list", jsonArrayOf(people.drop((page - 1) * FRIENDS_PAGE).take(FRIENDS_PAGE).map { person ->
            JsonObject().apply {
                addProperty("userId", person.id)
                addProperty("label", person.fullName())
                add("iconPath", person.profile.obj("avatar")?.get("url") ?: JsonNull.INSTANCE)
                addProperty("volunteerRating", 0.0)
            }
        }))
        add("pagination", JsonObject().apply {
            addProperty("totalPages", maxOf(1, (people.size + FRIENDS_PAGE - 1) / FRIENDS_PAGE))
            addProperty("page", page)
            addProperty("totalCount", people.size)
        })
    }
}

private fun BackendState.volunteer(id: Long): User =
    user(id)?.takeIf { it.removedReason == null } ?: throw Failure(404, "Пользователь не найден")

private fun BackendState.participationsOf(userId: Long): List<JsonObject> =
    records(PARTICIPATIONS).filter { it.ownerId == userId }.map { it.json }

private fun User.fullName(): String =
    profile.obj("fio")?.let { listOfNotNull(it.string("last_name"), it.string("first_name")).joinToString(" ") }.orEmpty()

/** The book (VolunteerBookBody): the volunteer, the totals, and the work grouped by category. */
private fun BackendState.volunteerBook(user: User, origin: String): JsonObject {
    val work = participationsOf(user.id)
    fun hours(items: List<JsonObject>, verifiedOnly: Boolean) =
        items.filter { !verifiedOnly || it.get("verified").asBoolean }.sumOf { it.get("hours").asDouble }
    return JsonObject().apply {
        addProperty("id", user.id)
        add("fio", user.profile.obj("fio") ?: JsonObject())
        add("birthday", user.profile.get("birthday") ?: JsonNull.INSTANCE)
        add("iconFile", user.profile.get("avatar") ?: JsonNull.INSTANCE)
        add("settlement", user.profile.get("settlement") ?: JsonNull.INSTANCE)
        add("statistic", JsonObject().apply {
            addProperty("eventsCount", work.size)
            addProperty("hours", hours(work, verifiedOnly = false))
            add("volunteerRating", JsonNull.INSTANCE)
            addProperty("verifiedHours", hours(work, verifiedOnly = true))
        })
        addProperty("qrCode", "$origin/evk/${user.id}/qr.png")
        addProperty("url", "$origin/evk/${user.id}")
        add("experience", JsonObject().apply {
            add("categories", jsonArrayOf(work.groupBy { it.get("category").asLong }.map { (categoryId, items) ->
                val category = catalog.category(categoryId)
                JsonObject().apply {
                    add("category", category ?: JsonNull.INSTANCE)
                    add("rows", jsonArrayOf(items.map { it.toActivityReport(category) }))
                    addProperty("totalHours", hours(items, verifiedOnly = false))
                    addProperty("verifiedHours", hours(items, verifiedOnly = true))
                }
            }))
            add("external", JsonArray())
        })
        addProperty("evkVisible", true)
        add("donationOfBlood", bloodDonations(user.id))
    }
}

/**
 * The book's blood donations (VolunteerBookBody.BloodDonation): their count, the awards, the latest first, and the
 * dates (dd.MM.yyyy) grouped by year; [] for a volunteer without any.
 */
private fun BackendState.bloodDonations(userId: Long): JsonElement {
    val dates = records(BLOOD_DONATIONS).filter { it.ownerId == userId }.map { LocalDate.parse(it.json.get("date").asString) }.sorted()
    if (dates.isEmpty()) return JsonArray()
    return JsonObject().apply {
        addProperty("donationsCount", dates.size)
        add("awards", jsonArrayOf(records(BLOOD_AWARDS).filter { it.ownerId == userId }.map { it.json }
            .sortedByDescending { ZonedDateTime.parse(it.get("date").asString) }))
        add("donations", jsonArrayOf(dates.groupBy { it.year }.map { (year, inYear) ->
            JsonObject().apply {
                addProperty("year", year)
                add("dates", jsonArrayOf(inYear.map { JsonPrimitive(it.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))) }))
            }
        }))
    }
}

/** One row of the book (ActivityReportBody). */
private fun JsonObject.toActivityReport(category: JsonObject?): JsonObject = JsonObject().apply {
    addProperty("title", this@toActivityReport.obj("vacancy")?.string("title").orEmpty())
    add("vacancy", this@toActivityReport.get("vacancy"))
    add("event", this@toActivityReport.get("event"))
    add("dateStarted", this@toActivityReport.get("dateStarted"))
    add("dateEnded", this@toActivityReport.get("dateEnded"))
    add("volunteerRating", JsonNull.INSTANCE)
    add("hours", this@toActivityReport.get("hours"))
    add("organizer", this@toActivityReport.get("organizer"))
    add("categories", jsonArrayOf(listOfNotNull<JsonElement>(category)))
    add("verified", this@toActivityReport.get("verified"))
}

/** The text of the printed book: the volunteer, the totals, then each piece of work. */
private fun BackendState.bookLines(user: User): List<String> {
    val work = participationsOf(user.id)
    return listOf(
        "Личная книжка волонтёра",
        user.fullName(),
        "ID ${user.id}",
        "Добрых дел: ${work.size}",
        "Часов: ${work.sumOf { it.get("hours").asDouble }}, подтверждено: ${work.filter { it.get("verified").asBoolean }.sumOf { it.get("hours").asDouble }}",
    ) + work.map { "${it.obj("event")?.string("name").orEmpty()} — ${it.obj("vacancy")?.string("title").orEmpty()}: ${it.get("hours").asDouble} ч" }
}

private val latin = ("а a б b в v г g д d е e ё yo ж zh з z и i й y к k л l м m н n о o п p р r с s т t у u ф f х kh ц ts " +
    "ч ch ш sh щ shch ъ  ы y ь  э e ю yu я ya").split(' ').chunked(2).associate { it[0].single() to it[1] }

/** Cyrillic letters in Latin ones, as the PDF's standard font has no Cyrillic; other letters not in Latin-1 as '?'. */
private fun String.inLatin(): String = map { char ->
    val latinLetters = latin[char.lowercaseChar()]
    when {
        latinLetters != null -> if (char.isUpperCase()) latinLetters.replaceFirstChar { it.uppercaseChar() } else latinLetters
        char == '—' -> "-"
        char.code < 256 -> char.toString()
        else -> "?"
    }
}.joinToString("")

/** A one-page PDF with these lines (Helvetica). */
private fun pdfOf(lines: List<String>): ByteArray {
    val text = lines.joinToString("") { line ->
        val escaped = line.inLatin().replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        "($escaped) Tj 0 -18 Td "
    }
    val content = "BT /F1 12 Tf 50 780 Td $text ET"
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${content.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$content\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { index, body ->
        val offset = out.toString().toByteArray(Charsets.ISO_8859_1).size
        out.append("${index + 1} 0 obj\n$body\nendobj\n")
        offset
    }
    val xref = out.toString().toByteArray(Charsets.ISO_8859_1).size
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}

/** The image the app shows as the book's QR code: a QR code of its link, black on white. */
private fun qrImageOf(link: String): ByteArray {
    val code = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300)
    val image = BufferedImage(code.width, code.height, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until code.width) for (y in 0 until code.height) image.setRGB(x, y, if (code[x, y]) 0 else 0xFFFFFF)
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
