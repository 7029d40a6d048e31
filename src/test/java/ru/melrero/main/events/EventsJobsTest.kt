@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.melrero.main.events

import android.view.View
import android.widget.TextView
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
import ru.melrero.account.AccountSteps
import ru.melrero.account.AccountSteps.dialog
import ru.melrero.account.AccountSteps.root
import ru.melrero.authorization.AuthorizationStubFragment
import ru.melrero.core.custom.MaterialLoaderButton
import ru.melrero.main.MainActivity
import ru.melrero.main.events.events_map.EventsMapFragment
import ru.melrero.main.map.MapFragment
import ru.melrero.main.profile.ProfileSteps
import ru.melrero.main.search.JobSteps.currentFragment
import ru.melrero.main.search.JobSteps.destination
import ru.melrero.main.search.JobSteps.rowWith
import ru.melrero.main.search.JobSteps.shows
import ru.melrero.main.search.JobSteps.startMain
import ru.melrero.main.vacancies.VacanciesSteps
import ru.melrero.start.AppStart
import stubs.server.BackendServer
import stubs.server.addEvent
import stubs.server.addVacancy
import stubs.server.addVacancyRequest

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

        openActualEvents(main)
        waitFor { main.shows("Субботник в парке") && main.shows("Концерт для ветеранов") }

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
        openActualEvents(main)

        val submit = openNearEventsFilter(main)
        // The age requirement goes to the server by the id it gives for the title.
        clickFilter(main, "18+")
        waitFor { submit.text == main.getString(R.string.organizations_search_results, 1) }
        submit.performClick()
        waitFor { main.destination() == R.id.main__events && main.shows("Ночной квест") && !main.shows("Детский праздник") }

        // Nothing matches: the button says so and the submit opens the empty search screen, not the list.
        tapMenuItem(main, R.id.application___filter)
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
        openActualEvents(main)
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
    fun anEventShowsItsDetailsItsVacanciesItsPlaceOnTheMapAndARequestsEvent() = AppStart.startBackend().use { server ->
        val event = server.state.addEvent(
            "Субботник в парке",
            description = "Убираем листья в Парке Горького",
            organizerName = "Добрые руки",
            settlement = "Казань",
        )
        val anna = VacanciesSteps.volunteer(server, "anna@mail.ru", "secret123", "Анна")
        server.state.addVacancyRequest(anna, server.state.addVacancy("Сборщик листьев", eventId = event), status = 200)
        server.state.addEvent("Концерт для ветеранов")
        val main = startMain()
        VacanciesSteps.signIn(main, "anna@mail.ru", "secret123")

        ProfileSteps.tapTab(main, R.id.main_overview)
        openActualEvents(main)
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

        // The volunteer's request opens its event's screen, with the event's title and the request's status.
        ProfileSteps.openProfile(main)
        main.findViewById<View>(R.id.requests_container).performClick()
        waitFor { main.destination() == R.id.main__requests && main.shows("Сборщик листьев") }
        main.rowWith("Сборщик листьев").findViewById<View>(R.id.info).performClick()
        waitFor {
            main.destination() == R.id.eventDetailedFragment && main.findViewById<TextView>(R.id.title).text == "Субботник в парке" &&
                main.findViewById<TextView>(R.id.status).text == main.getString(R.string.status_approved) &&
                VacanciesSteps.inWindow(main.findViewById(R.id.title)) && VacanciesSteps.inWindow(main.findViewById(R.id.status))
        }
    }

    @Test
    fun aVisitorIsOfferedSignInAndAVolunteerBookmarksAnEventAndRemovesItFromFavourites() = AppStart.startBackend().use { server ->
        server.state.addEvent("Субботник в парке")
        val userId = VacanciesSteps.volunteer(server, "anna@mail.ru", "secret123", "Анна")
        val main = startMain()
        openEvent(main, "Субботник в парке")

        tapMenuItem(main, R.id.menu_event_favourite)
        waitFor { main.destination() == R.id.authorizationStubFragment }
        assertTrue(bookmarks(server, userId).isEmpty())

        // The offer's sign-in leads to the sign-in screen, which closes onto the event.
        VacanciesSteps.tap(main.dialog<AuthorizationStubFragment>()!!.root().findViewById(R.id.authorization_stub_perform))
        VacanciesSteps.signInOnScreen(main, "anna@mail.ru", "secret123")
        waitFor { main.destination() == R.id.main__event && main.shows("Субботник в парке") }
        tapMenuItem(main, R.id.menu_event_favourite)
        waitFor { bookmarks(server, userId).size == 1 }

        ProfileSteps.tapTab(main, R.id.main_profile_me)
        waitFor { main.shows(R.id.favorites_container) }
        main.findViewById<View>(R.id.favorites_container).performClick()
        waitFor { main.destination() == R.id.main__profile___favorites && main.shows("Субботник в парке") }
        main.rowWith("Субботник в парке").findViewById<View>(R.id.favorites_event_item_delete).performClick()
        waitFor { bookmarks(server, userId).isEmpty() && main.shows(R.id.profile_favorites_empty) }
    }

    @Test
    fun anAddressIsPickedFromScratchLevelByLevelWithTheOfficeAndShowsAgainWhenChanged() = AppStart.startBackend().use { server ->
        VacanciesSteps.volunteer(server, "anna@mail.ru", "secret123", "Анна")
        val main = startMain()
        VacanciesSteps.signIn(main, "anna@mail.ru", "secret123")
        // A person picks an address for the organization they create: profile, become an organizer, as an organization.
        ProfileSteps.openProfile(main)
        main.findViewById<View>(R.id.profile_me_become_organizer).performClick()
        waitFor { main.destination() == R.id.becomeOrganizerFragment && main.currentFragment().isResumed }
        main.findViewById<View>(R.id.legal).performClick()
        waitFor { main.destination() == R.id.createOrganizationFragment && main.shows(R.id.set_address) }
        main.findViewById<View>(R.id.set_address).performClick()
        waitFor { main.destination() == R.id.pickAddressFragment && main.shows(R.id.save) }

        // Nothing chosen yet: only the first missing field is named and nothing is given back.
        main.findViewById<View>(R.id.save).performClick()
        VacanciesSteps.idle()
        assertEquals(main.getString(R.string.field_country_empty), main.findViewById<TextInputLayout>(R.id.country_container).error?.toString())
        assertNull(main.findViewById<TextInputLayout>(R.id.city_container).error)
        assertEquals(R.id.pickAddressFragment, main.destination())

        // Each level from what is typed into its selector: the street and the house come from the typed words.
        AccountSteps.chooseCity(main, { main.findViewById<View>(R.id.country).performClick() }, "Россия")
        AccountSteps.chooseCity(main, { main.findViewById<View>(R.id.city).performClick() }, "Казань")
        AccountSteps.chooseCity(main, { main.findViewById<View>(R.id.street).performClick() }, "ул Баумана", typed = "ул Баумана")
        AccountSteps.chooseCity(main, { main.findViewById<View>(R.id.house).performClick() }, "д 19", typed = "19")
        main.findViewById<TextView>(R.id.office).text = "12"
        main.findViewById<View>(R.id.save).performClick()
        waitFor { main.destination() == R.id.createOrganizationFragment && main.shows(R.id.change_address) }
        val address = main.findViewById<TextView>(R.id.address).text.toString()
        listOf("settlement=Казань", "street=ул Баумана", "house=19", "flat=12").forEach { assertTrue(address, it in address) }

        // The form's address, opened again: every level shows it.
        main.findViewById<View>(R.id.change_address).performClick()
        waitFor { main.destination() == R.id.pickAddressFragment && main.findViewById<TextView>(R.id.house).text.toString() == "19" }
        assertEquals(listOf("Россия", "Казань", "ул Баумана", "12"), listOf(R.id.country, R.id.city, R.id.street, R.id.office).map { main.findViewById<TextView>(it).text.toString() })
    }

    /** The actual events, from the home's "show all". */
    private fun openActualEvents(main: MainActivity) {
        waitFor { main.shows(R.id.actual) }
        main.findViewById<View>(R.id.actual).findViewById<View>(R.id.show_all).performClick()
        waitFor { main.destination() == R.id.main__events }
    }

    /** The near events list, from the actual ones: their filter submitted as it stands. */
    private fun openNearEvents(main: MainActivity) {
        // No tap reaches this: the actual list shows no filter item (EventsFragment turns its menu off for it).
        main.currentFragment().onOptionsItemSelected(RoboMenuItem(R.id.application___filter))
        waitFor { main.destination() == R.id.main__events_filter && filterShows(main, "Экология") }
        val submit = main.findViewById<MaterialLoaderButton>(R.id.filter_submit)
        waitFor { submit.isEnabled && !submit.isLoaderInProgress() }
        VacanciesSteps.tap(submit)
        waitFor { main.destination() == R.id.main__events && main.shows(main.getString(R.string.home_events_near)) }
    }

    private fun openNearEventsFilter(main: MainActivity): MaterialLoaderButton {
        openNearEvents(main)
        tapMenuItem(main, R.id.application___filter)
        waitFor { main.destination() == R.id.main__events_filter && filterShows(main, "Экология") }
        return main.findViewById(R.id.filter_submit)
    }

    /** Taps the toolbar's menu item [id] once the screen's toolbar shows it. */
    private fun tapMenuItem(main: MainActivity, id: Int) {
        waitFor { main.findViewById<View>(id)?.isShown == true }
        VacanciesSteps.tap(main.findViewById(id))
    }

    /** The filter's rows, the whole list laid out: the screen shows only its first ones. */
    private fun filterShows(main: MainActivity, text: String): Boolean =
        VacanciesSteps.rowTexts(main.findViewById(R.id.filter_list)).any { text in it }

    private fun clickFilter(main: MainActivity, text: String) = VacanciesSteps.clickRow(main.findViewById(R.id.filter_list), text)

    private fun openEvent(main: MainActivity, title: String) {
        openActualEvents(main)
        waitFor { main.shows(title) }
        main.rowWith(title).performClick()
        waitFor { main.destination() == R.id.main__event && main.shows(title) }
    }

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
}
