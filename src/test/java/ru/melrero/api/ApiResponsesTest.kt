/*
 * Reads literal server answers into the app's domain types and checks the values screens then get,
 * and checks how error answers become the app's own errors. Each read goes through read, which
 * hands the provider from appSerialization a Type captured by a TypeToken, so generic answers keep
 * their type arguments. One test drives FakeCrmRepository directly, moving requests between status
 * lists and reading each list back. The error tests build Retrofit error responses in answer and
 * pass them through ApiRequestHandler.tryResponse, then inspect the ResultWrapper.Error it
 * returns.
 */
package ru.melrero.api

import com.google.gson.reflect.TypeToken
import common.library.core.PersonName
import common.library.core.email.formatDefault
import common.library.serialization.core.SerializationProvider
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.runBlocking
import me.brabebex.replica.client.ReplicaClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import ru.melrero.api.crm.FakeCrmRepository
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseSectionResponse
import ru.melrero.api.overview.OverviewApi
import ru.melrero.api.request_handler.ApiRequestHandler
import ru.melrero.domain.CrmEvent
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.CrmVacancyStatus
import ru.melrero.domain.ReviewAboutVolunteer
import ru.melrero.domain.SocialType
import ru.melrero.domain.UserId
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.Location
import ru.melrero.domain.error.Field
import ru.melrero.domain.error.HintError
import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.achievements.trophy.Trophy
import ru.melrero.domain.resultWrapper.HttpException
import ru.melrero.domain.resultWrapper.ResultWrapper
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyFunctionality

/**
 * Server answers read through the Gson set-up the main api module binds, and error answers turned
 * into the app's own errors.
 */
@RunWith(RobolectricTestRunner::class)
class ApiResponsesTest {

    /**
     * Built once per test instance from the Kodein bindings of the main api module, so each test
     * reads with the adapters the app registers.
     */
    private val serialization: SerializationProvider = appSerialization()

    /**
     * The anonymous TypeToken subclass records T with its type arguments at runtime, since T is
     * reified here; a bare class token would drop the element type of the PersistentList in the
     * paged test.
     */
    private inline fun <reified T> read(json: String): T =
        serialization.deserializer.deserialize(object : TypeToken<T>() {}.type, json) as T

    @Test
    fun userResponseBecomesTheDomainUser() {
        // The answer nests the account under "user" and the name under "fio"; the adapter lifts
        // them into one User, so the outer 1042 becomes id and the inner 77 becomes userId.
        val user = read<User>(
            """
            {
              "id": 1042,
              "fio": {"first_name": "Иван", "last_name": "Петров", "second_name": "Сергеевич"},
              "user": {"id": 77, "email": "ivan.petrov@mail.ru", "emailConfirmed": true, "menuItems": []},
              "statistic": {"eventsCount": 12, "volunteerRating": 4.8, "hours": 36.5, "verifiedHours": 30, "friendRequestsCount": 0},
              "socialMedia": {"telegram": "https://t.me/ivan", "vk": "https://vk.com/ivan"},
              "friendInfo": "FRIENDS",
              "about": ""
            }
            """
        )

        assertEquals(UserId.restore(1042), user.id)
        assertEquals(UserId.restore(77), user.userId)
        assertEquals("Иван", user.name.name)
        assertEquals("ivan.petrov@mail.ru", user.email?.formatDefault())
        // The JSON's 36.5 is read as a Float, hence the f literal; eventsCount, volunteerRating
        // and verifiedHours are not checked.
        assertEquals(36.5f, user.statistic.hours)
        // A zero request count and an empty about text read as absent; removable defaults to true.
        assertNull(user.statistic.friendRequestsCount)
        assertNull(user.about)
        assertEquals(true, user.removable)
        assertEquals(User.FriendStatus.Friend, user.friendStatus)
        // Socials come in the adapter's fixed order, not the JSON's.
        assertEquals(listOf(SocialType.Vk, SocialType.Telegram), user.socials.map { it.identity })
    }

    @Test
    fun reviewAboutVolunteerNamesItsEvent() {
        val review = read<ReviewAboutVolunteer>(
            """{"id": 9, "title": "Уборка", "volunteerRating": 5, "event": {"id": 4, "name": "Субботник"}}"""
        )

        // The organizer's screen shows the event under its own name, not the review's title.
        assertEquals("Субботник", review.instance.event.title)
    }

