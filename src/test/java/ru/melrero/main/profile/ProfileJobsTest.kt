package ru.melrero.main.profile

import android.app.DownloadManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import common.library.core.images.setAvatar
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.melrero.R
import ru.melrero.main.profile.ProfileSteps.call
import ru.melrero.main.profile.ProfileSteps.current
import ru.melrero.main.profile.ProfileSteps.openMain
import ru.melrero.main.profile.ProfileSteps.openProfile
import ru.melrero.main.profile.ProfileSteps.rowWith
import ru.melrero.main.profile.ProfileSteps.searchVolunteer
import ru.melrero.main.profile.ProfileSteps.sees
import ru.melrero.main.profile.ProfileSteps.shows
import ru.melrero.main.profile.ProfileSteps.signIn
import ru.melrero.main.profile.ProfileSteps.tokenOf
import ru.melrero.main.profile.ProfileSteps.view
import ru.melrero.main.profile.ProfileSteps.volunteer
import ru.melrero.main.profile.ProfileSteps.waitFor
import ru.melrero.main.profile.ProfileSteps.withText
import ru.melrero.main.profile.comments.dialog.VacancyReviewFragment
import ru.melrero.main.vacancy.esia.EsiaRequestFragment
import ru.melrero.main.vacancies.VacanciesSteps.inOrder
import ru.melrero.main.vacancies.VacanciesSteps.inWindow
import ru.melrero.main.vacancies.VacanciesSteps.notSeen
import ru.melrero.main.vacancies.VacanciesSteps.reads
import ru.melrero.main.vacancies.VacanciesSteps.tap
import ru.melrero.main.vacancies.VacanciesSteps.textViews
import ru.melrero.main.vacancies.VacanciesSteps.type
import ru.melrero.start.AppStart
import stubs.server.addBloodDonations
import stubs.server.addOrganization
import stubs.server.addParticipation
import stubs.server.addVacancy
import stubs.server.addVacancyRequest
import stubs.server.vacancyReviews

