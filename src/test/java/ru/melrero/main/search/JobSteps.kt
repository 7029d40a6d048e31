package ru.melrero.main.search

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import ru.melrero.api.settings.Environment
import ru.melrero.main.MainActivity
import ru.melrero.main.vacancies.VacanciesSteps
import ru.melrero.start.AppStart

/** Steps the search and CRM job tests share: start the app, wait for the screen, find what it shows. */
object JobSteps {

    /** Starts from the splash twice: onboarding on the first launch, the main screen on the second. */
    fun startMain(): MainActivity {
        AppStart.chooseEnvironment(Environment.testCleartext)
        // Robolectric installs none of the manifest's providers: Picasso's takes the app's context as on a device.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        AppStart.open(AppStart.launch())
        return AppStart.open(AppStart.launch()) as MainActivity
    }

    /** Lets the main looper and the app's background work run until [condition] holds. */
    fun waitFor(condition: () -> Boolean) = ru.melrero.main.vacancies.VacanciesSteps.waitFor("the screen", condition)

    fun Activity.shows(text: String): Boolean = window.decorView.textViews().any { it.isShown && it.text.contains(text) }

    fun Activity.shows(id: Int): Boolean = findViewById<View>(id)?.isShown == true

    /** Whether [text] stands in this view or in one inside it. */
    fun View.shows(text: String): Boolean = textViews().any { it.text.contains(text) }

    /** Whether a person reads [text] here: a shown view holding just it, laid out with some of it inside the window. */
    fun View.reads(text: String): Boolean = textViews().any { it.text.toString() == text && VacanciesSteps.inWindow(it) }

    fun Activity.reads(text: String): Boolean = window.decorView.reads(text)

    /**
     * Whether a person reads [text] once the window is drawn, as a display draws each frame (Robolectric draws
     * none; a MotionLayout moves on only while it is drawn).
     */
    fun Activity.sees(text: String): Boolean = window.decorView.let { decor ->
        decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
        decor.reads(text)
    }

    /** The list row a person sees holding [text] (see [VacanciesSteps.rowIn]). */
    fun Activity.rowWith(text: String): View = checkNotNull(VacanciesSteps.rowIn(window.decorView, text)) { "No row with $text" }

    private fun View.textViews(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViews() }
        else -> emptyList()
    }

    fun MainActivity.currentFragment(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    fun MainActivity.destination(): Int? = requireNavController().currentDestination?.id
}
