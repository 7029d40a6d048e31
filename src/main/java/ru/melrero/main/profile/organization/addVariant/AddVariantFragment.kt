/*
 * Builds a form screen that creates a new vacancy variant for an event, or edits an existing one,
 * and then submits it to the vacancy API. All form data lives in one injected
 * ScreenState<AddVariantState>. Network loads, text watchers, time and date pickers and the
 * variant menu's fragment result each write a copy of the Input state through sendWhen. Separate
 * flow collectors started in onViewCreated render lists, field visibility and texts from that
 * state. The navigation helpers put either an EventId or a Vacancy into the arguments, and a
 * Vacancy switches the screen to edit mode. Saving runs the check functions in a fixed order and,
 * only if all pass, calls create, which sends the request, invalidates the event replica and
 * navigates back.
 */
package ru.melrero.main.profile.organization.addVariant

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.util.Pair
import androidx.core.widget.doAfterTextChanged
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
import common.library.android.coroutines.repeatOnCreate
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.intoBundle
import common.library.android.intent.bundler.fromBundle
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.android.string.span.spannedString
import common.library.android.widget.gone
import common.library.android.widget.onThrottleClick
import common.library.android.widget.recycler_view.submitList
import common.library.android.widget.visible
import common.library.core.string.nullIfEmpty
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import common.library.core.variable.sendWhen
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs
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
import ru.melrero.core.socials.SocialsAdapter
import ru.melrero.core.validation.DatePickerRangeValidator
import ru.melrero.core.validation.Ui
import ru.melrero.databinding.FragmentProfileAddVariantBinding
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.EventId
import ru.melrero.domain.getOrganizationId
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyFunctionalityData
import ru.melrero.main.organization.ReviewAdapter
import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter
import ru.melrero.main.profile.organization.selectFunctions.VacancyVariantsMenuFragment

