package stubs.server

import com.google.gson.reflect.TypeToken
import common.library.serialization.core.SerializationProvider
import kotlinx.collections.immutable.PersistentList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.melrero.api.appSerialization
import ru.melrero.api.global.ResponseData
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.targeted_help.Task
import ru.melrero.domain.vacancy.RequestButtonType
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyRequest
import java.time.Instant

/**
 * The vacancies area of the backend replacement answers in the shapes the app's own Gson reads, and
 * computes the lists from what was put on it and from the request.
 */
@RunWith(RobolectricTestRunner::class)
class VacanciesServerTest {

    private val serialization: SerializationProvider = appSerialization()

    private val state = BackendState()
    private val routes = Routes().apply {
        overview(state)
        events(state)
        vacancies(state)
    }
    private val volunteer = User(state.nextId(), "volunteer@mail.ru", "secret", Instant.now()).also { state.users += it }
    private val token = state.issueTokens(volunteer).get("access_token").asString

    private fun get(path: String, host: String = "staging.example"): String {
        val query = path.substringAfter('?', "")
        val call = Call(
            method = "GET",
            host = host,
            path = path.substringBefore('?'),
            query = parseQuery(query),
            headers = mapOf("Authorization" to listOf("Bearer $token")),
            body = ByteArray(0),
        )
        return routes.handle(call).body!!
    }

    private inline fun <reified T> read(json: String): T =
        serialization.deserializer.deserialize(object : TypeToken<T>() {}.type, json) as T

    @Test
    fun theListsAreFilteredByCategoryAndTheDetailsReadAsTheAppsVacancy() {
        val animals = state.addVacancy("Выгул собак в приюте", categoryIds = listOf(4), tasks = listOf("Погулять с собаками"))
        state.addVacancy("Уборка парка", categoryIds = listOf(5))
        state.addVacancy("Набор закрыт", categoryIds = listOf(4), recruiting = false)

        val actual = read<ResponseMetaData<PersistentList<ru.melrero.domain.Vacancy>>>(get("api/v2/vacancies/actual?categories[]=4"))
        val all = read<ResponseMetaData<PersistentList<ru.melrero.domain.Vacancy>>>(get("api/v2/vacancies/actual?categories[]=4", host = "volunteers.example"))
        val details = read<Vacancy>(get("api/v2/vacancies/$animals"))
        val request = read<VacancyRequest>(get("api/v2/vacancy/$animals/request"))

        assertEquals(listOf("Выгул собак в приюте"), actual.data.map { it.title })
        assertEquals(2L, all.meta.totalItems)
        assertEquals("Выгул собак в приюте", details.title)
        assertEquals(listOf("Погулять с собаками"), details.volunteerTasks.map { it.title })
        assertEquals(RequestButtonType.Create, request.requestButtonType)
    }

    @Test
    fun aVolunteerSeesTheTasksTheyAreAssignedTo() {
        val organization = state.addHelpOrganization("Фонд помощи", "Фонд", "Москва", listOf(1))
        state.addHelpTask("Купить продукты", organization, listOf(volunteer.id))
        state.addHelpTask("Чужая задача", organization, listOf(state.nextId()))

        val tasks = read<ResponseData<PersistentList<Task>>>(get("mobile/tasks/", host = "help.test.example"))

        assertEquals(listOf("Купить продукты"), tasks.data.map { it.title })
    }
}