    @Test
    fun placeAbroadIsAddressedInItsCountry() {
        val place = read<Location>("""{"title": "г Минск", "settlement": "Минск", "country": "BY", "x": 27.56, "y": 53.9}""")

        // The country code BY is written out as the country's name and put before the title with a
        // comma and a space; x and y are read but not checked.
        assertEquals("Беларусь, г Минск", place.title)
    }

    @Test
    fun pagedResponseKeepsItsItemsAndMeta() {
        // Two sections, the second with a null activeVersion, under a meta of 42 items over 21
        // pages.
        val page = read<ResponseMetaData<PersistentList<KnowledgeBaseSectionResponse>>>(
            """
            {
              "data": [
                {"id": 3, "activeVersion": {"title": "Как стать волонтёром", "description": "Первые шаги"},
                 "section": {"title": "Начало"}, "updatedAt": "2024-03-01T12:00:00+03:00"},
                {"id": 5, "activeVersion": null, "section": {"title": "Документы"}, "updatedAt": "2024-03-02T09:30:00+03:00"}
              ],
              "meta": {"totalItems": 42, "lastPage": 21}
            }
            """
        )

        // The list arrives through the `? extends PersistentList<…>` type Kotlin gives the api's result.
        assertEquals(listOf(3L, 5L), page.data.map { it.id })
        assertEquals("Как стать волонтёром" to "Начало", page.data[0].title to page.data[0].sectionTitle)
        // Without an active version the section has no title of its own.
        assertNull(page.data[1].title)
        assertEquals(42L, page.meta.totalItems)
        assertEquals(21, page.meta.lastPage)
    }

    /**
     * second_name is null here, so only second_name_not_available carries the mark through the
     * read.
     */
    @Test
    fun personNameKeepsItsNoSecondNameMark() {
        // The adapter writes the mark under this key; it reads back with the name.
        val name = read<PersonName>("""{"first_name": "Анна", "last_name": "Смирнова", "second_name": null, "second_name_not_available": true}""")
        assertEquals(true, name.withoutSecondName)
    }

    @Test
    fun trophyReadsWrappedOrBare() {
        // A volunteer's trophy comes under "trophy"; an organizer's list holds them bare.
        val trophy = """{"id": 3, "title": "10 часов добра", "description": "Отработайте 10 часов", "percent": 40}"""
        // The wrapped and the bare JSON must give equal Trophy values; the null in fourth place
        // matches none of the JSON's four keys, and percent 40 lands last.
        for (json in listOf("""{"trophy": $trophy}""", trophy)) {
            assertEquals(Trophy(3, "10 часов добра", "Отработайте 10 часов", null, 40), read<Trophy>(json))
        }
    }

    @Test
    fun crmRequestGivesTheVolunteerTheTrophiesSentInIt() {
        val request = read<CrmVacancyRequest>(
            """{"id": 8, "status": 100, "volunteer": {"id": 1042, "fio": {"first_name": "Анна", "last_name": "Смирнова"},
             "trophies": [{"id": 3, "title": "10 часов добра", "description": "Отработайте 10 часов", "percent": 40}]}}"""
        )
        assertEquals(listOf(Trophy(3, "10 часов добра", "Отработайте 10 часов", null, 40)), request.volunteer.trophies)
    }

    @Test
    fun crmEventTakesItsVacancyPeriodFromAnArrayOrASingleObject() {
        // The same period goes in once inside a one-element array and once as the bare object;
        // both must give the range below.
        val period = """{"startDate": "2024-05-01T10:00:00+03:00", "endDate": "2024-05-03T18:00:00+03:00", "shortTitle": "1–3 мая"}"""
        for (vacancyPeriod in listOf("[$period]", period)) {
            val vacancy = read<CrmEvent>(
                """{"id": 7, "name": "Субботник", "vacancies": [{"id": 3, "title": "Уборка", "openCount": 5}], "vacancyPeriod": $vacancyPeriod}"""
            ).vacancies.single()
            // Every vacancy of the event shows the event's period, in the dates' own offset.
            assertEquals(LocalDateTime.of(2024, 5, 1, 10, 0)..LocalDateTime.of(2024, 5, 3, 18, 0), vacancy.vacancyPeriod)
            assertEquals("1–3 мая", vacancy.vacancyPeriodTitle)
        }
    }

