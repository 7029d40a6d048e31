package ru.melrero.main.profile.organization.addVacancy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.core.variable.ScreenState
import java.lang.reflect.Type
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.socials.SocialsAdapter
import ru.melrero.databinding.FragmentProfileAddVacancyBinding
import ru.melrero.domain.events.EventId
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.organization.ReviewAdapter
import ru.melrero.main.organization.ReviewAdapterDelegate
import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter
import ru.melrero.main.profile.organization.selectFunctions.SelectorDelegate
import me.brabebex.replica.client.ReplicaClient

/**
 * Screen for creating or editing an organization's vacancy.
 */
class AddVacancyFragment : BaseFragment({
    /**
     * The state is a singleton in this fragment's own module and starts as Idle each time the
     * module is built.
     */
    bind<ScreenState<AddVacancyState>>() with singleton { ScreenState<AddVacancyState>(AddVacancyState.Idle) }
    bind<SocialsAdapter>() with singleton { SocialsAdapter(instance<DisplayFormat>()) }
    bind<ReviewAdapter>() with singleton { ReviewAdapter(instance<ReviewAdapterDelegate>()) }
}), HasCustomToolbar {

    private val state: ScreenState<AddVacancyState> by instance()

    private val dobroApi: DobroApi by instance()
    private val replicaClient: ReplicaClient by instance()
    private val accountManager: AccountManager by instance()
    private val bundler: Bundler by instance()
    private val messageDisplay: MessageDisplay by instance()

    private lateinit var binding: FragmentProfileAddVacancyBinding
    private var eventId: EventId? = null
    private var initialSet = false
    private var vacancy: Vacancy? = null

    // Keys are prefixed with this class's qualified name so they cannot clash with result keys
    // from other screens sharing the fragment manager.
    private val requestCodeSelectFunctionality = "${AddVacancyFragment::class.qualifiedName}:select_functionality"
    private val requestCodeSelectVacancies = "${AddVacancyFragment::class.qualifiedName}:select_vacancies"
    // All five list editors share this request key. The AddTask value passed with it tells which
    // list a result belongs to.
    private val requestCodeAddTask = "${AddVacancyFragment::class.qualifiedName}:add_vacancy_task"

    // The adapter is lazy, so the delegate can refer to tasksAdapter; its callbacks run only after
    // the adapter exists.
    private val tasksAdapter: SelectorAdapter by lazy {
        SelectorAdapter().apply {
            attachDelegate(object : SelectorDelegate {
                override fun onAddClicked() {
                    AddTasksFragment.show(parentFragmentManager, requestCodeAddTask, AddTask.Tasks, hint = View.LAYOUT_DIRECTION_LTR)
                }

                override fun onItemRemove(index: Int, value: String) {
                    tasksAdapter.removeDataAt(index)

                    // Validation runs after the removal so it sees the shortened list.
                    validate()
                }
            })
        }
    }

    private val conditionsAdapter: SelectorAdapter by lazy {
        SelectorAdapter().apply {
            attachDelegate(object : SelectorDelegate {
                override fun onAddClicked() {
                    AddTasksFragment.show(parentFragmentManager, requestCodeAddTask, AddTask.Conditions, hint = View.LAYOUT_DIRECTION_LTR)
                }

                override fun onItemRemove(index: Int, value: String) {
                    conditionsAdapter.removeDataAt(index)

                    validate()
                }
            })
        }
    }

    private val requirementsAdapter: SelectorAdapter by lazy {
        SelectorAdapter().apply {
            attachDelegate(object : SelectorDelegate {
                override fun onAddClicked() {
                    AddTasksFragment.show(parentFragmentManager, requestCodeAddTask, AddTask.Requirements, hint = View.LAYOUT_DIRECTION_LTR)
                }

                override fun onItemRemove(index: Int, value: String) {
                    requirementsAdapter.removeDataAt(index)

                    validate()
                }
            })
        }
    }

    private val fieldsAdapter: SelectorAdapter by lazy {
        SelectorAdapter().apply {
            attachDelegate(object : SelectorDelegate {
                override fun onAddClicked() {
                    AddTasksFragment.show(parentFragmentManager, requestCodeAddTask, AddTask.Fields, hint = View.LAYOUT_DIRECTION_LTR)
                }

                override fun onItemRemove(index: Int, value: String) {
                    fieldsAdapter.removeDataAt(index)

                    validate()
                }
            })
        }
    }

    private val coursesAdapter: SelectorAdapter by lazy {
        SelectorAdapter().apply {
            attachDelegate(object : SelectorDelegate {
                override fun onAddClicked() {
                    AddTasksFragment.show(parentFragmentManager, requestCodeAddTask, AddTask.Courses, hint = View.LAYOUT_DIRECTION_LTR)
                }

                override fun onItemRemove(index: Int, value: String) {
                    coursesAdapter.removeDataAt(index)

                    validate()
                }
            })
        }
    }

    override fun getScreenName() = "add_vacancy"

    // Without a user account no custom toolbar is shown.
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = if (accountManager.hasUserAccount()) {
        object : HasCustomToolbar.CustomToolbar.Layout() {
            override fun onCreateView(container: ViewGroup): View {
                return container.context.inflateBy(R.layout.layout_toolbar_white, container)
            }

            override fun getToolbar(view: View): Toolbar? {
                // The vacancy is read from the arguments only here, as a side effect of building
                // the toolbar, so it stays null when no user account exists. Missing arguments or
                // a bundle holding something other than a Vacancy also leave it null.
                vacancy = arguments?.let {
                    val type: Type = object : TypeToken<Vacancy>() {}.type
                    val eventAny = bundler.fromBundle(type, it)
                    eventAny as? Vacancy
                }

                return view.findViewById<Toolbar>(R.id.application_toolbar).apply {
                    // A non-null vacancy means editing an existing one, so the title switches
                    // between edit and create.
                    title = if (vacancy != null) getString(R.string.profile_edit_title) else getString(R.string.create_vacancy_submit)
                }
            }

            override fun getAppBarLayout(view: View): AppBarLayout? {
                // This toolbar layout has no app bar.
                return null
            }
        }
    } else {
        HasCustomToolbar.CustomToolbar.None
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding is lateinit; touching it before this line throws
        // UninitializedPropertyAccessException. Inflating without the container leaves attaching
        // the view to the fragment system.
        binding = FragmentProfileAddVacancyBinding.inflate(inflater)

        return binding.root
    }
}
