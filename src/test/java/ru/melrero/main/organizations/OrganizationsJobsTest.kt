package ru.melrero.main.organizations

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.state.load.LoadDataBySelectorState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.melrero.R
import ru.melrero.authorization.AuthorizationStubFragment
import ru.melrero.core.custom.MaterialLoaderButton
import ru.melrero.domain.organization.Organization
import ru.melrero.account.AccountSteps.chooseCity
import ru.melrero.main.MainActivity
import ru.melrero.main.organization.OrganizationFragment
import ru.melrero.main.organization.OrganizationJoinFragment
import ru.melrero.main.organization.OrganizationState
import ru.melrero.main.organizations.my.MyOrganizationsFragment
import ru.melrero.main.profile.ProfileSteps
import ru.melrero.main.profile.ProfileSteps.openMain
import ru.melrero.main.profile.ProfileSteps.post
import ru.melrero.main.profile.ProfileSteps.rowWith
import ru.melrero.main.profile.ProfileSteps.shows
import ru.melrero.main.profile.ProfileSteps.view
import ru.melrero.main.profile_edit.ProfileEditFragment
import ru.melrero.main.vacancies.VacanciesSteps
import ru.melrero.main.vacancies.VacanciesSteps.current
import ru.melrero.main.vacancies.VacanciesSteps.rowTexts
import ru.melrero.main.vacancies.VacanciesSteps.tap
import ru.melrero.main.vacancies.VacanciesSteps.type
import ru.melrero.main.vacancies.VacanciesSteps.waitFor
import ru.melrero.organization_selector.OrganizationSelectorFragment
import ru.melrero.start.AppStart
import stubs.server.BackendServer
import stubs.server.addEvent
import stubs.server.addOrganization
import stubs.server.addOrganizerReview
import stubs.server.organizerIdOf

