/*
 * Runs a form for creating an event, or for editing one whose EventDetails arrive in the
 * arguments. One ScreenState<AddEventState> holds the form. It starts Idle and becomes Choice once
 * categories load. From then on, widget listeners write into it with sendWhen, and flow observers
 * redraw their part of the screen, each keyed by distinctUntilChangedBy to one field. The form
 * stays behind a progress indicator until both the initial categories and the organizer
 * verification check have resolved. Saving runs the field checks in a fixed order and stops at the
 * first failure; only then does createEvent build the request and either edit the event or create
 * it and open the new one.
 */
package ru.melrero.main.profile.organization.addEvent

import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.android.string.span.spannedString
import common.library.android.widget.gone
import common.library.android.widget.isVisible
import common.library.android.widget.onThrottleClick
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.core.lazyGet
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import common.library.core.variable.sendWhen
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlin.math.abs
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.CoroutineScope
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
import ru.melrero.api.organization.OrganizationRepository
import ru.melrero.api.profile.ProfileRepository
import ru.melrero.api.replica.ReplicaActions
import ru.melrero.api.vacancy.VacancyApi
import ru.melrero.categories_selector.CategoriesAdapter
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.socials.SocialsAdapter
import ru.melrero.core.validation.DatePickerRangeValidator
import ru.melrero.core.validation.Ui
import ru.melrero.databinding.FragmentProfileAddEventBinding
import ru.melrero.domain.AccountType
import ru.melrero.domain.Category
import ru.melrero.domain.common.Location
import ru.melrero.domain.events.EventDetails
import ru.melrero.domain.getOrganizationId
import ru.melrero.domain.navigation.Fields
import ru.melrero.domain.navigation.PickAddress
import ru.melrero.image_picker.CropMode
import ru.melrero.image_picker.ImagePickerFragment
import ru.melrero.image_picker.ImagePickerResult
import ru.melrero.main.event.EventFragment
import ru.melrero.main.organization.ReviewAdapter
import ru.melrero.main.profile.becomeOrganizator.CreateOrganizationFragment
import ru.melrero.main.profile.personal.PersonalProfileFragment

private const val MAX_DAYS_TO_SHOW = 7

/**
 * Each fragment instance gets its own module here. The ScreenState is bound as a singleton
 * starting at Idle, so every instance() lookup of it, such as the state property, shares the same
 * object.
 */
