package stubs.server

import com.google.gson.reflect.TypeToken
import common.library.serialization.core.SerializationProvider
import java.time.Instant
import java.time.LocalDate
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.melrero.api.appSerialization
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.api.global.toNullableField
import ru.melrero.api.vacancy.VacancyApi
import ru.melrero.domain.common.vacancy.VacancyRequest as MyRequest
import ru.melrero.domain.vacancy.Requirement
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.domain.vacancy.VacancyRequestFieldContent

/**
 * The requests area of the backend replacement reads what the app's own Gson writes, checks it against
 * the vacancy's form, and lists the volunteer's requests by the filters the app sends.
 */
@RunWith(RobolectricTestRunner::class)
class RequestsServerTest {

    private val serialization: SerializationProvider = appSerialization()

    private val state = BackendState()
    private val routes = Routes().apply {
        overview(state)
        requests(state)
        vacancies(state)
    }
    private val volunteer = User(state.nextId(), "volunteer@mail.ru", "secret", Instant.now()).also { state.users += it }
    private val token = state.issueTokens(volunteer).get("access_token").asString

    private val firstDay = LocalDate.now().plusDays(10)
    private val vacancy = state.addVacancy("Помощь на забеге").also { id ->
        state.setVacancyRequestForm(
            id,
            periods = listOf(firstDay to firstDay.plusDays(1)),
            fields = listOf(textField("why", "Почему вы хотите участвовать?"), selectField("size", "Размер футболки", listOf("S", "M"))),
            requirements = listOf("Есть медицинская книжка"),
        )
    }

    private fun call(method: String, path: String, body: Any? = null): Reply {
        val json = body?.let { serialization.serializer.serialize(it.javaClass, it) } ?: ""
        return routes.handle(Call(method, "staging.example", path.substringBefore('?'), parseQuery(path.substringAfter('?', "")),
            mapOf("Authorization" to listOf("Bearer $token")), json.toByteArray()))
    }

    private inline fun <reified T> read(json: String): T =
        serialization.deserializer.deserialize(object : TypeToken<T>() {}.type, json) as T

    private fun application(days: List<LocalDate>, why: String?): VacancyApi.VacancyRequestBody {
        val form = read<VacancyRequest>(call("GET", "api/v2/vacancy/$vacancy/request").body!!)
        return VacancyApi.VacancyRequestBody(
            periods = days.map { VacancyApi.VacancyRequestBody.Period(it, it) }.let { persistentListOf<VacancyApi.VacancyRequestBody.Period>().addAll(it) },
            fields = persistentListOf(
                VacancyApi.VacancyRequestBody.VacancyRequestField(form.fields[0].id, why?.let(VacancyRequestFieldContent::SimpleString).toNullableField()),
                VacancyApi.VacancyRequestBody.VacancyRequestField(form.fields[1].id, VacancyRequestFieldContent.SimpleString("M").toNullableField()),
            ),
            requirements = persistentListOf<Requirement>().addAll(form.requirements.map {
                Requirement.restore(it.identity, it.type, it.satisfy, it.title, isChecked = true, isCheckable = it.isCheckable)
            }),
        )
    }

    @Test
    fun anApplicationOnOfferedDaysIsRecordedAndListedUnderItsStatus() {
        val reply = call("POST", "api/v2/vacancy/$vacancy/request", application(listOf(firstDay.plusDays(1)), "Люблю бегать"))

        val sent = state.requestsOf(volunteer.id).single()
        val new = read<ResponseMetaData<PersistentList<MyRequest>>>(call("GET", "api/v2/vacancy_requests/actual?volunteer=${volunteer.id}&participant=0&page=1&pagination=1&status[]=100").body!!)
        val accepted = read<ResponseMetaData<PersistentList<MyRequest>>>(call("GET", "api/v2/vacancy_requests/actual?volunteer=${volunteer.id}&participant=0&page=1&pagination=1&status[]=200").body!!)

        assertEquals(200, reply.status)
        assertEquals(listOf(firstDay.plusDays(1)), sent.days)
        assertEquals(mapOf("why" to "Люблю бегать", "size" to "M"), sent.answers)
        assertEquals(listOf("Помощь на забеге"), new.data.map { it.vacancy.title })
        assertEquals(0L, accepted.meta.totalItems)
    }

    @Test
    fun aDayTheVacancyDoesNotOfferOrAnUnansweredQuestionIsRefused() {
        val wrongDay = runCatching { call("POST", "api/v2/vacancy/$vacancy/request", application(listOf(firstDay.plusDays(5)), "Люблю бегать")) }
        val noAnswer = runCatching { call("POST", "api/v2/vacancy/$vacancy/request", application(listOf(firstDay), null)) }

        assertEquals(400, (wrongDay.exceptionOrNull() as Failure).status)
        assertEquals(listOf("why"), (noAnswer.exceptionOrNull() as Failure).violations.map { it.first })
        assertEquals(emptyList<SentRequest>(), state.requestsOf(volunteer.id))
    }

    @Test
    fun withdrawingNeedsAReasonAndCancelsTheRequest() {
        call("POST", "api/v2/vacancy/$vacancy/request", application(listOf(firstDay), "Люблю бегать"))

        val noReason = runCatching { call("DELETE", "api/v2/vacancy/$vacancy/request/cancel?reason=") }
        call("DELETE", "api/v2/vacancy/$vacancy/request/cancel?reason=Заболел")
        val canceled = read<ResponseMetaData<PersistentList<MyRequest>>>(call("GET", "api/v2/vacancy_requests/actual?volunteer=${volunteer.id}&page=1&pagination=1&status[]=300").body!!)

        assertEquals(400, (noReason.exceptionOrNull() as Failure).status)
        assertEquals(300 to "Заболел", state.requestsOf(volunteer.id).single().let { it.status to it.cancelReason })
        assertEquals(1L, canceled.meta.totalItems)
    }
}
