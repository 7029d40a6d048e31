@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.melrero.main.events

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.yandex.mapkit.map.BaseMapObjectCollection
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.PlacemarkMapObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.fakes.RoboMenuItem
import ru.melrero.R
import ru.melrero.core.custom.MaterialLoaderButton
import ru.melrero.domain.common.Location
import ru.melrero.domain.navigation.Fields
import ru.melrero.domain.navigation.PickAddress
import ru.melrero.main.MainActivity
import ru.melrero.main.events.events_map.EventsMapFragment
import ru.melrero.main.map.MapFragment
import ru.melrero.main.search.JobSteps.currentFragment
import ru.melrero.main.search.JobSteps.destination
import ru.melrero.main.search.JobSteps.rowWith
import ru.melrero.main.search.JobSteps.shows
import ru.melrero.main.search.JobSteps.startMain
import ru.melrero.main.vacancies.VacanciesSteps
import ru.melrero.map.pickAddress.PickAddressFragmentArgs
import ru.melrero.start.AppStart
import stubs.server.BackendServer
import stubs.server.addEvent
import stubs.server.addVacancy

/**
 * Jobs 20–24: the events lists and their filter, the events map, an event's details, favourite events
 * and picking an address on the map. Each starts from the splash, against what the test put on the
 * backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class EventsJobsTest {

    @Test
    fun theHomeListsActualEventsAndTheFilterNarrowsNearOnesByCategoryAndFormat() = AppStart.startBackend().use { server ->
        server.state.addEvent("Субботник в парке", categoryIds = listOf(5))
        server.state.addEvent("Вебинар о переработке", categoryIds = listOf(5), settlement = null)
        server.state.addEvent("Концерт для ветеранов", categoryIds = listOf(3))
        val main = startMain()

        main.findViewById<View>(R.id.actual).findViewById<View>(R.id.show_all).performClick()
        waitFor { main.destination() == R.id.main__events && main.shows("Субботник в парке") && main.shows("Концерт для ветеранов") }

        val submit = openNearEventsFilter(main)
        clickFilter(main, "Экология")
        waitFor { submit.text == main.getString(R.string.organizations_search_results, 2) }
        VacanciesSteps.rowTexts(main.findViewById(R.id.filter_list))
        main.findViewById<View>(R.id.events_filter_online_type_online).performClick()
        waitFor { submit.text == main.getString(R.string.organizations_search_results, 1) }
        submit.performClick()
        waitFor { main.destination() == R.id.main__events && main.shows("Вебинар о переработке") }
        assertFalse(main.shows("Субботник в парке") || main.shows("Концерт для ветеранов"))
    }

    @Test
    fun theNearFilterKeepsAnAgeRequirementAndSendsANothingFoundFilterToTheEmptySearch() = AppStart.startBackend().use { server ->
        server.state.addEvent("Ночной квест", categoryIds = listOf(7), ageCondition = "18+")
        server.state.addEvent("Детский праздник", categoryIds = listOf(1))
        val main = startMain()

        val submit = openNearEventsFilter(main)
        // The age requirement goes to the server by the id it gives for the title.
        clickFilter(main, "18+")
        waitFor { submit.text == main.getString(R.string.organizations_search_results, 1) }
        submit.performClick()
        waitFor { main.destination() == R.id.main__events && main.shows("Ночной квест") && !main.shows("Детский праздник") }

        // Nothing matches: the button says so and the submit opens the empty search screen, not the list.
        main.currentFragment().onOptionsItemSelected(RoboMenuItem(R.id.application___filter))
        waitFor { main.destination() == R.id.main__events_filter && filterShows(main, "Животные") }
        val again = main.findViewById<MaterialLoaderButton>(R.id.filter_submit)
        clickFilter(main, "Животные")
        waitFor { again.text == main.getString(R.string.organizations_search_empty_results) }
        again.performClick()
        waitFor { main.destination() == R.id.search_empty }
    }

    @Test
    fun theMapShowsEventsAndOpensOneEventOrTheEventsThatShareAPlace() = AppStart.startBackend().use { server ->
        val cleanup = server.state.addEvent("Субботник в парке")
        moveEvent(server, cleanup, 55.70, 37.50)
        server.state.addEvent("Концерт во дворе")
        server.state.addEvent("Лекция в библиотеке")
        server.state.addEvent("Онлайн-урок", settlement = null)
        val main = startMain()
        openNearEvents(main)
        waitFor { main.shows("Субботник в парке") }

        main.findViewById<View>(R.id.events_recycler_open_map).performClick()
        waitFor { main.destination() == R.id.eventsMapFragment }
        val map = main.currentFragment() as EventsMapFragment
        // Online events have no place on the map.
        waitFor { map.clusterizedCollection?.let(::placemarks)?.size == 3 }

        tap(map, placemarks(map.clusterizedCollection!!).single { it.geometry.latitude == 55.70 })
        waitFor { map.bottomSheet?.dialog?.isShowing == true && map.bottomSheet!!.requireDialog().shows("Субботник в парке") }
        map.bottomSheet!!.requireDialog().findViewById<View>(R.id.info).performClick()
        waitFor { main.destination() == R.id.main__event && main.shows("Субботник в парке") }

        main.onBackPressedDispatcher.onBackPressed()
        waitFor { main.destination() == R.id.eventsMapFragment }
        val again = main.currentFragment() as EventsMapFragment
        waitFor { again.clusterizedCollection?.let(::placemarks)?.size == 3 }
        tap(again, placemarks(again.clusterizedCollection!!).first { it.geometry.latitude != 55.70 })
        waitFor { main.destination() == R.id.multipleEventsFragment && main.shows("Концерт во дворе") && main.shows("Лекция в библиотеке") }
        assertFalse(main.shows("Субботник в парке"))
    }

    @Test
    fun anEventShowsItsDetailsItsVacanciesAndItsPlaceOnTheMap() = AppStart.startBackend().use { server ->
        val event = server.state.addEvent(
            "Субботник в парке",
            description = "Убираем листья в Парке Горького",
            organizerName = "Добрые руки",
            settlement = "Казань",
        )
        server.state.addVacancy("Сборщик листьев", eventId = event)
        server.state.addEvent("Концерт для ветеранов")
        val main = startMain()

        main.findViewById<View>(R.id.actual).findViewById<View>(R.id.show_all).performClick()
        waitFor { main.shows("Субботник в парке") }
        main.rowWith("Субботник в парке").performClick()
        waitFor { main.destination() == R.id.main__event && main.shows("Убираем листья") && main.shows("Добрые руки") }
        waitFor { main.shows("Сборщик листьев") }
        assertFalse(main.shows("Концерт для ветеранов"))

        main.findViewById<View>(R.id.location_show_map).performClick()
        waitFor { main.destination() == R.id.main__map }
        val mapView = (main.currentFragment() as MapFragment).requireView().findViewById<com.yandex.mapkit.mapview.MapView>(R.id.map_view)
        // Kazan's point, where the event takes place.
        assertEquals(55.7944, mapView.map.cameraPosition.target.latitude, 0.01)
        assertEquals(49.1115, mapView.map.cameraPosition.target.longitude, 0.01)
    }

    @Test
    fun aVisitorIsOfferedSignInAndAVolunteerBookmarksAnEventAndRemovesItFromFavourites() = AppStart.startBackend().use { server ->
        server.state.addEvent("Субботник в парке")
        val userId = VacanciesSteps.volunteer(server, "anna@mail.ru", "secret123", "Анна")
        val main = startMain()
        openEvent(main, "Субботник в парке")

        main.currentFragment().onOptionsItemSelected(RoboMenuItem(R.id.menu_event_favourite))
        waitFor { main.destination() == R.id.authorizationStubFragment }
        assertTrue(bookmarks(server, userId).isEmpty())

        main.onBackPressedDispatcher.onBackPressed()
        waitFor { main.destination() == R.id.main__event }

        VacanciesSteps.signIn(main, "anna@mail.ru", "secret123")
        main.requireNavController().popBackStack(R.id.main__event, false)
        waitFor { main.destination() == R.id.main__event && main.shows("Субботник в парке") }
        main.currentFragment().onOptionsItemSelected(RoboMenuItem(R.id.menu_event_favourite))
        waitFor { bookmarks(server, userId).size == 1 }

        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.main_profile_me
        waitFor { main.shows(R.id.favorites_container) }
        main.findViewById<View>(R.id.favorites_container).performClick()
        waitFor { main.destination() == R.id.main__profile___favorites && main.shows("Субботник в парке") }
        main.rowWith("Субботник в парке").findViewById<View>(R.id.favorites_event_item_delete).performClick()
        waitFor { bookmarks(server, userId).isEmpty() && main.shows(R.id.profile_favorites_empty) }
    }

    @Test
    fun pickingAnAddressGivesTheShownAddressWithTheOfficeAndRefusesAMissingField() = AppStart.startBackend().use { server ->
        val main = startMain()
        val results = mutableListOf<Location?>()
        navHost(main).childFragmentManager.setFragmentResultListener(RESULT, main) { _, bundle ->
            @Suppress("DEPRECATION")
            results += bundle.get(RESULT) as Location?
        }
        val required = listOf(Fields.Country, Fields.City, Fields.Street, Fields.House)

        // A caller's address already known: every level shows, and the pin stands on the house.
        val house = Location(
            title = "Россия, г Казань, ул Баумана, д 19",
            rawTitle = "г Казань, ул Баумана, д 19",
            settlement = "Казань",
            settlementCode = "1600000100000",
            coordinates = common.library.core.location.GeoPoint.Coordinates(55.7887, 49.1221),
            country = "Россия",
            street = "ул Баумана",
            house = "19",
        )
        pickAddress(main, PickAddress(RESULT, house, required))
        waitFor { main.findViewById<TextView>(R.id.house).text.toString() == "19" }
        assertEquals("Казань", main.findViewById<TextView>(R.id.city).text.toString())
        assertEquals("ул Баумана", main.findViewById<TextView>(R.id.street).text.toString())
        main.findViewById<TextView>(R.id.office).text = "12"
        main.findViewById<View>(R.id.save).performClick()
        waitFor { results.isNotEmpty() && main.destination() != R.id.pickAddressFragment }
        val picked = results.single()!!
        assertEquals(listOf("Казань", "ул Баумана", "19", "12"), listOf(picked.settlement, picked.street, picked.house, picked.flat))

        // Nothing chosen yet: only the first missing field is named and nothing is given back.
        pickAddress(main, PickAddress(RESULT, null, required))
        main.findViewById<View>(R.id.save).performClick()
        VacanciesSteps.idle()
        assertEquals(main.getString(R.string.field_country_empty), main.findViewById<TextInputLayout>(R.id.country_container).error?.toString())
        assertNull(main.findViewById<TextInputLayout>(R.id.city_container).error)
        assertEquals(1, results.size)
        assertEquals(R.id.pickAddressFragment, main.destination())
    }

    /** The near events list, as the events screen opens it once it knows where the person is. */
    private fun openNearEvents(main: MainActivity) {
        EventsFragment.navigate(main.requireNavController(), main.bundler).toNearEvents(actionId = R.id.main__events)
        waitFor { main.destination() == R.id.main__events }
    }

    private fun openNearEventsFilter(main: MainActivity): MaterialLoaderButton {
        openNearEvents(main)
        main.currentFragment().onOptionsItemSelected(RoboMenuItem(R.id.application___filter))
        waitFor { main.destination() == R.id.main__events_filter && filterShows(main, "Экология") }
        return main.findViewById(R.id.filter_submit)
    }

    /** The filter's rows, the whole list laid out: the screen shows only its first ones. */
    private fun filterShows(main: MainActivity, text: String): Boolean =
        VacanciesSteps.rowTexts(main.findViewById(R.id.filter_list)).any { text in it }

    private fun clickFilter(main: MainActivity, text: String) = VacanciesSteps.clickRow(main.findViewById(R.id.filter_list), text)

    private fun openEvent(main: MainActivity, title: String) {
        main.requireNavController().navigate(R.id.main_overview)
        waitFor { main.shows(R.id.actual) }
        main.findViewById<View>(R.id.actual).findViewById<View>(R.id.show_all).performClick()
        waitFor { main.destination() == R.id.main__events && main.shows(title) }
        main.rowWith(title).performClick()
        waitFor { main.destination() == R.id.main__event && main.shows(title) }
    }

    private fun pickAddress(main: MainActivity, request: PickAddress) {
        main.requireNavController().navigate(R.id.pickAddressFragment, PickAddressFragmentArgs(request).toBundle())
        waitFor { main.destination() == R.id.pickAddressFragment && main.shows(R.id.save) }
    }

    private fun navHost(main: MainActivity): Fragment = main.supportFragmentManager.primaryNavigationFragment!!

    private fun bookmarks(server: BackendServer, userId: Long): List<Long> = server.state.read {
        records("bookmarks").filter { it.ownerId == userId }.map { it.json.get("id").asLong }
    }

    /** Puts an event at another point of its settlement. */
    private fun moveEvent(server: BackendServer, id: Long, latitude: Double, longitude: Double) = server.state.read {
        records("events").first { it.json.get("id").asLong == id }.json.getAsJsonObject("location").apply {
            addProperty("y", latitude)
            addProperty("x", longitude)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun placemarks(collection: ClusterizedPlacemarkCollection): List<PlacemarkMapObject> =
        BaseMapObjectCollection::class.java.getDeclaredField("objects").apply { isAccessible = true }
            .get(collection) as List<PlacemarkMapObject>

    /** A tap on a placemark, as MapKit gives it: to the placemark's listeners, then to its collection's. */
    private fun tap(map: EventsMapFragment, placemark: PlacemarkMapObject) {
        val collection: MapObject = map.clusterizedCollection!!
        (placemark.tapListeners + collection.tapListeners).any { it.onMapObjectTap(placemark, placemark.geometry) }
        VacanciesSteps.idle()
    }

    private fun android.app.Dialog.shows(text: String): Boolean =
        window!!.decorView.let { root -> textsOf(root).any { it.contains(text) } }

    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits with the clock running: the screens' clicks and throttles wait on it. */
    private fun waitFor(condition: () -> Boolean) = VacanciesSteps.waitFor("the screen", condition)

    private companion object {
        const val RESULT = "EventsJobsTest:address"
    }
}