    @Test
    fun listsSentAsNullReadAsEmpty() {
        // types and tasks are sent as null and read as empty lists rather than null, so each size
        // is 0.
        val functionality = read<VacancyFunctionality>("""{"id": 4, "title": "Экология", "types": null, "tasks": null}""")
        assertEquals(0 to 0, functionality.types.size to functionality.tasks.size)

        val event = read<CrmEvent>("""{"id": 7, "name": "Субботник", "vacancies": [{"id": 3, "title": "Уборка"}], "vacancyPeriod": null}""")
        // A null vacancyPeriod, unlike the null lists, stays null and is not made into an empty
        // range.
        assertNull(event.vacancies.single().vacancyPeriod)

        // Only requirements is null here; the other lists are empty and selectionPeriod is an
        // empty object, which the read accepts.
        val vacancy = read<Vacancy>(
            """
            {"id": 5, "type": {"title": "Уборка парка"}, "categories": [], "requirements": null, "previewRequirements": [], "conditions": [],
             "vacancyPeriod": {"startDate": "2024-05-01T10:00:00+03:00", "endDate": "2024-05-01T14:00:00+03:00", "shortTitle": "1 мая"},
             "selectionPeriod": {}, "url": "http://volunteers.example/vacancy/5", "requestButtonType": "create"}
            """
        )
        assertEquals(0, vacancy.requirements.size)
    }

    @Test
    fun fakeCrmRequestsTakeTheStatusOfTheListTheyMoveTo() = runBlocking {
        // DobroApi is a java.lang.reflect.Proxy whose handler returns null for every method, so
        // any call the fake makes to it gets null back.
        val crm = FakeCrmRepository(ReplicaClient(), Proxy.newProxyInstance(DobroApi::class.java.classLoader, arrayOf(DobroApi::class.java)) { _, _, _ -> null } as DobroApi)
        // Both helpers read page 1 of one status list anew on each call; once a request leaves
        // status 100, the next firstNew gives a different request.
        fun firstNew() = VacancyId.restore(crm.getCrmVacancyRequests(1, persistentListOf(100)).data.first().id)
        fun first(status: Int) = crm.getCrmVacancyRequests(1, persistentListOf(status)).data.first().status

        crm.acceptVacancy(firstNew())
        crm.reserveVacancy(firstNew())
        crm.rejectVacancy(firstNew(), OverviewApi.RejectVacancyRequest("Нет мест"))
        // Each list's first request is read after all three moves: 200 pairs with Accepted, 400
        // with Reserved and 500 with RejectedByOrganizer.
        assertEquals(
            listOf(CrmVacancyStatus.Accepted, CrmVacancyStatus.Reserved, CrmVacancyStatus.RejectedByOrganizer),
            listOf(first(200), first(400), first(500))
        )
    }

    /**
     * Wraps the code and JSON body in a Retrofit error Response and passes it through tryResponse
     * of a handler given this test's provider; runBlocking runs the call to completion on the test
     * thread.
     */
    private fun <T> answer(code: Int, body: String): ResultWrapper<T> = runBlocking {
        ApiRequestHandler(serialization).tryResponse {
            Response.error<T>(code, body.toResponseBody("application/json".toMediaType()))
        }
    }

    @Test
    fun errorResponsesBecomeTheAppsErrors() {
        // One violation on the path "email", shared by the 410 answer and the second 422 answer.
        val violations = """{"violations": [{"propertyPath": "email", "message": "Этот e-mail уже используется"}]}"""

        // A 410 disables the account whatever its body says.
        assertSame(HttpException.AccountDisabled, (answer<Unit>(410, violations) as ResultWrapper.Error).error)

        // The hint is the body's own text, else the first violation's message.
        val withHint = (answer<Unit>(422, """{"hint": "Проверьте поля", "violations": []}""") as ResultWrapper.Error).error
        // A 422 with a body yields HttpException.WithBody, whose message here is the hint text.
        assertEquals("Проверьте поля", (withHint as HttpException.WithBody).message)

        val fromViolation = (answer<Unit>(422, violations) as ResultWrapper.Error).error as HttpException.WithBody
        assertEquals("Этот e-mail уже используется", fromViolation.message)
        // The path string "email" is read into Field.Email, and errorBody is the parsed HintError
        // holding that single violation.
        assertEquals(Field.Email, (fromViolation.errorBody as HintError).violations.single().propertyPath)
    }
}
