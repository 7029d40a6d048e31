/*
 * Shows a full-height bottom sheet listing courses and keeps a set of the ones the user has
 * picked. The starting selection comes from the fragment arguments, which the Bundler turns back
 * into a SelectCourseRequest in onResume; missing arguments, or arguments of another type, make
 * the sheet log a warning and dismiss itself. Clicks from CoursesAdapter toggle membership in
 * selectedCourses, collected through repeatOnResume once the view exists. The request is merged
 * into the set only once per fragment instance, guarded by requestApplied.
 */
package ru.melrero.main.home.courses

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import common.library.android.BasicBottomSheetDialogFragment
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import kotlinx.collections.immutable.PersistentList
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar
import ru.melrero.domain.courses.Course
import ru.melrero.main.home.adapters.CoursesAdapter

class SelectCourseFragment : BasicBottomSheetDialogFragment(), HasCustomToolbar {

    private val bundler by instance<Bundler>()

    private val coursesAdapter: CoursesAdapter = CoursesAdapter()
    /**
     * Held only in memory: a recreated fragment starts with an empty set and requestApplied back
     * at false, so it takes the request's courses again.
     */
    private val selectedCourses = mutableSetOf<Course>()
    private var requestApplied = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Opens fully expanded with dragging off and the collapsed state skipped, so the sheet
            // cannot be swiped down; isFitToContents false lets the expanded sheet take the
            // parent's height rather than its content's.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
            behavior.isFitToContents = false
            behavior.skipCollapsed = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs in onCreate, before onCreateDialog reads theme, so the dialog is built
        // with the Application_BottomSheet style.
        setStyle(STYLE_NORMAL, R.style.Application_BottomSheet)
    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return object : HasCustomToolbar.CustomToolbar.Layout() {
            override fun onCreateView(container: ViewGroup): View {
                return inflateBy(
                    R.layout.layout_toolbar_white,
                    container
                )
            }

            override fun getToolbar(view: View): Toolbar {
                return view.findViewById(R.id.application_toolbar)
            }

            override fun getAppBarLayout(view: View): AppBarLayout? {
                return null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view returned by super.onCreateView is discarded; the layout is inflated with
        // attachToRoot false because the fragment host attaches the view itself.
        return LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_all_courses, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repeatOnResume {
            // Toggle the clicked course's selection.
            coursesAdapter.onItemClick.subscribeToFlow { course ->
                if (course in selectedCourses) {
                    selectedCourses.size
                    selectedCourses.remove(course)
                } else {
                    selectedCourses += course
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the request's courses are added to selectedCourses only on the
        // first one, so later deselections are kept.
        when (val request: SelectCourseRequest? =
            arguments?.let {
                // as? gives null when the decoded value is not a SelectCourseRequest, and null
                // arguments also give null; both end in the else branch.
                bundler.fromBundle(object : TypeToken<SelectCourseRequest>() {}.type, it) as? SelectCourseRequest
            }) {
            is SelectCourseRequest.Default -> if (!requestApplied) {
                selectedCourses += request.selectedCourses
                requestApplied = true
            }
            else -> {
                // Any request other than Default, null included, closes the sheet, and return
                // stops onResume there.
                logger.warning { "Illegal params." }
                dismiss()
                return
            }
        }
    }

    /**
     * Turned to and from JSON by SelectCourseRequestAdapter; requestKey belongs to every subtype,
     * while the selection list belongs only to Default.
     */
    sealed class SelectCourseRequest {

        abstract val requestKey: String

        class Default(
            override val requestKey: String,
            val selectedCourses: PersistentList<Course>
        ) : SelectCourseRequest()
    }
}