/**
 * The organizations list and its filter, my organizations; an organization's details,
 * joining it and its reviews (its organizer's requests are reached from the organizer's profile, in
 * OrganizerJobsTest); choosing an organization. Each starts from the splash, against what the test put
 * on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class OrganizationsJobsTest {

    private val hostZone = java.util.TimeZone.getDefault()

    @After
    fun restoreZone() = java.util.TimeZone.setDefault(hostZone)

    @Test
    fun theListFiltersByCategoryVerificationAndCityAndMyOrganizationsListTheJoinedOnes() = AppStart.startBackend().use { server ->
        server.state.addOrganization("Добрые руки", categoryIds = listOf(1), verified = true)
        val green = server.state.addOrganization("Зелёный город", categoryIds = listOf(5), settlement = "Казань")
        server.state.addOrganization("Чистый берег", categoryIds = listOf(5))
        val main = openMain()

        openOrganizations(main)
        waitFor("the organizations") { main.shows("Добрые руки") && main.shows("Зелёный город") }

        waitFor("the filter item") { main.shows(R.id.application___filter) }
        tap(main.view(R.id.application___filter))
        waitFor("the filter's categories") { main.filterRow("Экология") != null && main.countSettled() }
        val submit = main.view<MaterialLoaderButton>(R.id.filter_submit)
        val twoFound = main.getString(R.string.organizations_search_results, 2)
        tap(main.filterRow("Экология")!!)
        waitFor("the filter's count") { main.countSettled() && submit.text == twoFound }
        // The filter offers the verification: only verified ones of the category find nothing.
        tap(main.filterChoice(R.string.organization_category_verified))
        waitFor("nothing found") { main.countSettled() && submit.text == main.getString(R.string.organizations_search_empty_results) }
        tap(main.filterChoice(R.string.common_all))
        waitFor("the filter's count again") { main.countSettled() && submit.text == twoFound }
        // And the city, chosen in the settlement selector its row opens: the one in Kazan is left.
        chooseCity(main, { tap(main.filterRow(main.getString(R.string.field_city_all))!!) }, "Казань")
        waitFor("the chosen city") { main.countSettled() && main.filterRow("Казань") != null && submit.text == main.getString(R.string.organizations_search_results, 1) }
        tap(submit)
        waitFor("the filtered list") { main.shows("Зелёный город") && !main.shows("Добрые руки") && !main.shows("Чистый берег") }

        signIn(main, server)
        joinOnServer(server, green)
        ProfileSteps.openProfile(main)
        tap(main.view(R.id.organizations_container))
        waitFor("my organizations") { current(main) is MyOrganizationsFragment && main.shows("Зелёный город") && !main.shows("Добрые руки") }
    }

    @Test
    fun aCategoryChosenWhileTheFilterCountsTheLastChoiceIsCountedToo() = AppStart.startBackend().use { server ->
        server.state.addOrganization("Добрые руки", categoryIds = listOf(1))
        server.state.addOrganization("Зелёный город", categoryIds = listOf(5))
        val main = openMain()
        openOrganizations(main)
        waitFor("the organizations") { main.shows("Добрые руки") && main.shows("Зелёный город") }
        tap(main.view(R.id.application___filter))
        waitFor("the filter's categories") { main.filterRow("Экология") != null && main.countSettled() }
        val submit = main.view<MaterialLoaderButton>(R.id.filter_submit)
        // A slow server: the count for "Экология" alone comes back after "Дети и молодежь" is chosen as well.
        synchronized(server.state) {
            tap(main.filterRow("Экология")!!)
            tap(main.filterRow("Дети и молодежь")!!)
        }
        waitFor("the count of both") { main.countSettled() && submit.text == main.getString(R.string.organizations_search_results, 2) }
    }

    @Test
    fun anOrganizationShowsItsDetailsTakesAMemberAfterSignInAndListsItsReviews() = AppStart.startBackend().use { server ->
        // A device east of UTC: a review's time reads on its own clock, as 24-hour time.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Yekaterinburg"))
        val organization = server.state.addOrganization("Добрые руки", categoryIds = listOf(1), description = "Помогаем детям")
        val organizer = server.state.organizerIdOf(organization)
        val review = server.state.addOrganizerReview(organizer, "Иван", 5, "Всё организовано отлично", eventName = "Субботник")
        val reviewed = server.state.read { records("organizer_reviews").single { it.json.get("id").asLong == review }.json.get("organizerRatingDate").asString }
            .let { java.time.ZonedDateTime.parse(it).withZoneSameInstant(java.time.ZoneId.systemDefault()) }
            .format(java.time.format.DateTimeFormatter.ofPattern("HH:mm, dd MMMM yyyy"))
        server.state.addEvent("Субботник", organizerId = organizer, organizerName = "Добрые руки")
        val main = openMain()

        openOrganizations(main)
        waitFor("the organizations list") { main.shows("Добрые руки") }
        tap(main.rowWith("Добрые руки"))
        // The review and the event are rows of the screen's lists, laid out to be read.
        waitFor("the organization's details") {
            main.loadedOrganization() != null && main.shows("Помогаем детям") &&
                main.listShows(R.id.organization_review_list, "Всё организовано отлично") && main.listShows(R.id.organization_events_list, "Субботник")
        }
        assertTrue(main.listShows(R.id.organization_review_list, reviewed))
        val seen = main.loadedOrganization()

        // Joining needs an account: the code sends a visitor to the sign-in offer first.
        tap(main.view(R.id.organization_join))
        // The offer is a dialog of its own, which follows its taps from its resume on.
        val offer = { main.dialog<AuthorizationStubFragment>()?.takeIf { it.isResumed }?.view?.findViewById<View>(R.id.authorization_stub_perform) }
        waitFor("the sign-in offer") { offer()?.isShown == true }
        tap(offer()!!)
        signInOnScreen(main, server)
        // Back on the details, which load again on resume: a join tapped before they are there is dropped.
        waitFor("the organization again") { main.loadedOrganization().let { it != null && it !== seen } && main.shows(R.id.organization_join) }
        tap(main.view(R.id.organization_join))
        waitFor("the join dialog") { main.dialog<OrganizationJoinFragment>() != null }
        assertTrue(server.state.read { records("organizations").single().json.getAsJsonArray("members").any { it.asLong == users.single().id } })
        // The dialog follows its button from its resume on.
        waitFor("the join dialog's button") { main.dialog<OrganizationJoinFragment>()!!.isResumed }
        tap(main.dialog<OrganizationJoinFragment>()!!.requireView().findViewById(R.id.organization_joined_ok))
        waitFor("the joined organization") { main.loadedOrganization()?.isJoined == true && main.shows(R.id.organization_leave) && !main.shows(R.id.organization_join) }

        tap(main.view(R.id.organization_review_all))
        waitFor("all reviews") {
            main.requireNavController().currentDestination?.id == R.id.organizationsAllReviews && main.listShows(R.id.organizations_list, "Всё организовано отлично")
        }
        assertTrue(main.listShows(R.id.organizations_list, reviewed))
    }

    @Test
    fun theSelectorFindsOrganizationsByNameAndGivesTheChosenOne() = AppStart.startBackend().use { server ->
        server.state.addOrganization("Добрые руки")
        server.state.addOrganization("Добрый город")
        server.state.addOrganization("Зелёный город")
        val main = openMain()
        signIn(main, server)
        ProfileSteps.tapTab(main, R.id.main_profile_me)
        // The profile drops its taps until it has loaded.
        waitFor("the loaded profile") { main.shows(R.id.profile_me_edit) && main.findViewById<TextView>(R.id.profile_name)?.text?.contains("Анна") == true }
        tap(main.view(R.id.profile_me_edit))
        // The edit screen follows its fields' taps from its resume on.
        waitFor("the profile edit") { current(main).let { it is ProfileEditFragment && it.isResumed } && main.shows(R.id.profile_edit_info_organization) }
        tap(main.view(R.id.profile_edit_info_organization))
        waitFor("the organization selector") { main.dialog<OrganizationSelectorFragment>() != null }
        val selector = main.dialog<OrganizationSelectorFragment>()!!.requireDialog()

        val search = selector.findViewById<TextView>(R.id.organization_selector_search)
        type(search, "добр")
        waitFor("the found organizations") { selector.row("Добрые руки") != null && selector.row("Добрый город") != null && selector.row("Зелёный город") == null }
        // An emptied search field: the code clears the list and hides the apply button.
        type(search, "")
        waitFor("the cleared list") { selector.row("Добрые руки") == null && !selector.findViewById<View>(R.id.organization_selector_apply).isShown }
        type(search, "добр")
        waitFor("the found organization") { selector.row("Добрый город") != null }
        tap(selector.row("Добрый город")!!)
        waitFor("the closed selector") { main.dialog<OrganizationSelectorFragment>() == null }
        waitFor("the chosen organization") { main.view<TextView>(R.id.profile_edit_info_organization).text.toString() == "Добрый город" }
    }

    @Test
    fun theSelectorSearchesAgainAfterALetterIsErased() = AppStart.startBackend().use { server ->
        server.state.addOrganization("Добрые руки")
        server.state.addOrganization("Добрый город")
        val main = openMain()
        signIn(main, server)
        ProfileSteps.tapTab(main, R.id.main_profile_me)
        waitFor("the loaded profile") { main.shows(R.id.profile_me_edit) && main.findViewById<TextView>(R.id.profile_name)?.text?.contains("Анна") == true }
        tap(main.view(R.id.profile_me_edit))
        waitFor("the profile edit") { current(main).let { it is ProfileEditFragment && it.isResumed } && main.shows(R.id.profile_edit_info_organization) }
        tap(main.view(R.id.profile_edit_info_organization))
        waitFor("the organization selector") { main.dialog<OrganizationSelectorFragment>() != null }
        val selector = main.dialog<OrganizationSelectorFragment>()!!.requireDialog()
        val search = selector.findViewById<android.widget.EditText>(R.id.organization_selector_search)
        type(search, "добрый")
        waitFor("the found organization") { selector.row("Добрый город") != null && selector.row("Добрые руки") == null }
        // The last letter erased, as the keyboard's backspace does: "добры" finds both.
        search.text.delete(5, 6)
        waitFor("both organizations") { selector.row("Добрые руки") != null && selector.row("Добрый город") != null }
    }

    /** The organizations list, from the home screen's organizers block. */
    private fun openOrganizations(main: MainActivity) {
        tap(main.view<View>(R.id.organizers).findViewById(R.id.show_all))
        waitFor("the organizations screen") { main.requireNavController().currentDestination?.id == R.id.main__organizations }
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

    /** A volunteer registered earlier who has seen the donor onboarding (it hides the tabs until closed). */
    private fun register(server: BackendServer) {
        assertEquals(201, post(server, "api/v2/users", """{"firstName":"Анна","lastName":"Смирнова","email":"anna@mail.ru","password":"secret123","birthday":"1995-05-05T00:00:00+00:00"}"""))
        server.state.read { users.single().modalSettings.addProperty("mp_donationModal", true) }
    }

    /** The volunteer joined this organization earlier, from another device. */
    private fun joinOnServer(server: BackendServer, organization: Long) = server.state.read {
        records("organizations").first { it.json.get("id").asLong == organization }.json.getAsJsonArray("members").add(users.single().id)
    }

    /** The organization the resumed details screen shows once both its loads (it and its events) are done. */
    private fun MainActivity.loadedOrganization(): Organization? {
        val screen = current(this) as? OrganizationFragment ?: return null
        val state = screen.state.value as? OrganizationState.Processing ?: return null
        val organization = state.organizationDataState as? LoadDataByIdentityState.Idle.Loaded ?: return null
        return organization.data.takeIf { screen.isResumed && state.organizationEventsDataState is LoadDataByIdentityState.Idle.Loaded }
    }

    /** Whether the shown list [id] has a row with [text]. */
    private fun MainActivity.listShows(id: Int, text: String): Boolean =
        findViewById<RecyclerView>(id)?.let { list -> list.isShown && rowTexts(list).any { text in it } } == true

    /** The filter's row showing [text], scrolled to as a person scrolls the list. */
    private fun MainActivity.filterRow(text: String): View? = view<RecyclerView>(R.id.filter_list).rowWith(text)

    /** The verification choice reading [label], in the filter's row of them. */
    private fun MainActivity.filterChoice(label: Int): View = (filterRow(getString(R.string.organization_category_not_verified)) as android.view.ViewGroup)
        .children.first { (it as TextView).text == getString(label) }

    private fun Dialog.row(text: String): View? = window!!.decorView.rowWith(text)

    /**
     * The filter's count answers its current choice. This screen shows its count loading on filter_progress, not on the
     * button's loader; and the state changes off the main thread, so the button's label alone may still be the last one.
     */
    private fun MainActivity.countSettled(): Boolean {
        val choice = (current(this) as OrganizationsFilterFragment).state.value as? OrganizationsFilterState.Choice ?: return false
        val count = choice.organizationsByFilterDataState
        return count !is LoadDataBySelectorState.InProgress &&
            (!choice.hasAnyChoice() || (count is LoadDataBySelectorState.Idle.Loaded && count.selector == choice.choiceData))
    }

    private inline fun <reified T : Fragment> MainActivity.dialog(): T? =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.allFragments().filterIsInstance<T>().firstOrNull()

    private fun FragmentManager.allFragments(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }
}
