package ru.melrero.main.search

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.melrero.R
import ru.melrero.core.custom.MaterialLoaderButton
import ru.melrero.main.MainActivity
import ru.melrero.main.profile.ProfileSteps.withText
import ru.melrero.main.search.JobSteps.currentFragment
import ru.melrero.main.search.JobSteps.destination
import ru.melrero.main.search.JobSteps.reads
import ru.melrero.main.search.JobSteps.rowWith
import ru.melrero.main.search.JobSteps.sees
import ru.melrero.main.search.JobSteps.shows
import ru.melrero.main.search.JobSteps.startMain
import ru.melrero.main.search.JobSteps.waitFor
import ru.melrero.main.search.events.map.EventsSearchMapFragment
import ru.melrero.main.vacancies.VacanciesSteps.inOrder
import ru.melrero.main.vacancies.VacanciesSteps.tap
import ru.melrero.main.vacancies.VacanciesSteps.tapMenuItem
import ru.melrero.main.vacancies.VacanciesSteps.textViews
import ru.melrero.main.vacancies.VacanciesSteps.type
import ru.melrero.start.AppStart
import stubs.server.BackendServer
import stubs.server.Record
import stubs.server.addEvent
import stubs.server.addOrganization
import stubs.server.addVacancy

/**
 * The search screen opened from the main screen's search field, its four tabs, their
 * filters and the events map, against what the test put on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
// Drawn as a display draws (JobSteps.sees): a view with no size is left undrawn.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchJobsTest {

    @Test
    fun eventsAreFoundByTheQueryAndOpenTheirFilterAndMap() = AppStart.startBackend().use { server ->
        server.state.addEvent("Уборка парка")
        server.state.addEvent("Уборка сквера")
        server.state.addEvent("Уборка онлайн", settlement = null)
        server.state.addEvent("Уборка набережной", settlement = "Казань")
        server.state.addEvent("Концерт")
        val main = searchFor("zzz")
        waitFor { main.shows(main.getString(R.string.search_query_empty, "zzz")) }
        type(main, "Уборка")
        // The search starts with its calendar folded away: the results stand inside the window under the field.
        waitFor { main.sees("Уборка парка") && !main.shows(R.id.calendar_container) }
        assertFalse(main.shows("Концерт"))
        // A row reads the event's name, then its date, time and place (the list, shorter than a row, shows a part at a time).
        val row = generateSequence<View>(main.window.decorView.withText("Уборка парка")) { it.parent as? View }.first { it.id == R.id.event_card }
        assertTrue(inOrder(*listOf(R.id.title, R.id.period, R.id.time, R.id.location).map { row.findViewById<View>(it) }.toTypedArray()))

        // The filter, set to the visitor's city, counts what it finds; 10 km around it leaves out Kazan's, and so
        // does the search it shows.
        tapMenuItem(main, R.id.application___filter)
        waitFor { main.destination() == R.id.main__events_search_filter }
        val submit = main.findViewById<MaterialLoaderButton>(R.id.filter_submit)
        val results = { count: Int -> "Показать " + main.resources.getQuantityString(R.plurals.results_count, count, count) }
        waitFor { submit.isShown && submit.text == results(4) }
        tap(main.findViewById(R.id.radius_10))
        waitFor { submit.text == results(3) }
        tap(submit)
        waitFor { main.destination() == R.id.main_search && main.sees("Уборка парка") && !main.shows("Уборка набережной") }

        // The two events in one city stand at one point of the map: a tap on their cluster lists them (the
        // stand-in map draws nothing, so the tap goes to the cluster's listeners as MapKit hands it).
        waitFor { main.shows(R.id.open_map) }
        tap(main.findViewById(R.id.open_map))
        waitFor { main.destination() == R.id.main__events_search_map }
        val map = main.currentFragment() as EventsSearchMapFragment
        waitFor { map.clusterizedCollection?.clusters?.size == 1 }
        val cluster = map.clusterizedCollection!!.clusters.single()
        cluster.tapListeners.any { it.onClusterTap(cluster) }
        waitFor { main.destination() == R.id.multipleSearchMapEventsFragment && main.sees("Уборка парка") && main.sees("Уборка сквера") }
        assertFalse(main.shows("Уборка онлайн"))
    }

    @Test
    fun vacanciesAreFoundByTheQuery() = AppStart.startBackend().use { server ->
        server.state.addVacancy("Волонтёр на кухне")
        server.state.addVacancy("Фотограф")
        val main = searchFor("")
        // The four tabs read their labels whole, each on one line (fixed, they broke mid-word on a small screen).
        val tabs = main.findViewById<TabLayout>(R.id.search_types_tabs)
        listOf(R.string.events_title, R.string.organizations_title, R.string.search_title_volunteers, R.string.vacancy_functions).forEachIndexed { i, label ->
            assertTrue(tabs.getTabAt(i)!!.view.let { it.reads(main.getString(label)) && textViews(it).single().lineCount == 1 })
        }
        selectTab(main, SearchTab.Vacancies)
        type(main, "кухн")
        waitFor { main.shows("Волонтёр на кухне") && !main.shows("Фотограф") }
        type(main, "zzz")
        waitFor { !main.shows("Волонтёр на кухне") }
    }

    @Test
    fun organizersAreFoundByTheQueryAndTheFilterTellsWhenNothingMatches() = AppStart.startBackend().use { server ->
        server.state.addOrganization("Добрые руки", categoryIds = listOf(1))
        server.state.addOrganization("Зелёный город", categoryIds = listOf(5))
        val main = searchFor("")
        selectTab(main, SearchTab.Organizers)
        type(main, "добр")
        waitFor { main.sees("Добрые руки") && !main.shows("Зелёный город") }
        // The row tells how many volunteers joined: none yet.
        assertTrue(main.rowWith("Добрые руки").shows(main.getString(R.string.organization_volunteers, "0")))

        tapMenuItem(main, R.id.application___filter)
        waitFor { main.destination() == R.id.main__organizers_search_filter }
        // The categories show their first three until "Все" opens the rest.
        waitFor { main.shows("Дети и молодежь") }
        val categories = generateSequence(main.rowWith("Дети и молодежь")) { it.parent as? View }.first { it.findViewById<View>(R.id.arrow_container) != null }
        tap(categories.findViewById(R.id.arrow_container))
        waitFor { main.shows("Животные") }
        tap(main.rowWith("Животные"))
        val submit = main.findViewById<MaterialLoaderButton>(R.id.filter_submit)
        waitFor { submit.text == main.getString(R.string.organizations_search_empty_results) }
    }

    @Test
    fun volunteersAreFoundByNameWithTheirRating() = AppStart.startBackend().use { server ->
        register(server, "Анна", "Смирнова", "anna@mail.ru")
        register(server, "Иван", "Петров", "ivan@mail.ru")
        // Two organizers rated her work 4 and 5.
        val anna = server.state.read { userByEmail("anna@mail.ru")!!.id }
        listOf(4, 5).forEach { rating ->
            server.state.read { records("volunteer_reviews") += Record(JsonObject().apply { addProperty("volunteerRating", rating) }, ownerId = anna) }
        }
        val main = searchFor("")
        selectTab(main, SearchTab.Volunteers)
        type(main, "Смирн")
        waitFor { main.sees("4.5") && !main.shows("Иван") }
        assertTrue(main.rowWith("Смирнова Анна").reads("4.5"))
    }

    @Test
    fun theVolunteersFilterClearedFindsOrganizersAgain() = AppStart.startBackend().use { server ->
        register(server, "Анна", "Смирнова", "anna@mail.ru")
        register(server, "Иван", "Смирнов", "ivan@mail.ru")
        server.state.read { userByEmail("anna@mail.ru")!!.organizer = JsonObject().apply { addProperty("id", nextId()) } }
        val main = searchFor("")
        selectTab(main, SearchTab.Volunteers)
        type(main, "Смирнов")
        waitFor { main.sees("Смирнова Анна") && main.sees("Смирнов Иван") }
        // She ticks "already an organizer", then clears the filter: the search finds both again.
        tapMenuItem(main, R.id.application___filter)
        waitFor { main.destination() == R.id.main__volunteers_search_filter && main.shows(main.getString(R.string.search_volunteers_already_organizer)) }
        tap(main.rowWith(main.getString(R.string.search_volunteers_already_organizer)))
        val submit = main.findViewById<MaterialLoaderButton>(R.id.filter_submit)
        waitFor { submit.text.contains("1") }
        tapMenuItem(main, R.id.common__filter___clear)
        waitFor { !submit.text.contains("1") }
        tap(submit)
        waitFor { main.destination() == R.id.main_search && main.sees("Смирнова Анна") && main.sees("Смирнов Иван") }
    }

    private fun searchFor(query: String): MainActivity {
        val main = startMain()
        val search = main.findViewById<TextView>(R.id.search)
        // The main screen fills in as its lists arrive: she types once its field has stood still for half a second.
        val tops = mutableListOf<Int>()
        waitFor { tops += IntArray(2).also(search::getLocationInWindow)[1]; tops.takeLast(5).let { it.size == 5 && it.distinct().size == 1 } }
        type(search, query)
        tap(search)
        waitFor { main.destination() == R.id.main_search }
        return main
    }

    private fun selectTab(main: MainActivity, tab: SearchTab) {
        val tabs = main.findViewById<TabLayout>(R.id.search_types_tabs)
        tap(tabs.getTabAt(tab.ordinal)!!.view)
        waitFor { tabs.selectedTabPosition == tab.ordinal }
    }

    /** Types into the search field as a person does: tapped, it takes the focus the screen reads typing from. */
    private fun type(main: MainActivity, text: String) {
        val field = main.findViewById<TextView>(R.id.search_query)
        tap(field)
        field.requestFocus()
        type(field, text)
    }

    private fun register(server: BackendServer, firstName: String, lastName: String, email: String) {
        val connection = URL("http://127.0.0.1:${server.port}/api/v2/users").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"firstName":"$firstName","lastName":"$lastName","email":"$email","password":"secret123","birthday":"1995-05-05T00:00:00+00:00"}""".toByteArray())
        }
        assertEquals(201, connection.responseCode)
    }
}