/**
 * The own and another volunteer's profile, achievements, the volunteer book with its QR
 * code and download, friends and friend requests, reviews, becoming an organizer. Each starts from the
 * splash and signs in on the app's sign-in screen, against what the test put on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
// Drawn as a display draws: the search screen that finds another volunteer moves its column (a motion layout) only as it is drawn.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileJobsTest {

    @Test
    fun theProfileShowsTheSignedInVolunteerAndAnotherVolunteerTheirs() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "Анна")
        volunteer(server, "Борис")
        val gone = volunteer(server, "Глеб")
        server.state.addVacancyRequest(anna, server.state.addVacancy("Уборка парка"))
        server.state.read { user(anna)!!.profile.add("categories", com.google.gson.JsonArray().apply { add(catalog.category(1)) }) }
        // She helps one organization, joined from her own phone.
        assertEquals(204, call(server, "GET", "api/v2/organization/${server.state.addOrganization("Фонд")}/assist/begin", tokenOf(server, anna)).statusCode())
        val main = openMain()
        signIn(main, "Анна")
        openProfile(main)
        waitFor("Anna's profile") { main.view<TextView>(R.id.profile_name).text.contains("Анна") && main.sees(R.id.profile_id) }
        assertEquals("ID: $anna", main.view<TextView>(R.id.profile_id).text.toString())
        // She has chosen a category: its button offers to change them.
        assertEquals(main.getString(R.string.button_change), main.view<TextView>(R.id.categories_change).text.toString())
        // Her counters come with her profile: one request, no friends yet, one organization.
        waitFor("the counters") {
            listOf(R.id.requests_count to "1", R.id.friends_count to "0", R.id.organizations_count to "1")
                .all { (id, count) -> main.sees(id) && main.view<TextView>(id).text.toString() == count }
        }
        // Her requests row shows its icon.
        assertEquals(null, notSeen(main.view(R.id.requests_icon)))
        // Her identity is not confirmed: the profile's button says what it is for.
        assertTrue(main.sees(main.getString(R.string.esia_title)))

        tap(searchVolunteer(main, "Борис"))
        waitFor("Boris's profile") { main.view<TextView>(R.id.name).text.contains("Борис") && main.shows(R.id.action_with_friend) }

        // A profile that can't be loaded (the account was removed after the search found it): the code offers a reload.
        main.onBackPressedDispatcher.onBackPressed()
        val row = searchVolunteer(main, "Глеб")
        server.state.read { user(gone)!!.removedReason = "удалён" }
        tap(row)
        waitFor("the load failure") { main.shows(main.getString(R.string.profile_load_failed)) }
    }

    @Test
    fun achievementsShowTheTrophiesTheWorkEarnedAndOnlyAnEarnedOneCanBeShared() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "Анна")
        server.state.addParticipation(anna, "Субботник", "Уборка парка", categoryId = 1, hours = 4.0)
        val main = openMain()
        signIn(main, "Анна")
        openProfile(main)
        // One good deed earns the first trophy; 4 of the 10 hours earn nothing yet.
        waitFor("the trophy count") { main.view<TextView>(R.id.about_trophies_count).text.toString() == "1" }

        tap(main.view(R.id.about_trophies_show_all))
        waitFor("all trophies") { main.shows("Добрые дела") && main.rowWith("Десять добрых дел").isShown }
        // The toolbar reads the screen's title once, and no other words.
        assertEquals(listOf(main.getString(R.string.profile_trophies)),
            textViews(main.view(R.id.achievements_info_toolbar)).filter { inWindow(it) && it.text.any(Char::isLetter) }.map { "${it.text}" })
        tap(main.rowWith("Десять добрых дел"))
        waitFor("the trophy") { main.requireNavController().currentDestination?.id == R.id.trophyInfoFragment && main.shows("Десять добрых дел") }
        assertFalse(main.shows(R.id.share))

        main.onBackPressedDispatcher.onBackPressed()
        waitFor("all trophies again") { main.shows("Первое доброе дело") }
        tap(main.rowWith("Первое доброе дело"))
        waitFor("the earned trophy") { main.shows(R.id.share) }
    }

    @Test
    fun theVolunteerBookShowsTheHoursItsQrCodeAndDownloadsItsPrintedVersion() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "Анна")
        val gone = volunteer(server, "Глеб")
        server.state.addParticipation(anna, "Субботник", "Уборка парка", categoryId = 1, hours = 4.0)
        server.state.addParticipation(anna, "Марафон", "Пункт питания", categoryId = 1, hours = 6.0, verified = false)
        server.state.addBloodDonations(anna, listOf(LocalDate.of(2023, 3, 14), LocalDate.of(2024, 2, 1), LocalDate.of(2024, 6, 5)),
            award = "Почетный донор России" to LocalDate.of(2024, 6, 5))
        val main = openMain()
        signIn(main, "Анна")
        openProfile(main)

        tap(main.view(R.id.volunteer_book_container))
        waitFor("the book") {
            main.view<TextView>(R.id.hoursCount).text.startsWith("10") && main.view<TextView>(R.id.verifiedHoursCount).text.startsWith("4") &&
                reads(main.view(R.id.profile_volunteer_book_user_activity_list), "Дети и молодежь")
        }
        // Her blood donations in two years: the card reads their count, and a tap unfolds each year's dates under it.
        waitFor("the donations") { main.rowWith("Донации: 3").isShown }
        val donations = main.rowWith("Донации: 3")
        assertFalse(reads(donations, "14.03.2023"))
        tap(donations.findViewById(R.id.card))
        waitFor("the dates") { reads(donations, "14.03.2023") && reads(donations, "01.02.2024   05.06.2024") }

        tap(main.view(R.id.main__profile___volunteer_book__qr))
        waitFor("the QR code") { main.requireNavController().currentDestination?.id == R.id.main__profile___qr_code && main.view<TextView>(R.id.profile_qr_code_name).text.contains("Анна") }
        // The code a person sees reads as the book's link.
        waitFor("the code's picture") { notSeen(main.view(R.id.profile_qr_code_code)) == null }
        val code = main.view<View>(R.id.profile_qr_code_code).drawToBitmap()
        val pixels = IntArray(code.width * code.height).also { code.getPixels(it, 0, code.width, 0, 0, code.width, code.height) }
        assertTrue(QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(code.width, code.height, pixels)))).text.endsWith("/evk/$anna"))
        main.onBackPressedDispatcher.onBackPressed()

        waitFor("the book again") { main.shows(R.id.profile_volunteer_book_download) }
        tap(main.view(R.id.profile_volunteer_book_download))
        val downloads = shadowOf(main.getSystemService(DownloadManager::class.java))
        waitFor("the download") { downloads.requestCount == 1 }
        val uri = (0L..3L).firstNotNullOf { downloads.getRequest(it) }.let { shadowOf(it).uri }
        assertEquals("/evk/$anna/print", uri.path)
        val printed = call(server, "GET", "evk/$anna/print", token = "")
        assertTrue(printed.body().startsWith("%PDF") && printed.body().contains("Subbotnik - Uborka parka: 4.0"))

        // A book that can't be had (the account was removed after their profile opened): the code shows the empty book.
        tap(searchVolunteer(main, "Глеб"))
        waitFor("Gleb's profile") { main.view<TextView>(R.id.name).text.contains("Глеб") && main.shows(R.id.volunteer_book) }
        server.state.read { user(gone)!!.removedReason = "удалён" }
        tap(main.view(R.id.volunteer_book))
        waitFor("the empty book") { main.shows(R.id.profile_volunteer_book_empty) }
    }

    @Test
    fun aFriendRequestReachesTheOtherSideAndAnAcceptedOneMakesFriends() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "Анна")
        val boris = volunteer(server, "Борис")
        val clara = volunteer(server, "Клара")
        val dana = volunteer(server, "Дана")
        // Boris asked Anna from his own phone.
        assertEquals(200, call(server, "POST", "api/v1/community/lenta/friendship/private/send-request", tokenOf(server, boris), """{"user_id":$anna}""").statusCode())
        val main = openMain()
        signIn(main, "Анна")
        openProfile(main)

        tap(main.view(R.id.friends_container))
        waitFor("the friends screen") { main.requireNavController().currentDestination?.id == R.id.friendsFragment }
        tap(main.view<TabLayout>(R.id.tabs).getTabAt(1)!!.view)
        waitFor("Boris's request") { main.shows("Борис") }
        // The request's round picture shows the first letter of his label ("Иванова Борис"), drawn as for "И", not "NULLИ".
        val avatar = main.rowWith("Борис").findViewById<ImageView>(R.id.avatar)
        val initial = ImageView(main).apply { layoutParams = ViewGroup.LayoutParams(avatar.width, avatar.height); setAvatar(null, "И", R.color.color_primary) }
        waitFor("his initial") { (avatar.drawable as? BitmapDrawable)?.bitmap?.sameAs((initial.drawable as? BitmapDrawable)?.bitmap) == true }
        tap(main.rowWith("Борис").findViewById(R.id.accept))
        waitFor("the friendship") { call(server, "GET", "api/v1/community/lenta/friendship/private/new/confirmed?page=1", tokenOf(server, boris)).body().contains("Анна") }
        tap(main.view<TabLayout>(R.id.tabs).getTabAt(0)!!.view)
        waitFor("Boris among the friends") { main.shows("Борис") }

        // Anna asks Clara from Clara's profile: the request is waiting on Clara's side.
        tap(searchVolunteer(main, "Клара"))
        waitFor("Clara's profile") { main.shows(R.id.action_with_friend) }
        tap(main.view(R.id.action_with_friend))
        waitFor("the request on Clara's side") {
            call(server, "GET", "api/v1/community/lenta/friendship/private/new/requests?page=1", tokenOf(server, clara)).body().contains("\"userId\":$anna")
        }
        waitFor("the sent state") { main.view<TextView>(R.id.action_with_friend).text.toString() == main.getString(R.string.profile_friend_request_sent) }

        // Dana removed her account after her profile opened: the request fails and the code says so.
        main.onBackPressedDispatcher.onBackPressed()
        tap(searchVolunteer(main, "Дана"))
        waitFor("Dana's profile") { main.shows(R.id.action_with_friend) }
        server.state.read { user(dana)!!.removedReason = "удалён" }
        tap(main.view(R.id.action_with_friend))
        waitFor("the failure message") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.profile_friend_request_sent_failed) }
    }

    @Test
    fun reviewsListWhatAwaitsAReviewAndWhatWasReviewed() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "Анна")
        val now = server.state.now().atZone(ZoneOffset.UTC)
        val park = server.state.addVacancy("Уборка парка", start = now.minusDays(3), end = now.minusDays(3).plusHours(4))
        val shelter = server.state.addVacancy("Выгул собак", start = now.minusDays(2), end = now.minusDays(2).plusHours(3))
        server.state.addVacancyRequest(anna, park, status = 200)
        server.state.addVacancyRequest(anna, shelter, status = 200)
        assertEquals(200, call(server, "POST", "api/v2/reviews/add", tokenOf(server, anna), """{"vacancy":$shelter,"rating":5,"ratingComment":"Всё понравилось"}""").statusCode())
        val main = openMain()
        signIn(main, "Анна")
        openProfile(main)

        tap(main.view(R.id.comments_container))
        waitFor("the reviews") {
            main.requireNavController().currentDestination?.id == R.id.main__profile___comments &&
                main.rowWith("Уборка парка").findViewById<View>(R.id.item_ready_to_rate_event_action_send_rate) != null && main.shows("Всё понравилось")
        }
        assertEquals("1", main.view<TextView>(R.id.profile_me_requests_count).text.toString())
        // The review's five stars show as five of five.
        main.rowWith("Всё понравилось").findViewById<RatingBar>(R.id.item_posted_comment_rate).let { assertEquals(5f to 5, it.rating to it.numStars) }

        // A review sent from the list: the screen loads both lists again and, with everything reviewed,
        // shows the empty list of what awaits a review beside the new review.
        tap(main.rowWith("Уборка парка").findViewById(R.id.item_ready_to_rate_event_action_send_rate))
        var sheet: View? = null
        waitFor("the review sheet") {
            sheet = current(main).parentFragmentManager.fragments.filterIsInstance<VacancyReviewFragment>().singleOrNull { it.isResumed }?.view
            sheet != null
        }
        sheet!!.findViewById<RatingBar>(R.id.item_posted_comment_rate).rating = 4f
        type(sheet!!.findViewById(R.id.item_posted_comment_text), "Хорошо")
        tap(sheet!!.findViewById(R.id.comment_feedback_action_send))
        waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.onboarding_settlement_dialog_confirm))
        waitFor("the review on the server") { server.state.vacancyReviews(anna).any { it.first == park } }
        waitFor("nothing left to review") {
            // The new review comes first in the list, which may keep showing the older one: a person scrolls up.
            main.view<RecyclerView>(R.id.categories_selector_help_types_list).scrollToPosition(0)
            !main.shows(R.id.comments_selector_progress) && main.shows(R.id.comments_events_to_rate_empty) && !main.shows(R.id.profile_me_requests_count) && main.sees("Хорошо")
        }
    }

    @Test
    fun aVolunteerWithAConfirmedIdentityBecomesAnOrganizer() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "Анна", esia = true)
        val main = openMain()
        signIn(main, "Анна")
        openProfile(main)

        tap(main.view(R.id.profile_me_become_organizer))
        waitFor("the offer") { main.requireNavController().currentDestination?.id == R.id.becomeOrganizerFragment }
        tap(main.view(R.id.individual))
        waitFor("the organizer") { server.state.read { user(anna)!!.organizer?.get("status")?.asString == "active" } }
        waitFor("the confirmation") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.profile_become_organizer_completed) }

        // As the organizer, her profile's analytics name each figure.
        ProfileSteps.chooseAccount(main, "Иванова Анна (организатор)")
        val analytics = main.view<View>(R.id.analytics)
        waitFor("the analytics") {
            listOf(R.string.organization_network_analytics, R.string.organizations_title, R.string.crm_volunteers, R.string.events_count, R.string.events_hours)
                .all { reads(analytics, main.getString(it)) }
        }
    }

    @Test
    fun aVolunteerWithoutAConfirmedIdentityIsSentToConfirmIt() = AppStart.startBackend().use { server ->
        volunteer(server, "Борис")
        val main = openMain()
        signIn(main, "Борис")
        openProfile(main)
        tap(main.view(R.id.profile_me_become_organizer))
        waitFor("the offer") { main.requireNavController().currentDestination?.id == R.id.becomeOrganizerFragment }
        tap(main.view(R.id.individual))
        waitFor("the identity check") { main.requireNavController().currentDestination?.id == R.id.esiaRequestFragment }
        // The sheet shows its pictures, then reads its title, why, the way to confirm, then the way back; the first opens the identity sign-in.
        val sheet = main.supportFragmentManager.findFragmentById(R.id.navigation_host_container)!!.childFragmentManager.fragments
            .filterIsInstance<EsiaRequestFragment>().single().requireView()
        val words = listOf(R.string.esia_title, R.string.profile_become_organizer_to_esia_request, R.string.button_esia, R.string.button_back)
        val pictures = listOf(R.id.vacancy_esia_icon, R.id.vacancy_esia_illustration).map { sheet.findViewById<View>(it) }
        assertTrue(inOrder(*(pictures + words.map { sheet.withText(main.getString(it)) }).toTypedArray()))
        tap(sheet.withText(main.getString(R.string.button_esia)))
        waitFor("the identity sign-in") { main.requireNavController().currentDestination?.id == R.id.esiaWebViewFragment }
    }
}
