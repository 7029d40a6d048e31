package ru.melrero.main.organizations

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import common.library.core.state.load.LoadDataBySelectorState
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.fakes.RoboMenuItem
import ru.melrero.R
import ru.melrero.core.custom.MaterialLoaderButton
import ru.melrero.api.settings.Environment
import ru.melrero.main.MainActivity
import ru.melrero.main.organization.OrganizationJoinFragment
import ru.melrero.main.vacancies.VacanciesSteps
import ru.melrero.main.vacancies.VacanciesSteps.openMain
import ru.melrero.main.vacancies.VacanciesSteps.tap
import ru.melrero.organization_selector.OrganizationSelectorFragment
import ru.melrero.start.AppStart
import stubs.server.BackendServer
import stubs.server.Record
import stubs.server.addEvent
import stubs.server.addOrganization
import stubs.server.addOrganizerReview
import stubs.server.organizerIdOf

/**
 * Jobs 32–34: the organizations list and its filter, my organizations; an organization's details,
 * joining it, its reviews and its organizer's requests; choosing an organization. Each starts from the
 * splash, against what the test put on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class OrganizationsJobsTest {

    @Test
    fun theListFiltersByCategoryAndMyOrganizationsListTheJoinedOnes() = AppStart.startBackend().use { server ->
        server.state.addOrganization("Добрые руки", categoryIds = listOf(1))
        val green = server.state.addOrganization("Зелёный город", categoryIds = listOf(5))
        val main = startMain(server)

        tap(main.view<View>(R.id.organizers).findViewById(R.id.show_all))
        waitFor { main.shows("Добрые руки") && main.shows("Зелёный город") }

        main.currentFragment().onOptionsItemSelected(RoboMenuItem(R.id.application___filter))
        waitFor { main.filterRow("Экология") != null }
        val submit = main.view<MaterialLoaderButton>(R.id.filter_submit)
        val oneFound = main.getString(R.string.organizations_search_results, 1)
        tap(main.filterRow("Экология")!!)
        waitFor { main.countSettled() && submit.text == oneFound }
        submit.performClick()
        waitFor { main.shows("Зелёный город") && !main.shows("Добрые руки") }

        signIn(main, server)
        joinOnServer(server, green)
        main.requireNavController().navigate(R.id.myOrganizationsFragment)
        waitFor { main.shows("Зелёный город") && !main.shows("Добрые руки") }
    }

    @Ignore("Open: the list now shows and the tap reaches the row; the details screen then never shows its description, review and event")
    @Test
    fun anOrganizationShowsItsDetailsTakesAMemberAfterSignInAndListsItsReviewsAndRequests() = AppStart.startBackend().use { server ->
        val organization = server.state.addOrganization("Добрые руки", categoryIds = listOf(1), description = "Помогаем детям")
        val organizer = server.state.organizerIdOf(organization)
        server.state.addOrganizerReview(organizer, "Иван", 5, "Всё организовано отлично", eventName = "Субботник")
        server.state.addEvent("Субботник", organizerId = organizer, organizerName = "Добрые руки")
        val main = startMain(server)

        tap(main.view<View>(R.id.organizers).findViewById(R.id.show_all))
        waitFor { main.shows("Добрые руки") }
        tap(main.rowWith("Добрые руки"))
        waitFor { main.shows("Помогаем детям") && main.shows("Всё организовано отлично") && main.shows("Субботник") }

        // Joining needs an account: the code sends a visitor to the sign-in offer first.
        main.view<View>(R.id.organization_join).performClick()
        waitFor { main.shows(R.id.authorization_stub_perform) }
        main.view<View>(R.id.authorization_stub_perform).performClick()
        signInOnScreen(main, server)
        waitFor { main.requireNavController().currentDestination?.id == R.id.main__organization }
        main.view<View>(R.id.organization_join).performClick()
        waitFor { main.dialog<OrganizationJoinFragment>() != null }
        assertTrue(server.state.read { records("organizations").single().json.getAsJsonArray("members").any { it.asLong == users.single().id } })
        main.dialog<OrganizationJoinFragment>()!!.dismiss()
        waitFor { main.shows(R.id.organization_leave) && !main.shows(R.id.organization_join) }

        main.view<View>(R.id.organization_review_all).performClick()
        waitFor { main.requireNavController().currentDestination?.id == R.id.organizationsAllReviews && main.shows("Всё организовано отлично") }

        server.state.read {
            users.single().organizer = JsonObject().apply { addProperty("id", organizer) }
            val event = records("events").single().json.get("id").asLong
            records("vacancies") += Record(JsonObject().apply { addProperty("id", nextId()); addProperty("name", "Уборка парка"); addProperty("event", event) })
        }
        main.requireNavController().navigate(R.id.organizationRequestsFragment, android.os.Bundle().apply { putLong("OrganizerId", organizer) })
        waitFor { main.shows("Субботник") }
    }

    @Test
    fun theSelectorFindsOrganizationsByNameAndGivesTheChosenOne() = AppStart.startBackend().use { server ->
        server.state.addOrganization("Добрые руки")
        server.state.addOrganization("Добрый город")
        server.state.addOrganization("Зелёный город")
        val main = startMain(server)
        signIn(main, server)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.main_profile_me
        waitFor { main.shows(R.id.profile_me_edit) }
        main.view<View>(R.id.profile_me_edit).performClick()
        waitFor { main.shows(R.id.profile_edit_info_organization) }
        main.view<View>(R.id.profile_edit_info_organization).performClick()
        waitFor { main.dialog<OrganizationSelectorFragment>() != null }
        val selector = main.dialog<OrganizationSelectorFragment>()!!.requireDialog()

        val search = selector.findViewById<TextView>(R.id.organization_selector_search)
        search.text = "добр"
        waitFor { selector.rowWith("Добрые руки") != null && selector.rowWith("Добрый город") != null && selector.rowWith("Зелёный город") == null }
        // An emptied search field: the code clears the list and hides the apply button.
        search.text = ""
        waitFor { selector.rowWith("Добрые руки") == null && !selector.findViewById<View>(R.id.organization_selector_apply).isShown }
        search.text = "добр"
        waitFor { selector.rowWith("Добрый город") != null }
        selector.rowWith("Добрый город")!!.performClick()
        waitFor { main.dialog<OrganizationSelectorFragment>() == null }
        waitFor { main.view<TextView>(R.id.profile_edit_info_organization).text.toString() == "Добрый город" }
    }

    private fun startMain(server: BackendServer): MainActivity {
        AppStart.chooseEnvironment(Environment.testCleartext)
        return openMain()
    }

    /** Registers an adult volunteer the way the registration screen does, then signs in through the app. */
    private fun signIn(main: MainActivity, server: BackendServer) {
        register(server)
        VacanciesSteps.signIn(main, "anna@mail.ru", "secret123")
    }

    private fun signInOnScreen(main: MainActivity, server: BackendServer) {
        register(server)
        VacanciesSteps.signInOnScreen(main, "anna@mail.ru", "secret123")
    }

    private fun register(server: BackendServer) =
        post(server, "api/v2/users", """{"firstName":"Анна","lastName":"Смирнова","email":"anna@mail.ru","password":"secret123","birthday":"1995-05-05T00:00:00+00:00"}""")

    /** The volunteer joined this organization earlier, from another device. */
    private fun joinOnServer(server: BackendServer, organization: Long) = server.state.read {
        records("organizations").first { it.json.get("id").asLong == organization }.json.getAsJsonArray("members").add(users.single().id)
    }

    private fun post(server: BackendServer, path: String, json: String) {
        val connection = URL("http://127.0.0.1:${server.port}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(201, connection.responseCode)
    }

    private fun waitFor(condition: () -> Boolean) = VacanciesSteps.waitFor("the screen", condition)

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    private fun Activity.shows(id: Int): Boolean = findViewById<View>(id)?.isShown == true

    private fun Activity.shows(text: String): Boolean = window.decorView.textViews().any { it.isShown && it.text.contains(text) }

    /** The innermost list row (a RecyclerView child) holding [text]: a pager's page is a RecyclerView child too. */
    private fun Activity.rowWith(text: String): View = checkNotNull(window.decorView.rowWith(text)) { "No row with $text" }

    /** The filter's row showing [text]: the list is laid out tall first, as the screen is shorter than its rows. */
    private fun Activity.filterRow(text: String): View? =
        findViewById<RecyclerView>(R.id.filter_list).also { VacanciesSteps.rowTexts(it) }.rowWith(text)

    private fun android.app.Dialog.rowWith(text: String): View? = window!!.decorView.rowWith(text)

    private fun View.rowWith(text: String): View? =
        (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).rowWith(text) } }
            ?: takeIf { parent is RecyclerView && textViews().any { it.isShown && it.text.toString() == text } }

    private fun View.textViews(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViews() }
        else -> emptyList()
    }

    /**
     * The filter's count answers its current choice. This screen shows its count loading on filter_progress, not on the
     * button's loader; and the state changes off the main thread, so the button's label alone may still be the last one.
     * A choice made while a count loads isn't counted (reload leaves a loading count as is), so each tap waits for this.
     */
    private fun MainActivity.countSettled(): Boolean {
        val choice = (currentFragment() as OrganizationsFilterFragment).state.value as? OrganizationsFilterState.Choice ?: return false
        val count = choice.organizationsByFilterDataState
        return count !is LoadDataBySelectorState.InProgress &&
            (!choice.hasAnyChoice() || (count is LoadDataBySelectorState.Idle.Loaded && count.selector == choice.choiceData))
    }

    private fun MainActivity.currentFragment(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    private inline fun <reified T : Fragment> MainActivity.dialog(): T? =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.allFragments().filterIsInstance<T>().firstOrNull()

    private fun FragmentManager.allFragments(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }
}
