/*
 * UI tests drive the app's main activity under Robolectric against a stubbed backend, then check
 * the profile JSON the server holds. Each test starts the backend, sometimes seeds a user's
 * profile inside the server's state block, and walks screens by tapping views and polling
 * conditions with waitFor. The private helpers share one pattern: tap by id sleeps past the click
 * throttle first, pick and chooseDate open a sheet, act on one row or day, then wait for the field
 * to change, and waitForDialog polls a fragment manager for a resumed dialog. profile returns a
 * deep copy of the server-side profile, so each assertion reads a snapshot taken at that moment.
 */
package ru.melrero.main.profile_edit

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.drawToBitmap
import androidx.fragment.app.DialogFragment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.melrero.R
import ru.melrero.account.AccountSteps
import ru.melrero.core.custom.YearPickerDialogFragment
import ru.melrero.date_chooser.DatesChooserFragment
import ru.melrero.main.MainActivity
import ru.melrero.main.profile.ProfileSteps.current
import ru.melrero.main.profile.ProfileSteps.withText
import ru.melrero.main.search.JobSteps.sees as draws
import ru.melrero.main.search.JobSteps.startMain
import ru.melrero.main.profile.ProfileSteps.openMain
import ru.melrero.main.profile.ProfileSteps.openProfile
import ru.melrero.main.profile.ProfileSteps.rowWith
import ru.melrero.main.profile.ProfileSteps.sees
import ru.melrero.main.profile.ProfileSteps.shows
import ru.melrero.main.profile.ProfileSteps.signIn
import ru.melrero.main.profile.ProfileSteps.view
import ru.melrero.main.profile.ProfileSteps.volunteer
import ru.melrero.main.profile.ProfileSteps.waitFor
import ru.melrero.main.vacancies.VacanciesSteps.inOrder
import ru.melrero.main.vacancies.VacanciesSteps.inWindow
import ru.melrero.main.vacancies.VacanciesSteps.reads
import ru.melrero.main.vacancies.VacanciesSteps.tap
import ru.melrero.main.vacancies.VacanciesSteps.type
import ru.melrero.start.AppStart
import stubs.server.BackendServer

