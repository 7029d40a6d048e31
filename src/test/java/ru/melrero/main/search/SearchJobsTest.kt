package ru.melrero.main.search

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.fakes.RoboMenuItem
import ru.melrero.R
import ru.melrero.core.custom.MaterialLoaderButton
import ru.melrero.main.MainActivity
import ru.melrero.main.search.JobSteps.currentFragment
import ru.melrero.main.search.JobSteps.destination
import ru.melrero.main.search.JobSteps.shows
import ru.melrero.main.search.JobSteps.startMain
import ru.melrero.main.search.JobSteps.waitFor
import ru.melrero.start.AppStart
import stubs.server.BackendServer
import stubs.server.addEvent
import stubs.server.addOrganization
import stubs.server.addVacancy

/**
 * Jobs 45–48: the search screen opened from the main screen's search field, its four tabs, their
 * filters and the events map, against what the test put on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SearchJobsTest {

    @Test
    fun eventsAreFoundByTheQueryAndOpenTheirFilterAndMap() = AppStart.startBackend().use { server ->
        server.state.addEvent("Уборка парка")
        server.state.addEvent("Концерт")
        val main = searchFor("Уборка")
        waitFor { main.shows("Уборка парка") }
        assertFalse(main.shows("Концерт"))

        type(main, "zzz")
        waitFor { main.shows(main.getString(R.string.search_query_empty, "zzz")) }

        main.currentFragment().onOptionsItemSelected(RoboMenuItem(R.id.application___filter))
        waitFor { main.destination() == R.id.main__events_search_filter }
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { main.destination() == R.id.main_search }
        main.findViewById<View>(R.id.open_map).performClick()
        waitFor { main.destination() == R.id.main__events_search_map }
    }

    @Test
    fun vacanciesAreFoundByTheQuery() = AppStart.startBackend().use { server ->
        server.state.addVacancy("Волонтёр на кухне")
        server.state.addVacancy("Фотограф")
        val main = searchFor("")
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
        waitFor { main.shows("Добрые руки") && !main.shows("Зелёный город") }

        main.currentFragment().onOptionsItemSelected(RoboMenuItem(R.id.application___filter))
        waitFor { main.destination() == R.id.main__organizers_search_filter }
        // The categories show their first three until "All" opens the rest.
        waitFor { main.shows("Дети и молодежь") }
        val categories = JobSteps.run { main.rowWith("Дети и молодежь") }
        categories.findViewById<View>(R.id.arrow_container).performClick()
        waitFor { main.shows("Животные") }
        categories.findViewById<RecyclerView>(R.id.categories).children.single { it.shows("Животные") }.performClick()
        val submit = main.findViewById<MaterialLoaderButton>(R.id.filter_submit)
        waitFor { submit.text == main.getString(R.string.organizations_search_empty_results) }
    }

    @Test
    fun volunteersAreFoundByName() = AppStart.startBackend().use { server ->
        register(server, "Анна", "Смирнова", "anna@mail.ru")
        register(server, "Иван", "Петров", "ivan@mail.ru")
        val main = searchFor("")
        selectTab(main, SearchTab.Volunteers)
        type(main, "Смирн")
        waitFor { main.shows("Анна") && !main.shows("Иван") }
    }

    private fun searchFor(query: String): MainActivity {
        val main = startMain()
        main.findViewById<TextView>(R.id.search).text = query
        main.findViewById<View>(R.id.search).performClick()
        waitFor { main.destination() == R.id.main_search }
        return main
    }

    private fun selectTab(main: MainActivity, tab: SearchTab) {
        val tabs = main.findViewById<TabLayout>(R.id.search_types_tabs)
        tabs.getTabAt(tab.ordinal)!!.select()
        waitFor { tabs.selectedTabPosition == tab.ordinal }
    }

    /** Types into the search field as a person does: the screen reads only a focused field. */
    private fun type(main: MainActivity, text: String) {
        main.findViewById<TextView>(R.id.search_query).apply {
            requestFocus()
            this.text = text
        }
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
