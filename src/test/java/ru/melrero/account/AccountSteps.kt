package ru.melrero.account

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.datepicker.MaterialDatePicker
import java.net.HttpURLConnection
import java.net.URL
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import ru.melrero.R
import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.api.account.AccountManager
import ru.melrero.main.MainActivity
import ru.melrero.main.profile.ProfileSteps.waitFor
import ru.melrero.main.vacancies.VacanciesSteps
import ru.melrero.main.vacancies.VacanciesSteps.tap

/** The steps of the account jobs that the other parts' steps don't take: dialogs, pickers, links, the web sign-in. */
object AccountSteps {

    fun accounts(activity: Activity): AccountManager = (activity as common.library.android.BasicActivity).kodein.direct.instance()

    /** The dialog fragment of type [T] the activity shows, at any depth of its fragment managers. */
    inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T? =
        supportFragmentManager.allFragments().filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true || it.isResumed }

    fun FragmentManager.allFragments(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

    /** The window's root view of a dialog fragment (or its own view when it is shown in place). */
    fun DialogFragment.root(): View = dialog?.window?.decorView ?: requireView()

    /** The list row a person sees holding [text] under [root] (see [VacanciesSteps.rowIn]). */
    fun rowIn(root: View, text: String): View? = VacanciesSteps.rowIn(root, text)

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Whether a person reads no letter of what is typed in each of [fields] (a password field shows dots). */
    fun hidden(vararg fields: TextView): Boolean = fields.all { field ->
        val shown = field.transformationMethod?.getTransformation(field.text, field) ?: field.text
        field.text.isNotEmpty() && shown.indices.none { shown[it] == field.text[it] }
    }

    /** Taps the link part of a text with a clickable span, as a finger on it would: on a text a person sees. */
    fun tapLink(view: TextView) {
        VacanciesSteps.notSeen(view)?.let { throw AssertionError("A person can't tap the link in ${view.text}: $it") }
        (view.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.last().onClick(view)
    }

    /** Chooses [city] in the address selector that [open] shows, by typing its first letters (or [typed]). */
    fun chooseCity(activity: FragmentActivity, open: () -> Unit, city: String, typed: String = city.take(3)) {
        open()
        // The selector follows its search field from its resume on.
        waitFor("the address selector") { activity.dialog<AddressSelectorFragment>()?.isResumed == true }
        val selector = activity.dialog<AddressSelectorFragment>()!!
        // Typed into the focused field, as a person does: the selector writes its state's query into an unfocused one.
        val search = selector.root().findViewById<TextView>(R.id.address_selector_search).apply { requestFocus() }
        VacanciesSteps.type(search, typed)
        // A row that a later answer replaces under the finger (the popular cities shown before the typed query's
        // answer) is tapped again, as a person would.
        waitFor("$city chosen among the suggestions") {
            if (activity.dialog<AddressSelectorFragment>() != null) rowIn(selector.root(), city)?.let { tap(it, wait = false) }
            activity.dialog<AddressSelectorFragment>() == null
        }
    }

    /** Picks [date] in the material date picker that [open] shows, and confirms it. */
    fun pickDate(activity: FragmentActivity, open: () -> Unit, date: ZonedDateTime) {
        open()
        waitFor("the date picker") { activity.dialog<MaterialDatePicker<*>>() != null }
        val picker = activity.dialog<MaterialDatePicker<*>>()!!
        // The calendar's own selection, as a tap on the day would set it (UTC midnight, as the picker keeps days).
        val selector = ReflectionHelpers.getField<Any>(picker, "dateSelector")
        ReflectionHelpers.callInstanceMethod<Any>(selector, "select", ClassParameter.from(Long::class.javaPrimitiveType, date.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()))
        tap(picker.root().findViewById(com.google.android.material.R.id.confirm_button))
        waitFor("the date picker to close") { activity.dialog<MaterialDatePicker<*>>() == null }
    }

    /** Drags a bottom sheet fully up, as a finger does: it opens collapsed, its lower part below the window. */
    fun expand(sheet: DialogFragment) {
        val behavior = (sheet.dialog as com.google.android.material.bottomsheet.BottomSheetDialog).behavior
        behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        waitFor("the sheet expanded") { behavior.state == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED }
    }

    /** Pulls [layout] down until it refreshes, as a finger does: its listener hears the pull. */
    fun pullToRefresh(layout: SwipeRefreshLayout) {
        layout.isRefreshing = true
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(layout, "mListener").onRefresh()
    }

    /** A person's pause between two taps: the app lets through one tap per 300 ms. */
    fun pause() {
        Thread.sleep(350)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(350))
    }

    /** Hands a link to the running main screen, as the system does for its singleTask activity. */
    fun open(main: MainActivity, intent: Intent) {
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, main, "performNewIntent", ClassParameter.from(Intent::class.java, intent))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** A GET as the browser of a web view sends it (through the JVM's proxy to the backend replacement); gives status, body and Location. */
    fun browse(url: String): Triple<Int, String, String?> {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val status = connection.responseCode
        val body = (if (status < 400) connection.inputStream else connection.errorStream)?.use { it.readBytes().decodeToString() }.orEmpty()
        return Triple(status, body, connection.getHeaderField("Location"))
    }
}
