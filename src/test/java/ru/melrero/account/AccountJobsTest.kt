/*
 * Drives whole account journeys through the app's activities under Robolectric. Each test starts
 * the test backend with AppStart.startBackend, whose use closes it at the end, seeds users and
 * data through server.state, then acts through views with the shared steps and checks both the
 * screens and the server. Work in the app runs asynchronously, so every check that follows an
 * action polls with waitFor. The private helpers at the end wrap repeated moves: opening a form,
 * typing with an idle loop, sending a one-field form once its button turns on, and reaching a
 * social network's row.
 */
package ru.melrero.account

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.melrero.R
import ru.melrero.account.AccountSteps.accounts
import ru.melrero.account.AccountSteps.dialog
import ru.melrero.account.AccountSteps.root
import ru.melrero.account.AccountSteps.rowIn
import ru.melrero.api.settings.Environment
import ru.melrero.api.settings.UserSettings
import ru.melrero.authorization.AuthorizationStubFragment
import ru.melrero.categories_selector.CategoriesSelectorFragment
import ru.melrero.login.LoginActivity
import ru.melrero.main.MainActivity
import ru.melrero.main.profile.ProfileSteps
import ru.melrero.main.profile.personal.PersonalProfileFragment
import ru.melrero.main.profile.ProfileSteps.shows
import ru.melrero.main.profile.ProfileSteps.view
import ru.melrero.main.profile.ProfileSteps.waitFor
import ru.melrero.main.profile_edit.ProfileUnremovableFragment
import ru.melrero.main.profile_edit.RemoveAccountConfirmationBottomSheetFragment
import ru.melrero.main.search.JobSteps.reads
import ru.melrero.main.vacancies.VacanciesSteps
import ru.melrero.main.vacancies.VacanciesSteps.tap
import ru.melrero.main.vacancies.VacanciesSteps.type
import ru.melrero.start.AppStart
import stubs.server.BackendServer
import stubs.server.RemoteAuth
import stubs.server.addBloodDonations
import stubs.server.addEvent
import stubs.server.addVacancy

