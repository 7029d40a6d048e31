package ru.melrero.main.vacancies

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.shadows.ShadowToast
import ru.melrero.R
import ru.melrero.account.AccountSteps
import ru.melrero.account.AccountSteps.dialog
import ru.melrero.account.AccountSteps.root
import ru.melrero.api.settings.Environment
import ru.melrero.core.custom.MaterialLoaderButton
import ru.melrero.main.MainActivity
import ru.melrero.main.OverviewFragmentDirections
import ru.melrero.main.profile.ProfileSteps
import ru.melrero.main.profile.VolunteerBookFragment
import ru.melrero.main.profile.comments.CommentsFragment
import ru.melrero.main.profile.comments.dialog.VacancyReviewFragment
import ru.melrero.main.task.TaskFragment
import ru.melrero.main.task_report.TaskReportFragment
import ru.melrero.main.tasks.TasksFragment
import ru.melrero.main.vacancies.VacanciesSteps.clickRow
import ru.melrero.main.vacancies.VacanciesSteps.current
import ru.melrero.main.vacancies.VacanciesSteps.inWindow
import ru.melrero.main.vacancies.VacanciesSteps.openMain
import ru.melrero.main.vacancies.VacanciesSteps.rowTexts
import ru.melrero.main.vacancies.VacanciesSteps.signIn
import ru.melrero.main.vacancies.VacanciesSteps.signInOnScreen
import ru.melrero.main.vacancies.VacanciesSteps.tap
import ru.melrero.main.vacancies.VacanciesSteps.tapMenuItem
import ru.melrero.main.vacancies.VacanciesSteps.type
import ru.melrero.main.vacancies.VacanciesSteps.volunteer
import ru.melrero.main.vacancies.VacanciesSteps.waitFor
import ru.melrero.main.vacancy.VacancyFragment
import ru.melrero.start.AppStart
import stubs.server.addHelpOrganization
import stubs.server.addHelpTask
import stubs.server.addVacancy
import stubs.server.addVacancyRequest
import stubs.server.taskReports
import stubs.server.vacancyReviews

