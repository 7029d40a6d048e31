package ru.melrero.main.profile.organization

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.settings.Environment
import ru.melrero.domain.AccountType
import ru.melrero.domain.OrganizationStatus
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.main.MainActivity
import ru.melrero.main.profile.personal.PersonalProfileFragment
import ru.melrero.main.profile_edit.editOrganization.EditOrganizationFragment
import ru.melrero.main.profile_edit.editOrganization.EditOrganizationState
import ru.melrero.main.vacancies.VacanciesSteps.current
import ru.melrero.main.vacancies.VacanciesSteps.idle
import ru.melrero.main.vacancies.VacanciesSteps.openMain
import ru.melrero.main.vacancies.VacanciesSteps.signIn
import ru.melrero.main.vacancies.VacanciesSteps.volunteer
import ru.melrero.main.vacancies.VacanciesSteps.waitFor
import ru.melrero.start.AppStart
import stubs.server.BackendServer
import stubs.server.addEvent
import stubs.server.addOwnOrganization

/**
 * Jobs 41–42: the organizer's profile and its organization (with the help message of an organization
 * not filled in yet); editing the organization, which the server stores and the profile shows back.
 * Each starts from the splash, against what the test put on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class OrganizerJobsTest {

    @Test
    fun theOrganizersProfileShowsTheOrganizationAndItsEvents() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "anna@mail.ru", "secret123", "Анна")
        val organization = organization(server, anna, "Добрые соседи", "Помогаем пожилым соседям")
        server.state.addEvent("Субботник во дворе", organizerId = organization, organizerName = "Добрые соседи")
        val main = start()
        signIn(main, "anna@mail.ru", "secret123")

        chooseOrganizationAccount(main, organization, OrganizationStatus.VALID)
        val profile = current(main) as ProfilePersonalOrganizationFragment
        waitFor("the organization") { profile.binding.profileMeOrganizatorName.text.contains("Добрые соседи") }
        assertEquals("Помогаем пожилым соседям", profile.binding.profileMeOrganizatorDescription.text.toString())
        waitFor("its events") { profile.binding.organizationEventsTitle.text.endsWith("1") }
    }

    @Test
    fun anOrganizationNotFilledInYetOpensTheHelpMessage() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "anna@mail.ru", "secret123", "Анна")
        val draft = server.state.addOwnOrganization(anna, "Добрые соседи", active = false)
        val main = start()
        signIn(main, "anna@mail.ru", "secret123")

        chooseOrganizationAccount(main, draft, OrganizationStatus.DRAFT)
        // The code sends an organizer whose profile is not filled in to the help screen first.
        waitFor("the help message") { current(main) is HelpMessageFragment }
        val help = current(main).requireView()
        assertEquals(main.getString(R.string.organization_help_draft_title), help.findViewById<TextView>(R.id.title).text.toString())
    }

    @Ignore("Open (#15): the organization form sometimes isn't seen within 20 s on a loaded CI machine; it passed in two of three CI runs")
    @Test
    fun anEditedOrganizationIsStoredAndShownBackOnTheProfile() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "anna@mail.ru", "secret123", "Анна")
        val organization = organization(server, anna, "Добрые соседи", "Помогаем пожилым соседям")
        filledIn(server, organization)
        val main = start()
        signIn(main, "anna@mail.ru", "secret123")
        chooseOrganizationAccount(main, organization, OrganizationStatus.VALID)
        val profile = current(main) as ProfilePersonalOrganizationFragment
        waitFor("the edit button") { profile.binding.toolbar.profileMeEdit.isShown }

        profile.binding.toolbar.profileMeEdit.performClick()
        waitFor("the organization's form") { current(main).view?.findViewById<TextView>(R.id.organization_name)?.text?.toString() == "Добрые соседи" }
        val form = current(main)
        val name = form.requireView().findViewById<TextView>(R.id.organization_name)
        // An emptied name: the code refuses to save and says what is missing.
        name.text = ""
        form.onOptionsItemSelected(RoboMenuItem(R.id.main__profile_edit___save))
        waitFor("the missing name") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.field_organization_name_empty) }

        name.text = "Добрые соседи Казани"
        // The form takes the typed name in the background.
        waitFor("the typed name") { ((form as EditOrganizationFragment).state.value as EditOrganizationState.Input).organizationName == "Добрые соседи Казани" }
        form.onOptionsItemSelected(RoboMenuItem(R.id.main__profile_edit___save))
        waitFor("the stored name") { server.state.read { records("organizations").single().json.get("name").asString } == "Добрые соседи Казани" }
        waitFor("the profile again") { current(main) is ProfilePersonalOrganizationFragment }
    }

    private fun start(): MainActivity {
        AppStart.chooseEnvironment(Environment.testCleartext)
        return openMain()
    }

    /** An active organization the volunteer runs, with a description; gives its id (also its organizer's). */
    private fun organization(server: BackendServer, userId: Long, name: String, description: String): Long =
        server.state.addOwnOrganization(userId, name).also { id ->
            server.state.read { records("organizations").single { it.json.get("id").asLong == id }.json.addProperty("description", description) }
        }

    /**
     * Gives the organization what its form requires before it saves: a type, the registration address,
     * a phone, an email, a category and a description of 200 to 3000 characters.
     */
    private fun filledIn(server: BackendServer, id: Long) = server.state.read {
        records("organizations").single { it.json.get("id").asLong == id }.json.apply {
            add("type", JsonObject().apply { addProperty("id", 1); addProperty("title", "Некоммерческая организация") })
            add("settlement", catalog.location("Москва"))
            addProperty("telephone", "+79001234567")
            addProperty("email", "sosedi@mail.ru")
            add("categories", JsonArray().apply { add(catalog.category(1)) })
            addProperty("description", "Помогаем пожилым соседям по дому: приносим продукты и лекарства. ".repeat(4))
        }
    }

    /**
     * Opens the profile tab and picks the organization in its account menu, as the menu's entry does
     * (its icon is not loaded under Robolectric, so the entry itself is not drawn).
     */
    private fun chooseOrganizationAccount(main: MainActivity, organizerId: Long, status: OrganizationStatus) {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.main_profile_me
        waitFor("the profile") { current(main) is PersonalProfileFragment }
        main.kodein.direct.instance<AccountManager>().accountType =
            AccountType.LegalOrganization(OrganizerId.restore(organizerId), status)
        main.requireNavController().navigate(
            R.id.action_main__profile_me_to_profileMeOrganizationFragment,
            bundleOf("OrganizerId" to organizerId, "OrganizationStatus" to status),
        )
        main.updateBottomNav()
        idle()
        waitFor("the organizer's profile") { current(main) is ProfilePersonalOrganizationFragment || current(main) is HelpMessageFragment }
    }
}