/**
 * Editing the profile with its pickers, the passport and the password; choosing an address,
 * categories, a cropped photo, a date range and a year. Each starts from the splash and signs in on the app's sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
// Real pixels: the avatar test reads the colour the profile draws.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileEditJobsTest {

    /**
     * The passport and actual address are written straight into server state before the UI opens,
     * so the passport screen has stored values to show.
     */
    @Test
    fun theEditSavesWhatThePickersChoseThePassportAndANewPassword() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "Анна")
        // These writes happen inside the state block before sign-in, so the app loads them when
        // the profile is first fetched.
        server.state.read {
            val moscow = catalog.location("Москва")
            // The same location object serves as the actual address and, below, as the passport's
            // address.
            user(anna)!!.profile.add("actualAddress", moscow)
            user(anna)!!.profile.add("passport", JsonObject().apply {
                addProperty("series", "4510")
                addProperty("number", "123456")
                addProperty("issueDate", "2015-05-05T00:00:00+00:00")
                addProperty("issueSubdivision", "ОВД Тверской")
                addProperty("issueSubdivisionCode", "770-001")
                addProperty("birthplace", "Москва")
                add("address", moscow)
            })
        }
        // openEdit signs in and lands on the edit form, which the first step then leaves for the
        // passport screen.
        val main = openEdit(server, "Анна")

        // The passport screen opens filled from the profile; a new number is saved on the server at once.
        tap(main, R.id.profile_edit_additional_passport_add)
        // The wait checks both that the screen is resumed and that the stored number has loaded,
        // so the typing below acts on a field already filled from the profile.
        waitFor("the passport") { current(main).isResumed && main.view<TextView>(R.id.profile_edit_passport_edit_number).text.toString() == "123456" }
        type(main.view(R.id.profile_edit_passport_edit_number), "654321")
        save(main)
        // profile copies the server's state on each call, so this poll sees the saved number as
        // soon as the server stores it.
        waitFor("the saved passport") { profile(server, anna).getAsJsonObject("passport").get("number").asString == "654321" }

        // Saving the passport returns to the edit form, where the pickers are used next.
        waitFor("the edit screen again") { main.requireNavController().currentDestination?.id == R.id.main__profile_edit }
        // The gender label comes from the app's own string array at index 1 and is compared with
        // translatedGender later, so the test follows the resources rather than a literal.
        val female = main.resources.getStringArray(R.array.profile_edit_info_gender)[1]
        pick(main, R.id.profile_edit_info_gender, female)
        pick(main, R.id.profile_edit_info_t_shirt_size, "XL")
        pick(main, R.id.profile_edit_info_type_of_employment, "Работаю")
        pick(main, R.id.profile_edit_educations_level, "Высшее")
        tap(main, R.id.profile_edit_languages_add)
        // findViewById on the activity matches the first row, so this wait only proves that one
        // row exists before the second is added.
        waitFor("a language row") { main.findViewById<View>(R.id.profile_edit_languages_language) != null }
        // With a second row each is numbered; a row reads its number, its fields, then its removal, which removes it.
        tap(main, R.id.profile_edit_languages_add)
        val languages = main.view<ViewGroup>(R.id.profile_edit_languages_container)
        // Index 1 in the container is the second row, the one whose label carries the number 2.
        waitFor("two language rows") { languages.childCount == 2 }
        val delete = main.getString(R.string.common_delete)
        languages.getChildAt(1).let { row ->
            assertTrue(inOrder(row.withText("Язык 2"), row.findViewById(R.id.profile_edit_languages_language), row.findViewById(R.id.profile_edit_languages_level), row.withText(delete)))
            tap(row.withText(delete))
        }
        // Removal asks for confirmation first; the row count stays at two until the positive
        // button is tapped.
        waitFor("the question") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // After confirming, one row is left, so the picks below reach it by id without ambiguity.
        waitFor("one language row") { languages.childCount == 1 }
        pick(main, R.id.profile_edit_languages_language, "Немецкий")
        // The language sheet's last row clears the chosen language.
        pick(main, R.id.profile_edit_languages_language, main.getString(R.string.error_not_selected), shown = null)
        // The language is chosen again after being cleared, so the value saved is the one picked
        // last.
        pick(main, R.id.profile_edit_languages_language, "Немецкий")
        pick(main, R.id.profile_edit_languages_level, "B2")

        // This save goes to the profile screen rather than back to the form, which the wait below
        // checks.
        save(main)
        waitFor("the saved profile") { main.requireNavController().currentDestination?.id == R.id.main_profile_me }
        with(profile(server, anna)) {
            assertEquals(female, get("translatedGender").asString)
            assertEquals("XL", get("shirtSize").asString)
            assertEquals("Работаю", getAsJsonObject("employmentType").get("title").asString)
            assertEquals("Высшее", getAsJsonObject("educationLevel").get("title").asString)
            // Index 0 is the only language left once the second row was removed.
            val language = getAsJsonArray("languages")[0].asJsonObject
            assertEquals("Немецкий" to "B2", language.getAsJsonObject("language").get("title").asString to language.getAsJsonObject("level").get("title").asString)
        }

        // A new password: the old one must be right.
        tap(main, R.id.profile_me_edit)
        // The form is entered again from the profile screen, because the password screen opens
        // from the form.
        waitFor("the edit screen") { main.requireNavController().currentDestination?.id == R.id.main__profile_edit }
        tap(main, R.id.profile_edit_password_change)
        waitFor("the password screen") { main.requireNavController().currentDestination?.id == R.id.main__profile_edit___password_edit && current(main).isResumed }
        type(main.view(R.id.profile_edit_password_edit_old_password), "wrong123")
        type(main.view(R.id.profile_edit_password_edit_new_password), "newSecret1")
        type(main.view(R.id.profile_edit_password_edit_repeat_password), "newSecret1")
        assertTrue(AccountSteps.hidden(main.view(R.id.profile_edit_password_edit_old_password), main.view(R.id.profile_edit_password_edit_new_password), main.view(R.id.profile_edit_password_edit_repeat_password)))
        save(main)
        // A wrong old password gives a toast, and the wait keys on its exact text.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Неверный текущий пароль" }
        // After the refusal the navigation stays on the password screen, so the fields can be
        // corrected in place.
        assertEquals(R.id.main__profile_edit___password_edit, main.requireNavController().currentDestination?.id)
        // Only the old-password field is retyped; the new and repeated fields keep what was typed
        // before the refusal.
        type(main.view(R.id.profile_edit_password_edit_old_password), "secret123")
        save(main)
        // The password is read from server state, not from the UI, so the wait ends only once the
        // server holds the new value.
        waitFor("the new password") { server.state.read { user(anna)!!.password } == "newSecret1" }
    }

    /**
     * The profile is seeded with a settlement abroad and a phone number in a non-Russian format,
     * then saved after an unrelated change.
     */
    @Test
    fun aVolunteerAbroadKeepsTheirPhoneWhenTheEditIsSaved() = AppStart.startBackend().use { server ->
        val boris = volunteer(server, "Борис")
        server.state.read {
            // The settlement names its country, which sets this user apart from the Russian
            // default.
            user(boris)!!.profile.add("settlement", JsonObject().apply {
                addProperty("title", "Беларусь, г Минск")
                addProperty("settlement", "Минск")
                addProperty("countryName", "Беларусь")
            })
            user(boris)!!.profile.addProperty("telephone", "+375291234567")
        }
        // Only the shirt size is changed, which gives the form something to save; the phone field
        // is never touched.
        val main = openEdit(server, "Борис")
        pick(main, R.id.profile_edit_info_t_shirt_size, "XL")
        save(main)
        waitFor("the saved profile") { main.requireNavController().currentDestination?.id == R.id.main_profile_me }
        // The Belarusian number is not read as a Russian one.
        assertEquals("+375291234567", profile(server, boris).get("telephone").asString)
    }

    @Test
    fun categoriesAnAddressACroppedPhotoDatesAndAYearAreChosen() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "Анна")
        // The date range is tried before sign-in, from the start screen, and the sign-in follows
        // once the search is left.
        val main = startMain()

        // A date range in the search's calendar: the end can't be set before the start.
        tap(main, R.id.search)
        waitFor("the search") { main.requireNavController().currentDestination?.id == R.id.main_search }
        // The search's header (a motion layout) moves only while drawn: the calendar folds away, then unfolds on its toggle.
        val dates = main.getString(R.string.search_calendar_title)
        // Before the toggle the calendar container must be hidden while the title is drawn, so the
        // test starts from the folded state.
        waitFor("the calendar folded") { main.draws(dates) && !main.shows(R.id.calendar_container) }
        tap(main, R.id.search_calendar_enabler)
        waitFor("the calendar unfolded") { main.draws(dates) && main.sees(R.id.calendar_from) }
        // Today is the start, and the day before it is the date the end picker must refuse.
        val start = LocalDate.now()
        chooseDate(main, R.id.calendar_from, start)
        // Field text uses the dotted day, month and year pattern, so the expected string is built
        // with the same formatter.
        waitFor("the start date") { main.view<TextView>(R.id.calendar_from).text.toString() == start.format(dotted) }
        // The pause lets the header settle past the click throttle before the end field is checked
        // again.
        Thread.sleep(350)
        waitFor("the calendar still unfolded") { main.draws(dates) && main.sees(R.id.calendar_to) }
        // The refused day is one before the start; chooseDate asserts that tapping it selects
        // nothing.
        chooseDate(main, R.id.calendar_to, start.plusDays(7), refused = start.minusDays(1))
        waitFor("the end date") { main.view<TextView>(R.id.calendar_to).text.toString() == start.plusDays(7).format(dotted) }
        // Back leaves the search; the wait only checks that the destination is no longer the
        // search.
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the home screen") { main.requireNavController().currentDestination?.id != R.id.main_search }

        signIn(main, "Анна")
        openProfile(main)

        // Categories: chosen in the sheet, saved on the server at once.
        tap(main, R.id.categories_change)
        // The dialog is matched by whether its view contains a row with that category, so any
        // dialog without it is passed over.
        val categories = waitForDialog(main) { it.view?.rowWith("Экология") }
        tap(categories.view!!.rowWith("Экология")!!)
        tap(categories.view!!.findViewById(R.id.categories_selector_save))
        // A missing categories entry gives an empty string here rather than a null, so the poll
        // keeps running instead of throwing.
        waitFor("the saved categories") { profile(server, anna).get("categories")?.toString().orEmpty().contains("Экология") }

        tap(main, R.id.profile_me_edit)
        waitFor("the edit screen") { main.requireNavController().currentDestination?.id == R.id.main__profile_edit }

        // An address: suggestions follow what is typed.
        AccountSteps.chooseCity(main, { tap(main, R.id.profile_edit_contacts_settlement) }, "Казань")
        // contains is used because the settlement field may show more than the city's name.
        waitFor("the settlement") { main.view<TextView>(R.id.profile_edit_contacts_settlement).text.contains("Казань") }

        // A photo from the gallery, cropped and uploaded.
        val photo = Uri.parse("content://gallery.test/photo/1")
        // The provider is registered under the URI's authority, so the content resolver answers
        // the photo's type as PNG.
        Robolectric.setupContentProvider(Gallery::class.java, "gallery.test")
        // Each read of the URI gets a fresh stream of a 300 by 400 PNG filled with photoColor.
        shadowOf(main.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png(300, 400)) }
        // The menu-to-crop walk is a local function because it runs twice: once before backing
        // out, and again for the real save.
        fun crop() {
            tap(main, R.id.profile_edit_avatar_edit)
            // Only that a dialog is showing is checked; the cast on the next line assumes it is
            // the photo menu.
            waitFor("the photo menu") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val menu = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            // The gallery item, as the menu shows it.
            assertTrue(inWindow(menu.getChildAt(1)))
            // Position 1 is passed both as the row view and as its position, to match the item
            // asserted visible just above.
            menu.performItemClick(menu.getChildAt(1), 1, 1)
            waitFor("the gallery") { shadowOf(main).peekNextStartedActivityForResult() != null }
            // The photo answers each gallery request the picker makes (a picker resumed again asks again).
            waitFor("the crop") {
                shadowOf(main).nextStartedActivityForResult?.let { shadowOf(main).receiveResult(it.intent, Activity.RESULT_OK, Intent().setData(photo)) }
                main.view<View>(R.id.image_picker_save).isEnabled
            }
        }
        crop()
        // The crop screen's toolbar names it, its title and back arrow drawn light over the darkened photo; the arrow leads back to the form.
        val toolbar = main.view<Toolbar>(R.id.image_picker_toolbar)
        // The toolbar must read the picker's message string before its colours are checked.
        assertTrue(reads(toolbar, main.getString(R.string.profile_image_picker_message)))
        val back = toolbar.children.first { it is ImageButton }
        // For the title and the back arrow, at least one pixel must be mostly opaque with
        // luminance above 0.6, that is, drawn light.
        assertTrue(listOf(toolbar.withText(main.getString(R.string.profile_image_picker_message)), back).all { view ->
            view.drawToBitmap().let { IntArray(it.width * it.height).also { pixels -> it.getPixels(pixels, 0, it.width, 0, 0, it.width, it.height) } }
                .any { Color.alpha(it) > 128 && Color.luminance(it) > 0.6f }
        })
        // Back from the crop screen returns to the form without saving the photo, so the crop walk
        // runs again below.
        tap(back)
        waitFor("the edit screen") { main.requireNavController().currentDestination?.id == R.id.main__profile_edit }
        // The second crop is the one saved; the wait after it expects the form, not the profile
        // screen.
        crop()
        tap(main, R.id.image_picker_save)
        waitFor("the edit screen with the photo") { main.requireNavController().currentDestination?.id == R.id.main__profile_edit }

        // An education's start year from the year picker; until then the row asks for it.
        tap(main, R.id.profile_edit_educations_add)
        // The wait passes once the first education row has a from-year field.
        waitFor("an education row") { main.findViewById<View>(R.id.profile_edit_education_from_year) != null }
        // The row reads the institution, the speciality, the years, then its removal.
        val education = main.view<ViewGroup>(R.id.profile_edit_educations_container).getChildAt(0)
        // These four ids, then the delete label, give the order the row must read in.
        val fields = listOf(R.id.profile_edit_education_institution, R.id.profile_edit_education_speciality, R.id.profile_edit_education_from_year, R.id.profile_edit_education_to_year)
        assertTrue(inOrder(*fields.map { education.findViewById<View>(it) }.toTypedArray(), education.withText(main.getString(R.string.common_delete))))
        // A new row reports the empty-field error on its start year until one is chosen.
        assertEquals(main.getString(R.string.field_empty), main.view<TextInputLayout>(R.id.profile_edit_education_from_year_container).error)
        tap(main, R.id.profile_edit_education_from_year)
        // childOfEdit is set because the year picker is opened through the edit screen's child
        // fragment manager, not the manager holding the edit screen.
        val years = waitForDialog(main, childOfEdit = true) { it as? YearPickerDialogFragment }
        val yearsDialog = years.dialog as android.app.AlertDialog
        // The year is set on the NumberPicker directly, so no scrolling is needed to reach 2010.
        yearsDialog.findViewById<NumberPicker>(R.id.year_picker).value = 2010
        assertTrue(reads(yearsDialog.getButton(DialogInterface.BUTTON_POSITIVE), main.getString(R.string.common_ok)))
        tap(yearsDialog.getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor("the year") { main.view<TextView>(R.id.profile_edit_education_from_year).text.toString() == "2010" }
        // Once the year is chosen, the container's error is cleared, which the save needs.
        waitFor("the row accepted") { main.view<TextInputLayout>(R.id.profile_edit_education_from_year_container).error == null }

        // The pause keeps the save tap clear of the click throttle after the year dialog's button.
        Thread.sleep(350)
        save(main)
        waitFor("the saved profile") { main.requireNavController().currentDestination?.id == R.id.main_profile_me }
        with(profile(server, anna)) {
            // endsWith allows a prefix before the city in the stored settlement.
            assertTrue(getAsJsonObject("settlement").get("settlement").asString.endsWith("Казань"))
            // A positive avatar size shows that the cropped image reached the server.
            assertTrue(getAsJsonObject("avatar").get("size").asInt > 0)
            // The whole educationBackgrounds JSON is also the failure message, so a failed check
            // shows what was saved.
            assertTrue(get("educationBackgrounds").toString(), get("educationBackgrounds").toString().contains("2010"))
        }
        // The profile shows the saved photo (orange) as its avatar, not the initials on the placeholder's blue.
        waitFor("the avatar") {
            val avatar = main.view<View>(R.id.profile_avatar)
            // The centre pixel of the drawn avatar is sampled; the photo is orange (255, 128, 0),
            // which passes red above 200, green within 80 to 180 and blue below 80.
            val pixel = avatar.drawToBitmap().let { it.getPixel(it.width / 2, it.height / 2) }
            main.sees(R.id.profile_avatar) && Color.red(pixel) > 200 && Color.green(pixel) in 80..180 && Color.blue(pixel) < 80
        }
    }

    /**
     * The map's calendar takes an end date first; the start sheet must then refuse the day after
     * that end.
     */
    @Test
    fun theMapsStartDateSheetRefusesADayAfterItsEndDate() = AppStart.startBackend().use {
        val main = startMain()
        tap(main, R.id.search)
        waitFor("the map button") { main.shows(R.id.open_map) }
        tap(main, R.id.open_map)
        waitFor("the map") { main.requireNavController().currentDestination?.id == R.id.main__events_search_map && current(main).isResumed }
        tap(main, R.id.calendar)
        waitFor("the map's calendar") { main.shows(R.id.calendar_to) }
        // The end is today, so the day after may fall in the next month of the sheet.
        val end = LocalDate.now()
        chooseDate(main, R.id.calendar_to, end)
        waitFor("the end date") { main.view<TextView>(R.id.calendar_to).text.toString() == end.format(dotted) }
        tap(main, R.id.calendar_from)
        val sheet = waitForDialog(main) { it as? DatesChooserFragment }
        // The day after the end, in its month: drawn greyed out and not taken.
        fun after(): View? = ArrayList<View>().also {
            // Days are found by content description, which is the ISO form LocalDate.toString
            // gives; views with zero alpha are skipped.
            sheet.requireView().findViewsWithText(it, end.plusDays(1).toString(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.firstOrNull { it.alpha > 0f }
        // If the day after is not in the shown month, one tap on the next arrow moves the sheet
        // forward.
        if (after() == null) ArrayList<View>().also { sheet.requireView().findViewsWithText(it, "›", View.FIND_VIEWS_WITH_TEXT) }.single().let(::tap)
        tap(after()!!)
        // Tapping the greyed-out day leaves the calendar with no selection.
        assertTrue(sheet.requireView().findViewById<MaterialCalendarView>(R.id.date_chooser_calendar).selectedDates.isEmpty())
    }

    /** Opens the date sheet behind [field], taps [date] (after [refused], a day it must not take) and submits. */
    private fun chooseDate(main: MainActivity, field: Int, date: LocalDate, refused: LocalDate? = null) {
        // Every caller passes a field whose tap opens a DatesChooserFragment; the wait below
        // depends on that.
        tap(main, field)
        val sheet = waitForDialog(main) { it as? DatesChooserFragment }
        fun day(day: LocalDate): View? = ArrayList<View>().also {
            // Days are matched by the ISO date text in their content description, and the first
            // match is used.
            sheet.requireView().findViewsWithText(it, day.toString(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.firstOrNull()
        val calendar = sheet.requireView().findViewById<MaterialCalendarView>(R.id.date_chooser_calendar)
        // A refused day is tried only when given and shown in the current month; an absent day is
        // skipped, not failed.
        if (refused != null) {
            day(refused)?.let(::tap)
            // The refused day must leave the selection empty, proving the sheet did not take it.
            assertTrue(calendar.selectedDates.isEmpty())
        }
        // The sheet opens at the earliest month it allows: its arrow leads to the month of the date.
        while (day(date)?.isEnabled != true) ArrayList<View>().also {
            // Exactly one next-month arrow is expected; single throws if there are none or
            // several.
            sheet.requireView().findViewsWithText(it, "›", View.FIND_VIEWS_WITH_TEXT)
        }.single().let(::tap)
        // The loop has stopped on an enabled day view, so the non-null assertion holds here.
        tap(day(date)!!)
        // Submit writes the choice back to the field, which the callers then wait to see.
        tap(sheet.requireView().findViewById(R.id.date_chooser_submit))
    }

    /** Waits for the dialog the screen (or, with [childOfEdit], the edit screen itself) opened for which [found] finds something. */
    private fun waitForDialog(main: MainActivity, childOfEdit: Boolean = false, found: (DialogFragment) -> Any?): DialogFragment {
        // The local var is assigned inside the waitFor lambda and read after it returns.
        var dialog: DialogFragment? = null
        waitFor("the dialog") {
            // Dialogs opened by the screen live in its parent manager; the edit screen's own child
            // dialogs live in its child manager.
            val manager = if (childOfEdit) current(main).childFragmentManager else current(main).parentFragmentManager
            // Only resumed dialogs count, and the first one for which found returns non-null is
            // kept.
            dialog = manager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.isResumed && found(it) != null }
            dialog != null
        }
        return dialog!!
    }

    /**
     * Builds the gallery photo's bytes: a bitmap of the given size filled with photoColor.
     */
    private fun png(width: Int, height: Int): ByteArray {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(photoColor) }
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes.
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /**
     * Opens main, signs in by first name, opens the profile and goes to its edit form, returning
     * once that destination is current.
     */
    private fun openEdit(server: BackendServer, firstName: String): MainActivity {
        val main = openMain()
        signIn(main, firstName)
        openProfile(main)
        tap(main, R.id.profile_me_edit)
        waitFor("the edit screen") { main.requireNavController().currentDestination?.id == R.id.main__profile_edit }
        return main
    }

    /** Taps the view (see [tap]); the screens' clicks pass a 300 ms throttle. */
    private fun tap(main: MainActivity, id: Int) {
        // Sleeping 350 ms clears the screens' 300 ms click throttle between consecutive taps.
        Thread.sleep(350)
        tap(main.view<View>(id))
    }

    /** Taps the toolbar's save item once the form has turned it on. */
    private fun save(main: MainActivity) {
        // The item must be shown and enabled, since the form enables it only when it can be saved.
        waitFor("the save item") { main.view<View>(R.id.main__profile_edit___save).let { it.isShown && it.isEnabled } }
        tap(main.view<View>(R.id.main__profile_edit___save))
    }

    /** Opens the picker behind [field] and chooses the row with [label]; the field then reads [shown] (null: nothing). */
    private fun pick(main: MainActivity, field: Int, label: String, shown: String? = label) {
        // The screen's clicks pass a 300 ms throttle.
        tap(main, field)
        // The row view is stored outside the lambda so it can be tapped once the wait ends.
        var row: View? = null
        waitFor("the $label row") {
            // Every dialog fragment in the screen's parent manager is searched, and the first row
            // with the label wins.
            row = current(main).parentFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .firstNotNullOfOrNull { it.view?.rowWith(label) }
            row != null
        }
        // The pause keeps the row tap clear of the throttle that started with the field tap.
        Thread.sleep(350)
        tap(row!!)
        // The wait passes only when no dialog fragment remains in the manager, not just the
        // picker.
        waitFor("the picker to close") { current(main).parentFragmentManager.fragments.none { it is DialogFragment } }
        // With shown null the field must be empty; otherwise its text must contain shown.
        waitFor("$label shown") { main.view<TextView>(field).text.let { if (shown == null) it.isEmpty() else it.contains(shown) } }
    }

    /**
     * Formats dates as zero-padded day, month and four-digit year with dots, as the date fields
     * display them.
     */
    private val dotted = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    /** The gallery photo's colour. */
    private val photoColor = Color.rgb(255, 128, 0)

    /**
     * The copy is taken inside the state block, so assertions never read the server's live object.
     */
    private fun profile(server: BackendServer, id: Long): JsonObject = server.state.read { user(id)!!.profile.deepCopy() }

    /** The gallery app's provider, as far as the picked photo's type goes. */
    class Gallery : ContentProvider() {
        /**
         * Returning true lets the provider start, so getType below can answer.
         */
        override fun onCreate() = true
        /**
         * Every URI reports PNG, which is all the picker needs; the bytes come from the resolver's
         * stream supplier.
         */
        override fun getType(uri: Uri) = "image/png"
        /**
         * No rows are ever returned from a query.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        /**
         * Deletes report zero rows.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
