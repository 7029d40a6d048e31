/*
 * Drives a form where an organization creates a vacancy for an event or edits an existing one,
 * then sends it to the vacancy API. All form data lives in one ScreenState. Flows in onViewCreated
 * render that state into the views, while listeners, pickers and dialog results send updated
 * copies of its Input variant back. The reference lists (functions, conditions, requirements,
 * fields, courses and the event itself) are loaded in parallel when the fragment is created and
 * merged into the state as each one arrives. Save checks the fields in a fixed order, create
 * builds and sends the request, then the cached event is invalidated and navigation goes back.
 */
package ru.melrero.main.profile.organization.addVacancy

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnCreate
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.fromBundle
import common.library.android.intent.bundler.intoBundle
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.android.string.span.spannedString
import common.library.android.widget.gone
import common.library.android.widget.onThrottleClick
import common.library.android.widget.recycler_view.submitList
import common.library.core.string.nullIfEmpty
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import common.library.core.variable.sendWhen
import java.lang.reflect.Type
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.TimeZone
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import me.brabebex.replica.client.ReplicaClient
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.replica.ReplicaActions
import ru.melrero.api.vacancy.VacancyApi
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.socials.SocialsAdapter
import ru.melrero.core.validation.DatePickerRangeValidator
import ru.melrero.core.validation.Ui
import ru.melrero.databinding.FragmentProfileAddVacancyBinding
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.EventId
import ru.melrero.domain.getOrganizationId
import ru.melrero.domain.overview.VacancyStatus
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyFunctionality
import ru.melrero.domain.vacancy.VacancyFunctionalityData
import ru.melrero.main.organization.ReviewAdapter
import ru.melrero.main.organization.ReviewAdapterDelegate
import ru.melrero.main.profile.organization.HelpMessageFragment
import ru.melrero.main.profile.organization.HelpMessageType
import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter
import ru.melrero.main.profile.organization.selectFunctions.SelectorDelegate
import ru.melrero.main.profile.organization.selectFunctions.VacancyFunctionsMenuFragment

/**
 * Screen for creating or editing an organization's vacancy.
 */