/**
 * Onboarding; signing in with an email and password, through a social network or the web
 * sign-in; registering (adult, and under age with a parent), checking the email; resetting the password;
 * changing the email; the disabled account, unauthorized and sign-in offer screens; signing out and removing
 * the account. Each starts from the splash, against the backend replacement, with accounts the test makes.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class AccountJobsTest {

    /**
     * Two halves: a first launch runs the onboarding on LoginActivity and must leave its city and
     * categories in UserSettings; then the MainActivity it started signs a volunteer in, and the
     * donor onboarding, the onboarding answers and her book are checked on screen and on the
     * server.
     */
    @Test
    fun onboardingKeepsTheChosenCityAndCategoriesAndOpensTheMainScreen() = AppStart.startBackend().use { server ->
        AppStart.chooseEnvironment(Environment.testCleartext)
        // A fresh launch lands on LoginActivity, where the onboarding runs; the cast fails the
        // test if another activity opens.
        val login = AppStart.open(AppStart.launch()) as LoginActivity

        // The first page shows its illustration above its words.
        assertNull(VacanciesSteps.notSeen(login.view(R.id.login_onboarding_welcome_image)))
        tap(login.view(R.id.login_onboarding_welcome_next))
        // Each tap is followed by a wait for the next page's own button before that button is
        // tapped.
        waitFor("the second page") { login.shows(R.id.login_onboarding_welcome_next_next) }
        tap(login.view(R.id.login_onboarding_welcome_next_next))
        waitFor("the location page") { login.shows(R.id.login_onboarding_location_manual) }
        // chooseCity gets the way to open the picker as a lambda, so the same step serves the
        // onboarding and both registration forms.
        AccountSteps.chooseCity(login, { tap(login.view(R.id.login_onboarding_location_manual)) }, "Казань")

        waitFor("the categories page") { login.shows(R.id.login_onboarding_categories_select) }
        tap(login.view(R.id.login_onboarding_categories_select))
        // The selector and its rows load later; the wait holds until a dialog is shown and rowIn
        // finds the Экология row in it.
        waitFor("the categories") { login.dialog<CategoriesSelectorFragment>()?.let { rowIn(it.root(), "Экология") } != null }
        val selector = login.dialog<CategoriesSelectorFragment>()!!
        // The row's icon is awaited too, so the row is drawn in full before it is tapped.
        waitFor("the category's icon") { VacanciesSteps.notSeen(rowIn(selector.root(), "Экология")!!.findViewById(R.id.icon)) == null }
        tap(rowIn(selector.root(), "Экология")!!)
        // The chosen row takes the category's colour once the choice is in.
        waitFor("the category chosen") { rowIn(selector.root(), "Экология")!!.findViewById<TextView>(R.id.title).currentTextColor != login.getColor(R.color.color_black) }
        // Saving the selection leads on to the page of sources.
        tap(selector.root().findViewById(R.id.categories_selector_save))

        // Read in their own list: the step scrolls every list it reads, and the onboarding's pager is one.
        val sources = { login.view<RecyclerView>(R.id.login_onboarding_download_reports) }
        waitFor("the sources") { login.shows(R.id.login_onboarding_download_next) && rowIn(sources(), "Друзья и знакомые") != null }
        waitFor("the source's icon") { VacanciesSteps.notSeen(rowIn(sources(), "Друзья и знакомые")!!.findViewById(R.id.onboarding_download_reports_item_icon)) == null }
        // Their own answer left blank: the code keeps the dialog's send button off; written, it is sent.
        tap(rowIn(sources(), "Написать свой вариант")!!)
        // The own answer is found as the latest shown Dialog through ShadowDialog.
        val own = ShadowDialog.getLatestDialog()
        assertFalse(own.findViewById<View>(R.id.onboarding_download_next).isEnabled)
        type(own.findViewById(R.id.onboarding_download_input), "От коллег")
        tap(own.findViewById(R.id.onboarding_download_next))
        // Both the friends row and the own answer end up chosen; they reach the server with the
        // later sign-in, as checked below.
        tap(rowIn(sources(), "Друзья и знакомые")!!)
        tap(login.view(R.id.login_onboarding_download_next))

        waitFor("the final page") { login.shows(R.id.login_onboarding_final_later) }
        AccountSteps.pause()
        tap(login.view(R.id.login_onboarding_final_later))
        // The started intent is caught from the activity's shadow and kept for AppStart.open
        // below, which is how MainActivity comes up in this test.
        var started: Intent? = null
        waitFor("the main screen started") { shadowOf(login).nextStartedActivity?.also { started = it } != null }
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        // Read from LoginActivity's Kodein container: the city and categories picked during the
        // onboarding must be stored there.
        val settings: UserSettings = login.kodein.direct.instance()
        assertEquals("Казань", settings.settlementLocations?.settlement)
        assertEquals(listOf("Экология"), settings.categories.orEmpty().map { it.title })

        // A volunteer who hasn't seen the donor onboarding gets it after signing in; the server keeps it seen.
        val olga = VacanciesSteps.volunteer(server, "olga@mail.ru", "secret123", "Ольга")
        // Removing mp_donationModal from her modal settings makes the donor onboarding unseen for
        // her; the two donation dates give the count her book shows at the end.
        server.state.read { user(olga)!!.modalSettings.remove("mp_donationModal") }
        server.state.addBloodDonations(olga, listOf(LocalDate.of(2024, 2, 1), LocalDate.of(2024, 6, 5)))
        // Opens the intent LoginActivity started, so the main screen runs with the settings the
        // onboarding left.
        val main = AppStart.open(started!!) as MainActivity
        VacanciesSteps.signIn(main, "olga@mail.ru", "secret123")
        waitFor("the donor onboarding") { main.requireNavController().currentDestination?.id == R.id.donorOnboardingFragment }
        // It reads as a page: the close button, the picture, then its buttons at the bottom, her book's among them
        // as she has given blood.
        val page = listOf(R.id.close, R.id.image, R.id.learn_more, R.id.volunteer_book).map { main.findViewById<View>(it) }
        waitFor("the page") { page.all(VacanciesSteps::seen) }
        assertTrue(VacanciesSteps.inOrder(*page.toTypedArray()))
        assertTrue(main.reads("Книжка"))
        // The page takes the whole screen: the bottom navigation is hidden under it.
        assertFalse(main.findViewById<View>(R.id.bottom_navigation).isShown)
        // The flag returns on the server once the app has reported the page as seen.
        waitFor("the onboarding marked seen") { server.state.read { user(olga)!!.modalSettings.has("mp_donationModal") } }
        // The sources chosen on the onboarding reach the server with the sign-in: friends (id 2) and the own answer.
        waitFor("the onboarding's sources") {
            // The answers are JSON values: the known source as its numeric id 2 and the own answer
            // as a string; each any() looks for one of them.
            server.state.read { user(olga)!!.onboardingAnswers.toList() }.let { answers ->
                answers.any { it.asJsonPrimitive.isNumber && it.asLong == 2L } && answers.any { it.asString == "От коллег" }
            }
        }
        // "Книжка" opens her book, which counts her donations.
        tap(main.view(R.id.volunteer_book))
        // The book's list must hold the row Донации: 2, the count of the two dates seeded above.
        waitFor("her book") { rowIn(main.view(R.id.profile_volunteer_book_user_activity_list), "Донации: 2") != null }
    }

    @Test
    fun signInTellsThatThePasswordIsEmptyOnceThePersonLeavesIt() = AppStart.startBackend().use {
        val main = ProfileSteps.openMain()
        VacanciesSteps.openSignIn(main)
        waitFor("the sign-in screen") { VacanciesSteps.current(main).isResumed && main.shows(R.id.authorization_password) }
        // Into the password and on to the email, nothing typed.
        main.view<View>(R.id.authorization_password).requestFocus()
        main.view<View>(R.id.authorization_email).requestFocus()
        waitFor("the password's error") { main.reads(main.getString(R.string.field_empty)) }
    }

    @Test
    fun signInTakesThePasswordTheServerHoldsAndRefusesAWrongOneOrAnEmptyField() = AppStart.startBackend().use { server ->
        val anna = VacanciesSteps.volunteer(server, "anna@mail.ru", "secret123", "Анна")
        val main = ProfileSteps.openMain()
        VacanciesSteps.openSignIn(main)
        VacanciesSteps.fillSignIn(main, "anna@mail.ru", "wrong-password")
        assertTrue(AccountSteps.hidden(main.view(R.id.authorization_password)))

        // Emptied, the password keeps the button off.
        submit(main, R.id.authorization_password, "wrong-password", R.id.authorization_perform)
        // A refusal shows a toast; the account stays unset and the destination stays on the
        // authorization form.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertNull(accounts(main).info)
        assertEquals(R.id.authorization, main.requireNavController().currentDestination?.id)

        AccountSteps.pause()
        submit(main, R.id.authorization_password, "secret123", R.id.authorization_perform)
        waitFor("the sign-in") { accounts(main).info != null && main.requireNavController().currentDestination?.id != R.id.authorization }
        // info.identity holds the signed-in user's id, which is compared with the one volunteer()
        // returned for Anna.
        assertEquals(anna, accounts(main).info!!.identity.unwrap())
    }

    @Test
    fun theVkIdStandInFailsAndTheWebSignInRegistersANewSocialAccount() = AppStart.startBackend().use { server ->
        val main = ProfileSteps.openMain()
        VacanciesSteps.openSignIn(main)
        // The form takes the list's taps from its resume on.
        waitFor("the sign-in form") { main.shows(R.id.authorization_social_network_container) && VacanciesSteps.current(main).isResumed }

        // VK ID can't sign in on this device: its failure gives the form back.
        tap(socialNetwork(main, 0))
        waitFor("the form back") { main.shows(R.id.authorization_perform) }
        assertNull(accounts(main).info)

        AccountSteps.pause()
        tap(socialNetwork(main, 1))
        // Row 1 opens the in-app web sign-in destination.
        waitFor("the web sign-in") { main.requireNavController().currentDestination?.id == R.id.authorizationWebView }
        val web = main.view<WebView>(R.id.web_view)
        // lastLoadedUrl is the page the app opened; browse fetches it from the test server and
        // returns the status, the page text and the redirect location.
        val page = shadowOf(web).lastLoadedUrl
        // The fetched page must name the network it signs in with.
        assertTrue(AccountSteps.browse(page).second.contains("odnoklassniki"))
        // The callback carries what the network knows about the person; the Cyrillic names are
        // encoded by enc for the query.
        val (status, _, location) = AccountSteps.browse("$page/callback?remoteId=ok-42&firstName=${enc("Иван")}&lastName=${enc("Петров")}&email=ivan@mail.ru&birthday=1990-04-01")
        assertEquals(302, status)
        // true means the app's client handles the redirect itself instead of the WebView; the
        // activity it started is opened next.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, location))
        AccountSteps.open(main, shadowOf(main).nextStartedActivity)

        // Waits until the username holds Иван, the first name sent in the callback.
        waitFor("the prefilled registration") { main.shows(R.id.social_network_registration_perform) && main.view<TextView>(R.id.social_network_registration_username).text.toString() == "Иван" }
        // The form scrolls: a person sees its names, prefilled from the social network.
        assertTrue(VacanciesSteps.inWindow(main.view(R.id.social_network_registration_username)) && VacanciesSteps.inWindow(main.view(R.id.social_network_registration_user_surname)))
        AccountSteps.chooseCity(main, { tap(main.view(R.id.social_network_registration_city)) }, "Казань")
        tap(main.view(R.id.social_network_registration_perform))
        waitFor("the new account signed in") { accounts(main).info != null }
        // The server finds the new account by the network's type and the remote id ok-42 from the
        // callback.
        val user = server.state.read { userByRemote("odnoklassniki", "ok-42") }
        assertNotNull(user)
        // The account the app holds is the one the server created for that remote id.
        assertEquals(user!!.id, accounts(main).info!!.identity.unwrap())
        // The form's email is sent as the address itself, confirmed as the network reported it.
        assertEquals("ivan@mail.ru", user.email)
        assertTrue(server.state.read { user.emailConfirmed })
        // The home screen opens under its own tab, lit.
        waitFor("the home screen") { main.requireNavController().currentDestination?.id != R.id.main__social_network_registration }
        val tabs = main.view<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(main.getString(R.string.navigation_home), tabs.menu.findItem(tabs.selectedItemId).title.toString())
    }

    @Test
    fun anEmailTypedIntoTheSocialRegistrationIsSentUnconfirmedAndChecked() = AppStart.startBackend().use { server ->
        val main = ProfileSteps.openMain()
        VacanciesSteps.openSignIn(main)
        waitFor("the sign-in form") { main.shows(R.id.authorization_social_network_container) && VacanciesSteps.current(main).isResumed }
        tap(socialNetwork(main, 1))
        waitFor("the web sign-in") { main.requireNavController().currentDestination?.id == R.id.authorizationWebView }
        val web = main.view<WebView>(R.id.web_view)
        // The network gives no email, so the person types one in.
        val location = AccountSteps.browse("${shadowOf(web).lastLoadedUrl}/callback?remoteId=ok-43&firstName=${enc("Иван")}&lastName=${enc("Петров")}&birthday=1990-04-01").third
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, location)
        AccountSteps.open(main, shadowOf(main).nextStartedActivity)
        waitFor("the prefilled registration") { main.shows(R.id.social_network_registration_perform) && main.view<TextView>(R.id.social_network_registration_username).text.toString() == "Иван" }
        // The callback left the email field empty, so it is typed in by fill.
        fill(main, R.id.social_network_registration_email, "ivan@mail.ru")
        AccountSteps.chooseCity(main, { tap(main.view(R.id.social_network_registration_city)) }, "Казань")
        tap(main.view(R.id.social_network_registration_perform))
        waitFor("the new account signed in") { accounts(main).info != null }
        val user = server.state.read { userByRemote("odnoklassniki", "ok-43") }!!
        assertFalse(server.state.read { user.emailConfirmed })
        // A non-null lastMailTo shows that the server mailed the typed address.
        assertNotNull(server.state.lastMailTo("ivan@mail.ru"))
    }

    @Test
    fun theWebSignInOfAKnownSocialAccountSignsItIn() = AppStart.startBackend().use { server ->
        val ivan = VacanciesSteps.volunteer(server, "ivan@mail.ru", "secret123", "Иван")
        // Linking ok-7 to Ivan's account on the server makes the callback's remote id a known one,
        // so the callback signs him in.
        server.state.read { user(ivan)!!.remoteAuths += RemoteAuth("odnoklassniki", "ok-7") }
        val main = ProfileSteps.openMain()
        VacanciesSteps.openSignIn(main)
        // The form takes the list's taps from its resume on.
        waitFor("the sign-in form") { main.shows(R.id.authorization_social_network_container) && VacanciesSteps.current(main).isResumed }
        tap(socialNetwork(main, 1))
        waitFor("the web sign-in") { main.requireNavController().currentDestination?.id == R.id.authorizationWebView }
        val web = main.view<WebView>(R.id.web_view)
        val location = AccountSteps.browse("${shadowOf(web).lastLoadedUrl}/callback?remoteId=ok-7").third
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, location)
        AccountSteps.open(main, shadowOf(main).nextStartedActivity)
        waitFor("the sign-in") { accounts(main).info != null }
        assertEquals(ivan, accounts(main).info!!.identity.unwrap())
    }

    @Test
    fun anAdultRegistersChecksTheEmailAndIsSignedIn() = AppStart.startBackend().use { server ->
        VacanciesSteps.volunteer(server, "vera@mail.ru", "secret123", "Вера")
        val main = ProfileSteps.openMain()
        openRegistration(main)
        // The form scrolls, so a person reaches its last field.
        waitFor("the form's last field in the window") { VacanciesSteps.inWindow(main.view(R.id.registration_username)) }
        fill(main, R.id.registration_username, "Ольга")
        fill(main, R.id.registration_user_surname, "Белова")
        AccountSteps.chooseCity(main, { tap(main.view(R.id.registration_city)) }, "Казань")
        // Thirty years back keeps the person adult, so no parent step follows; the child tests use
        // ten years.
        AccountSteps.pickDate(main, { tap(main.view(R.id.registration_user_birthday)) }, ZonedDateTime.now().minusYears(30))
        fill(main, R.id.registration_email, "olga@mail.ru")
        // A password without a capital letter: the code names the rule on the field and sends nothing.
        fill(main, R.id.password, "secret1!")
        fill(main, R.id.passwordSecond, "secret1!")
        assertTrue(AccountSteps.hidden(main.view(R.id.password), main.view(R.id.passwordSecond)))
        tap(main.view(R.id.registration_perform))
        // idle lets the check run before the password container's error is read.
        ProfileSteps.idle()
        assertEquals(main.getString(R.string.field_password_no_uppercase), main.view<com.google.android.material.textfield.TextInputLayout>(R.id.password_container).error)
        // No user by that address: the refused form sent nothing.
        assertNull(server.state.read { userByEmail("olga@mail.ru") })

        fill(main, R.id.password, "Secret1!")
        fill(main, R.id.passwordSecond, "Secret1!")
        // Another volunteer's address: the server's message stands on the email field.
        fill(main, R.id.registration_email, "vera@mail.ru")
        AccountSteps.pause()
        tap(main.view(R.id.registration_perform))
        val email = main.view<com.google.android.material.textfield.TextInputLayout>(R.id.registration_email_container)
        // The server's refusal is read on the email field's container.
        waitFor("the taken email's message") { VacanciesSteps.reads(email, "Пользователь с таким email уже зарегистрирован") }

        fill(main, R.id.registration_email, "olga@mail.ru")
        AccountSteps.pause()
        tap(main.view(R.id.registration_perform))
        waitFor("the check-email screen") { main.shows(R.id.check_email_open_mail) }
        assertTrue(main.reads(main.getString(R.string.check_email_title)))
        waitFor("the sign-in with the new account") { accounts(main).info != null }
        val olga = server.state.read { userByEmail("olga@mail.ru") }!!
        assertEquals(olga.id, accounts(main).info!!.identity.unwrap())
        // The popular city's row sends "Казань", the search's answer its name with the type ("г Казань").
        assertTrue(olga.profile.getAsJsonObject("settlement").get("settlement").asString.endsWith("Казань"))

        // The link in the last mail to the new address confirms it: the server answers 200 and the
        // email is marked confirmed.
        val confirmation = server.state.lastMailTo("olga@mail.ru")!!.link
        assertEquals(200, AccountSteps.browse(confirmation).first)
        assertTrue(server.state.read { olga.emailConfirmed })
    }

    @Test
    fun aChildRegistersWithAParentsConsent() = AppStart.startBackend().use { server ->
        val main = ProfileSteps.openMain()
        openRegistration(main)
        fill(main, R.id.registration_username, "Миша")
        fill(main, R.id.registration_user_surname, "Белов")
        AccountSteps.chooseCity(main, { tap(main.view(R.id.registration_city)) }, "Казань")
        AccountSteps.pickDate(main, { tap(main.view(R.id.registration_user_birthday)) }, ZonedDateTime.now().minusYears(10))
        // The warning shows as soon as the ten-year birthday is picked, before any send.
        waitFor("the under-age warning") { main.shows(R.id.age_warning) }
        assertEquals(main.getString(R.string.common_next), main.view<TextView>(R.id.registration_perform).text.toString())
        fill(main, R.id.registration_email, "misha@mail.ru")
        fill(main, R.id.password, "Secret1!")
        fill(main, R.id.passwordSecond, "Secret1!")
        tap(main.view(R.id.registration_perform))
        waitFor("the parent's form") { main.requireNavController().currentDestination?.id == R.id.registration__underage_registration }

        // A name in small letters: the code asks for a proper one and sends nothing.
        fill(main, R.id.name, "ольга")
        fill(main, R.id.surname, "Белова")
        fill(main, R.id.passport_series, "4510")
        fill(main, R.id.passport_number, "123456")
        // The birth certificate is typed with the rest, but only the parent's names and passport
        // number are checked below.
        fill(main, R.id.birth_certificate_number, "IV-МЮ 654321")
        tap(main.view(R.id.perform))
        ProfileSteps.idle()
        assertEquals(main.getString(R.string.field_first_name_not_valid), main.view<com.google.android.material.textfield.TextInputLayout>(R.id.name_container).error)
        // No users at all: neither the child's form nor the refused parent's form has sent
        // anything yet.
        assertTrue(server.state.read { users.isEmpty() })

        fill(main, R.id.name, "Ольга")
        tap(main.view(R.id.perform))
        waitFor("the check-email screen") { main.shows(R.id.check_email_open_mail) }
        val misha = server.state.read { userByEmail("misha@mail.ru") }!!
        // The consent is stored in the child's profile JSON under parentalConsent, with the
        // parent's names and passport fields.
        val consent = misha.profile.getAsJsonObject("parentalConsent")
        assertEquals("Ольга", consent.get("firstName").asString)
        assertEquals("123456", consent.get("passportNumber").asString)
        assertNotNull(server.state.lastMailTo("misha@mail.ru"))
    }

    @Test
    fun aParentsDoubleSurnameIsTaken() = AppStart.startBackend().use { server ->
        val main = ProfileSteps.openMain()
        openRegistration(main)
        fill(main, R.id.registration_username, "Миша")
        fill(main, R.id.registration_user_surname, "Белов")
        AccountSteps.chooseCity(main, { tap(main.view(R.id.registration_city)) }, "Казань")
        AccountSteps.pickDate(main, { tap(main.view(R.id.registration_user_birthday)) }, ZonedDateTime.now().minusYears(10))
        fill(main, R.id.registration_email, "misha@mail.ru")
        fill(main, R.id.password, "Secret1!")
        fill(main, R.id.passwordSecond, "Secret1!")
        tap(main.view(R.id.registration_perform))
        waitFor("the parent's form") { main.requireNavController().currentDestination?.id == R.id.registration__underage_registration }
        fill(main, R.id.name, "Ольга")
        fill(main, R.id.surname, "Белова-Орлова")
        fill(main, R.id.passport_series, "4510")
        fill(main, R.id.passport_number, "123456")
        fill(main, R.id.birth_certificate_number, "IV-МЮ 654321")
        tap(main.view(R.id.perform))
        waitFor("the check-email screen") { main.shows(R.id.check_email_open_mail) }
        val consent = server.state.read { userByEmail("misha@mail.ru") }!!.profile.getAsJsonObject("parentalConsent")
        assertEquals("Белова-Орлова", consent.get("lastName").asString)
    }

    @Test
    fun aForgottenPasswordIsResetByTheEmailedLink() = AppStart.startBackend().use { server ->
        VacanciesSteps.volunteer(server, "anna@mail.ru", "secret123", "Анна")
        val main = ProfileSteps.openMain()
        VacanciesSteps.openSignIn(main)
        waitFor("the sign-in form") { main.shows(R.id.authorization_reset_password) }
        tap(main.view(R.id.authorization_reset_password))
        waitFor("the reset form") { main.shows(R.id.reset_password_email) }

        // An address the server doesn't know: its answer is shown and the form stays.
        submit(main, R.id.reset_password_email, "nobody@mail.ru", R.id.reset_password_perform)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        // The destination staying on reset_password shows that the form was kept after the
        // refusal.
        assertEquals(R.id.reset_password, main.requireNavController().currentDestination?.id)

        AccountSteps.pause()
        submit(main, R.id.reset_password_email, "anna@mail.ru", R.id.reset_password_perform)
        waitFor("the check-email screen") { main.shows(R.id.check_email_open_mail) }
        assertTrue(main.reads(main.getString(R.string.check_email_link_subtitle)))

        // The mailed link is opened as an ACTION_VIEW intent, as a mail app would hand it to the
        // app.
        AccountSteps.open(main, Intent(Intent.ACTION_VIEW, Uri.parse(server.state.lastMailTo("anna@mail.ru")!!.link)))
        waitFor("the new password form") { main.shows(R.id.new_password_password) }
        fill(main, R.id.new_password_password, "Brand1new!")
        fill(main, R.id.new_password_password_confirmation, "Brand1new!")
        assertTrue(AccountSteps.hidden(main.view(R.id.new_password_password), main.view(R.id.new_password_password_confirmation)))
        // submit empties the confirmation and types it again, so the button coming on shows the
        // form holds both values.
        submit(main, R.id.new_password_password_confirmation, "Brand1new!", R.id.new_password_perform)
        // The test server keeps the password as given, so the new one is compared as text.
        waitFor("the new password kept") { server.state.read { userByEmail("anna@mail.ru")!!.password } == "Brand1new!" }
        // The reset ends where it began: the sign-in form.
        waitFor("the sign-in form") { main.requireNavController().currentDestination?.id == R.id.authorization && VacanciesSteps.seen(main.view(R.id.authorization_perform)) }
    }

    @Test
    fun theEmailChangesAfterTheNewAddressIsConfirmed() = AppStart.startBackend().use { server ->
        val anna = VacanciesSteps.volunteer(server, "anna@mail.ru", "secret123", "Анна")
        VacanciesSteps.volunteer(server, "vera@mail.ru", "secret123", "Вера")
        val main = ProfileSteps.openMain()
        VacanciesSteps.signIn(main, "anna@mail.ru", "secret123")
        openProfileEdit(main)
        waitFor("the profile form") { main.shows(R.id.profile_edit_contacts_email_change) }
        // The toolbars read their screens' names, not the app's.
        assertTrue(VacanciesSteps.reads(main.view(R.id.application_toolbar), main.getString(R.string.profile_edit_title)))
        tap(main.view(R.id.profile_edit_contacts_email_change))
        waitFor("the new email form") { main.shows(R.id.new_email) }
        assertTrue(VacanciesSteps.reads(main.view(R.id.application_toolbar), main.getString(R.string.change_email_title)))

        // Another volunteer's address: the server refuses it and the form stays.
        submit(main, R.id.new_email, "vera@mail.ru", R.id.perform_change_email)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(R.id.change_email, main.requireNavController().currentDestination?.id)
        // Her own address: the server names it as hers.
        AccountSteps.pause()
        submit(main, R.id.new_email, "anna@mail.ru", R.id.perform_change_email)
        // Here the exact text of the refusal is checked, unlike for the other user's address.
        waitFor("the own address refused") { ShadowToast.getTextOfLatestToast() == "Это ваш текущий email" }

        AccountSteps.pause()
        submit(main, R.id.new_email, "anna.new@mail.ru", R.id.perform_change_email)
        // A new address leads to the check screen; the mail sent to it is used at the end.
        waitFor("the check screen") { main.shows(R.id.perform_open_mail) }
        // Back leaves for the profile form: the sent form is no longer under the check screen.
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the profile form") { main.requireNavController().currentDestination?.id == R.id.main__profile_edit && VacanciesSteps.current(main).isResumed }
        // Before the link is opened, the server still holds the old address.
        assertEquals("anna@mail.ru", server.state.read { user(anna)!!.email })
        assertEquals(200, AccountSteps.browse(server.state.lastMailTo("anna.new@mail.ru")!!.link).first)
        assertEquals("anna.new@mail.ru", server.state.read { user(anna)!!.email })
    }

    @Test
    fun aRemovedAccountGetsTheDisabledScreenAndAnEndedSessionTheUnauthorizedOne() = AppStart.startBackend().use { server ->
        val anna = VacanciesSteps.volunteer(server, "anna@mail.ru", "secret123", "Анна")
        val vera = VacanciesSteps.volunteer(server, "vera@mail.ru", "secret123", "Вера")
        // A removal reason set on the server marks Vera's account as removed.
        server.state.read { user(vera)!!.removedReason = "Другое" }
        val main = ProfileSteps.openMain()

        VacanciesSteps.openSignIn(main)
        VacanciesSteps.fillSignIn(main, "vera@mail.ru", "secret123")
        tap(main.view(R.id.authorization_perform))
        // The disabled-account dialog replaces the sign-in, and no account is kept.
        waitFor("the disabled account screen") { main.requireNavController().currentDestination?.id == R.id.account_disabled }
        assertNull(accounts(main).info)
        tap(main.dialog<ru.melrero.account_disabled.AccountDisabledFragment>()!!.root().findViewById(R.id.account_disabled_perform))
        // Its button returns to the sign-in form, which is awaited resumed before the form is
        // reused.
        waitFor("the form back") { main.requireNavController().currentDestination?.id == R.id.authorization && VacanciesSteps.current(main).isResumed }

        // Another volunteer signs in on the same form, emptied first.
        type(main.view(R.id.authorization_email), "")
        // The button going off shows the form has taken the emptied email before the next sign-in
        // types into it.
        waitFor("the emptied form") { !main.view<View>(R.id.authorization_perform).isEnabled }
        AccountSteps.pause()
        VacanciesSteps.signInOnScreen(main, "anna@mail.ru", "secret123")
        // Back on her profile, loaded; the session ends on the server (signed out everywhere): the profile's refresh is
        // refused (a refresh pulled while a load still runs takes that load's answer).
        waitFor("her profile") { (VacanciesSteps.current(main) as PersonalProfileFragment).let { it.isResumed && it.viewModel.profileState.value.let { state -> state.data != null && !state.loading } } }
        // Revoking only after the profile has loaded means the refresh is the request that meets
        // the ended session.
        server.state.read { revokeTokens(anna) }
        // The current fragment's root view is the SwipeRefreshLayout itself, as the cast requires.
        AccountSteps.pullToRefresh(VacanciesSteps.current(main).requireView() as SwipeRefreshLayout)
        // The refused refresh must sign the app out and open the unauthorized dialog.
        waitFor("the unauthorized screen") { main.requireNavController().currentDestination?.id == R.id.unauthorizedErrorFragment }
        assertNull(accounts(main).info)
        assertTrue(main.dialog<ru.melrero.errors.unauthorized.UnauthorizedErrorFragment>()!!.root().reads(main.getString(R.string.error_unauthorized)))
        assertTrue(main.dialog<ru.melrero.errors.unauthorized.UnauthorizedErrorFragment>()!!.root().findViewById<View>(R.id.perform).reads(main.getString(R.string.button_ok)))
        tap(main.dialog<ru.melrero.errors.unauthorized.UnauthorizedErrorFragment>()!!.root().findViewById(R.id.perform))
        // OK on the dialog lands on the overview tab.
        waitFor("the overview") { main.view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId == R.id.main_overview }
    }

    @Test
    fun aVisitorIsOfferedTheSignInOnTheProfileTabOnApplyingAndOnALinkedEvent() = AppStart.startBackend().use { server ->
        val event = server.state.addEvent("Субботник в парке")
        val vacancy = server.state.addVacancy("Помощь на забеге", eventId = event)
        val main = ProfileSteps.openMain()

        // The Profile tab shows a visitor its own sign-in offer, and keeps it: it asks nothing that needs an account.
        tap(main.view<BottomNavigationView>(R.id.bottom_navigation).findViewById(R.id.main_profile_me))
        val tabOffer = { main.view<View>(R.id.authorization_stub_perform) }
        // seen is polled on a fresh lookup of the offer's button each time.
        waitFor("the profile's sign-in offer") { VacanciesSteps.seen(tabOffer()) }
        assertTrue(main.reads(main.getString(R.string.authorization_plug_profile_title)) && main.reads(main.getString(R.string.authorization_plug_subtitle)))
        assertEquals(main.getString(R.string.authorization_plug_perform), main.view<TextView>(R.id.authorization_stub_perform).text.toString())
        // A fixed three-second wait gives the tab's requests time to answer before the offer and
        // the destination are checked again.
        val settled = Instant.now().plusSeconds(3)
        waitFor("the tab's requests answered") { Instant.now().isAfter(settled) }
        assertEquals(R.id.main_profile_me, main.requireNavController().currentDestination?.id)
        assertTrue(VacanciesSteps.seen(tabOffer()))
        // The Notifications tab offers it in its own words.
        tap(main.view<BottomNavigationView>(R.id.bottom_navigation).findViewById(R.id.main_notifications))
        // The Notifications tab's offer is told apart by its own title string.
        waitFor("the notifications' sign-in offer") { main.reads(main.getString(R.string.authorization_plug_notifications_title)) }

        // Applying to a vacancy (opened from a link) offers the sign-in; closing the offer keeps the page.
        AccountSteps.open(main, Intent(Intent.ACTION_VIEW, Uri.parse("https://dobro.example/vacancy/$vacancy")))
        // The apply button is labelled once the request state has loaded too.
        waitFor("the vacancy") { main.view<TextView>(R.id.vacancy_apply_for_vacancy).text.let { !it.isNullOrEmpty() && it != main.getString(R.string.button_vacancy) } }
        tap(main.view(R.id.vacancy_apply_for_vacancy))
        // Tapping apply as a visitor brings up the sign-in offer as a dialog over the vacancy.
        waitFor("the sign-in offer") { main.dialog<AuthorizationStubFragment>() != null }
        tap(main.dialog<AuthorizationStubFragment>()!!.root().findViewById(R.id.authorization_stub_close))
        // Closing the offer returns to the vacancy destination.
        waitFor("the offer closed") { main.requireNavController().currentDestination?.id == R.id.main__vacancy }

        // An event opened from a link offers the sign-in by itself.
        AccountSteps.open(main, Intent(Intent.ACTION_VIEW, Uri.parse("https://dobro.example/event/$event")))
        // The event's offer appears without any tap, once its button is on screen.
        waitFor("the event's sign-in offer") { main.dialog<AuthorizationStubFragment>()?.let { VacanciesSteps.seen(it.root().findViewById(R.id.authorization_stub_perform)) } == true }
        assertNull(accounts(main).info)
    }

    @Test
    fun aVolunteerSignsOutAndRemovesTheAccountButAnOrganizerCant() = AppStart.startBackend().use { server ->
        val anna = VacanciesSteps.volunteer(server, "anna@mail.ru", "secret123", "Анна")
        val oleg = VacanciesSteps.volunteer(server, "oleg@mail.ru", "secret123", "Олег")
        // An organizer object set on the server, with an id from nextId, makes Oleg an organizer.
        server.state.read { user(oleg)!!.organizer = com.google.gson.JsonObject().apply { addProperty("id", nextId()) } }
        val main = ProfileSteps.openMain()

        VacanciesSteps.signIn(main, "anna@mail.ru", "secret123")
        ProfileSteps.openProfile(main)
        tap(main.view(R.id.profile_me_log_out))
        waitFor("the question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The sign-out question is an AppCompat AlertDialog; its positive button confirms.
        tap((ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        // Confirming signs the app out: no account is held.
        waitFor("the sign-out") { accounts(main).info == null }

        VacanciesSteps.signIn(main, "anna@mail.ru", "secret123")
        openProfileEdit(main)
        waitFor("the profile form") { main.shows(R.id.profile_edit_remove_account) }
        tap(main.view(R.id.profile_edit_remove_account))
        waitFor("the confirmation") { main.dialog<RemoveAccountConfirmationBottomSheetFragment>()?.isResumed == true }
        // The sheet is expanded before its reason and send buttons are tapped.
        AccountSteps.expand(main.dialog<RemoveAccountConfirmationBottomSheetFragment>()!!)
        val sheet = main.dialog<RemoveAccountConfirmationBottomSheetFragment>()!!.root()
        tap(sheet.findViewById(R.id.remove_account_first))
        tap(sheet.findViewById(R.id.remove_account_send))
        // Sending the removal also signs the app out.
        waitFor("the removal") { accounts(main).info == null }
        // The first reason is stored as the string's text, not as an id.
        assertEquals(main.getString(R.string.remove_account_reason_first), server.state.read { user(anna)!!.removedReason })

        VacanciesSteps.signIn(main, "oleg@mail.ru", "secret123")
        openProfileEdit(main)
        waitFor("the profile form") { main.shows(R.id.profile_edit_remove_account) }
        tap(main.view(R.id.profile_edit_remove_account))
        // The organizer's removal stops at the unremovable notice's destination.
        waitFor("the explanation") { main.requireNavController().currentDestination?.id == R.id.profileUnremovableFragment }
        // Its button says it closes the notice.
        assertTrue(main.dialog<ProfileUnremovableFragment>()!!.root().findViewById<View>(R.id.profile_unremovalbe__perform).reads(main.getString(R.string.button_dismiss)))
        // No removal reason: the account was not removed.
        assertNull(server.state.read { user(oleg)!!.removedReason })
    }

    /** From the profile tab's edit button. */
    private fun openProfileEdit(main: MainActivity) {
        ProfileSteps.openProfile(main)
        tap(main.view(R.id.profile_me_edit))
    }

    /** Types [text] into a one-field form and sends it once the form lets it. */
    private fun submit(main: MainActivity, field: Int, text: String, button: Int) {
        // The form follows its field from the screen's resume on.
        waitFor("the form") { VacanciesSteps.current(main).isResumed }
        // Emptied first, so that the button coming on tells that the form holds the new text.
        type(main.view(field), "")
        waitFor("the button off") { !main.view<View>(button).isEnabled }
        VacanciesSteps.typeUntilOn(main.view(button), main.view<TextView>(field) to text)
        tap(main.view(button))
    }

    /** Types into a form's field as a person does, then lets the form show what it checks below its fields. */
    private fun fill(main: MainActivity, field: Int, text: String) {
        type(main.view(field), text)
        ProfileSteps.idle()
    }

    /**
     * Encodes text for a URL query with UTF-8 percent escapes; spaces become plus signs.
     */
    private fun enc(text: String) = java.net.URLEncoder.encode(text, Charsets.UTF_8)

    private fun socialNetwork(main: MainActivity, position: Int): View {
        val list = main.view<RecyclerView>(R.id.authorization_social_network_container)
        // The list recycles its rows: scrolling to the position and idling binds that row, so the
        // holder lookup finds it.
        list.scrollToPosition(position)
        ProfileSteps.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** From the sign-in screen's "no account yet" link. */
    private fun openRegistration(main: MainActivity) {
        VacanciesSteps.openSignIn(main)
        // The subtitle is a Spanned only once its link text is set; tapLink is used after that.
        waitFor("the sign-in form") { main.view<TextView>(R.id.authorization_subtitle).text is android.text.Spanned }
        AccountSteps.tapLink(main.view(R.id.authorization_subtitle))
        waitFor("the registration form") { main.shows(R.id.registration_username) }
    }
}
