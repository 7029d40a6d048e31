package ru.melrero.main.crm

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.melrero.R
import ru.melrero.main.MainActivity
import ru.melrero.main.profile.ProfileSteps
import ru.melrero.main.search.JobSteps.currentFragment
import ru.melrero.main.search.JobSteps.destination
import ru.melrero.main.search.JobSteps.rowWith
import ru.melrero.main.search.JobSteps.shows
import ru.melrero.main.search.JobSteps.startMain
import ru.melrero.main.search.JobSteps.waitFor
import ru.melrero.main.vacancies.VacanciesSteps
import ru.melrero.start.AppStart
import stubs.server.BackendServer
import stubs.server.addEvent
import stubs.server.addVacancy
import stubs.server.addVacancyRequest

/**
 * Jobs 49–51: an organizer's requests (accept, reject), a running vacancy's hours, and adding an event,
 * from the organizer's main screen, against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CrmJobsTest {

    @Test
    fun theOrganizerAcceptsOneRequestAndRejectsAnotherWithAReason() = AppStart.startBackend().use { server ->
        val anna = register(server, "Анна", "anna@mail.ru")
        val ivan = register(server, "Иван", "ivan@mail.ru")
        val event = server.state.addEvent("Субботник", organizerId = ORGANIZER, organizerName = "Фонд")
        val vacancy = server.state.addVacancy("Уборка", organizerId = ORGANIZER, eventId = event)
        val annaRequest = server.state.addVacancyRequest(anna, vacancy)
        val ivanRequest = server.state.addVacancyRequest(ivan, vacancy)
        val main = signInAsOrganizer(server)

        waitFor { main.shows("Субботник") }
        main.vacancyRow("Уборка").performClick()
        waitFor { main.destination() == R.id.crmAcceptRejectApplicationFragment && main.shows("Анна") }
        main.rowWith("Анна").findViewById<View>(R.id.crm_accept_item_accept).performClick()
        waitFor { server.status(annaRequest) == 200 }

        main.rowWith("Иван").findViewById<View>(R.id.crm_accept_item_reject).performClick()
        waitFor { main.dialogView(R.id.crm_reject_reason_submit) != null }
        // No reason given: the code keeps the dialog open and the request as it was.
        main.dialogView(R.id.crm_reject_reason_submit)!!.performClick()
        waitFor { main.dialogView(R.id.crm_reject_reason_submit) != null }
        assertEquals(100, server.status(ivanRequest))
        (main.dialogView(R.id.crm_reject_reason_description_text) as TextView).text = "Набор закрыт"
        main.dialogView(R.id.crm_reject_reason_submit)!!.performClick()
        waitFor { server.status(ivanRequest) == 500 }
    }

    @Test
    fun hoursOfARunningVacancyAreSetWithinItsPeriod() = AppStart.startBackend().use { server ->
        val anna = register(server, "Анна", "anna@mail.ru")
        val now = server.state.now().atZone(java.time.ZoneOffset.UTC)
        val event = server.state.addEvent("Субботник", organizerId = ORGANIZER, start = now.minusHours(2))
        val vacancy = server.state.addVacancy("Уборка", organizerId = ORGANIZER, eventId = event, start = now.minusHours(2), end = now.plusHours(2))
        val request = server.state.addVacancyRequest(anna, vacancy, status = 200)
        val main = signInAsOrganizer(server)

        waitFor { main.shows("Уборка") }
        main.vacancyRow("Уборка").performClick()
        waitFor { main.destination() == R.id.crmSetApplicationHoursFragment }
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        waitFor { main.shows("Анна") }
        main.rowWith("Анна").findViewById<View>(R.id.set).performClick()
        waitFor { main.dialogView(R.id.crm_set_hours_submit) != null }
        val hours = main.dialogView(R.id.crm_set_hours_hours_text) as TextView
        val submit = main.dialogView(R.id.crm_set_hours_submit)!!
        // More than the four hours the vacancy lasts: the form refuses them and sends nothing.
        hours.text = "9"
        waitFor { !submit.isEnabled && hours.error != null }
        assertEquals(0.0, server.hours(request), 0.0)
        hours.text = "3"
        waitFor { submit.isEnabled }
        submit.performClick()
        waitFor { server.hours(request) == 3.0 }
    }

    @Test
    fun anAddedEventIsSentForModerationFromTheForm() = AppStart.startBackend().use { server ->
        val main = signInAsOrganizer(server)
        main.findViewById<View>(R.id.create_event).performClick()
        // The form takes taps from its resume on.
        waitFor { main.destination() == R.id.addEventFragment && main.currentFragment().isResumed && main.findViewById<RecyclerView>(R.id.categories_list).childCount > 0 }
        main.findViewById<RecyclerView>(R.id.categories_list).getChildAt(0).performClick()
        main.findViewById<TextView>(R.id.event_name).text = "Фестиваль"
        main.findViewById<TextView>(R.id.description).text = "Праздник для всего района с концертом и ярмаркой. ".repeat(5)
        main.findViewById<CheckBox>(R.id.is_online).isChecked = true
        // The pickers open on today and on 10:00 and 18:00; the organizer takes them as they are.
        main.findViewById<View>(R.id.period).performClick()
        confirm(main, com.google.android.material.R.id.confirm_button)
        main.findViewById<View>(R.id.start).performClick()
        confirm(main, com.google.android.material.R.id.material_timepicker_ok_button)
        main.findViewById<View>(R.id.end).performClick()
        confirm(main, com.google.android.material.R.id.material_timepicker_ok_button)
        main.findViewById<CheckBox>(R.id.is_accept_rules).isChecked = true
        // The form keeps what was typed and picked in the background: a second lets it settle before saving.
        val settled = System.currentTimeMillis() + 1_000
        waitFor { System.currentTimeMillis() > settled }
        main.findViewById<View>(R.id.save).performClick()
        waitFor { server.state.read { records("events").any { it.json.get("name").asString == "Фестиваль" } } }
        val event = server.state.read { records("events").single().json }
        assertEquals(100, event.get("status").asInt)
        assertEquals(ORGANIZER, event.getAsJsonObject("organizer").get("id").asLong)
    }

    /** Presses a picker's button once the picker shows. */
    private fun confirm(main: MainActivity, button: Int) {
        waitFor { main.dialogView(button) != null }
        main.dialogView(button)!!.performClick()
        waitFor { main.dialogView(button) == null }
    }

    private fun signInAsOrganizer(server: BackendServer): MainActivity {
        register(server, "Ольга", "olga@mail.ru")
        server.state.read { users.first { it.email == "olga@mail.ru" }.apply {
            organizer = JsonObject().apply { addProperty("id", ORGANIZER); addProperty("name", "Фонд"); addProperty("status", "active") }
            modalSettings.addProperty("mp_donationModal", true)
        } }
        val main = startMain()
        VacanciesSteps.signIn(main, "olga@mail.ru", "secret123")
        chooseOrganizerAccount(main)
        return main
    }

    /** Switches to the organizer's own account in the profile's menu and opens the first tab, which is the CRM for an organizer. */
    private fun chooseOrganizerAccount(main: MainActivity) {
        ProfileSteps.chooseAccount(main, "Фонд (организатор)")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.main_overview
        waitFor { main.destination() == R.id.main_overview && main.shows(R.id.create_event) }
    }

    /** A view of the dialog shown over the screen (the app shows these dialogs through fragment managers). */
    private fun MainActivity.dialogView(id: Int): View? {
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        return supportFragmentManager.all().filterIsInstance<DialogFragment>()
            .firstNotNullOfOrNull { it.dialog?.takeIf { dialog -> dialog.isShowing }?.findViewById<View>(id)?.takeIf(View::isShown) }
    }

    /** The vacancy's row inside its event's row (the event's row holds the vacancy's title too). */
    private fun MainActivity.vacancyRow(title: String): View =
        (findViewById<RecyclerView>(R.id.crm_event_vacancies).children.single { it.shows(title) })

    private fun register(server: BackendServer, name: String, email: String): Long {
        assert(ProfileSteps.post(server, "api/v2/users", """{"firstName":"$name","lastName":"Смирнова","email":"$email","password":"secret123","birthday":"1995-05-05T00:00:00+00:00"}""") in 200..299)
        return server.state.read { users.first { it.email == email }.id }
    }

    private fun BackendServer.status(request: Long): Int =
        state.read { records("vacancy_requests").first { it.json.get("id").asLong == request }.json.get("status").asInt }

    private fun BackendServer.hours(request: Long): Double =
        state.read { records("vacancy_requests").first { it.json.get("id").asLong == request }.json.get("hours")?.asDouble ?: 0.0 }

    private companion object {
        const val ORGANIZER = 77L
    }
}