class AddVacancyFragment : BaseFragment({
    /**
     * The module given to BaseFragment binds the state holder as a singleton, starting as Idle, so
     * this fragment and every selector delegate that receives the fragment work on the same
     * holder.
     */
    bind<ScreenState<AddVacancyState>>() with singleton { ScreenState<AddVacancyState>(AddVacancyState.Idle) }
    bind<SocialsAdapter>() with singleton { SocialsAdapter(instance<DisplayFormat>()) }
    bind<ReviewAdapter>() with singleton { ReviewAdapter(instance<ReviewAdapterDelegate>()) }
}), HasCustomToolbar {

    // This is the single source of truth for the form. Readers use observe() or value, and every
    // writer below goes through agent.sendWhen with a copy of AddVacancyState.Input.
    internal val state: ScreenState<AddVacancyState> by instance()

    internal val dobroApi: DobroApi by instance()
    internal val replicaClient: ReplicaClient by instance()
    internal val accountManager: AccountManager by instance()
    internal val bundler: Bundler by instance()
    internal val messageDisplay: MessageDisplay by instance()

    // Assigned in onCreateView. Being lateinit, any read before that throws, so all view wiring
    // lives in onViewCreated and later.
    internal lateinit var binding: FragmentProfileAddVacancyBinding
    // Read from the arguments in onViewCreated. When it stays null, create falls back to the event
    // of the vacancy being edited.
    internal var eventId: EventId? = null
    internal var initialSet = false
    // The vacancy being edited is decoded from the arguments only inside the custom toolbar's
    // getToolbar. A non-null value switches the toolbar title, the error toast text, update versus
    // create, and adds an extra navigateUp after saving.
    internal var vacancy: Vacancy? = null

    // Each result key starts with the class's qualified name so it can't clash with other keys on
    // the shared parentFragmentManager. Each key pairs with one setFragmentResultListener at the
    // end of onViewCreated.
    internal val requestCodeSelectFunctionality = "${AddVacancyFragment::class.qualifiedName}:select_functionality"
    internal val requestCodeSelectVacancies = "${AddVacancyFragment::class.qualifiedName}:select_vacancies"
    internal val requestCodeAddTask = "${AddVacancyFragment::class.qualifiedName}:add_vacancy_task"

    // Each list's selections go into the screen's state through its delegate.
    internal val tasksAdapter: SelectorAdapter by lazy {
        // Adapters are lazy, so they are first built when onViewCreated attaches them. Each one
        // gets its own delegate holding this fragment.
        SelectorAdapter().apply { attachDelegate(TasksSelectorDelegate(this@AddVacancyFragment)) }
    }

    internal val conditionsAdapter: SelectorAdapter by lazy {
        SelectorAdapter().apply { attachDelegate(ConditionsSelectorDelegate(this@AddVacancyFragment)) }
    }

    internal val requirementsAdapter: SelectorAdapter by lazy {
        SelectorAdapter().apply { attachDelegate(RequirementsSelectorDelegate(this@AddVacancyFragment)) }
    }

    internal val fieldsAdapter: SelectorAdapter by lazy {
        SelectorAdapter().apply { attachDelegate(FieldsSelectorDelegate(this@AddVacancyFragment)) }
    }

    internal val coursesAdapter: SelectorAdapter by lazy {
        SelectorAdapter().apply { attachDelegate(CoursesSelectorDelegate(this@AddVacancyFragment)) }
    }

    override val screenName = "add_vacancy"

    // The white toolbar is built only when the account manager reports a user account. Otherwise
    // None is returned, getToolbar never runs, and vacancy stays null.
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = if (accountManager.hasUserAccount()) {
        object : HasCustomToolbar.CustomToolbar.Layout() {
            override fun onCreateView(container: ViewGroup): View {
                return container.context.inflateBy(R.layout.layout_toolbar_white, container)
            }

            override fun getToolbar(view: View): Toolbar {
                // The arguments are decoded with a TypeToken for Vacancy. Any result that is not a
                // Vacancy becomes null through the safe cast, and null means create mode.
                vacancy = arguments?.let {
                    val type: Type = object : TypeToken<Vacancy>() {}.type
                    bundler.fromBundle(type, it) as? Vacancy
                }

                return view.findViewById<Toolbar>(R.id.application_toolbar).apply {
                    // The title follows the mode: the edit title when a vacancy was passed, the
                    // create title otherwise.
                    title = if (vacancy != null) getString(R.string.profile_edit_title) else getString(R.string.create_vacancy_submit)
                }
            }

            override fun getAppBarLayout(view: View): AppBarLayout? {
                return null
            }
        }
    } else {
        HasCustomToolbar.CustomToolbar.None
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class's returned view is dropped. The screen's view is the binding root,
        // inflated without a parent.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentProfileAddVacancyBinding.inflate(inflater)

        return binding.root
    }

    // Each check helper returns false and marks its field through Ui.makeAccent when its value is
    // missing. It passes the input layout, its text view, an error string and the scroll view.
    private fun checkSelectedFunction(function: VacancyFunctionality?): Boolean {
        if (function == null) {
            with(Ui) { binding.profileMeOrganizatorFuncInput.makeAccent(binding.profileMeOrganizatorFuncInputText,
                getString(R.string.create_vacancy_functions_empty),
                binding.scroll
            ) }
            return false
        }
        return true
    }

    private fun checkSelectedVacancy(selectedVacancy: VacancyFunctionalityData.Types?): Boolean {
        if (selectedVacancy == null) {
            with(Ui) { binding.profileMeOrganizatorVacancyInput.makeAccent(binding.profileMeOrganizatorVacancyInputText,
                getString(R.string.field_organization_vacancy_empty),
                binding.scroll
            ) }
            return false
        }
        return true
    }

    private fun checkVolunteersCount(
        isUnlimitedVolunteers: Boolean,
        volunteerCount: Int?
    ): Boolean {
        // A null count counts as 0. With unlimited off, a count of 0, -1 or null fails. With
        // unlimited on, any count passes, and create then sends 0.
        if (!isUnlimitedVolunteers && (volunteerCount ?: 0) <= 0) {
            with(Ui) { binding.profileMeOrganizatorVolunteerCountInput.makeAccent(binding.profileMeOrganizatorVolunteerCountInputText,
                getString(R.string.event_volunteers_count),
                binding.scroll
            ) }
            return false
        }
        return true
    }

    // Unlike the other checks, no field is marked here. The form scrolls to 300 px above the task
    // block's top and a message is shown instead.
    private fun checkSelectedTasks(selectedTasks: PersistentList<VacancyFunctionalityData.Tasks>?): Boolean =
        if (selectedTasks.isNullOrEmpty()) {
            binding.scroll.smoothScrollTo(
                0,
                binding.profileMeOrganizatorInfoTarget.top - 300
            )
            messageDisplay.showMessage(R.string.create_vacancy_task_set.rString)
            false
        } else {
            true
        }

    private fun checkEventPeriod(eventPeriod: kotlin.Pair<LocalDateTime, LocalDateTime>?): Boolean {
        // Passes only when the pair exists and both of its ends are set. A null pair fails through
        // the safe call on first.
        if (eventPeriod?.first == null || eventPeriod.second == null) {
            with(Ui) { binding.profileMeOrganizatorInfoDataInput.makeAccent(binding.profileEditInfoBirth,
                getString(R.string.event_date_empty),
                binding.scroll
            ) }
            return false
        }
        return true
    }

    private fun checkEventStart(eventStart: LocalDateTime?): Boolean {
        // Fails when no start time was picked.
        if (eventStart == null) {
            with(Ui) { binding.profileMeOrganizatorInfoDataStartInput.makeAccent(binding.profileMeOrganizatorInfoDataStart,
                getString(R.string.field_date_start_empty),
                binding.scroll
            ) }
            return false
        }
        return true
    }

    private fun checkEventEnd(eventEnd: LocalDateTime?): Boolean {
        // Same rule as the start: a null end fails.
        if (eventEnd == null) {
            with(Ui) { binding.profileMeOrganizatorInfoDataEndInput.makeAccent(binding.profileMeOrganizatorInfoDataEnd,
                getString(R.string.field_date_end_empty),
                binding.scroll
            ) }
            return false
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the screen is opened through NavigationContext.toVacancy, the arguments hold an
        // EventId. In edit mode, create relies on the vacancy's event id when this is null.
        eventId = arguments?.let { bundler.fromBundle(it) }
        binding.profileMeOrganizatorTaskList.adapter = tasksAdapter
        // Item animations are turned off for the task list only.
        binding.profileMeOrganizatorTaskList.itemAnimator = null
        binding.profileMeOrganizatorConditionsList.adapter = conditionsAdapter
        binding.profileMeOrganizatorRequiresList.adapter = requirementsAdapter
        binding.profileMeOrganizatorFieldsList.adapter = fieldsAdapter
        binding.profileMeOrganizatorCoursesList.adapter = coursesAdapter

        // Every required field's hint ends with a '*' coloured with the accent colour through a
        // ForegroundColorSpan.
        binding.profileMeOrganizatorFuncInput.hint = view.context.spannedString {
            append(getString(R.string.create_vacancy_functions_hint))
                .append('*')
                .spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
        }

        binding.profileMeOrganizatorInfoTarget.hint = view.context.spannedString {
            append(getString(R.string.create_vacancy_task_title))
                .append('*')
                .spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
        }

        binding.profileMeOrganizatorVacancyInput.hint = view.context.spannedString {
            append(getString(R.string.field_organization_vacancy))
                .append('*')
                .spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
        }

        binding.profileMeOrganizatorVolunteerCountInput.hint = view.context.spannedString {
            append(getString(R.string.create_vacancy_volunteers_count_hint))
                .append('*')
                .spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
        }

        binding.profileMeOrganizatorInfoDataInput.hint = view.context.spannedString {
            append(getString(R.string.event_date_variant))
                .append('*')
                .spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
        }

        binding.profileMeOrganizatorInfoDataStartInput.hint = view.context.spannedString {
            append(getString(R.string.field_date_start))
                .append('*')
                .spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
        }

        binding.profileMeOrganizatorInfoDataEndInput.hint = view.context.spannedString {
            append(getString(R.string.field_date_end))
                .append('*')
                .spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
        }

        binding.profileMeOrganizatorInfoTarget.hint = view.context.spannedString {
            append(getString(R.string.create_vacancy_task_title))
                .append('*')
                .spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
        }


        // The switch writes only the flag. A flow further down disables or enables the count input
        // from it.
        binding.profileMeOrganizatorVolunteerUnlimit.setOnCheckedChangeListener { _, isChecked ->
            state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                copy(isUnlimitedVolunteers = isChecked)
            }
        }
        // The switch writes isSelectingPeriod. A flow below uses it to show either the period
        // input or the event date input.
        binding.profileMeOrganizatorPeriod.setOnCheckedChangeListener { _, isChecked ->
            state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                copy(isSelectingPeriod = isChecked)
            }
        }

        // Idle opens the form
        viewLifecycleOwner.repeatOnResume {
            // Each value from the idle flow is cast to Idle and handed to a sender built around
            // this fragment.
            AddVacancyIdleFlow(state.observe()).collect { AddVacancyIdleSender(this@AddVacancyFragment)(it as AddVacancyState.Idle) }
        }

        // The vacancy being edited fills the form once, when the functions have come
        viewLifecycleOwner.repeatOnResume {
            // The filters wrap from the inside out: InputFilteringFlow, then
            // FunctionsFilteringFlow, then VacancyFilteringFlow, then InitialSetFilteringFlow. The
            // last two also receive this fragment. Whatever passes is given to
            // AddVacancyInputBinder.
            InitialSetFilteringFlow(VacancyFilteringFlow(FunctionsFilteringFlow(InputFilteringFlow(state.observe())), this@AddVacancyFragment), this@AddVacancyFragment)
                .collect { AddVacancyInputBinder(this@AddVacancyFragment)(it) }
        }

        // Загрузить функции мероприятия
        repeatOnCreate(
            onError = {
                messageDisplay.showMessage(R.string.event_functions_load_failed.rString)
            }
        ) {
            // The progress bar is hidden only after the functions load. On failure, onError shows
            // the message and the progress bar stays visible.
            val vacancy = dobroApi.vacancy()
            val data = vacancy.getVacancyFunctionalities()
            binding.profileMeOrganizatorProgress.gone()
            state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                copy(functions = data)
            }

        }

        // Загрузить информацию о мероприятии
        repeatOnCreate {
            val overview = dobroApi.overview()
            // With no eventId, the request is still made, using EventId.restore(-1).
            val data = overview.getEvent(id = eventId ?: EventId.restore(-1))
            state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                copy(event = data)
            }
        }

        // Загрузить условия
        repeatOnCreate {
            val vacancy = dobroApi.vacancy()
            // Conditions, requirements and fields are all requested for the account's
            // organization. OrganizerId.restore(-1) is used when the account type yields no
            // organization id.
            val data = vacancy.getVacancyConditions(
                organizerId = accountManager.accountType.getOrganizationId()
                    ?: OrganizerId.restore(-1),
            )
            state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                copy(conditions = data)
            }
        }

        // Загрузить требования
        repeatOnCreate {
            val vacancy = dobroApi.vacancy()
            val data = vacancy.getVacancyRequirements(
                organizerId = accountManager.accountType.getOrganizationId()
                    ?: OrganizerId.restore(-1),
            )
            state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                copy(requiredFields = data)
            }
        }

        // Загрузить области
        repeatOnCreate {
            val vacancy = dobroApi.vacancy()
            val data = vacancy.getVacancyFields(
                organizerId = accountManager.accountType.getOrganizationId()
                    ?: OrganizerId.restore(-1),
            )
            state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                copy(fields = data)
            }
        }

        // Загрузить курсы для обучения
        repeatOnCreate {
            val overview = dobroApi.overview()
            // Loads the first page of courses, five per page. The page number is read from state
            // and falls back to 1 while the state is not Input or has no page stored.
            val data = overview.getHomeCourses(
                page = (state.value as? AddVacancyState.Input)?.coursesCurrentPage ?: 1,
                perPage = 5,
            )
            // Hides the "More" button when the loaded page is already the last. For example,
            // lastPage 1 with page 1 hides it at once.
            if (data.meta.lastPage == (state.value as? AddVacancyState.Input)?.coursesCurrentPage ?: 1) {
                binding.profileMeOrganizatorCoursesMore.gone()
            }
            state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                copy(courses = data.data.toPersistentList())
            }
        }

        // Предвыбор функции при редактировании вакансии
        viewLifecycleOwner.repeatOnResume {
            // Runs only in edit mode, when both vacancy and eventId are set, and only once a
            // non-null functions list arrives. distinctUntilChangedBy keeps a reload of the same
            // list from firing again.
            state
                .observe()
                .observeWhen<AddVacancyState, AddVacancyState.Input>()
                .distinctUntilChangedBy { it.functions }
                .filter { it.functions != null }
                .filter { vacancy != null }
                .filter { eventId != null }
                .distinctUntilChanged()
                .subscribeToFlow { input ->
                    state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                        // Picks the first function of the loaded list. It is not matched against
                        // the edited vacancy.
                        copy(selectedFunction = input.functions?.firstOrNull())
                    }
                }
        }

        // Изменение описания
        binding.profileMeOrganizatorInfoDescriptionInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                // Every edit stores the full current text as the description.
                state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                    copy(description = text.toString())
                }
            }
        })

        // Доступность кнопки сохранения
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<AddVacancyState, AddVacancyState.Input>()
                .subscribeToFlow { input ->
                    binding.profileMeOrganizatorInfoSave.isEnabled = input.functions != null
                }
        }

        // Неограниченное количество волонтеров
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<AddVacancyState, AddVacancyState.Input>()
                .distinctUntilChangedBy { it.isUnlimitedVolunteers }
                .map { it.isUnlimitedVolunteers }
                .subscribeToFlow { isUnlimited ->
                    binding.profileMeOrganizatorVolunteerCountInput.isEnabled = !isUnlimited
                }
        }

        // Загрузка вакансий для выбранной функции
        viewLifecycleOwner.repeatOnResume {
            // Fires once for each distinct selectedFunction. A null selection stops here, so the
            // old vacancy options stay.
            state
                .observe()
                .observeWhen<AddVacancyState, AddVacancyState.Input>()
                .distinctUntilChangedBy { it.selectedFunction }
                .subscribeToFlow { input ->
                    val function = input.selectedFunction ?: return@subscribeToFlow
                    safeLaunch {
                        // Fetches all functionalities again and takes the one with the same id.
                        // first throws NoSuchElementException when no id matches, inside
                        // safeLaunch.
                        val data = dobroApi.vacancy().getVacancyFunctionalities().first { it.id == function.id }
                        state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                            // Only the options are replaced. An earlier selectedVacancy is kept
                            // even if it is not among the new types.
                            copy(vacancies = data.types.toPersistentList())
                        }
                    }
                }
        }

        // Отображение выбора периода
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<AddVacancyState, AddVacancyState.Input>()
                .distinctUntilChangedBy { it.isSelectingPeriod }
                .map { it.isSelectingPeriod }
                .subscribeToFlow { isSelectingPeriod ->
                    binding.profileMeOrganizatorInfoPeriodInput.isVisible = isSelectingPeriod
                    binding.profileMeOrganizatorInfoDataInput.isVisible = !isSelectingPeriod
                }
        }

        // Название выбранной функции
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<AddVacancyState, AddVacancyState.Input>()
                .distinctUntilChangedBy { it.selectedFunction }
                .map { it.selectedFunction?.title ?: "" }
                .subscribeToFlow { title ->
                    binding.profileMeOrganizatorFuncInputText.setText(title)
                }
        }

        // Отображение выбранной вакансии
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<AddVacancyState, AddVacancyState.Input>()
                .distinctUntilChangedBy { it.selectedVacancy }
                .subscribeToFlow { input ->
                    binding.profileMeOrganizatorVacancyInputText.setText(input.selectedVacancy?.title)
                }
        }

        // Доступность выбора вакансии
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<AddVacancyState, AddVacancyState.Input>()
                .distinctUntilChangedBy { it.selectedFunction }
                .subscribeToFlow { input ->
                    binding.profileMeOrganizatorVacancyInput.isEnabled = input.selectedFunction != null
                }
        }

        // Отображение выбранных задач
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<AddVacancyState, AddVacancyState.Input>()
                .distinctUntilChangedBy { it.selectedTasks }
                .subscribeToFlow { input ->
                    tasksAdapter.submitList(input.selectedTasks?.map { SelectorAdapter.SelectCategoriesItem(it.id, it.title, true) })
                }
        }

        // Отображение диалогового окна создания задач
        viewLifecycleOwner.repeatOnResume {
            // The dialog reports back under requestCodeAddTask. The listener near the end of
            // onViewCreated adds the returned task.
            binding.profileMeOrganizatorTaskAdd.onThrottleClick {
                AddTaskDialogFragment
                    .createDefault(
                        requestCode = requestCodeAddTask,
                        bundler = bundler,
                    )
                    .show(parentFragmentManager, null)
            }
        }

        // Отображение условий
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<AddVacancyState, AddVacancyState.Input>()
                .distinctUntilChangedBy { it.conditions }
                .subscribeToFlow { input ->
                    binding.profileMeOrganizatorConditionsMore.isVisible = !input.conditions.isNullOrEmpty()
                }
        }

        // Отображение выбранных условий
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<AddVacancyState, AddVacancyState.Input>()
                .distinctUntilChangedBy { it.selectedConditions }
                .subscribeToFlow { input ->
                    conditionsAdapter.submitList(
                        input.selectedConditions?.map { condition ->
                            SelectorAdapter.SelectCategoriesItem(
                                id = condition.id,
                                title = condition.title,
                                isSelected = true,
                            )
                        }, binding.profileMeOrganizatorConditionsList
                    )
                }
        }

        // Кнопка "Показать все" условий
        viewLifecycleOwner.repeatOnResume {
            binding.profileMeOrganizatorConditionsMore.onThrottleClick {
                // A click does nothing before the state becomes Input.
                val input = state.value as? AddVacancyState.Input ?: return@onThrottleClick
                // The button hides itself, and the full list with ticks replaces the selected-only
                // list.
                binding.profileMeOrganizatorConditionsMore.gone()
                conditionsAdapter.submitList(
                    input.conditions?.map { condition ->
                        val selectedEntity = input.selectedConditions?.firstOrNull { it.title == condition.title }
                        SelectorAdapter.SelectCategoriesItem(
                            id = condition.id,
                            title = condition.title,
                            isSelected = selectedEntity != null,
                        )
                    }, binding.profileMeOrganizatorConditionsList
                )
            }
        }


        // Отображение требований
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<AddVacancyState, AddVacancyState.Input>()
                .distinctUntilChangedBy { it.requiredFields }
                .map { it.requiredFields }
                .subscribeToFlow { requiredFields ->
                    binding.profileMeOrganizatorRequirementsMore.isVisible = !requiredFields.isNullOrEmpty()
                }
        }
        // Отображение выбранных требований
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<AddVacancyState, AddVacancyState.Input>()
                .distinctUntilChangedBy { it.selectedRequiredFields }
                .subscribeToFlow { input ->
                    requirementsAdapter.submitList(
                        input.selectedRequiredFields?.map { requiredField ->
                            SelectorAdapter.SelectCategoriesItem(
                                id = requiredField.id,
                                title = requiredField.title,
                                isSelected = true,
                            )
                        }, binding.profileMeOrganizatorRequiresList
                    )
                }
        }

        // Кнопка "Показать все" требований
        viewLifecycleOwner.repeatOnResume {
            binding.profileMeOrganizatorRequirementsMore.onThrottleClick {
                val input = state.value as? AddVacancyState.Input ?: return@onThrottleClick
                binding.profileMeOrganizatorRequirementsMore.gone()
                requirementsAdapter.submitList(
                    input.requiredFields?.map { requiredField ->
                        val isSelected = input.selectedRequiredFields?.contains(requiredField) ?: false
                        SelectorAdapter.SelectCategoriesItem(
                            id = requiredField.id,
                            title = requiredField.title,
                            isSelected = isSelected,
                        )
                    }, binding.profileMeOrganizatorRequiresList
                )
            }
        }

        // Отображение областей
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<AddVacancyState, AddVacancyState.Input>()
                .distinctUntilChangedBy { it.fields }
                .subscribeToFlow { input ->
                    binding.profileMeOrganizatorFieldsMore.isVisible = !input.fields.isNullOrEmpty()
                }
        }

        // Отображение выбранных областей
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<AddVacancyState, AddVacancyState.Input>()
                .distinctUntilChangedBy { it.selectedFields }
                .subscribeToFlow { input ->
                    fieldsAdapter.submitList(
                        input.selectedFields?.map { field ->
                            SelectorAdapter.SelectCategoriesItem(
                                id = field.id,
                                title = field.title,
                                isSelected = true,
                            )
                        }, binding.profileMeOrganizatorFieldsList
                    )
                }
        }

        // Кнопка "Показать все" областей
        viewLifecycleOwner.repeatOnResume {
            binding.profileMeOrganizatorFieldsMore.onThrottleClick {
                val input = state.value as? AddVacancyState.Input ?: return@onThrottleClick
                binding.profileMeOrganizatorFieldsMore.gone()
                fieldsAdapter.submitList(
                    input.fields?.map { field ->
                        val isSelected = input.selectedFields?.firstOrNull { it.id == field.id } != null
                        SelectorAdapter.SelectCategoriesItem(
                            id = field.id,
                            title = field.title,
                            isSelected = isSelected,
                        )
                    }, binding.profileMeOrganizatorFieldsList
                )
            }
        }

        // Отображение курсов
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<AddVacancyState, AddVacancyState.Input>()
                .distinctUntilChangedBy { it.courses }
                .subscribeToFlow { input ->
                    coursesAdapter.submitList(input.courses?.map { course ->
                        SelectorAdapter.SelectCategoriesItem(course.identity.unwrap().toLong(), course.name.orEmpty(), input.selectedCourses?.contains(course) == true)
                    })
                }
        }

        // Отобразить выбранные курсы
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<AddVacancyState, AddVacancyState.Input>()
                .distinctUntilChangedBy { it.selectedCourses }
                .subscribeToFlow {
                    // A selection change only redraws the items already submitted. The item list
                    // itself is rebuilt only when courses changes.
                    coursesAdapter.notifyDataSetChanged()
                }
        }

        // Загрузить следующую страницу курсов
        viewLifecycleOwner.repeatOnResume {
            binding.profileMeOrganizatorCoursesMore.onThrottleClick {
                safeLaunch {
                    // The next page is the stored page plus one, or 2 when no page is stored yet,
                    // since the first load used page 1.
                    val nextPage = ((state.value as? AddVacancyState.Input)?.coursesCurrentPage ?: 1) + 1
                    val data = dobroApi.overview().getHomeCourses(
                        page = nextPage,
                        perPage = 5,
                    )
                    if (data.meta.lastPage == nextPage) {
                        binding.profileMeOrganizatorCoursesMore.gone()
                    }
                    state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                        copy(
                            coursesCurrentPage = nextPage,
                            courses = (courses.orEmpty() + data.data).toPersistentList(),
                        )
                    }
                }
            }
        }

        // Кнопка выбора функции мероприятия
        viewLifecycleOwner.repeatOnResume {
            binding.profileMeOrganizatorFuncInputText.onThrottleClick {
                state
                    .value
                    .let { it as? AddVacancyState.Input }
                    ?.let { input ->
                        val functions = input.functions ?: return@onThrottleClick
                        // The field's current text marks the checked item, and empty text means
                        // none is checked. Items are titles only, so the result listener maps a
                        // title back to a function.
                        val selected = binding.profileMeOrganizatorFuncInputText.text.toString().nullIfEmpty()
                        val items = functions.map { it.title }.toPersistentList()
                        VacancyFunctionsMenuFragment.create(
                            requestKey = requestCodeSelectFunctionality,
                            checkedItem = selected,
                            items = items,
                            bundler = bundler,
                        )
                            .show(parentFragmentManager, null)
                    }
            }
        }

        // Кнопка диалога вакансий
        viewLifecycleOwner.repeatOnResume {
            binding.profileMeOrganizatorVacancyInputText.onThrottleClick {
                state
                    .value
                    .let { it as? AddVacancyState.Input }
                    ?.let { input ->
                        val vacancies = input.vacancies ?: return@onThrottleClick
                        val selected = binding.profileMeOrganizatorVacancyInputText.text.toString().nullIfEmpty()
                        val items = vacancies.map { it.title }.toPersistentList()
                        VacancyFunctionsMenuFragment.create(
                            requestKey = requestCodeSelectVacancies,
                            checkedItem = selected,
                            items = items,
                            bundler = bundler,
                        )
                            .show(parentFragmentManager, null)
                    }
            }
        }

        // Диалог выбора дат мероприятия
        viewLifecycleOwner.repeatOnResume {
            binding.profileEditInfoBirth.onThrottleClick {
                // Both text inputs lose focus before a picker opens. The time pickers below do the
                // same.
                binding.profileMeOrganizatorVolunteerCountInputText.clearFocus()
                binding.profileMeOrganizatorInfoDescriptionInputText.clearFocus()
                // Nothing opens until the state is Input, because the bounds come from the loaded
                // event.
                val input = state.value as? AddVacancyState.Input ?: return@onThrottleClick
                // The range picker opens with today as both start and end.
                val builder = MaterialDatePicker.Builder.dateRangePicker()
                val today = Calendar.getInstance()
                builder.setSelection(
                    Pair(
                        today.timeInMillis,
                        today.timeInMillis,
                    )
                )
                builder.setCalendarConstraints(
                    CalendarConstraints
                        .Builder()
                        .setValidator(
                            DatePickerRangeValidator(
                                startAt = input.event?.eventDuration?.start?.toLocalDate()?.minusDays(1)
                                    ?: LocalDate.now().minusDays(1),
                                endAt = input.event?.eventDuration?.endInclusive?.toLocalDate()?.plusDays(1)
                                    ?: LocalDate.MAX
                            )
                        )
                        .build()
                )

                val picker = builder.build()
                picker.addOnNegativeButtonClickListener {
                    picker.dismiss()
                }
                picker.addOnPositiveButtonClickListener {
                    val datePattern = DateTimeFormatter.ofPattern("dd.MM.yyyy")
                    // Both picker timestamps are converted to local date-times in the device's
                    // default zone. A missing end becomes null.
                    val from = it.first?.let { timestamp ->
                        LocalDateTime.ofInstant(
                            Instant.ofEpochMilli(timestamp),
                            TimeZone.getDefault().toZoneId()
                        )
                    }
                    val to = it.second?.let { timestamp ->
                        LocalDateTime.ofInstant(
                            Instant.ofEpochMilli(timestamp),
                            TimeZone.getDefault().toZoneId()
                        )
                    }

                    // A successful pick clears any error mark left by checkEventPeriod.
                    with(Ui) { binding.profileMeOrganizatorInfoDataInput.makeDefault(binding.profileEditInfoBirth) }
                    state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                        // A pair is stored only when both ends exist. Otherwise eventPeriod is
                        // cleared.
                        copy(eventPeriod = if (from != null && to != null) from to to else null)
                    }
                    // The start and end time inputs are enabled once a date range has been
                    // confirmed here.
                    binding.profileMeOrganizatorInfoDataStartInput.isEnabled = true
                    binding.profileMeOrganizatorInfoDataEndInput.isEnabled = true
                    // Each date is formatted as dd.MM.yyyy, and the two are joined with " - ".
                    binding.profileEditInfoBirth.setText("${from?.format(datePattern)} - ${to?.format(datePattern)}")
                }
                picker.show(requireActivity().supportFragmentManager, picker.toString())
            }
        }

        // Диалог выбора времени начала мероприятия
        viewLifecycleOwner.repeatOnResume {
            binding.profileMeOrganizatorInfoDataStart.onThrottleClick {
                binding.profileMeOrganizatorVolunteerCountInputText.clearFocus()
                binding.profileMeOrganizatorInfoDescriptionInputText.clearFocus()
                val input = state.value as AddVacancyState.Input
                // The picker opens at the stored start, or at 10:00 when none is stored, on a
                // 24-hour clock.
                val picker = MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour(input.eventStart?.hour ?: 10)
                    .setMinute(input.eventStart?.minute ?: 0)
                    .setTitleText(getString(R.string.field_date_start))
                    .build()
                picker.addOnPositiveButtonClickListener {
                    // Only hour and minute carry meaning, because the date part is fixed by this
                    // call.
                    val time = LocalDateTime.of(1970, 1, 1, picker.hour, picker.minute)
                    val card = state.value as? AddVacancyState.Input
                    val currentTimeEnd = card?.eventEnd
                    // Times are compared as minutes since midnight. For example, an end of 18:00
                    // is 1080.
                    val currentMinutesEnd = (currentTimeEnd?.hour ?: 0) * 60 + (currentTimeEnd?.minute ?: 0)
                    val newTimeStampStart = time.hour * 60 + time.minute
                    val difference = kotlin.math.abs((currentMinutesEnd - newTimeStampStart))

                    // Начало должно быть раньше конца не более чем на 8 часов
                    if (currentTimeEnd != null) {
                        // With an end of 18:00 (1080), a start of 10:30 (630) differs by 450 and
                        // is stored. A start of 09:00 (540) differs by 540, over 480, and is
                        // rejected with a toast. So is any start at or after the end.
                        if (difference <= 480 && newTimeStampStart < currentMinutesEnd) {
                            val datePattern = DateTimeFormatter.ofPattern("HH:mm")
                            binding.profileMeOrganizatorInfoDataStart.setText(time.format(datePattern))
                            with(Ui) { binding.profileMeOrganizatorInfoDataStartInput.makeDefault(binding.profileMeOrganizatorInfoDataStart) }
                            state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                                copy(eventStart = time)
                            }
                        } else {
                            Toast.makeText(requireActivity(), getString(R.string.event_description), Toast.LENGTH_LONG).show()
                        }
                    } else {
                        val datePattern = DateTimeFormatter.ofPattern("HH:mm")
                        binding.profileMeOrganizatorInfoDataStart.setText(time.format(datePattern))
                        with(Ui) { binding.profileMeOrganizatorInfoDataStartInput.makeDefault(binding.profileMeOrganizatorInfoDataStart) }
                        state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                            copy(eventStart = time)
                        }
                    }
                }
                picker.addOnNegativeButtonClickListener { picker.dismiss() }
                picker.addOnCancelListener { picker.dismiss() }
                picker.addOnDismissListener { picker.dismiss() }
                // The time pickers are shown on the activity's fragment manager.
                picker.show(requireActivity().supportFragmentManager, "begin")
            }
        }

        // Диалог выбора времени конца мероприятия
        viewLifecycleOwner.repeatOnResume {
            binding.profileMeOrganizatorInfoDataEnd.onThrottleClick {
                binding.profileMeOrganizatorVolunteerCountInputText.clearFocus()
                binding.profileMeOrganizatorInfoDescriptionInputText.clearFocus()
                val input = state.value as AddVacancyState.Input
                val picker = MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour(input.eventEnd?.hour ?: 18)
                    .setMinute(input.eventEnd?.minute ?: 0)
                    .setTitleText(getString(R.string.field_date_end))
                    .build()
                picker.addOnPositiveButtonClickListener {
                    val time = LocalDateTime.of(1970, 1, 1, picker.hour, picker.minute)
                    val card = state.value as? AddVacancyState.Input
                    val currentTimeStart = card?.eventStart
                    val currentMinutesStart = (currentTimeStart?.hour ?: 0) * 60 + (currentTimeStart?.minute ?: 0)
                    val newTimeStampEnd = time.hour * 60 + time.minute
                    val difference = kotlin.math.abs((newTimeStampEnd - currentMinutesStart))

                    // Конец должен быть позже начала не более чем на 8 часов
                    if (currentTimeStart != null) {
                        // With a start of 10:00 (600), an end of 17:30 (1050) differs by 450 and
                        // is stored. An end of 18:30 (1110) differs by 510 and is rejected with a
                        // toast. So is any end at or before the start.
                        if (difference <= 480 && currentMinutesStart < newTimeStampEnd) {
                            val datePattern = DateTimeFormatter.ofPattern("HH:mm")
                            binding.profileMeOrganizatorInfoDataEnd.setText(time.format(datePattern))
                            with(Ui) { binding.profileMeOrganizatorInfoDataEndInput.makeDefault(binding.profileMeOrganizatorInfoDataEnd) }
                            state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                                copy(eventEnd = time)
                            }
                        } else {
                            Toast.makeText(requireActivity(), getString(R.string.event_description), Toast.LENGTH_LONG).show()
                        }
                    } else {
                        val datePattern = DateTimeFormatter.ofPattern("HH:mm")
                        binding.profileMeOrganizatorInfoDataEnd.setText(time.format(datePattern))
                        with(Ui) { binding.profileMeOrganizatorInfoDataEndInput.makeDefault(binding.profileMeOrganizatorInfoDataEnd) }
                        state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                            copy(eventEnd = time)
                        }
                    }
                }
                picker.addOnNegativeButtonClickListener { picker.dismiss() }
                picker.addOnCancelListener { picker.dismiss() }
                picker.addOnDismissListener { picker.dismiss() }
                picker.show(requireActivity().supportFragmentManager, "begin")
            }
        }

        // Изменение количества волонтеров
        binding.profileMeOrganizatorVolunteerCountInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Typing clears the error mark that checkVolunteersCount may have set.
                with(Ui) { binding.profileMeOrganizatorVolunteerCountInput.makeDefault(binding.profileMeOrganizatorVolunteerCountInputText) }
                // Empty text is stored as 0. Any other text is parsed as an Int.
                val text = s.toString().takeIf { it.isNotEmpty() }?.toInt() ?: 0
                state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                    copy(necessaryVolunteersCount = text)
                }
            }
        })

        // Диалог выбора периода
        viewLifecycleOwner.repeatOnResume {
            binding.profileMeOrganizatorInfoPeriodInputText.onThrottleClick {

                // Same range picker as the event dates, except the bounds are always yesterday to
                // LocalDate.MAX and the time inputs are not enabled.
                val builder = MaterialDatePicker.Builder.dateRangePicker()
                val today = Calendar.getInstance()
                builder.setSelection(
                    Pair(
                        today.timeInMillis,
                        today.timeInMillis,
                    )
                )
                builder.setCalendarConstraints(
                    CalendarConstraints
                        .Builder()
                        .setValidator(
                            DatePickerRangeValidator(
                                startAt = LocalDate.now().minusDays(1),
                                endAt = LocalDate.MAX
                            )
                        )
                        .build()
                )

                val picker = builder.build()
                picker.addOnNegativeButtonClickListener {
                    picker.dismiss()
                }
                picker.addOnPositiveButtonClickListener {
                    val datePattern = DateTimeFormatter.ofPattern("dd.MM.yyyy")
                    val from = it.first?.let { timestamp ->
                        LocalDateTime.ofInstant(
                            Instant.ofEpochMilli(timestamp),
                            TimeZone.getDefault().toZoneId()
                        )
                    }
                    val to = it.second?.let { timestamp ->
                        LocalDateTime.ofInstant(
                            Instant.ofEpochMilli(timestamp),
                            TimeZone.getDefault().toZoneId()
                        )
                    }
                    // This also writes eventPeriod, the same field the event date dialog fills.
                    // Whichever dialog confirms last wins.
                    state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                        copy(eventPeriod = if (from != null && to != null) from to to else null)
                    }
                    binding.profileMeOrganizatorInfoPeriodInputText.setText(
                        "${from?.format(datePattern)} - ${to?.format(datePattern)}"
                    )
                }
                picker.show(requireActivity().supportFragmentManager, picker.toString())
            }
        }

        // Кнопка сохранить
        viewLifecycleOwner.repeatOnResume {
            binding.profileMeOrganizatorInfoSave.onThrottleClick {
                // A click does nothing before the state becomes Input.
                state
                    .value
                    .let { it as? AddVacancyState.Input }
                    ?.let { input ->
                        // Валидация всех полей
                        val isValid = checkSelectedFunction(input.selectedFunction) &&
                                checkSelectedVacancy(input.selectedVacancy) &&
                                checkSelectedTasks(input.selectedTasks) &&
                                checkVolunteersCount(input.isUnlimitedVolunteers, input.necessaryVolunteersCount) &&
                                checkEventPeriod(input.eventPeriod) &&
                                checkEventStart(input.eventStart) &&
                                checkEventEnd(input.eventEnd)
                        if (isValid) {
                            // Failures show a toast whose text depends on edit versus create mode.
                            // Nothing else in the form changes.
                            safeLaunch(
                                onError = {
                                    if (vacancy != null) Toast.makeText(
                                        requireActivity(),
                                        getString(R.string.create_vacancy_edit_failed),
                                        Toast.LENGTH_SHORT
                                    ).show() else Toast.makeText(
                                        requireActivity(),
                                        getString(R.string.create_vacancy_failed),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            ) {
                                create(input)
                            }
                        }
                    }
            }
        }

        // Диалог задач
        parentFragmentManager.setFragmentResultListener(
            requestCodeAddTask,
            viewLifecycleOwner
        ) { _, bundle ->
            val selectedTask = bundler.fromBundle<VacancyFunctionalityData.Tasks>(bundle)
            // A task from the dialog is added both to the available tasks and to the selection, in
            // two separate sends, so it shows up ticked at once.
            selectedTask?.let { task ->
                state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                    copy(tasks = (tasks.orEmpty() + task).toPersistentList())
                }
                state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                    copy(selectedTasks = (selectedTasks.orEmpty() + task).toPersistentList())
                }
            }
        }


        // Диалог функций
        parentFragmentManager.setFragmentResultListener(
            requestCodeSelectFunctionality,
            viewLifecycleOwner
        ) { _, bundle ->
            val arguments = bundler.fromBundle<Option<String>>(bundle)
            // The result is decoded as Option<String> holding a function title. A null decode
            // leaves the state and the field mark unchanged.
            arguments
                ?.let { opt ->
                    with(Ui) { binding.profileMeOrganizatorFuncInput.makeDefault(binding.profileMeOrganizatorFuncInputText) }
                    when (opt) {
                        // None clears the selection. That in turn empties the field and disables
                        // the vacancy input through the flows above.
                        None -> state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                            copy(selectedFunction = null)
                        }
                        is Some<String> -> state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                            // The title is mapped back to the first function with that title. No
                            // match clears the selection.
                            copy(selectedFunction = functions?.firstOrNull { it.title == opt.t })
                        }
                    }
                }
        }

        // Диалог вакансий
        parentFragmentManager.setFragmentResultListener(
            requestCodeSelectVacancies,
            viewLifecycleOwner
        ) { _, bundle ->
            val arguments = bundler.fromBundle<Option<String>>(bundle)
            arguments
                ?.let { opt ->
                    with(Ui) { binding.profileMeOrganizatorVacancyInput.makeDefault(binding.profileMeOrganizatorVacancyInputText) }
                    when (opt) {
                        None -> state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                            copy(selectedVacancy = null)
                        }
                        is Some<String> -> state.agent.sendWhen<AddVacancyState, AddVacancyState.Input> {
                            // The same title lookup applies to vacancy types. The first match wins
                            // and no match clears the selected vacancy.
                            copy(selectedVacancy = vacancies?.firstOrNull { it.title == opt.t })
                        }
                    }
                }
        }
    }

    // Called from save only after every check passed, so eventStart and eventEnd are non-null when
    // they reach ZonedDateTime.of. Exceptions from the API propagate to the caller's safeLaunch.
    suspend fun create(state: AddVacancyState.Input) {
        // The id taken from the arguments wins over the edited vacancy's event id.
        val eventId = this.eventId ?: vacancy?.event?.eventId
        val selectedTaskIds = state.selectedTasks?.map { it.id.toString() }?.toPersistentList()
        val description = state.description
        // Unlimited volunteers are sent as 0. Otherwise the typed count is sent.
        val requiredVolunteers = if (state.isUnlimitedVolunteers) 0 else state.necessaryVolunteersCount
        val selectedConditionIds = state.selectedConditions?.map { it.id.toString() }?.toPersistentList() ?: persistentListOf()
        val selectedFieldIds = state.selectedFields?.map { it.id.toString() }?.toPersistentList() ?: persistentListOf()
        val selectedRequirementIds = state.selectedRequiredFields?.map { it.id.toString() }?.toPersistentList() ?: persistentListOf()
        // Course identities go through Int before becoming strings, while the other ids are
        // stringified directly. Absent selections become empty lists, except tasks, which stay
        // null.
        val selectedCoursesIds = state.selectedCourses
            ?.map { it.identity.unwrap().toInt().toString() }
            ?.toPersistentList()
            ?: persistentListOf()

        // The picked hour and minute, together with the fixed date set by the picker handlers, are
        // wrapped as UTC, not the device zone.
        val start = ZonedDateTime.of(state.eventStart, ZoneId.of("UTC"))
        val endAt = ZonedDateTime.of(state.eventEnd, ZoneId.of("UTC"))
        // The active period is sent only when both of its bounds are set
        val vacancyActiveDate = state.selectingPeriod?.takeIf {
            it.first != null && it.second != null
        }?.let {
            val activeVacancyStartDate = ZonedDateTime.of(it.first, ZoneId.of("UTC"))
            val activeVacancyEndDate = ZonedDateTime.of(it.second, ZoneId.of("UTC"))
            VacancyApi.CreateVacancyRequestBody.EventPeriod(
                start = activeVacancyStartDate,
                end = activeVacancyEndDate
            )
        }
        val requestBody = VacancyApi.CreateVacancyRequestBody(
            typeId = state.selectedVacancy?.id?.toString().orEmpty(),
            eventId = eventId?.unwrap()?.toLong()?.toString().orEmpty(),
            tasks = selectedTaskIds,
            volunteerCount = requiredVolunteers,
            conditions = selectedConditionIds,
            description = description.orEmpty(),
            requirements = selectedRequirementIds,
            requestFields = selectedFieldIds,
            recommendedEduCourses = selectedCoursesIds,
            eventPeriod = VacancyApi.CreateVacancyRequestBody.EventPeriod(start, endAt),
            selectionPeriod = vacancyActiveDate,
            participant = false
        )
        // In edit mode, update is called with the vacancy's identity. Otherwise a new vacancy is
        // created.
        vacancy.let {
            if (it != null) {
                dobroApi.vacancy().updateVacancyRequest(it.identity, requestBody)
            } else {
                dobroApi.vacancy().createVacancyRequest(requestBody)
            }
        }.run {
            // The cached event is invalidated only when an event id is known. The API result
            // itself is not used.
            eventId ?: return@run

            replicaClient.sendAction(ReplicaActions.InvalidateEvent(eventId))
        }

        // The first navigateUp leaves this screen. In edit mode, a second one pops one more
        // destination.
        findNavController().navigateUp()
        vacancy?.let {
            findNavController().navigateUp()
        }
        // The help screen opens only when neither the form's event nor the edited vacancy's event
        // is Active or Hidden. A null status is not in the list, so with no event loaded and no
        // vacancy, it is shown.
        if (state.event?.status !in listOf(VacancyStatus.Active, VacancyStatus.Hidden) &&
            vacancy?.event?.status !in listOf(VacancyStatus.Active, VacancyStatus.Hidden)
        ) {
            HelpMessageFragment.navigate(findNavController(), bundler)
                .to(
                    actionId = R.id.organizationStatusHelpFragment,
                    type = HelpMessageType.NewVacancy
                )
        }
    }

    companion object {
        /**
         * Entry point for other screens. The returned context carries the controller and bundler
         * for one navigation call.
         */
        fun navigate(navigation: NavController, bundler: Bundler): NavigationContext {
            return NavigationContext(navigation, bundler)
        }

        class NavigationContext(
            private val navigation: NavController,
            private val bundler: Bundler,
        ) {
            fun toVacancy(actionId: Int, id: EventId) {
                // The id written here is read back in onViewCreated as eventId, which means create
                // mode.
                navigation.navigate(actionId, bundler.intoBundle(id))
            }

            fun toVacancyEdit(actionId: Int, vacancy: Vacancy) {
                // The vacancy written here is read back in getToolbar, which puts the screen into
                // edit mode.
                navigation.navigate(actionId, bundler.intoBundle(vacancy))
            }
        }
    }
}