/** Vacancies and their filter, a vacancy's details, tasks and their reports, a vacancy's review. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VacanciesJobsTest {

    /** The list shows what the server has; the filter counts each choice (none found refuses to submit) and narrows the list. */
    @Test
    fun vacanciesAreListedAndFilteredByCategory() = AppStart.startBackend().use { server ->
        server.state.addVacancy("Выгул собак в приюте", categoryIds = listOf(4))
        server.state.addVacancy("Уборка парка", categoryIds = listOf(5))
        volunteer(server, "anna@mail.ru", "Secret-123", "Анна")
        AppStart.chooseEnvironment(Environment.testCleartext)
        val main = openMain()
        signIn(main, "anna@mail.ru", "Secret-123")

        // The volunteer book's button opens all vacancies.
        ProfileSteps.openProfile(main)
        tap(main.findViewById(R.id.volunteer_book_container))
        // Its button shows once the book has loaded, in place of the skeleton.
        val vacancies = { main.findViewById<View>(R.id.profile_volunteer_book_vacancies) }
        waitFor("the volunteer book") { current(main) is VolunteerBookFragment && current(main).isResumed && inWindow(vacancies()) }
        tap(vacancies())
        val list = { main.findViewById<RecyclerView>(R.id.vacancies_recycler) }
        waitFor("the vacancies") { rowTexts(list()).size == 2 }

        tapMenuItem(main, R.id.application___filter)
        waitFor("the categories") { main.findViewById<RecyclerView?>(R.id.filter_list)?.adapter?.itemCount ?: 0 > 0 }
        val submit = { main.findViewById<MaterialLoaderButton>(R.id.filter_submit) }
        // A choice made while the last one's count loads keeps that count: each tap waits for the count shown.
        waitFor("the count of all") { submit().text == main.getString(R.string.organizations_search_results, 2) }
        clickRow(main.findViewById(R.id.filter_list), "Ветераны и историческая память")
        waitFor("no vacancies found") { submit().text == main.getString(R.string.organizations_search_empty_results) && !submit().isEnabled }
        clickRow(main.findViewById(R.id.filter_list), "Ветераны и историческая память")
        waitFor("the count of all") { submit().text == main.getString(R.string.organizations_search_results, 2) }
        clickRow(main.findViewById(R.id.filter_list), "Животные")
        waitFor("one vacancy found") { submit().text == main.getString(R.string.organizations_search_results, 1) && submit().isEnabled }
        tap(submit())

        waitFor("the filtered vacancies") { rowTexts(list()).let { it.size == 1 && "Выгул собак в приюте" in it.single() } }
    }

    /** A vacancy's link opens its details, shown in place of the skeleton; a guest's favourite leads to signing in, a volunteer's is kept. */
    @Test
    fun aVacancysLinkShowsItsDetailsAndItsFavouriteIsKept() = AppStart.startBackend().use { server ->
        val vacancy = server.state.addVacancy("Помощь на марафоне", description = "Раздача воды бегунам", tasks = listOf("Раздать воду"))
        volunteer(server, "anna@mail.ru", "Secret-123", "Анна")
        AppStart.chooseEnvironment(Environment.testCleartext)
        openMain()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://volunteers.example/vacancy/$vacancy"))
        val main = AppStart.open(link.setClassName("ru.melrero", MainActivity::class.java.name)) as MainActivity
        waitFor("the vacancy") { main.findViewById<TextView?>(R.id.vacancy_title)?.text == "Помощь на марафоне" }
        waitFor("the vacancy's content in the window") {
            inWindow(main.findViewById(R.id.vacancy_title)) && main.findViewById<View>(R.id.vacancy_content).isShown &&
                !main.findViewById<View>(R.id.skeleton).isShown && !main.findViewById<View>(R.id.vacancy_progress).isShown
        }
        assertTrue(rowTexts(main.findViewById(R.id.vacancy_tasks)).single().contains("Раздать воду"))
        // Its place shows its icon.
        assertEquals(null, VacanciesSteps.notSeen(main.findViewById(R.id.vacancy_location_logo)))

        tapMenuItem(main, R.id.main__vacancy___favorite)
        waitFor("the sign-in screen") { main.requireNavController().currentDestination?.id == R.id.authorization }
        waitFor("the sign-in form") { main.findViewById<View?>(R.id.authorization_email)?.isShown == true }
        assertEquals("Email", main.findViewById<TextInputLayout>(R.id.authorization_email_container).hint)

        // Signed in, the sign-in screen closes onto the vacancy.
        signInOnScreen(main, "anna@mail.ru", "Secret-123")
        waitFor("the vacancy") { current(main) is VacancyFragment && main.findViewById<TextView?>(R.id.vacancy_title)?.text == "Помощь на марафоне" }
        // The screen loads the vacancy anew, showing the last one meanwhile: a second lets it, as a person takes one.
        val settled = System.currentTimeMillis() + 1_000
        waitFor("the vacancy loaded anew") { System.currentTimeMillis() > settled }
        tapMenuItem(main, R.id.main__vacancy___favorite)
        waitFor("the bookmark") { server.state.read { records("bookmarks").any { it.json.get("id").asLong == vacancy } } }
    }

    /** The volunteer's task opens, is confirmed, and its report (no help type refuses to save) reaches the server. */
    @Test
    fun aTaskIsConfirmedAndReported() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "anna@mail.ru", "Secret-123", "Анна")
        val organization = server.state.addHelpOrganization("Фонд помощи пожилым", "Фонд", "Москва", listOf(2))
        val task = server.state.addHelpTask("Купить продукты", organization, listOf(anna))
        AppStart.chooseEnvironment(Environment.testCleartext)
        val main = openMain()
        signIn(main, "anna@mail.ru", "Secret-123")

        main.requireNavController().navigate(OverviewFragmentDirections.mainOverviewToMainTasks())
        waitFor("the tasks") { (current(main) as? TasksFragment)?.let { rowTexts(main.findViewById(R.id.tasks_list)).size == 1 } == true }
        clickRow(main.findViewById(R.id.tasks_list), "Купить продукты")
        waitFor("the task") { current(main) is TaskFragment && main.findViewById<TextView>(R.id.task_title_alternative).text == "Купить продукты" }

        tap(main.findViewById(R.id.task_confirm))
        waitFor("the confirmation") { main.findViewById<TextView>(R.id.task_report).isShown }
        tap(main.findViewById(R.id.task_report))
        waitFor("the report") { current(main) is TaskReportFragment }
        // The add-image button is a row of the report's list: the list lays its rows out first.
        waitFor("the report's rows") { rowTexts(main.findViewById(R.id.task_report_list)).isNotEmpty() && main.findViewById<View?>(R.id.task_report_images_add_image) != null }

        tap(main.findViewById(R.id.task_report_images_add_image))
        waitFor("the photo picker") { shadowOf(main).peekNextStartedActivityForResult() != null }
        // The photo picker answers with a content uri whose provider tells its type. Its content comes through
        // the content resolver's stream: a provider's file descriptor can't be closed here (Java 17 keeps
        // FileDescriptor.fd closed to Robolectric), and the app closes what it reads.
        val picture = Uri.parse("content://pictures/receipt.jpeg")
        org.robolectric.Robolectric.setupContentProvider(PictureProvider::class.java, "pictures")
        shadowOf(main.contentResolver).registerInputStreamSupplier(picture) { JPEG.inputStream() }
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picture))
        waitFor("the uploaded image") {
            rowTexts(main.findViewById(R.id.task_report_list))
            main.findViewById<RecyclerView?>(R.id.task_report_images_list)?.adapter?.itemCount == 1
        }
        // The photo shows: the server serves the uploaded bytes at the address it gave.
        waitFor("the uploaded photo") { (main.findViewById<ImageView?>(R.id.task_report_image_item_image)?.drawable?.intrinsicWidth ?: 0) > 0 }
        assertFalse(main.findViewById<TextView>(R.id.task_report_save).isEnabled)

        // The fields by their labels, top to bottom: the required area of help first, then the work done.
        val fields = listOf(R.id.task_report_comment_container, R.id.task_report_help_type_container, R.id.task_report_difficulties_container)
            .map { main.findViewById<TextInputLayout>(it) }.sortedBy { IntArray(2).also(it::getLocationInWindow)[1] }.associateBy { "${it.hint}" }
        val (helpType, workDone) = main.getString(R.string.task_report_help_type) to main.getString(R.string.task_report_comment)
        assertEquals(listOf(helpType, workDone, main.getString(R.string.task_report_difficulties)), fields.keys.toList())
        // One field at a time, as a person types: the report writes its state back into its fields, so a field typed
        // before the state had taken the one before it was emptied. The work done is let settle (kept while idling).
        val done = fields.getValue(workDone).editText!!
        type(done, "Купила продукты по списку")
        var kept = 0
        waitFor("the work done taken") { "${done.text}" == "Купила продукты по списку" && ++kept == 10 }
        type(fields.getValue(helpType).editText!!, "Покупка продуктов")
        waitFor("the help type taken") { main.findViewById<TextView>(R.id.task_report_save).isEnabled }
        tap(main.findViewById(R.id.task_report_save))
        waitFor("the report on the server") { server.state.taskReports(task).isNotEmpty() }
        val report = server.state.taskReports(task).single()
        assertEquals(listOf("Покупка продуктов", "Купила продукты по списку"), listOf("what_help_is_done", "comment").map { report.get(it).asString })
        waitFor("the task again") { current(main) is TaskFragment }
        assertEquals(main.getString(R.string.task_report_added), ShadowToast.getTextOfLatestToast())
    }

    /** A vacancy the volunteer took part in is rated and commented; no stars keeps the send button off. */
    @Test
    fun aVacancyIsReviewed() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "anna@mail.ru", "Secret-123", "Анна")
        val vacancy = server.state.addVacancy("Помощь на субботнике", start = server.state.now().atZone(java.time.ZoneOffset.UTC).minusDays(3))
        server.state.addVacancyRequest(anna, vacancy, status = 200)
        AppStart.chooseEnvironment(Environment.testCleartext)
        val main = openMain()
        signIn(main, "anna@mail.ru", "Secret-123")

        ProfileSteps.openProfile(main)
        tap(main.findViewById(R.id.comments_container))
        val rate = { AccountSteps.rowIn(main.window.decorView, "Помощь на субботнике")?.findViewById<View>(R.id.item_ready_to_rate_event_action_send_rate) }
        waitFor("the vacancy awaiting a review") { current(main) is CommentsFragment && current(main).isResumed && rate() != null }
        tap(rate()!!)
        waitFor("the review") { main.dialog<VacancyReviewFragment>()?.isResumed == true }

        val review = main.dialog<VacancyReviewFragment>()!!.root()
        val send = review.findViewById<TextView>(R.id.comment_feedback_action_send)
        assertFalse(send.isEnabled)
        review.apply {
            // The fifth star, tapped where a person sees it.
            val stars = findViewById<RatingBar>(R.id.item_posted_comment_rate).also { assertTrue(inWindow(it)) }
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { stars.onTouchEvent(MotionEvent.obtain(0, 0, it, stars.width - 2f, stars.height / 2f, 0)) }
            type(findViewById(R.id.item_posted_comment_text), "Отличная организация")
        }
        tap(send)
        // The confirmation reads its title, its text, then its buttons.
        val confirmation = listOf(R.id.onboarding_settlement_dialog_title, R.id.onboarding_settlement_dialog_subtitle, R.id.onboarding_settlement_dialog_confirm,
            R.id.onboarding_settlement_dialog_cancel).map { org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(it) }
        assertTrue(VacanciesSteps.inOrder(*confirmation.toTypedArray()))
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.onboarding_settlement_dialog_confirm))
        waitFor("the review on the server") { server.state.vacancyReviews(anna).isNotEmpty() }
        assertEquals(Triple(vacancy, 5, "Отличная организация"), server.state.vacancyReviews(anna).single())
        // The sent review shows among the posted ones.
        waitFor("the posted review") { AccountSteps.rowIn(main.window.decorView, "Отличная организация") != null }
    }

    /** The pictures a gallery app shares, as JPEG. */
    class PictureProvider : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = null
        override fun insert(uri: Uri, values: android.content.ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: android.content.ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    private companion object {
        /** A 1×1 JPEG (made in the test's sandbox, where the graphics run). */
        val JPEG: ByteArray by lazy {
            val bitmap = android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)
            java.io.ByteArrayOutputStream().also { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        }
    }
}