class AddEventFragment : BaseFragment({
    bind<ScreenState<AddEventState>>() with singleton { ScreenState<AddEventState>(AddEventState.Idle) }
    bind<SocialsAdapter>() with singleton { SocialsAdapter(instance()) }
    bind<ReviewAdapter>() with singleton { ReviewAdapter(instance()) }
}), HasCustomToolbar, DaysAdapterDelegate {

    internal val state by instance<ScreenState<AddEventState>>()
    internal val messageDisplay by instance<MessageDisplay>()
    internal val dobroApi by instance<DobroApi>()
    internal val replicaClient by instance<ReplicaClient>()
    internal val accountManager by instance<AccountManager>()
    internal val profileRepository by instance<ProfileRepository>()
    internal val organizationRepository by instance<OrganizationRepository>()
    internal val bundler by instance<Bundler>()

    internal val categoriesAdapter by lazyGet { CategoriesAdapter() }
    internal val daysAdapter by lazyGet { DaysAdapter() }

    internal lateinit var binding: FragmentProfileAddEventBinding
    // Number of day rows revealed so far, kept as a plain field outside the state. Each daysMore
    // tap adds 7, and the observer that hides daysMore compares it with the total day count.
    internal var currentIndex = 0
    internal var initialSet = false
    // Fragment-result key built from another class's qualified name plus a suffix. The image
    // picker is launched with it, and the parentFragmentManager listener at the end of
    // onViewCreated reads results under the same key.
    internal val requestCodeSelectImage = PersonalProfileFragment::class.qualifiedName + ":select_image"
    // Key for the address picker: it goes out inside PickAddress, and the address result listener
    // reads the Location stored under it.
    internal val requestCodeSelectAddress = CreateOrganizationFragment::class.qualifiedName + ":select_address"
    // Set to true by onInitialCategoriesResolved and onInitialVerificationResolved. The form
    // appears only when both are true, in whichever order they arrive.
    private var isInitialCategoriesResolved = false
    private var isInitialVerificationResolved = false

    override val screenName = "profile_me"

    // The custom toolbar is used only when a user account exists. Its title tells editing the
    // event given from creating one.
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = if (accountManager.hasUserAccount()) {
        // Arguments that are absent, or that do not decode to EventDetails, count as create mode,
        // so only a passed event gives the edit title.
        val isEdit = arguments?.let { bundler.fromBundle(object : TypeToken<EventDetails>() {}.type, it) as? EventDetails } != null
        AddEventToolbarLayout(getString(if (isEdit) R.string.profile_edit_title else R.string.event_create))
    } else {
        HasCustomToolbar.CustomToolbar.None
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is lateinit and every listener and observer below reads it, so it must be
        // assigned before onViewCreated runs.
        binding = FragmentProfileAddEventBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a fresh fragment both resolve flags are false, so this hides the scroll content and
        // shows initialProgress until categories and verification resolve.
        updateInitialContentVisibility()

        with(binding) {
            categoriesList.apply {
                // Category chips wrap left to right into as many rows as needed, each aligned to
                // the start of its row.
                layoutManager = FlexboxLayoutManager(requireContext()).apply {
                    flexWrap = FlexWrap.WRAP
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                    alignItems = AlignItems.FLEX_START
                }
                adapter = categoriesAdapter
            }

            // The fragment is the adapter's DaysAdapterDelegate; its setStartTime and setEndTime
            // overrides open the per-day time pickers.
            daysAdapter.attachDelegate(this@AddEventFragment)
            days.adapter = daysAdapter

            // Required fields end in an asterisk styled with a ForegroundColorSpan in
            // color_accent; the titles and hints that follow repeat this pattern.
            categoriesTitle.text = view.context.spannedString {
                append(resources.getText(R.string.field_organization_categories))
                    .append('*')
                    .spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
            }
            eventNameTitle.text = view.context.spannedString {
                append(getString(R.string.create_event_name_title))
                    .append('*')
                    .spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
            }
            descriptionTitle.text = view.context.spannedString {
                append(getString(R.string.create_event_description_title))
                    .append('*')
                    .spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
            }
            profileMeOrganizatorInfoLocationPlace.hint = view.context.spannedString {
                append(getString(R.string.create_event_address_title))
                    .append('*')
                    .spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
            }
            periodInput.hint = view.context.spannedString {
                append(getString(R.string.event_date_variant))
                    .append('*')
                    .spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
            }
            startInput.hint = view.context.spannedString {
                append(getString(R.string.field_date_start))
                    .append('*')
                    .spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
            }
            endInput.hint = view.context.spannedString {
                append(getString(R.string.field_date_end))
                    .append('*')
                    .spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
            }
            description.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Runs after every edit. The accent error look left by a failed save is reset
                // first, then the helper text is chosen from the current length.
                override fun afterTextChanged(s: Editable?) {
                    with(Ui) {
                        binding.descriptionInput.makeDefault(binding.description)
                    }
                    // Text made only of whitespace, empty text included, shows the general
                    // 200-character hint instead of a count.
                    if (s != null && s.trim().isEmpty()) {
                        binding.descriptionInput.helperText =
                            getString(R.string.field_limit_from_200)
                    } else if ((s?.length ?: 0) < MIN_LENGTH) {
                        val diff = MIN_LENGTH - (s?.length ?: 0)
                        binding.descriptionInput.helperText = resources.getQuantityString(
                            R.plurals.profile_organization_symbols_left, diff, diff
                        )
                    } else {
                        binding.descriptionInput.helperText = ""
                    }

                    // The raw text is stored with its surrounding spaces, so checkEventDescription
                    // measures the same untrimmed length on save.
                    state.sendWhen<AddEventState, AddEventState.Choice> {
                        copy(eventDescription = s?.toString() ?: "")
                    }
                }
            })

            // Going online hides the address field through the isEventOnline observer, and
            // checkIsOnline then stops requiring a place.
            isOnline.setOnCheckedChangeListener { _, isChecked ->
                state.sendWhen<AddEventState, AddEventState.Choice> {
                    copy(isEventOnline = isChecked)
                }
            }

            setTimeForEveryDay.setOnClickListener {
                // The button's own text acts as the mode flag. While it shows the empty label, a
                // tap passes an empty list to withDaysTime and switches to the same-time label;
                // otherwise the tap clears both day lists and switches back.
                if (binding.setTimeForEveryDay.text.toString() == getString(R.string.create_event_time_repeatable_empty)) {
                    val days = arrayListOf<Day>()
                    state.sendWhen<AddEventState, AddEventState.Choice> {
                        withDaysTime(days)
                    }
                    binding.setTimeForEveryDay.text =
                        getString(R.string.create_event_time_repeatable_same)
                } else {
                    binding.setTimeForEveryDay.text = getString(R.string.create_event_time_repeatable_empty)
                    state.sendWhen<AddEventState, AddEventState.Choice> {
                        copy(
                            eventDaysTime = listOf(),
                            eventDaysTimeToShow = listOf()
                        )
                    }
                }
            }

            // Built from three parts joined by non-breaking spaces, so the words at each joint do
            // not wrap apart. The middle part gets color_accent through the ClickableSpan's
            // updateDrawState.
            val subtitleSpannedString = requireContext().spannedString {
                append(getString(R.string.create_event_part_one))
                    .append('\u00A0')
                    .append(getString(R.string.create_event_part_two))
                    .spans {
                        object : ClickableSpan() {
                            override fun onClick(widget: View) = Unit

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = requireContext().getColor(R.color.color_accent)
                            }
                        }
                    }
                    .append('\u00A0')
                    .append(getString(R.string.create_event_part_three))
                    .append('*')
                    .spans { ForegroundColorSpan(view.context.getColor(R.color.color_accent)) }
            }
            // LinkMovementMethod is what delivers taps on the ClickableSpan inside the checkbox
            // text.
            isAcceptRules.movementMethod = LinkMovementMethod.getInstance()
            isAcceptRules.text = subtitleSpannedString
            // Confirmation is stored in the state. checkRules reads it on save, and the Choice
            // observer writes it back to the checkbox.
            isAcceptRules.setOnCheckedChangeListener { _, isChecked ->
                state.sendWhen<AddEventState, AddEventState.Choice> {
                    copy(isConfirmed = isChecked)
                }
            }

            eventName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Resets the accent error look and stores the text as typed; the blank rule is
                // applied only by checkEventName on save.
                override fun afterTextChanged(s: Editable?) {
                    with(Ui) {
                        binding.eventNameInput.makeDefault(binding.eventName)
                    }
                    state.sendWhen<AddEventState, AddEventState.Choice> {
                        copy(eventName = s?.toString() ?: "")
                    }
                }
            })

            // The Choice observers write isPrivate back into this checkbox. CompoundButton calls
            // this listener only when the checked value actually changes, so that write-back does
            // not loop.
            isPrivate.setOnCheckedChangeListener { _, isChecked ->
                state.sendWhen<AddEventState, AddEventState.Choice> {
                    copy(isPrivate = isChecked)
                }
            }

            // The address picker returns its Location under the request key itself. If none is
            // stored, eventPlace becomes null and the address observer shows setAddress again.
            setFragmentResultListener(requestCodeSelectAddress) { _, bundle ->
                val location = bundle.getParcelable<Location>(requestCodeSelectAddress)
                state.sendWhen<AddEventState, AddEventState.Choice> {
                    copy(eventPlace = location)
                }
            }

            daysMore.setOnClickListener {
                // Reveals 7 more rows per tap. With 20 days, taps raise currentIndex to 7, 14 and
                // 21, and take(21) simply returns all 20.
                currentIndex += 7
                state.sendWhen<AddEventState, AddEventState.Choice> {
                    copy(eventDaysTimeToShow = eventDaysTime.take(currentIndex))
                }
            }

            // Null in create mode. The same value goes to InitialCategoriesLoader and, on save, to
            // createEvent, which edits when it is non-null.
            val eventDetails = arguments?.let { args ->
                bundler.fromBundle(object : TypeToken<EventDetails>() {}.type, args) as? EventDetails
            }

            // Every Choice emitted through InitialChoiceFlow is drawn by ChoiceBinder; the private
            // and rules checkboxes are then set from the same emission.
            viewLifecycleOwner.repeatOnResume {
                InitialChoiceFlow(state.observeWhen<AddEventState, AddEventState.Choice>(), this@AddEventFragment)
                    .subscribeToFlow { choice ->
                        ChoiceBinder(this@AddEventFragment).bind(choice)
                        binding.isPrivate.isChecked = choice.isPrivate
                        binding.isAcceptRules.isChecked = choice.isConfirmed
                    }
            }

            // Idle starts the categories' load; the loaded categories open the form (filled from
            // the edited event, if any).
            viewLifecycleOwner.repeatOnResume {
                AddEventIdleFilterFlow(state.observe()).collect { AddEventIdleHandler(this@AddEventFragment)(it as AddEventState.Idle) }
            }
            viewLifecycleOwner.repeatOnResume {
                InitialCategoriesLoader(state, this@AddEventFragment, eventDetails, eventDetails)(this)
            }

            viewLifecycleOwner.repeatOnResume {
                // Fires only when chosenCategories changes. Every such emission, the first
                // included, marks categories as resolved, so the form can appear once verification
                // is done too.
                state.observeWhen<AddEventState, AddEventState.Choice>()
                    .distinctUntilChangedBy { it.chosenCategories }
                    .subscribeToFlow { choice ->
                        ChoiceCategoriesUpdater(this@AddEventFragment)(choice)
                        onInitialCategoriesResolved()
                    }
            }

            viewLifecycleOwner.repeatOnResume {
                // A place without a title counts as no place: setAddress shows and changeAddress
                // hides. A titled place does the reverse, and its title fills the field.
                state.observeWhen<AddEventState, AddEventState.Choice>()
                    .distinctUntilChangedBy { it.eventPlace }
                    .subscribeToFlow { choice ->
                        val title = choice.eventPlace?.title
                        binding.profileMeOrganizatorInfoLocationPlace.text = title
                        binding.setAddress.isGoneVisible = title == null
                        binding.changeAddress.isGoneVisible = title != null
                    }
            }

            viewLifecycleOwner.repeatOnResume {
                // Online events hide the address field; offline ones show it.
                state.observeWhen<AddEventState, AddEventState.Choice>()
                    .distinctUntilChangedBy { it.isEventOnline }
                    .subscribeToFlow { choice ->
                        binding.profileMeOrganizatorInfoLocationPlace.isGoneVisible = !choice.isEventOnline
                    }
            }

            viewLifecycleOwner.repeatOnResume {
                // The expand toggle is shown only while per-day times exist, so it vanishes when
                // picking a new period clears the lists.
                state.observeWhen<AddEventState, AddEventState.Choice>()
                    .distinctUntilChangedBy { it.eventDaysTime }
                    .subscribeToFlow { choice ->
                        binding.timeForEveryDayExpand.isGoneVisible = choice.eventDaysTime.isNotEmpty()
                    }
            }

            viewLifecycleOwner.repeatOnResume {
                // Runs whenever the revealed slice changes and lets DaysMoreVisibility decide
                // whether daysMore is shown.
                state.observeWhen<AddEventState, AddEventState.Choice>()
                    .distinctUntilChangedBy { it.eventDaysTimeToShow }
                    .subscribeToFlow { choice ->
                        DaysMoreVisibility(this@AddEventFragment)(choice)
                    }
            }

            viewLifecycleOwner.repeatOnResume {
                // Start and end stay disabled until the period has both dates; a half-set period
                // keeps both disabled.
                state.observeWhen<AddEventState, AddEventState.Choice>()
                    .distinctUntilChangedBy { it.eventPeriod }
                    .subscribeToFlow { choice ->
                        val hasPeriod = choice.eventPeriod.first != null && choice.eventPeriod.second != null
                        binding.startInput.isEnabled = hasPeriod
                        binding.endInput.isEnabled = hasPeriod
                    }
            }

            viewLifecycleOwner.repeatOnResume {
                // Only a non-null image changes the views: addImage switches to the edit icon and
                // Glide loads the image uri. A null image leaves both as they are.
                state.observeWhen<AddEventState, AddEventState.Choice>()
                    .distinctUntilChangedBy { it.eventImage }
                    .subscribeToFlow { choice ->
                        val eventImage = choice.eventImage
                        if (eventImage != null) {
                            binding.addImage.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_edit
                                ), null, null
                            )
                            Glide.with(binding.image)
                                .load(eventImage.uri)
                                .into(binding.image)
                        }
                    }
            }

            viewLifecycleOwner.repeatOnResume {
                // Mirrors isPrivate into the checkbox only when that field changes, not on every
                // Choice emission.
                state.observeWhen<AddEventState, AddEventState.Choice>()
                    .distinctUntilChangedBy { it.isPrivate }
                    .map { it.isPrivate }
                    .subscribeToFlow {
                        binding.isPrivate.isChecked = it
                    }
            }

            viewLifecycleOwner.repeatOnResume {
                // currentIndex is read at each emission, so the filter compares the live revealed
                // count with the day total. For example, currentIndex 14 with 10 days passes and
                // hides daysMore. This observer only hides the button; showing it is left to the
                // other daysMore code.
                state.observeWhen<AddEventState, AddEventState.Choice>()
                    .filter { currentIndex >= it.eventDaysTime.size }
                    .distinctUntilChanged()
                    .subscribeToFlow {
                        binding.daysMore.gone()
                    }
            }

            // Hidden until the verification lookup below reports a verified organizer.
            isPrivate.isGoneVisible = false

            // The private-event option is offered only to verified organizers
            viewLifecycleOwner.lifecycle.coroutineScope.safeLaunch(onError = {
                onInitialVerificationResolved()
            }) {
                // The when has no else, so it must cover every AccountType. A physical organizer
                // uses its profile's organizer flag, and a missing organizer counts as unverified.
                // A legal organization needs an organization id and then uses its record's flag. A
                // plain Physic account is never verified.
                val isVerified = when (val type = accountManager.accountType) {
                    is AccountType.PhysicOrganization ->
                        profileRepository.personalProfileReplica.getData()
                            .organizer?.isVerified == true

                    is AccountType.LegalOrganization -> {
                        val organizationId = type.getOrganizationId()
                        if (organizationId == null) {
                            false
                        } else {
                            organizationRepository.organizationByOrganizerIdReplica
                                .getData(organizationId)
                                .isVerified
                        }
                    }

                    AccountType.Physic -> false
                }
                // Posted through runOnMainThread, which skips the change if the fragment is
                // detached or its view is gone by then.
                runOnMainThread {
                    binding.isPrivate.isGoneVisible = isVerified
                }
                // Also called from onError, so a failed lookup still lets the form appear, with
                // the private option left hidden.
                onInitialVerificationResolved()
            }

            viewLifecycleOwner.repeatOnResume {
                // Throttles rapid repeat taps before CategoryClickHandler applies the tapped
                // category.
                categoriesAdapter.onItemClick.throttleUserInput().subscribeToFlow { category ->
                    CategoryClickHandler(this@AddEventFragment).handle(category)
                }
            }

            viewLifecycleOwner.repeatOnResume {
                // Opens the address picker with the current place, which is null before the first
                // pick, and asks for the Country and City fields. The result comes back under
                // requestCodeSelectAddress.
                setAddress.onThrottleClick {
                    findNavController().navigate(
                        AddEventFragmentDirections.actionCreateOrganizationFragmentToPickAddressFragment(
                            PickAddress(
                                requestCodeSelectAddress,
                                (state.value as? AddEventState.Choice)?.eventPlace,
                                listOf(Fields.Country, Fields.City)
                            )
                        )
                    )
                }
            }

            viewLifecycleOwner.repeatOnResume {
                // Same navigation as setAddress; the address observer shows only one of the two
                // buttons at a time.
                changeAddress.onThrottleClick {
                    findNavController().navigate(
                        AddEventFragmentDirections.actionCreateOrganizationFragmentToPickAddressFragment(
                            PickAddress(
                                requestCodeSelectAddress,
                                (state.value as? AddEventState.Choice)?.eventPlace,
                                listOf(Fields.Country, Fields.City)
                            )
                        )
                    )
                }
            }

            viewLifecycleOwner.repeatOnResume {
                timeForEveryDayExpand.onThrottleClick {
                    // Toggles by the days list's current visibility and swaps the arrow icon to
                    // match.
                    if (binding.days.isVisible) {
                        binding.days.gone()
                        binding.daysMore.gone()
                        binding.timeForEveryDayExpand.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_down),
                            null
                        )
                    } else {
                        binding.days.visible()
                        (state.value as? AddEventState.Choice)?.let {
                            // daysMore reappears only while some days are still unrevealed. For
                            // example, 20 days with 7 shown gives 13 > 0, while 7 of 7 gives 0 and
                            // keeps it hidden.
                            binding.daysMore.isGoneVisible = (it.eventDaysTime.size - it.eventDaysTimeToShow.size) > 0
                        }
                        binding.timeForEveryDayExpand.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_up),
                            null
                        )
                    }
                }
            }

            viewLifecycleOwner.repeatOnResume {
                period.onThrottleClick {
                    // The range picker opens with today preselected for both ends.
                    // DatePickerRangeValidator is given yesterday and LocalDate.MAX as its range.
                    val materialDateBuilder = MaterialDatePicker.Builder.dateRangePicker()

                    val calendar = Calendar.getInstance()
                    val begin = calendar.timeInMillis
                    val end = calendar.timeInMillis
                    materialDateBuilder.setSelection(
                        androidx.core.util.Pair(begin, end)
                    )

                    val constraintsBuilder =
                        CalendarConstraints.Builder()
                            .setValidator(
                                DatePickerRangeValidator(
                                    LocalDate
                                        .now()
                                        .minusDays(1),
                                    LocalDate.MAX
                                )
                            )

                    materialDateBuilder.setCalendarConstraints(constraintsBuilder.build())

                    val materialDatePickerRange = materialDateBuilder.build()

                    materialDatePickerRange.addOnNegativeButtonClickListener {
                        materialDatePickerRange.dismiss()
                    }

                    materialDatePickerRange.addOnPositiveButtonClickListener { dateRange ->
                        val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
                        // MaterialDatePicker reports each day as UTC midnight in epoch
                        // milliseconds. Converting in UTC therefore keeps the picked calendar date
                        // whatever the device zone, with the time part at midnight.
                        val dateStart = dateRange.first?.let {
                            LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC)
                        }
                        val dateEnd = dateRange.second?.let {
                            LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC)
                        }
                        with(Ui) {
                            binding.periodInput.makeDefault(binding.period)
                        }

                        // Times already picked move to the new period's first and last days, in
                        // the same update, so they never take the previous period's days.
                        state.sendWhen<AddEventState, AddEventState.Choice> {
                            copy(eventPeriod = dateStart to dateEnd)
                                .let { period -> eventStart?.let { SetEventStartTimeRetry(it)(period) } ?: period }
                                .let { period -> eventEnd?.let { SetEventEndTimeRetry(it)(period) } ?: period }
                        }
                        // A new period clears both per-day lists, so the per-day schedule has to
                        // be set again for the new days.
                        state.sendWhen<AddEventState, AddEventState.Choice> {
                            copy(
                                eventDaysTime = emptyList(),
                                eventDaysTimeToShow = emptyList()
                            )
                        }
                        // Enabled here directly, besides through the period observer, so start and
                        // end are usable right after picking.
                        binding.startInput.isEnabled = true
                        binding.endInput.isEnabled = true
                        // Shows both dates as dd.MM.yyyy joined by a dash.
                        binding.period.setText("${dateStart?.format(formatter)} - ${dateEnd?.format(formatter)}")
                    }
                    materialDatePickerRange.show(
                        requireActivity().supportFragmentManager,
                        materialDatePickerRange.toString()
                    )
                }
            }

            viewLifecycleOwner.repeatOnResume {
                addImage.onThrottleClick {
                    ImagePickerFragment.navigate(findNavController(), bundler)
                        .toGalleryPickerForResult(
                            requestCodeSelectImage,
                            R.id.action_addEventFragment_to_image_picker,
                            CropMode.Other
                        )
                }
            }

            viewLifecycleOwner.repeatOnResume {
                start.onThrottleClick {
                    // Opens at the current start time, or at 10:00 when none is picked.
                    val forStart = (state.value as AddEventState.Choice).eventStart
                    val picker =
                        MaterialTimePicker.Builder()
                            .setTimeFormat(TimeFormat.CLOCK_24H)
                            .setHour(forStart?.hour ?: 10)
                            .setMinute(forStart?.minute ?: 0)
                            .setTitleText(getString(R.string.field_date_start))
                            .build()

                    picker.addOnPositiveButtonClickListener {
                        // Only the time of day is compared, by hour and minute. The state keeps it
                        // on the period's first day (the end on its last day).
                        val time = LocalDateTime.of(1970, 1, 1, picker.hour, picker.minute)
                        val eventEnd = (state.value as? AddEventState.Choice)?.eventEnd
                        val startInMinutes = time.hour * 60 + time.minute
                        // Times are compared as minutes since midnight. With end 18:00 (1080),
                        // start 10:00 (600) is 480 apart and passes. Start 09:59 (599) is 481
                        // apart and is refused with a toast, and a start equal to the end is
                        // refused too.
                        val endInMinutes = (eventEnd?.hour ?: 0) * 60 + (eventEnd?.minute ?: 0)
                        // Start must be before the end and at most 8 hours apart from it
                        if (eventEnd == null ||
                            (abs(endInMinutes - startInMinutes) <= 480 && startInMinutes < endInMinutes)
                        ) {
                            binding.start.setText(time.format(DateTimeFormatter.ofPattern("HH:mm")))
                            with(Ui) {
                                binding.startInput.makeDefault(binding.start)
                            }
                            state.sendWhen<AddEventState, AddEventState.Choice> {
                                SetEventStartTime(time)(this)
                            }
                        } else {
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.event_description),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    picker.addOnNegativeButtonClickListener {
                        picker.dismiss()
                    }
                    picker.addOnCancelListener {
                        picker.dismiss()
                    }
                    picker.addOnDismissListener {
                        picker.dismiss()
                    }
                    picker.show(requireActivity().supportFragmentManager, "begin")
                }
            }

            viewLifecycleOwner.repeatOnResume {
                end.onThrottleClick {
                    // Opens at the current end time, or at 18:00 when none is picked.
                    val forEnd = (state.value as AddEventState.Choice).eventEnd
                    val picker =
                        MaterialTimePicker.Builder()
                            .setTimeFormat(TimeFormat.CLOCK_24H)
                            .setHour(forEnd?.hour ?: 18)
                            .setMinute(forEnd?.minute ?: 0)
                            .setTitleText(getString(R.string.field_date_end))
                            .build()

                    picker.addOnPositiveButtonClickListener {
                        val time = LocalDateTime.of(1970, 1, 1, picker.hour, picker.minute)
                        val eventStart = (state.value as? AddEventState.Choice)?.eventStart
                        val startInMinutes = (eventStart?.hour ?: 0) * 60 + (eventStart?.minute ?: 0)
                        // Times are compared within one day, so crossing midnight is refused.
                        // Start 22:00 (1320) with end 01:00 (60) fails the start-before-end test.
                        // End 18:00 after start 10:00 is exactly 480 apart and passes.
                        val endInMinutes = time.hour * 60 + time.minute
                        // End must be after the start and at most 8 hours apart from it
                        if (eventStart == null ||
                            (abs(endInMinutes - startInMinutes) <= 480 && startInMinutes < endInMinutes)
                        ) {
                            binding.end.setText(time.format(DateTimeFormatter.ofPattern("HH:mm")))
                            with(Ui) {
                                binding.endInput.makeDefault(binding.end)
                            }
                            state.sendWhen<AddEventState, AddEventState.Choice> {
                                SetEventEndTime(time)(this)
                            }
                        } else {
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.event_description),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    picker.addOnNegativeButtonClickListener {
                        picker.dismiss()
                    }
                    picker.addOnCancelListener {
                        picker.dismiss()
                    }
                    picker.addOnDismissListener {
                        picker.dismiss()
                    }
                    picker.show(requireActivity().supportFragmentManager, "begin")
                }
            }

            viewLifecycleOwner.repeatOnResume {
                save.onThrottleClick {
                    (state.value as? AddEventState.Choice)?.let {
                        if (checkChosenCategories(it.chosenCategories))
                            if (checkEventName(it.eventName))
                                if (checkEventDescription(it.eventDescription))
                                    if (checkIsOnline(it.isEventOnline, it.eventPlace))
                                        if (checkPeriod(it.eventPeriod))
                                            if (checkStart(it.eventStart))
                                                if (checkEnd(it.eventEnd))
                                                    if (checkExpandedDays(it.eventDaysTime))
                                                        if (checkRules(it.isConfirmed)) createEvent(
                                                            this@repeatOnResume,
                                                            eventDetails
                                                        )
                    }
                }
            }

            // Listens on the parent fragment manager, bound to the view lifecycle. A bundle that
            // does not decode to ImagePickerResult leaves the current image untouched.
            parentFragmentManager.setFragmentResultListener(
                requestCodeSelectImage,
                viewLifecycleOwner
            ) { _, bundle ->
                val result = bundler.fromBundle(
                    object : TypeToken<ImagePickerResult>() {}.type,
                    bundle
                ) as? ImagePickerResult

                if (result != null) {
                    state.sendWhen<AddEventState, AddEventState.Choice> {
                        copy(eventImage = result.file)
                    }
                }
            }
        }
    }

    private fun checkChosenCategories(chosenCategories: PersistentSet<Category>): Boolean {
        // An empty set has no single field to accent, so a message is shown and the scroll view
        // moves to the root's top.
        when {
            chosenCategories.isEmpty() -> {
                messageDisplay.showMessage(R.string.create_event_categories_empty.rString)
                binding.scroll.smoothScrollTo(
                    0,
                    binding.root.top
                )
                return false
            }

            else -> return true
        }
    }

    private fun checkEventName(name: String): Boolean {
        // Blank covers empty and whitespace-only names. A failure accents the field with a message
        // and passes the scroll view to makeAccent; a pass clears the accent.
        when {
            name.isBlank() -> {
                with(Ui) {
                    binding.eventNameInput.makeAccent(
                        binding.eventName, getString(R.string.create_event_name_empty),
                        binding.scroll
                    )
                }
                return false
            }

            else -> {
                with(Ui) {
                    binding.eventNameInput.makeDefault(binding.eventName)
                }
                return true
            }
        }
    }

    private fun checkEventDescription(description: String): Boolean {
        // Rules apply in order on the untrimmed text: blank, then under 200, then over 3000
        // characters. For example, 199 characters fail the second rule, while 200 and 3000 both
        // pass. The 200 matches MIN_LENGTH used by the watcher.
        when {
            description.isBlank() -> {
                with(Ui) {
                    binding.descriptionInput.makeAccent(
                        binding.description, getString(R.string.field_description_empty),
                        binding.scroll
                    )
                }
                return false
            }

            description.length < 200 -> {
                with(Ui) {
                    binding.descriptionInput.makeAccent(
                        binding.description, getString(R.string.field_description_fromm_200),
                        binding.scroll
                    )
                }
                return false
            }

            description.length > 3000 -> {
                with(Ui) {
                    binding.descriptionInput.makeAccent(
                        binding.description, getString(R.string.field_description_to_3000),
                        binding.scroll
                    )
                }
                return false
            }

            else -> return true
        }
    }

    private fun checkIsOnline(isOnline: Boolean, place: Location?): Boolean {
        when {
            // Only offline events need a place, and it must carry a title. An offline event with a
            // titleless place fails, while an online event with no place passes.
            isOnline.not() && place?.title == null -> {
                messageDisplay.showMessage(R.string.create_event_address_empty.rString)
                binding.scroll.smoothScrollTo(0, binding.isOnline.top)
                return false
            }

            else -> return true
        }
    }

    private fun checkPeriod(period: Pair<LocalDateTime?, LocalDateTime?>): Boolean {
        // Both dates are required; a range result with either end null fails.
        if (period.first != null && period.second != null) {
            with(Ui) {
                binding.periodInput.makeDefault(binding.period)
            }
            return true
        } else {
            with(Ui) {
                binding.periodInput.makeAccent(
                    binding.period, getString(R.string.event_date_empty),
                    binding.scroll
                )
            }
            return false
        }
    }

    // A null start is rejected. Any picked time, including 00:00 to 00:59, is accepted.
    private fun checkStart(start: LocalDateTime?): Boolean {
        when {
            start == null -> {
                with(Ui) {
                    binding.startInput.makeAccent(
                        binding.start,
                        getString(R.string.field_date_start_empty),
                        binding.scroll
                    )
                }
                return false
            }

            else -> {
                with(Ui) {
                    binding.startInput.makeDefault(binding.start)
                }
                return true
            }
        }
    }

    // The same rule as checkStart: a null end is rejected.
    private fun checkEnd(end: LocalDateTime?): Boolean {
        when {
            end == null -> {
                with(Ui) {
                    binding.endInput.makeAccent(
                        binding.end,
                        getString(R.string.field_date_end_empty),
                        binding.scroll
                    )
                }
                return false
            }

            else -> {
                with(Ui) {
                    binding.endInput.makeDefault(binding.end)
                }
                return true
            }
        }
    }

    // An empty list passes. Otherwise each day passes only if its start and end times are picked,
    // 00:00 to 00:59 included. After a failure the view scrolls to 300 px above the expand
    // toggle and shows a message.
    private fun checkExpandedDays(days: List<Day>): Boolean {
        if (days.isNotEmpty()) {
            var isValid = true
            // The loop visits every day even after isValid turns false; && only skips evaluating
            // that day's fields.
            days.forEach {
                isValid = isValid &&
                        it.start != null &&
                        it.end != null
            }
            if (!isValid) {
                binding.scroll.smoothScrollTo(
                    0,
                    binding.timeForEveryDayExpand.top - 300
                )
                messageDisplay.showMessage(
                    R.string.create_event_time_not_available.rString
                )
            }
            return isValid
        }
        return true
    }

    private fun checkRules(isAcceptRules: Boolean): Boolean {
        // On failure a message is shown and the scroll view jumps to its bottom.
        when {
            isAcceptRules -> return true

            else -> {
                messageDisplay.showMessage(R.string.create_event_rules_not_checked.rString)
                binding.scroll.fullScroll(View.FOCUS_DOWN)
                return false
            }
        }
    }

    private fun createEvent(coroutineScope: CoroutineScope, eventDetails: EventDetails?) {
        // The state is read again here, not the snapshot the checks used. Categories are sent as
        // their ids. The organizer id is sent only when creating and is null on edit. Photos are
        // always sent empty.
        val choice = state.value as AddEventState.Choice
        // The main interval runs from the period's first day at the start time to its last day
        // at the end time, in the device zone. Repeat days combine each day's date with its
        // picked time, in the device zone too.
        val body = VacancyApi.CreateEventRequestBody(
            status = 100,
            name = choice.eventName,
            description = choice.eventDescription,
            categories = choice.chosenCategories.map { it.id }.toPersistentSet(),
            eventPeriod = VacancyApi.CreateEventRequestBody.EventPeriod(
                ZonedDateTime.of(
                    choice.eventStart,
                    ZoneId.systemDefault()
                ),
                ZonedDateTime.of(
                    choice.eventEnd,
                    ZoneId.systemDefault()
                )
            ),
            eventPeriodPerDay = choice.eventDaysTime.map { day ->
                VacancyApi.CreateEventRequestBody.EventPeriod(
                    LocalDateTime.of(day.day, day.start?.toLocalTime())
                        .atZone(ZoneId.systemDefault()),
                    LocalDateTime.of(day.day, day.end?.toLocalTime())
                        .atZone(ZoneId.systemDefault())
                )
            }.toPersistentList(),
            imageFile = choice.eventImage?.identity,
            organizer =
            if (eventDetails == null)
                accountManager.accountType.getOrganizationId()
            else null,
            location = if (!choice.isEventOnline) {
                // region.take(2) sends the first two characters of region.
                VacancyApi.CreateEventRequestBody.Settlement(
                    title = choice.eventPlace?.title,
                    region = choice.eventPlace?.region?.take(2),
                    municipality = choice.eventPlace?.municipality,
                    municipalityCode = choice.eventPlace?.municipalityCode,
                    settlement = choice.eventPlace?.cityAlternative,
                    street = choice.eventPlace?.street,
                    house = choice.eventPlace?.house,
                    flat = choice.eventPlace?.flat,
                    country = choice.eventPlace?.countryISO,
                    x = choice.eventPlace?.coordinates?.longitude,
                    y = choice.eventPlace?.coordinates?.latitude
                )
            } else {
                // Online events send an empty Settlement, whatever place is still stored in the
                // state.
                VacancyApi.CreateEventRequestBody.Settlement()
            },
            isPrivate = choice.isPrivate,
            online = choice.isEventOnline,
            photos = persistentSetOf()
        )
        // With eventDetails, the event is edited by its eventId; without it, the elvis branch
        // creates a new one. Each request has its own failure toast.
        eventDetails?.let { details ->
            coroutineScope.safeLaunch(onError = {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.create_event_update_failed),
                    Toast.LENGTH_LONG
                ).show()
            }) {
                dobroApi.vacancy().editEventRequest(details.eventId, body)
                // Reached only when editEventRequest returns normally. A failed request goes to
                // onError and skips the invalidation, the success toast and navigateUp.
                replicaClient.sendAction(ReplicaActions.InvalidateEvent(details.eventId))
                Toast.makeText(
                    requireContext(),
                    getString(R.string.create_event_update_completed),
                    Toast.LENGTH_LONG
                ).show()
                findNavController().navigateUp()
            }
        } ?: coroutineScope.safeLaunch(onError = {
            Toast.makeText(
                requireContext(),
                getString(R.string.create_event_add_failed),
                Toast.LENGTH_LONG
            ).show()
        }) {
            // The new id from the response opens that event through the
            // main_addEventFragment_to_main_profile_me action; no success toast is shown on this
            // path.
            val response = dobroApi.vacancy().createEventRequest(body)
            EventFragment.navigate(findNavController(), bundler).toEvent(
                R.id.main_addEventFragment_to_main_profile_me,
                response.id
            )
        }
    }

    // Per-day start picker for the row at position, opened at the row's current hour and minute.
    // Only the positive button changes state.
    override fun setStartTime(position: Int, currentHours: Int, currentMinutes: Int) {
        val picker =
            MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setHour(currentHours)
                .setMinute(currentMinutes)
                .setTitleText(getString(R.string.field_date_start))
                .build()

        picker.addOnPositiveButtonClickListener {
            val time = LocalDateTime.of(1970, 1, 1, picker.hour, picker.minute)
            // position indexes the full eventDaysTime list; get throws if position is outside it.
            val tempDay = ((state.value as? AddEventState.Choice)?.eventDaysTime)?.get(position)
            val hours = ((tempDay?.end?.hour ?: 0) - (time?.hour ?: 0))
            // Minutes from this start to the day's end. End 18:30 with start 10:15 gives 8 * 60 +
            // 15 = 495 and is refused. Start 10:30 gives exactly 480 and passes. A start equal to
            // or after the end gives 0 or less and is refused.
            val timeInMinutes = (hours * 60) + ((tempDay?.end?.minute ?: 0) - (time?.minute ?: 0))
            // A day with no end yet accepts any start.
            if (tempDay?.end != null && (timeInMinutes > 480 || timeInMinutes <= 0)) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.event_description),
                    Toast.LENGTH_LONG
                ).show()
                // On refusal the times stay unchanged and the state gets a fresh copy of the shown
                // list.
                state.sendWhen<AddEventState, AddEventState.Choice> {
                    copy(eventDaysTimeToShow = eventDaysTimeToShow.toList())
                }
            } else {
                state.sendWhen<AddEventState, AddEventState.Choice> {
                    // Writes the time into the same position of both the full list and the shown
                    // list.
                    setStartTimeFirstDay(position, time)
                }
            }
        }
        picker.addOnNegativeButtonClickListener {
            picker.dismiss()
        }
        picker.addOnCancelListener {
            picker.dismiss()
        }
        picker.addOnDismissListener {
            picker.dismiss()
        }
        picker.show(requireActivity().supportFragmentManager, "begin")
    }

    // Per-day end picker, checked against the same day's start with the same 480-minute rule.
    override fun setEndTime(position: Int, currentHours: Int, currentMinutes: Int) {
        val picker =
            MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setHour(currentHours)
                .setMinute(currentMinutes)
                .setTitleText(getString(R.string.field_date_end))
                .build()

        picker.addOnPositiveButtonClickListener {
            val time = LocalDateTime.of(1970, 1, 1, picker.hour, picker.minute)
            val tempDay = ((state.value as? AddEventState.Choice)?.eventDaysTime)?.get(position)
            val hours = ((time?.hour ?: 0) - (tempDay?.start?.hour ?: 0))
            // Minutes from the day's start to this end. Start 09:00 with end 17:00 gives 480 and
            // passes; end 08:00 gives -60 and is refused. A day with no start accepts any end.
            val timeInMinutes =
                (hours * 60) + ((time?.minute ?: 0) - (tempDay?.start?.minute ?: 0))
            if (tempDay?.start != null && (timeInMinutes > 480 || timeInMinutes <= 0)) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.event_description),
                    Toast.LENGTH_LONG
                ).show()
                state.sendWhen<AddEventState, AddEventState.Choice> {
                    copy(eventDaysTimeToShow = eventDaysTimeToShow.toList())
                }
            } else {
                state.sendWhen<AddEventState, AddEventState.Choice> {
                    withEndTimeFromPicker1(position, time)
                }
            }
        }
        picker.addOnNegativeButtonClickListener {
            picker.dismiss()
        }
        picker.addOnCancelListener {
            picker.dismiss()
        }
        picker.addOnDismissListener {
            picker.dismiss()
        }
        picker.show(requireActivity().supportFragmentManager, "begin")
    }

    // Repeated calls are harmless: the flag stays true and the visibility update simply runs
    // again.
    internal fun onInitialCategoriesResolved() {
        isInitialCategoriesResolved = true
        updateInitialContentVisibility()
    }

    private fun onInitialVerificationResolved() {
        isInitialVerificationResolved = true
        updateInitialContentVisibility()
    }

    private fun updateInitialContentVisibility() {
        // Both flags must be true; categories alone, or verification alone, keeps the progress
        // indicator showing.
        val isInitialContentResolved = isInitialCategoriesResolved && isInitialVerificationResolved
        runOnMainThread {
            binding.scroll.isGoneVisible = isInitialContentResolved
            binding.initialProgress.isGoneVisible = isInitialContentResolved.not()
        }
    }

    // Defers the action to the root view's message queue, which runs on the main thread. It does
    // nothing if the fragment is not added, and drops the action if the view is gone by the time
    // it runs.
    private fun runOnMainThread(action: () -> Unit) {
        if (isAdded.not()) return
        // Relies on binding already being assigned; the view == null check catches a view
        // destroyed between posting and running.
        binding.root.post {
            if (view == null) return@post
            action()
        }
    }

    companion object {
        /**
         * Description length below which the watcher shows a characters-left count;
         * checkEventDescription enforces 200 with its own literal.
         */
        private const val MIN_LENGTH = 200

        /**
         * Entry point for other screens: the returned context opens this fragment empty for
         * creation, or with an event for editing.
         */
        fun navigate(
            navigator: NavController,
            bundler: Bundler
        ): NavigationContext =
            NavigationContext(navigator, bundler)

        class NavigationContext(
            private val navigator: NavController,
            private val bundler: Bundler
        ) {
            fun toAddEventDefault(actionId: Int) =
                navigator.navigate(actionId)

            // The event is written under the same EventDetails type token that
            // onCreateCustomToolbar and onViewCreated decode, which is what makes this screen open
            // in edit mode.
            fun toAddEventEdit(actionId: Int, event: EventDetails) =
                navigator.navigate(
                    actionId,
                    bundler.intoBundle(
                        object : TypeToken<EventDetails>() {}.type,
                        event,
                        Bundle()
                    )
                )
        }
    }
}
