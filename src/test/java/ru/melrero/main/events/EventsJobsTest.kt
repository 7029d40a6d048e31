@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.melrero.main.events

import android.Manifest
import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import ru.melrero.R
import ru.melrero.account.AccountSteps
import ru.melrero.account.AccountSteps.dialog
import ru.melrero.account.AccountSteps.root
import ru.melrero.authorization.AuthorizationStubFragment
import ru.melrero.core.custom.MaterialLoaderButton
import ru.melrero.login.onboarding.LocationPermissionState
import ru.melrero.main.MainActivity
import ru.melrero.main.event.EventFragment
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
 * The events lists and their filter, the events map, an event's details, favourite events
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
        // Each row's picture keeps its size: the next event starts on the first screen, the third is scrolled to.
        waitFor { main.shows("Субботник в парке") && main.shows("Вебинар о переработке") }
        // A row shows its period's icon beside its date.
        assertNull(VacanciesSteps.notSeen(VacanciesSteps.rowIn(main.findViewById(R.id.events_recycler), "Субботник в парке")!!.findViewById(R.id.events_item_period_icon)))
        assertTrue(VacanciesSteps.rowIn(main.findViewById(R.id.events_recycler), "Концерт для ветеранов") != null)

        val submit = openNearEventsFilter(main)
        clickFilter(main, "Экология")
        waitFor { submit.text == main.getString(R.string.organizations_search_results, 2) }
        // The format's title stands above its choices, each named.
        val rows = VacanciesSteps.rowTexts(main.findViewById(R.id.filter_list))
        assertTrue(rows.toString(), rows.indexOf(main.getString(R.string.events_filter_format)) == rows.indexOfFirst { main.getString(R.string.event_online) in it } - 1)
        tapText(main.findViewById(R.id.filter_list), main.getString(R.string.event_online))
        waitFor { submit.text == main.getString(R.string.organizations_search_results, 1) }
        VacanciesSteps.tap(submit)
        waitFor { main.destination() == R.id.main__events && main.shows("Вебинар о переработке") }
        assertFalse(main.shows("Субботник в парке") || main.shows("Концерт для ветеранов"))
    }

    @Test
    fun theNearFilterKeepsAnAgeRequirementAndSendsANothingFoundFilterToTheEmptySearch() = AppStart.startBackend().use { server ->
        server.state.addEvent("Ночной квест", categoryIds = listOf(7), ageCondition = "18")
        server.state.addEvent("Детский праздник", categoryIds = listOf(1))
        val main = startMain()
        openActualEvents(main)

        val submit = openNearEventsFilter(main)
        // Each age reads on one line with its mark, the mark after it.
        val age = VacanciesSteps.rowIn(main.findViewById(R.id.filter_list), "18+")!!
        val (label, mark) = listOf(R.id.common_single_select_reversed_menu_item_title, R.id.common_single_select_reversed_menu_item_check).map { age.findViewById<View>(it) }
        assertTrue(mark.top < label.bottom && label.top < mark.bottom && mark.left >= label.right)
        // The age requirement goes to the server by the id it gives for the title.
        clickFilter(main, "18+")
        waitFor { submit.text == main.getString(R.string.organizations_search_results, 1) }
        VacanciesSteps.tap(submit)
        waitFor { main.destination() == R.id.main__events && main.shows("Ночной квест") && !main.shows("Детский праздник") }

        // Nothing matches: the button says so and the submit opens the empty search screen, not the list.
        tapMenuItem(main, R.id.application___filter)
        waitFor { main.destination() == R.id.main__events_filter && filterShows(main, "Животные") }
        val again = main.findViewById<MaterialLoaderButton>(R.id.filter_submit)
        clickFilter(main, "Животные")
        waitFor { again.text == main.getString(R.string.organizations_search_empty_results) }
        VacanciesSteps.tap(again)
        waitFor { main.destination() == R.id.search_empty }
        // It reads its title, its hint, then its button.
        assertTrue(VacanciesSteps.inOrder(*listOf(R.id.search_empty_title, R.id.search_empty_subtitle, R.id.search_empty_perform).map { main.findViewById<View>(it) }.toTypedArray()))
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

        VacanciesSteps.tap(main.findViewById(R.id.events_recycler_open_map))
        waitFor { main.destination() == R.id.eventsMapFragment }
        val map = main.currentFragment() as EventsMapFragment
        // Online events have no place on the map.
        waitFor { map.clusterizedCollection?.let(::placemarks)?.size == 3 }

        tap(map, placemarks(map.clusterizedCollection!!).single { it.geometry.latitude == 55.70 })
        waitFor { map.bottomSheet?.dialog?.isShowing == true && map.bottomSheet!!.requireDialog().shows("Субботник в парке") }
        VacanciesSteps.tap(map.bottomSheet!!.requireDialog().findViewById(R.id.info))
        waitFor { main.destination() == R.id.main__event && main.shows("Субботник в парке") }

        main.onBackPressedDispatcher.onBackPressed()
        waitFor { main.destination() == R.id.eventsMapFragment }
        val again = main.currentFragment() as EventsMapFragment
        waitFor { again.clusterizedCollection?.let(::placemarks)?.size == 3 }
        tap(again, placemarks(again.clusterizedCollection!!).first { it.geometry.latitude != 55.70 })
        waitFor { main.destination() == R.id.multipleEventsFragment && main.shows("Концерт во дворе") && main.shows("Лекция в библиотеке") }
        assertFalse(main.shows("Субботник в парке"))
        // Each row as tall as its event: both fit the window together.
        val rows = listOf("Концерт во дворе", "Лекция в библиотеке").map { main.rowWith(it) }
        assertTrue(rows.all { it.getGlobalVisibleRect(Rect()) })
    }

    @Test
    fun onTheMapACancelledLocationExplanationLeadsToTheSystemRequest() = AppStart.startBackend().use { server ->
        server.state.addEvent("Субботник в парке")
        val main = startMain()
        openActualEvents(main)
        openNearEvents(main)
        waitFor { main.shows("Субботник в парке") }

        // Location was refused before: the map first explains why it asks.
        locationRefusedBefore(main)
        val asked = shadowOf(main).lastRequestedPermission
        VacanciesSteps.tap(main.findViewById(R.id.events_recycler_open_map))
        // The map's own explanation comes once its events show (the list's may still stand behind it).
        waitFor { main.destination() == R.id.eventsMapFragment && (main.currentFragment() as EventsMapFragment).clusterizedCollection?.let(::placemarks)?.size == 1 }
        val listDialog = latestDialog()
        waitFor { latestDialog().let { it !== listDialog && it?.isShowing == true } }
        VacanciesSteps.tap(latestDialog()!!.getButton(DialogInterface.BUTTON_NEUTRAL))
        // Explained, the map asks the system, and the explanation stays closed.
        waitFor { shadowOf(main).lastRequestedPermission.let { it != null && it !== asked && Manifest.permission.ACCESS_FINE_LOCATION in it.requestedPermissions } }
        assertFalse(latestDialog()!!.isShowing)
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
        VacanciesSteps.tap(main.rowWith("Субботник в парке"))
        waitFor { main.destination() == R.id.main__event && main.shows("Убираем листья") && main.shows("Добрые руки") }
        // The transparent toolbar lies over the screen: its content starts below it.
        val bar = Rect().also { (main.currentFragment() as EventFragment).applicationToolbar!!.getGlobalVisibleRect(it) }
        assertTrue(listOf(R.id.title, R.id.description).all { id -> Rect().also { main.findViewById<View>(id).getGlobalVisibleRect(it) }.top >= bar.bottom })
        // Its place shows its icon.
        assertEquals(null, VacanciesSteps.notSeen((main.currentFragment() as EventFragment).requireView().findViewById(R.id.location_icon)))
        waitFor { main.shows("Сборщик листьев") }
        assertFalse(main.shows("Концерт для ветеранов"))

        VacanciesSteps.tap(main.findViewById(R.id.location_show_map))
        waitFor { main.destination() == R.id.main__map }
        val mapView = (main.currentFragment() as MapFragment).requireView().findViewById<com.yandex.mapkit.mapview.MapView>(R.id.map_view)
        // Kazan's point, where the event takes place.
        assertEquals(55.7944, mapView.map.cameraPosition.target.latitude, 0.01)
        assertEquals(49.1115, mapView.map.cameraPosition.target.longitude, 0.01)

        // The volunteer's request opens its event's screen, with the event's title and the request's status.
        ProfileSteps.openProfile(main)
        VacanciesSteps.tap(main.findViewById(R.id.requests_container))
        waitFor { main.destination() == R.id.main__requests && main.shows("Сборщик листьев") }
        VacanciesSteps.tap(main.rowWith("Сборщик листьев").findViewById(R.id.info))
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
        VacanciesSteps.tap(main.findViewById(R.id.favorites_container))
        waitFor { main.destination() == R.id.main__profile___favorites && main.shows("Субботник в парке") }
        val empty = main.getString(R.string.profile_favorite_events_empty_subtitle)
        assertFalse(main.shows(empty))
        VacanciesSteps.tap(main.rowWith("Субботник в парке").findViewById(R.id.favorites_event_item_delete))
        waitFor { bookmarks(server, userId).isEmpty() && VacanciesSteps.reads(main.window.decorView, empty) }
    }

    @Test
    fun anAddressIsPickedFromScratchLevelByLevelWithTheOfficeAndShowsAgainWhenChanged() = AppStart.startBackend().use { server ->
        VacanciesSteps.volunteer(server, "anna@mail.ru", "secret123", "Анна")
        val main = startMain()
        VacanciesSteps.signIn(main, "anna@mail.ru", "secret123")
        // A person picks an address for the organization they create: profile, become an organizer, as an organization.
        ProfileSteps.openProfile(main)
        VacanciesSteps.tap(main.findViewById(R.id.profile_me_become_organizer))
        waitFor { main.destination() == R.id.becomeOrganizerFragment && main.currentFragment().isResumed }
        VacanciesSteps.tap(main.findViewById(R.id.legal))
        waitFor { main.destination() == R.id.createOrganizationFragment && main.shows(R.id.set_address) }
        VacanciesSteps.tap(main.findViewById(R.id.set_address))
        waitFor { main.destination() == R.id.pickAddressFragment && main.shows(R.id.save) }

        // Its fields in the order of an address, then its button.
        val tops = listOf(R.id.country_container, R.id.city_container, R.id.street_container, R.id.save).map { main.findViewById<View>(it).top }
        assertEquals(tops.sorted(), tops)
        // Nothing chosen yet: only the first missing field is named and nothing is given back.
        VacanciesSteps.tap(main.findViewById(R.id.save))
        VacanciesSteps.idle()
        assertEquals(main.getString(R.string.field_country_empty), main.findViewById<TextInputLayout>(R.id.country_container).error?.toString())
        assertNull(main.findViewById<TextInputLayout>(R.id.city_container).error)
        assertEquals(R.id.pickAddressFragment, main.destination())

        // Each level from what is typed into its selector: the street and the house come from the typed words.
        AccountSteps.chooseCity(main, { VacanciesSteps.tap(main.findViewById(R.id.country)) }, "Россия")
        AccountSteps.chooseCity(main, { VacanciesSteps.tap(main.findViewById(R.id.city)) }, "Казань")
        AccountSteps.chooseCity(main, { VacanciesSteps.tap(main.findViewById(R.id.street)) }, "ул Баумана", typed = "ул Баумана")
        AccountSteps.chooseCity(main, { VacanciesSteps.tap(main.findViewById(R.id.house)) }, "д 19", typed = "19")
        VacanciesSteps.type(main.findViewById(R.id.office), "12")
        // The map, where the chosen house shows, stands a third of the window high.
        val map = main.findViewById<View>(R.id.map)
        assertTrue("${map.height}", VacanciesSteps.inWindow(map) && map.height >= main.window.decorView.height / 3)
        VacanciesSteps.tap(main.findViewById(R.id.save))
        waitFor { main.destination() == R.id.createOrganizationFragment && main.shows(R.id.change_address) }
        val address = main.findViewById<TextView>(R.id.address).text.toString()
        // The form reads the chosen house's title.
        listOf("Казань", "ул Баумана", "19").forEach { assertTrue(address, it in address) }

        // The form's address, opened again: every level shows it.
        VacanciesSteps.tap(main.findViewById(R.id.change_address))
        waitFor { main.destination() == R.id.pickAddressFragment && main.findViewById<TextView>(R.id.house).text.toString() == "19" }
        assertEquals(listOf("Россия", "Казань", "ул Баумана", "12"), listOf(R.id.country, R.id.city, R.id.street, R.id.office).map { main.findViewById<TextView>(it).text.toString() })
    }

    /** The person refused location earlier: the system now wants an explanation before it asks again. */
    private fun locationRefusedBefore(main: MainActivity) = LocationPermissionState.Idle.locationPermissions
        .forEach { shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(it, true) }

    private fun latestDialog(): AlertDialog? = ShadowDialog.getLatestDialog() as? AlertDialog

    /** The actual events, from the home's "show all". */
    private fun openActualEvents(main: MainActivity) {
        waitFor { main.shows(R.id.actual) }
        VacanciesSteps.tap(main.findViewById<View>(R.id.actual).findViewById(R.id.show_all))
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
        VacanciesSteps.tap(main.rowWith(title))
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
        window!!.decorView.let { root -> VacanciesSteps.textViews(root).any { it.text.contains(text) } }

    /** Taps the view that reads [text] in the row of [list] a person scrolls to. */
    private fun tapText(list: View, text: String) =
        VacanciesSteps.tap(checkNotNull(VacanciesSteps.rowIn(list, text)?.let(VacanciesSteps::textViews)?.firstOrNull { it.text.toString() == text }) { "Nothing reads $text" })


    /** Waits with the clock running: the screens' clicks and throttles wait on it. */
    private fun waitFor(condition: () -> Boolean) = VacanciesSteps.waitFor("the screen", condition)
}
