package ru.melrero.main.profile.organization

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import ru.melrero.R
import ru.melrero.api.settings.Environment
import ru.melrero.account.AccountSteps.chooseCity
import ru.melrero.account.AccountSteps.texts
import ru.melrero.main.MainActivity
import ru.melrero.main.profile.ProfileSteps
import ru.melrero.main.profile.becomeOrganizator.BecomeOrganizerFragment
import ru.melrero.main.profile.becomeOrganizator.CreateOrganizationFragment
import ru.melrero.map.pickAddress.PickAddressFragment
import ru.melrero.main.profile.ProfileSteps.rowWith
import ru.melrero.main.profile_edit.editOrganization.EditOrganizationFragment
import ru.melrero.main.profile_edit.editOrganization.EditOrganizationState
import ru.melrero.main.requests.organization.OrganizationRequestsFragment
import ru.melrero.main.vacancies.VacanciesSteps.current
import ru.melrero.main.vacancies.VacanciesSteps.openMain
import ru.melrero.main.vacancies.VacanciesSteps.signIn
import ru.melrero.main.vacancies.VacanciesSteps.seen
import ru.melrero.main.vacancies.VacanciesSteps.tap
import ru.melrero.main.vacancies.VacanciesSteps.tapMenuItem
import ru.melrero.main.vacancies.VacanciesSteps.type
import ru.melrero.main.vacancies.VacanciesSteps.volunteer
import ru.melrero.main.vacancies.VacanciesSteps.waitFor
import ru.melrero.start.AppStart
import stubs.server.BackendServer
import stubs.server.addEvent
import stubs.server.addOrganization
import stubs.server.addOwnOrganization
import stubs.server.addVacancy
import stubs.server.addVacancyRequest