@Suppress("LongMethod", "TooManyFunctions", "UseIfInsteadOfWhen")
@SuppressLint("SetTextI18n")
class AddVariantFragment : BaseFragment({
    /**
     * Each binding is a singleton within this fragment's DI module, so every `by instance()`
     * lookup of the state returns the same ScreenState object, which starts as Idle.
     */
    bind<ScreenState<AddVariantState>>() with singleton { ScreenState<AddVariantState>(AddVariantState.Idle) }
    bind<SocialsAdapter>() with singleton { SocialsAdapter(instance()) }
    bind<ReviewAdapter>() with singleton { ReviewAdapter(instance()) }
}), HasCustomToolbar {

    // Callers build a NavigationContext from their own NavController and Bundler; toVariant opens
    // the screen for a new variant of an event, and toVariantEdit opens it for an existing
    // vacancy.
    companion object {

        // region Navigation
        class NavigationContext(
            private val navigation: NavController,
            private val bundler: Bundler,
        ) {
            /**
             * Bundles only the EventId; onViewCreated reads it back into eventId, and create uses
             * it as the event the new variant belongs to.
             */
            fun toVariant(
                actionId: Int,
                id: EventId,
            ) {
                navigation.navigate(
                    actionId,
                    bundler.intoBundle(id)
                )
            }

            /**
             * Bundles the whole Vacancy; getToolbar reads it back into vacancy, which changes the
             * toolbar title, fills the form once and makes create call updateVacancyRequest
             * instead of createVacancyRequest.
             */
            fun toVariantEdit(
                actionId: Int,
                vacancy: Vacancy,
            ) {
                navigation.navigate(
                    actionId,
                    bundler.intoBundle(vacancy)
                )
            }
        }

        fun navigate(navigation: NavController, bundler: Bundler) =
            NavigationContext(navigation, bundler)
        // endregion
    }

    // region View binding
    internal lateinit var binding: FragmentProfileAddVariantBinding
    // endregion

    // region Di
    internal val state: ScreenState<AddVariantState> by instance()
    internal val messageDisplay: MessageDisplay by instance()
    internal val dobroApi: DobroApi by instance()
    // Used only after a successful save, to send the event invalidation action.
    internal val replicaClient: ReplicaClient by instance()
    internal val accountManager: AccountManager by instance()
    internal val bundler: Bundler by instance()
    // endregion

    override val screenName: String
        get() = "profile_me"

    // Only a signed-in user account gets the inflated white toolbar; otherwise CustomToolbar.None
    // is returned and the getToolbar override below is never called.
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        if (accountManager.hasUserAccount()) {
            object : HasCustomToolbar.CustomToolbar.Layout() {
                override fun onCreateView(container: ViewGroup): View = container.context.inflateBy(
                    R.layout.layout_toolbar_white,
                    container
                )

                override fun getToolbar(view: View): Toolbar {
                    // This is the only assignment of vacancy in this class, so edit mode depends
                    // on this toolbar callback having run with arguments that hold a Vacancy. That
                    // covers the title, the one-time form fill and the update call in create.
                    vacancy = arguments?.let {
                        bundler.fromBundle<Vacancy>(it)
                    }
                    return view.findViewById<Toolbar>(R.id.application_toolbar).apply {
                        // A vacancy being edited shows the edit title; without one, the create
                        // title is shown.
                        title = if (vacancy != null)
                            getString(R.string.profile_edit_title)
                        else getString(R.string.create_variant_create)
                    }
                }

                override fun getAppBarLayout(view: View): AppBarLayout? = null
            }
        } else HasCustomToolbar.CustomToolbar.None


    // Event id taken from the arguments in onViewCreated; create falls back to the edited
    // vacancy's event id when this is null.
    internal var eventId: EventId? = null

    // region Init
    internal var initialSet = false
    // Fragment-result key shared by the variant menu and the listener at the end of onViewCreated.
    // The qualified class name prefix keeps it apart from other result keys on the same parent
    // FragmentManager.
    internal val requestCodeSelectVariant: String =
        "${AddVariantFragment::class.qualifiedName}:select_variant"

    // Set from the arguments in getToolbar; a non-null value means the screen edits this vacancy
    // instead of creating a new one.
    internal var vacancy: Vacancy? = null

    // region Adapters
    internal val fieldsAdapter: SelectorAdapter by lazy {
        // Created lazily the first time onViewCreated attaches it to the fields list; the delegate
        // is handed this fragment.
        SelectorAdapter().apply {
            attachDelegate(
                FieldsSelectorDelegate(this@AddVariantFragment),
            )
        }
    }
    internal val coursesAdapter: SelectorAdapter by lazy {
        // Same construction as the fields adapter, but with the courses delegate; it is attached
        // to the courses list.
        SelectorAdapter().apply {
            attachDelegate(
                CoursesSelectorDelegate(this@AddVariantFragment),
            )
        }
    }
    // endregion

    // endregion

    // region Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentProfileAddVariantBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before any collector starts, because the event load further down returns early
        // while this is null.
        eventId = arguments?.run { bundler.fromBundle<EventId>(this) }

        // Item animation is switched off on both lists, so the whole-list resubmits done by the
        // collectors below redraw without animation.
        binding.profileMeOrganizatorFieldsList.adapter = fieldsAdapter
        binding.profileMeOrganizatorFieldsList.itemAnimator = null
        binding.profileMeOrganizatorCoursesList.adapter = coursesAdapter
        binding.profileMeOrganizatorCoursesList.itemAnimator = null

        // Each required field gets its hint followed by an asterisk in the accent colour; the same
        // pattern repeats for every required input below.
        binding.profileMeOrganizatorVariantInput.hint = view.context.spannedString {
            append(getString(R.string.field_organization_variant))
                .append('*').spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
        }

        binding.profileMeOrganizatorVolunteerCountInput.hint = view.context.spannedString {
            append(getString(R.string.create_variant_count_hint))
                .append('*').spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
        }

        binding.profileMeOrganizatorInfoDataInput.hint = view.context.spannedString {
            append(getString(R.string.event_date_variant))
                .append('*').spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
        }
        binding.profileMeOrganizatorInfoDataStartInput.hint = view.context.spannedString {
            append(getString(R.string.field_date_start))
                .append('*').spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
        }
        binding.profileMeOrganizatorInfoDataEndInput.hint = view.context.spannedString {
            append(getString(R.string.field_date_end))
                .append('*').spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
        }
        binding.profileMeOrganizatorVariantInputOther.hint = view.context.spannedString {
            append(getString(R.string.create_variant_other))
                .append('*').spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
        }


        // Idle opens the form
        viewLifecycleOwner.repeatOnResume {
            IdleWhenFlow(state.observe()).collect { IdleStateSender(this@AddVariantFragment)(it as AddVariantState.Idle) }
        }

        // Variant types are loaded once per creation; the edit-mode form fill below waits until
        // variants is non-null, and the progress indicator is hidden only after this call returns.
        repeatOnCreate {
            // load variants
            val variants = dobroApi.vacancy().getVariantTypes()

            binding.profileMeOrganizatorVariantProgress.gone()
            state.sendWhen<AddVariantState.Input> { copy(variants = variants) }
        }

        repeatOnCreate(onError = {
            messageDisplay.showMessage(R.string.error_load_failed.rString)
        }) {
            // Load categories
            val fields = dobroApi.vacancy()
                .getVacancyFields(accountManager.accountType.getOrganizationId() ?: OrganizerId.restore(-1L))
            state.sendWhen<AddVariantState.Input> { copy(fields = fields) }
        }

        repeatOnCreate(onError = {
            messageDisplay.showMessage(R.string.error_load_failed.rString)
        }) {
            // Load courses
            val api = dobroApi.overview()
            // The page size is fixed at 5, and the page number comes from coursesCurrentPage,
            // which defaults to 1 when the state is not Input.
            val currentPage = (state.value as? AddVariantState.Input)?.coursesCurrentPage ?: 1
            val coursePagingData = api.getHomeCourses(currentPage, 5)

            // Courses are set to null first and then replaced with the fetched page, so the course
            // list is emptied before the new items appear.
            state.sendWhen<AddVariantState.Input> { copy(courses = null) }

            // For example, if the server reports lastPage 1 and the current page is 1, there is
            // nothing more to load and the "more" button is hidden.
            if (coursePagingData.meta.lastPage == ((state.value as? AddVariantState.Input)?.coursesCurrentPage ?: 1)) {
                binding.profileMeOrganizatorCoursesListMore.gone()
            }

            state.sendWhen<AddVariantState.Input> { copy(courses = coursePagingData.data) }
        }

        // The checkbox only flips the flag in state; the collector further down enables or
        // disables the count input from it.
        binding.profileMeOrganizatorVolunteerUnlimit.setOnCheckedChangeListener { _, unlimited ->
            state.sendWhen<AddVariantState.Input> { copy(isUnlimitedVolunteers = unlimited) }
        }

        // Stores the period checkbox; a collector below shows the period field from this flag, and
        // create sends the period only while it is true.
        binding.profileMeOrganizatorPeriod.setOnCheckedChangeListener { _, selectingPeriod ->
            state.sendWhen<AddVariantState.Input> { copy(isSelectingPeriod = selectingPeriod) }
        }

        // distinctUntilChangedBy on variants makes the fill wait for the variant load. Because
        // vacancy and initialSet are read on each emission, the fill runs for the first Input that
        // carries variants while vacancy is set and initialSet is false.
        viewLifecycleOwner.repeatOnResume {
            // Fill the form once from the vacancy being edited
            state.observe().observeWhen<AddVariantState.Input>()
                .distinctUntilChangedBy { input -> input.variants }
                .filter { input -> input.variants != null }
                .filter { vacancy != null }
                .filter { !initialSet }
                .distinctUntilChanged()
                .subscribeToFlow { VacancyFormFiller(this@AddVariantFragment)(it) }
        }

        // makeDefault clears any error styling as soon as the user types. Empty text skips the
        // update, so clearing the field keeps the previous count. Text that is not a number, such
        // as "12a", stores null via toIntOrNull, which checkVolunteersCount then treats as 0.
        binding.profileMeOrganizatorVolunteerCountInputText.doAfterTextChanged { text ->
            with(Ui) { binding.profileMeOrganizatorVolunteerCountInput.makeDefault(binding.profileMeOrganizatorVolunteerCountInputText
            ) }
            text.toString().nullIfEmpty()?.let { count ->
                state.sendWhen<AddVariantState.Input> { copy(necessaryVolunteersCount = count.toIntOrNull()) }
            }
        }

        // Unlike the count, empty text is written here as null; checkJob rejects null or blank
        // text when the Other variant is selected.
        binding.profileMeOrganizatorVariantInputOtherText.doAfterTextChanged { text ->
            with(Ui) { binding.profileMeOrganizatorVariantInputOther.makeDefault(binding.profileMeOrganizatorVariantInputOtherText
            ) }
            val otherVariant = text.toString().nullIfEmpty()
            state.sendWhen<AddVariantState.Input> { copy(otherVariant = otherVariant) }
        }

        // This collector only ever shows the Other field; hiding it happens in the fragment-result
        // listener when a regular variant is picked.
        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<AddVariantState.Input>()
                .subscribeToFlow { input ->
                    if (input.otherVariant != null) {
                        binding.profileMeOrganizatorVariantInputOther.visible()
                    }
                }
        }

        viewLifecycleOwner.repeatOnResume(onError = {
            messageDisplay.showMessage(R.string.error_load_failed.rString)
        }) {
            // Nothing is loaded when no EventId came in the arguments; a loaded event later
            // supplies the date limits for the event range picker.
            if (eventId == null) return@repeatOnResume

            val eventDetails = dobroApi.overview().getEvent(eventId ?: EventId.restore(-1L))
            state.sendWhen<AddVariantState.Input> { copy(event = eventDetails) }
        }

        // Typing a count is disabled while the unlimited checkbox is on, and create then sends 0
        // as the count.
        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<AddVariantState.Input>()
                .distinctUntilChangedBy { input -> input.isUnlimitedVolunteers }
                .map { input -> input.isUnlimitedVolunteers }
                .subscribeToFlow { unlimited ->
                    binding.profileMeOrganizatorVolunteerCountInput.isEnabled = !unlimited
                }
        }
        // The period field is shown only while the period checkbox is on; unchecking it hides the
        // field but leaves any picked selectingPeriod in state.
        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<AddVariantState.Input>()
                .distinctUntilChangedBy { input -> input.isSelectingPeriod }
                .map { input -> input.isSelectingPeriod }
                .subscribeToFlow { selectingPeriod ->
                    if (selectingPeriod) {
                        binding.profileMeOrganizatorInfoPeriodInputText.visible()
                    } else {
                        binding.profileMeOrganizatorInfoPeriodInputText.gone()
                    }
                }
        }

        // description keeps the raw text, including an empty string; create replaces only a null
        // description with an empty string.
        binding.profileMeOrganizatorInfoDescriptionInputText.doAfterTextChanged { text ->
            state.sendWhen<AddVariantState.Input> { copy(description = text?.toString()) }
        }

        viewLifecycleOwner.repeatOnResume {
            // The menu lists every loaded variant title plus one extra final entry, with the
            // current field text passed as the preselected value. Its choice comes back under
            // requestCodeSelectVariant to the listener at the end of onViewCreated. Nothing opens
            // while variants is still null.
            binding.profileMeOrganizatorVariantInputText.onThrottleClick {
                (state.value as? AddVariantState.Input)?.variants?.let { variants ->
                    VacancyVariantsMenuFragment.create(
                        requestCodeSelectVariant,
                        binding.profileMeOrganizatorVariantInputText.text.toString().nullIfEmpty(),
                        variants.map { it.title }.toMutableList().apply {
                            add("Другое")
                        }.toPersistentList(),
                        bundler
                    ).show(parentFragmentManager, null)
                }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Keeps the variant field text in step with selectedVariant; a null selection clears
            // the text.
            state.observe().observeWhen<AddVariantState.Input>()
                .distinctUntilChangedBy { input -> input.selectedVariant }
                .subscribeToFlow { input ->
                    binding.profileMeOrganizatorVariantInputText.setText(input.selectedVariant?.title)
                }
        }
        // Rebuilds the fields list when the loaded fields change, checking an item when
        // selectedFields contains that field. The next collector builds the same list when only
        // the selection changes, so either trigger gives an identical result.
        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<AddVariantState.Input>()
                .distinctUntilChangedBy { input -> input.fields }
                .map { input ->
                    input.fields?.map { field ->
                        SelectorAdapter.SelectCategoriesItem(
                            field.id,
                            field.title,
                            input.selectedFields?.contains(field) == true
                        )
                    }
                }
                .subscribeToFlow { items ->
                    fieldsAdapter.submitList(items, binding.profileMeOrganizatorFieldsList)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<AddVariantState.Input>()
                .distinctUntilChangedBy { input -> input.selectedFields }
                .subscribeToFlow { input ->
                    fieldsAdapter.submitList(
                        input.fields?.map { field ->
                            SelectorAdapter.SelectCategoriesItem(
                                field.id,
                                field.title,
                                input.selectedFields?.contains(field) == true
                            )
                        },
                        binding.profileMeOrganizatorFieldsList
                    )
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // Hides the "more" button and resubmits the full field list from the current state.
            binding.profileMeOrganizatorFieldsListMore.onThrottleClick {
                (state.value as? AddVariantState.Input)?.let { input ->
                    binding.profileMeOrganizatorFieldsListMore.gone()
                    fieldsAdapter.submitList(
                        input.fields?.map { field ->
                            SelectorAdapter.SelectCategoriesItem(
                                field.id,
                                field.title,
                                input.selectedFields?.contains(field) == true
                            )
                        },
                        binding.profileMeOrganizatorFieldsList
                    )
                }
            }
        }

        // Course items use the course identity as the item id and an empty title when the name is
        // null; an item is checked when selectedCourses contains that course.
        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<AddVariantState.Input>()
                .distinctUntilChangedBy { input -> input.courses }
                .subscribeToFlow { input ->
                    coursesAdapter.submitList(
                        input.courses?.map { course ->
                            SelectorAdapter.SelectCategoriesItem(
                                course.identity.unwrap().toLong(),
                                course.name.orEmpty(),
                                input.selectedCourses?.contains(course) == true
                            )
                        },
                        binding.profileMeOrganizatorCoursesList
                    )
                }
        }

        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<AddVariantState.Input>()
                .distinctUntilChangedBy { input -> input.selectedCourses }
                .subscribeToFlow { input ->
                    coursesAdapter.submitList(
                        input.courses?.map { course ->
                            SelectorAdapter.SelectCategoriesItem(
                                course.identity.unwrap().toLong(),
                                course.name.orEmpty(),
                                input.selectedCourses?.contains(course) == true
                            )
                        },
                        binding.profileMeOrganizatorCoursesList
                    )
                }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.profileMeOrganizatorCoursesListMore.onThrottleClick {
                // A failure while paging shows the load-failed message through onError and leaves
                // the current course list in place.
                safeLaunch(onError = {
                    messageDisplay.showMessage(R.string.error_load_failed.rString)
                }) {
                    // Load the next courses page
                    val nextPage = ((state.value as? AddVariantState.Input)?.coursesCurrentPage ?: 1) + 1
                    // For example, with coursesCurrentPage 1 the next page is 2, and a response
                    // with lastPage 2 hides the "more" button. The state then holds only page 2's
                    // items, because courses is replaced rather than appended.
                    val coursePagingData = dobroApi.overview().getHomeCourses(nextPage, 5)
                    if (coursePagingData.meta.lastPage == nextPage) {
                        binding.profileMeOrganizatorCoursesListMore.gone()
                    }
                    state.sendWhen<AddVariantState.Input> {
                        copy(coursesCurrentPage = nextPage, courses = coursePagingData.data)
                    }
                }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Opens a date range picker with both ends preset to today; it does nothing unless the
            // state is Input.
            binding.profileEditInfoBirth.onThrottleClick {
                state.value.let { value ->
                    if (value is AddVariantState.Input) {
                        val datePicker = MaterialDatePicker.Builder.dateRangePicker()
                            .apply {
                                setSelection(
                                    Calendar.getInstance().let {
                                        Pair(it.timeInMillis, it.timeInMillis)
                                    }
                                )
                            }

                        val calendarConstraints = CalendarConstraints.Builder()
                        // The limits come from the loaded event: the day before its start and the
                        // day after its end. For an event running from day D to day E, the
                        // validator gets D−1 and E+1. Without a loaded event, the lower limit is
                        // yesterday and the upper limit is LocalDate.MAX.
                        calendarConstraints.setValidator(
                            DatePickerRangeValidator(
                                value.event?.eventDuration?.start?.toLocalDate()?.minusDays(1) ?: LocalDate.now().minusDays(1),
                                value.event?.eventDuration?.endInclusive?.toLocalDate()?.plusDays(1) ?: LocalDate.MAX
                            )
                        )
                        datePicker.setCalendarConstraints(calendarConstraints.build())
                        val picker = datePicker.build()
                        // The negative button only dismisses the picker; nothing is written to
                        // state.
                        picker.addOnNegativeButtonClickListener { picker.dismiss() }
                        picker.addOnPositiveButtonClickListener {

                            val pattern = "dd.MM.yyyy"
                            val formatter = DateTimeFormatter.ofPattern(pattern)
                            // The picker returns epoch milliseconds; each end is converted with
                            // the device's default time zone, and a missing end stays null.
                            val time1 = if (it.first != null) {
                                LocalDateTime.ofInstant(
                                    Instant.ofEpochMilli(it.first ?: 0L),
                                    TimeZone.getDefault().toZoneId()
                                )
                            } else null

                            val time2 = if (it.second != null) {
                                LocalDateTime.ofInstant(
                                    Instant.ofEpochMilli(it.second ?: 0L),
                                    TimeZone.getDefault().toZoneId()
                                )
                            } else null

                            with(Ui) { binding.profileMeOrganizatorInfoDataInput.makeDefault(binding.profileEditInfoBirth
                            ) }

                            // eventPeriod is set only when both ends exist; otherwise it becomes
                            // null and checkEventPeriod fails on save. The start and end time
                            // fields are enabled once a range is confirmed.
                            state.sendWhen<AddVariantState.Input> { copy(eventPeriod = time1?.let { start -> time2?.let { start to it } }) }
                            binding.profileMeOrganizatorInfoDataStartInput.isEnabled = true
                            binding.profileMeOrganizatorInfoDataEndInput.isEnabled = true

                            binding.profileEditInfoBirth.setText("${time1?.format(formatter)} - ${time2?.format(formatter)}")
                        }
                        picker.show(requireActivity().supportFragmentManager, picker.toString())
                    }
                }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.profileMeOrganizatorInfoDataStart.onThrottleClick {
                val input = state.value as AddVariantState.Input
                // The picker opens on the stored start time, or on 10:00 when none is set; the
                // cast assumes the state is already Input.
                val picker = MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour(input.eventStart?.hour ?: 10)
                    .setMinute(input.eventStart?.minute ?: 0)
                    .setTitleText(getString(R.string.field_date_start))
                    .build()
                picker.addOnPositiveButtonClickListener {
                    // The picked time is pinned to a fixed calendar day so that only hour and
                    // minute carry meaning; both times are then compared as minutes since
                    // midnight.
                    val time = LocalDateTime.of(1970, 1, 1, picker.hour, picker.minute)
                    val eventEnd = (state.value as? AddVariantState.Input)?.eventEnd
                    // For example, a start of 09:00 (540) against an end of 18:00 (1080) differs
                    // by 540 minutes, which is over the 480 limit, so a toast is shown and nothing
                    // is stored. A start of 10:00 (600) against 17:30 (1050) passes. With no end
                    // set yet, any start is accepted.
                    val startMinutes = time.hour * 60 + time.minute
                    val endMinutes = (eventEnd?.hour ?: 0) * 60 + (eventEnd?.minute ?: 0)
                    // Start must be before the end and at most 8 hours apart from it
                    if (eventEnd != null && (abs(endMinutes - startMinutes) > 8 * 60 || startMinutes >= endMinutes)) {
                        Toast.makeText(requireActivity(), getString(R.string.event_description), Toast.LENGTH_LONG).show()
                    } else {
                        binding.profileMeOrganizatorInfoDataStart.setText(time.format(DateTimeFormatter.ofPattern("HH:mm")))
                        with(Ui) { binding.profileMeOrganizatorInfoDataStartInput.makeDefault(binding.profileMeOrganizatorInfoDataStart
                        ) }
                        state.sendWhen<AddVariantState.Input> { copy(eventStart = time) }
                    }
                }
                // Every close path only dismisses the picker; its tag "begin" is also used by the
                // end-time picker.
                picker.addOnNegativeButtonClickListener { picker.dismiss() }
                picker.addOnCancelListener { picker.dismiss() }
                picker.addOnDismissListener { picker.dismiss() }
                picker.show(requireActivity().supportFragmentManager, "begin")

            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.profileMeOrganizatorInfoDataEnd.onThrottleClick {
                val input = state.value as AddVariantState.Input
                // Opens on the stored end time, or on 18:00 when none is set.
                val picker = MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour(input.eventEnd?.hour ?: 18)
                    .setMinute(input.eventEnd?.minute ?: 0)
                    .setTitleText(getString(R.string.field_date_end))
                    .build().apply {
                        addOnPositiveButtonClickListener {
                            val time = LocalDateTime.of(1970, 1, 1, hour, minute)
                            val eventStart = (state.value as? AddVariantState.Input)?.eventStart
                            // For example, a start of 22:00 (1320) and an end of 01:00 (60) gives
                            // startMinutes ≥ endMinutes, so an end after midnight counts as
                            // earlier than the start and is rejected. With no start set, any end
                            // is stored through the last branch.
                            val startMinutes = (eventStart?.hour ?: 0) * 60 + (eventStart?.minute ?: 0)
                            val endMinutes = time.hour * 60 + time.minute

                            // End must be after the start and at most 8 hours apart from it
                            if (eventStart != null && (abs(endMinutes - startMinutes) > 8 * 60 || startMinutes >= endMinutes)) {
                                Toast.makeText(requireActivity(), getString(R.string.event_description), Toast.LENGTH_LONG).show()
                            } else if (eventStart != null) {
                                with(Ui) { binding.profileMeOrganizatorInfoDataEndInput.makeDefault(binding.profileMeOrganizatorInfoDataEnd
                                ) }

                                binding.profileMeOrganizatorInfoDataEnd.setText(
                                    time.format(
                                        DateTimeFormatter.ofPattern("HH:mm")
                                    )
                                )

                                state.sendWhen<AddVariantState.Input> { copy(eventEnd = time) }
                            } else {
                                binding.profileMeOrganizatorInfoDataEnd.setText(
                                    time.format(
                                        DateTimeFormatter.ofPattern("HH:mm")
                                    )
                                )

                                with(Ui) { binding.profileMeOrganizatorInfoDataEndInput.makeDefault(binding.profileMeOrganizatorInfoDataEnd
                                ) }

                                state.sendWhen<AddVariantState.Input> { copy(eventEnd = time) }
                            }
                        }
                        addOnNegativeButtonClickListener { dismiss() }
                        addOnCancelListener { dismiss() }
                        addOnDismissListener { dismiss() }
                    }
                picker.show(requireActivity().supportFragmentManager, "begin")
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.profileMeOrganizatorInfoPeriodInputText.onThrottleClick {
                // Unlike the event range picker, this one is only bounded from yesterday onward
                // and ignores the loaded event's dates.
                val datePicker = MaterialDatePicker.Builder.dateRangePicker()
                    .apply {
                        setSelection(
                            Calendar.getInstance().let {
                                Pair(it.timeInMillis, it.timeInMillis)
                            }
                        )
                    }

                val calendarConstraints = CalendarConstraints.Builder()
                calendarConstraints.setValidator(
                    DatePickerRangeValidator(
                        LocalDate.now().minusDays(1),
                        LocalDate.MAX
                    )
                )
                datePicker.setCalendarConstraints(calendarConstraints.build())
                val picker = datePicker.build()
                picker.addOnNegativeButtonClickListener { picker.dismiss() }
                picker.addOnPositiveButtonClickListener {

                    val pattern = "dd.MM.yyyy"
                    val formatter = DateTimeFormatter.ofPattern(pattern)
                    val time1 = if (it.first != null) {
                        LocalDateTime.ofInstant(
                            Instant.ofEpochMilli(it.first ?: 0L),
                            TimeZone.getDefault().toZoneId()
                        )
                    } else null

                    val time2 = if (it.second != null) {
                        LocalDateTime.ofInstant(
                            Instant.ofEpochMilli(it.second ?: 0L),
                            TimeZone.getDefault().toZoneId()
                        )
                    } else null

                    // Stores the range in selectingPeriod, or null when an end is missing; create
                    // sends it only while isSelectingPeriod is on and both ends are set.
                    state.sendWhen<AddVariantState.Input> { copy(selectingPeriod = time1?.let { start -> time2?.let { start to it } }) }

                    binding.profileMeOrganizatorInfoPeriodInputText.setText("${time1?.format(formatter)} - ${time2?.format(formatter)}")
                }
                picker.show(requireActivity().supportFragmentManager, picker.toString())
            }
        }

        // Rewrites both time texts on every Input emission and shows an empty text when a time is
        // unset.
        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<AddVariantState.Input>()
                .subscribeToFlow { input ->
                    binding.profileMeOrganizatorInfoDataStart.setText(input.eventStart?.format(DateTimeFormatter.ofPattern("HH:mm")) ?: "")
                    binding.profileMeOrganizatorInfoDataEnd.setText(input.eventEnd?.format(DateTimeFormatter.ofPattern("HH:mm")) ?: "")
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // The checks run left to right with short-circuit evaluation, so only the first
            // failing field is marked and scrolled to. create runs only when all six pass, which
            // guarantees it non-null eventStart and eventEnd.
            binding.profileMeOrganizatorInfoSave.onThrottleClick {
                (state.value as? AddVariantState.Input)?.let { input ->
                    if (
                        checkVariant(input.selectedVariant) &&
                        checkJob(input.selectedVariant, input.otherVariant) &&
                        checkVolunteersCount(input.isUnlimitedVolunteers, input.necessaryVolunteersCount) &&
                        checkEventPeriod(input.eventPeriod) &&
                        checkEventStart(input.eventStart) &&
                        checkEventEnd(input.eventEnd)
                    )
                        // A failure inside create shows the create-failed toast and keeps the
                        // screen open, because navigateUp is the last step of create.
                        safeLaunch(onError = {
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.create_variant_failed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }) {
                            create(input)
                        }
                }
            }
        }

        // Receives the variant menu's choice for as long as the view lives. The bundle holds an
        // Option<String>: None clears the selection, and Some carries the chosen title.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectVariant, viewLifecycleOwner) { _, bundle ->
            bundle.run {
                this@AddVariantFragment.bundler.fromBundle<Option<String>>(this)
            }?.let { result ->
                when (result) {
                    is None -> {
                        state.sendWhen<AddVariantState.Input> { copy(selectedVariant = null) }
                    }

                    is Some<String> -> {

                        // "Other" selects the placeholder variant, shows the free-text field and
                        // sets otherVariant to "" (not null); create() then sends the typed text
                        // in place of a variant id.
                        if (result.t == getString(R.string.create_variant_other)) {
                            binding.profileMeOrganizatorVariantInputOther.visible()
                            state.sendWhen<AddVariantState.Input> { selectOtherVariantAction(this) as AddVariantState }
                            state.sendWhen<AddVariantState.Input> { copy(otherVariant = "") }
                        } else {
                            // A regular title is matched against the loaded variants by title. If
                            // no title matches, selectedVariant becomes null, which checkVariant
                            // then rejects. otherVariant is reset to null so that create sends the
                            // variant id.
                            binding.profileMeOrganizatorVariantInputOther.gone()
                            state.sendWhen<AddVariantState.Input> {
                                copy(selectedVariant = variants?.firstOrNull { it.title == result.t })
                            }

                            state.sendWhen<AddVariantState.Input> { copy(otherVariant = null) }
                        }
                    }
                }
            }
        }
    }
    // endregion

    // region Private Api

    internal fun checkVariant(variant: VacancyFunctionalityData.Types?): Boolean {
        // A null variant marks the variant field with the empty-variant message and scrolls to it
        // using binding.scroll.
        return if (variant == null) {
            with(Ui) { binding.profileMeOrganizatorVariantInput.makeAccent(binding.profileMeOrganizatorVariantInputText,
                getString(R.string.field_organization_variant_empty),
                binding.scroll
            ) }
            false
        } else true
    }

    internal fun checkJob(variant: VacancyFunctionalityData.Types?, otherVariant: String?): Boolean {
        // The free-text rule applies only when the selected variant's title equals the Other
        // string; any other variant passes without looking at otherVariant.
        if (variant?.title == getString(R.string.create_variant_other)) {
            return if (otherVariant.isNullOrBlank()) {
                with(Ui) { binding.profileMeOrganizatorVariantInputOther.makeAccent(binding.profileMeOrganizatorVariantInputOtherText,
                    getString(R.string.field_required),
                    binding.scroll
                ) }
                false
            } else true
        } else return true
    }

    internal fun checkVolunteersCount(isUnlimitedVolunteers: Boolean, volunteerCount: Int?): Boolean {
        // For example, when the count is not unlimited, no number gives 0 and fails, while 3
        // passes; when it is unlimited, any count passes.
        val necessaryVolunteersCount = volunteerCount ?: 0
        return if (!isUnlimitedVolunteers && necessaryVolunteersCount <= 0) {
            with(Ui) { binding.profileMeOrganizatorVolunteerCountInput.makeAccent(binding.profileMeOrganizatorVolunteerCountInputText,
                getString(R.string.event_volunteers_count),
                binding.scroll
            ) }
            false
        } else true
    }

    internal fun checkEventPeriod(eventPeriod: kotlin.Pair<LocalDateTime?, LocalDateTime?>?): Boolean {
        // Both ends must be present; a null pair fails the same way as a half-filled one.
        return if (eventPeriod?.first == null || eventPeriod.second == null) {
            with(Ui) { binding.profileMeOrganizatorInfoDataInput.makeAccent(binding.profileEditInfoBirth,
                getString(R.string.event_date_empty),
                binding.scroll
            ) }
            false
        } else true
    }

    internal fun checkEventStart(eventStart: LocalDateTime?): Boolean {
        // Only a missing start fails; any picked time, 00:00 to 00:59 included, passes.
        return if (eventStart == null) {
            with(Ui) { binding.profileMeOrganizatorInfoDataStartInput.makeAccent(binding.profileMeOrganizatorInfoDataStart,
                getString(R.string.field_date_start_empty),
                binding.scroll
            ) }
            false
        } else true
    }

    internal fun checkEventEnd(eventEnd: LocalDateTime?): Boolean {
        // Same rule as the start: only a missing end fails.
        return if (eventEnd == null) {
            with(Ui) { binding.profileMeOrganizatorInfoDataEndInput.makeAccent(binding.profileMeOrganizatorInfoDataEnd,
                getString(R.string.field_date_end_empty),
                binding.scroll
            ) }
            false
        } else true
    }

    internal suspend fun create(state: AddVariantState.Input) {
        // Uses the event from the arguments first and the edited vacancy's event otherwise. When
        // both are missing, an empty string is sent as the event id and no invalidation is sent.
        val eventId = this.eventId ?: vacancy?.event?.eventId
        with(state) {
            // The body is positional, and the unnamed list positions get empty persistent lists.
            // The count is 0 when unlimited, so a typed 15 with the checkbox on still sends 0.
            // Start and end are wrapped as UTC times on the pickers' fixed day.
            val body = VacancyApi.CreateVacancyRequestBody(
                otherVariant ?: selectedVariant?.id?.toString() ?: "",
                eventId?.unwrap()?.toLong()?.toString() ?: "",
                persistentListOf(),
                if (state.isUnlimitedVolunteers) 0 else state.necessaryVolunteersCount,
                persistentListOf(),
                description ?: "",
                persistentListOf(),
                selectedFields?.map { it.id.toString() }?.toPersistentList() ?: persistentListOf(),
                selectedCourses?.map { it.identity.unwrap().toInt().toString() }?.toPersistentList() ?: persistentListOf(),
                VacancyApi.CreateVacancyRequestBody.EventPeriod(
                    ZonedDateTime.of(eventStart, ZoneId.of("UTC")),
                    ZonedDateTime.of(eventEnd, ZoneId.of("UTC"))
                ),
                if (isSelectingPeriod && selectingPeriod?.first != null && selectingPeriod?.second != null) {
                    // The selection period is attached only when the checkbox is on and both ends
                    // are set; otherwise that position is null.
                    VacancyApi.CreateVacancyRequestBody.EventPeriod(
                        ZonedDateTime.of(selectingPeriod?.first, ZoneId.of("UTC")),
                        ZonedDateTime.of(selectingPeriod?.second, ZoneId.of("UTC"))
                    )
                } else null,
                true
            )

            val editedVacancy = vacancy
            // A vacancy from the arguments means edit mode, so the request updates that vacancy by
            // its identity; otherwise a new vacancy request is created.
            if (editedVacancy != null) {
                dobroApi.vacancy().updateVacancyRequest(editedVacancy.identity, body)
            } else {
                dobroApi.vacancy().createVacancyRequest(body)
            }

            // Sends an InvalidateEvent action for the event only after the request has returned
            // without error, then returns to the previous screen.
            eventId?.let { replicaClient.sendAction(ReplicaActions.InvalidateEvent(it)) }
            findNavController().navigateUp()
        }
    }
    // endregion
}