/**
 * The organizer's profile and its organization (with the help message of an organization
 * not filled in yet); editing the organization, which the server stores and the profile shows back.
 * Each starts from the splash, against what the test put on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
// Drawn as a display draws: under the legacy canvas the create form, its type value padded under its label, never settled
// after the address picker (frames kept coming, each slower as that canvas records every draw).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrganizerJobsTest {

    @Test
    fun theOrganizersProfileShowsTheOrganizationItsEventsAndTheRequestsToThem() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "anna@mail.ru", "secret123", "Анна")
        val boris = volunteer(server, "boris@mail.ru", "secret123", "Борис")
        val organization = organization(server, anna, "Добрые соседи", "Помогаем пожилым соседям")
        val event = server.state.addEvent("Субботник во дворе", organizerId = organization, organizerName = "Добрые соседи")
        val request = server.state.addVacancyRequest(boris, server.state.addVacancy("Уборка двора", organizerId = organization, eventId = event), status = 200)
        // The organizer has set Boris 3 hours for it.
        server.state.read { records("vacancy_requests").single { it.json.get("id").asLong == request }.json.addProperty("hours", 3) }
        val main = start()
        signIn(main, "anna@mail.ru", "secret123")

        chooseOrganizationAccount(main, "Добрые соседи")
        val profile = current(main) as ProfilePersonalOrganizationFragment
        waitFor("the organization") { profile.binding.profileMeOrganizatorName.text.contains("Добрые соседи") }
        assertEquals("Помогаем пожилым соседям", profile.binding.profileMeOrganizatorDescription.text.toString())
        // Its ID stands apart from its status.
        waitFor("its ID and status") { seen(profile.binding.organizationStatus) && profile.binding.organizationStatus.left > profile.binding.profileMeOrganizatorId.right }
        waitFor("its events") { profile.binding.organizationEventsTitle.text.endsWith("1") }
        // Its hours and the requests sent to it, counted.
        waitFor("its hours and requests") { seen(profile.binding.profileMeOrganizatorAnalyticsHoursCount) && profile.binding.profileMeOrganizatorAnalyticsHoursCount.text == "3" &&
            seen(profile.binding.profileMeOrganizatorRequestsCount) && profile.binding.profileMeOrganizatorRequestsCount.text == "1" }

        // The requests entry lists the organizer's events, each with its vacancies and the requests sent to them.
        tap(profile.binding.profileMeOrganizatorRequests)
        waitFor("the requests to the organizer") {
            current(main) is OrganizationRequestsFragment && main.findViewById<View>(R.id.requests_list).isShown &&
                main.window.decorView.rowWith("Субботник во дворе")?.let { row ->
                    row.isShown && texts(row).joinToString().let { "Уборка двора" in it && main.resources.getQuantityString(R.plurals.volunteer_count, 1, 1) in it && "1 из 5" in it }
                } == true
        }
    }

    @Test
    fun anOrganizationNotFilledInYetOpensTheHelpMessage() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "anna@mail.ru", "secret123", "Анна")
        val draft = server.state.addOwnOrganization(anna, "Добрые соседи", active = false)
        val main = start()
        signIn(main, "anna@mail.ru", "secret123")

        chooseOrganizationAccount(main, "Добрые соседи")
        // The code sends an organizer whose profile is not filled in to the help screen first.
        waitFor("the help message") { current(main) is HelpMessageFragment }
        val help = current(main).requireView()
        assertEquals(main.getString(R.string.organization_help_draft_title), help.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun anEditedOrganizationIsStoredAndShownBackOnTheProfile() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "anna@mail.ru", "secret123", "Анна")
        val organization = organization(server, anna, "Добрые соседи", "Помогаем пожилым соседям")
        filledIn(server, organization)
        val main = start()
        signIn(main, "anna@mail.ru", "secret123")
        chooseOrganizationAccount(main, "Добрые соседи")
        val profile = current(main) as ProfilePersonalOrganizationFragment
        // The edit button takes taps once the organization has loaded.
        waitFor("the organization") { profile.binding.profileMeOrganizatorName.text.contains("Добрые соседи") }
        tap(profile.binding.toolbar.profileMeEdit)
        waitFor("the organization's form") { current(main).view?.findViewById<TextView>(R.id.organization_name)?.text?.toString() == "Добрые соседи" }
        val form = current(main) as EditOrganizationFragment
        val name = form.requireView().findViewById<TextView>(R.id.organization_name)
        // The form takes a typed name in the background; saving reads what it has taken.
        fun typeName(text: String) {
            type(name, text)
            waitFor("the typed name") { (form.state.value as EditOrganizationState.Input).organizationName == text }
        }
        // An emptied name: the code refuses to save and says what is missing.
        typeName("")
        tapMenuItem(main, R.id.main__profile_edit___save)
        waitFor("the missing name") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.field_organization_name_empty) }

        typeName("Добрые соседи Казани")
        // A typed website stays in its field after a visit to the address picker, and is saved.
        type(main.findViewById(R.id.website), "https://sosedi.ru")
        tap(main.findViewById(R.id.change_address))
        waitFor("the address picker") { current(main).let { it is PickAddressFragment && it.isResumed } }
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the website kept") { current(main).isResumed && main.findViewById<TextView>(R.id.website)?.let { seen(it) && "${it.text}" == "https://sosedi.ru" } == true }
        tapMenuItem(main, R.id.main__profile_edit___save)
        waitFor("the stored name") { server.state.read { records("organizations").single().json.get("name").asString } == "Добрые соседи Казани" }
        assertEquals("https://sosedi.ru", server.state.read { records("organizations").single().json.getAsJsonObject("socialMedia").get("site").asString })
        waitFor("the new name on the profile") {
            (current(main) as? ProfilePersonalOrganizationFragment)?.binding?.profileMeOrganizatorName?.text?.contains("Добрые соседи Казани") == true
        }
    }

    @Test
    fun aNewOrganizationIsCreatedWithTheTypePickedByItsTitleAndItsAddress() = AppStart.startBackend().use { server ->
        volunteer(server, "anna@mail.ru", "secret123", "Анна")
        // The types the server offers are those its organizations have.
        val other = server.state.addOrganization("Добрые руки")
        server.state.read {
            records("organizations").single { it.json.get("id").asLong == other }.json
                .add("type", JsonObject().apply { addProperty("id", 1); addProperty("title", "Некоммерческая организация") })
        }
        val main = start()
        signIn(main, "anna@mail.ru", "secret123")
        ProfileSteps.openProfile(main)
        tap(main.findViewById(R.id.profile_me_become_organizer))
        waitFor("the offer") { current(main).let { it is BecomeOrganizerFragment && it.isResumed } }
        tap(main.findViewById(R.id.legal))
        waitFor("the organization's form") { current(main).let { it is CreateOrganizationFragment && it.isResumed } }

        // The type field offers the types whose titles start as typed, while it and its window have the focus and
        // the window is shown: as a device's window manager does for the screen shown (the test host does neither).
        val window = main.window.decorView.viewRootImpl
        for (method in listOf("handleAppVisibility", "windowFocusChanged")) {
            ReflectionHelpers.callInstanceMethod<Any>(window, method, ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        }
        type(main.findViewById(R.id.organization_name), "Добрые соседи")
        type(main.findViewById(R.id.email), "sosedi@mail.ru")
        val typeField = main.findViewById<AutoCompleteTextView>(R.id.type).apply { requestFocus() }
        val offered = { ReflectionHelpers.getField<ListPopupWindow>(typeField, "mPopup").listView?.takeIf { typeField.isPopupShowing } }
        // Typed again now and then: what is typed before the types have loaded finds nothing.
        var typed = 0
        waitFor("the offered types") {
            if (typed++ % 20 == 0) type(typeField, "Нек")
            offered()?.let { list -> list.childCount == 1 && list.getChildAt(0).let { seen(it) && texts(it) == listOf("Некоммерческая организация") } } == true
        }
        // The offered type as a person taps it: its list takes the tap on the row.
        offered()!!.let { list -> list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0)) }
        waitFor("the picked type") { !typeField.isPopupShowing && "${typeField.text}" == "Некоммерческая организация" }
        assertValueUnderLabel(main)

        // The registration address, each level chosen in its selector on the address picker.
        tap(main.findViewById(R.id.set_address))
        waitFor("the address picker") { current(main).let { it is PickAddressFragment && it.isResumed } }
        chooseCity(main, { tap(main.findViewById(R.id.country)) }, "Россия")
        chooseCity(main, { tap(main.findViewById(R.id.city)) }, "Казань")
        chooseCity(main, { tap(main.findViewById(R.id.street)) }, "ул Баумана", typed = "ул Баумана")
        chooseCity(main, { tap(main.findViewById(R.id.house)) }, "д 19", typed = "19")
        tap(main.findViewById(R.id.save))
        // The form reads the address's title.
        val address = { main.findViewById<TextView>(R.id.address) }
        waitFor("the address on the form") { current(main).let { it is CreateOrganizationFragment && it.isResumed } && address()?.let { seen(it) && "ул Баумана" in it.text } == true }
        assertFalse(address().text.toString(), "settlement=" in address().text)
        tap(main.findViewById(R.id.personal_data))
        tap(main.findViewById(R.id.perform))
        // A new organization is a draft: the help screen offers filling in its profile, whose form shows what the server kept.
        waitFor("the help message") { current(main).let { it is HelpMessageFragment && it.isResumed } }
        tap(main.findViewById(R.id.confirm_filled))
        waitFor("the organization's form") {
            current(main) is EditOrganizationFragment && main.findViewById<TextView>(R.id.type)?.let { seen(it) && "${it.text}" == "Некоммерческая организация" } == true
        }
        assertEquals("Добрые соседи", main.findViewById<TextView>(R.id.organization_name).text.toString())
        assertValueUnderLabel(main)
    }

    /** The form's type reads under its label as far down as its name does under its own (not drawn over the label). */
    private fun assertValueUnderLabel(main: MainActivity) {
        fun valueTop(id: Int) = main.findViewById<TextView>(id).let { field ->
            assertTrue(seen(field))
            field.totalPaddingTop + IntArray(2).also(field::getLocationOnScreen)[1] - IntArray(2).also((field.parent.parent as View)::getLocationOnScreen)[1]
        }
        assertEquals(valueTop(R.id.organization_name), valueTop(R.id.type))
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

    /** Switches to the organization's account in the profile's menu; the app opens the organizer's profile. */
    private fun chooseOrganizationAccount(main: MainActivity, name: String) {
        ProfileSteps.chooseAccount(main, name)
        waitFor("the organizer's profile") { current(main) is ProfilePersonalOrganizationFragment || current(main) is HelpMessageFragment }
    }
}
