/*
 * Shows one volunteer request for an event: onViewCreated reads a VacancyRequest from the
 * arguments, stores it in vacancyRequest and then reacts to the shared ScreenState through three
 * collectors that run while the view is resumed. Two collectors pass Idle and
 * DisplayingEventDetailed states to LoadEventDetailed and ShowEventDetailed. The third fetches
 * event details from the API whenever the displayed event data turns InProgress, keeps the
 * organizer and writes the result back into the state. bindEvent and bindOrganizer fill the
 * request and organizer parts of the layout, and the share menu item builds a link from the event
 * id.
 */
package ru.melrero.main.requests

import android.content.ClipData
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.clipboardManager
import common.library.android.getSupportColor
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.getParams
import common.library.android.intent.bundler.intoBundle
import common.library.android.intent.newTask
import common.library.android.intent.send
import common.library.android.intent.text
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.android.string.span.spannedString
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.core.contract.ContractException
import common.library.core.data.MimeType
import common.library.core.orFalse
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import ru.melrero.domain.events.EventId
import ru.melrero.domain.events.EventDetails
import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import common.library.core.variable.sendWhen
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.metric.Param
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.FragmentEventDetailedBinding
import ru.melrero.domain.UserId
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.domain.common.organizer.OrganizerType
import ru.melrero.domain.common.vacancy.VacancyRequest
import ru.melrero.domain.overview.VacancyRequestStatus
import ru.melrero.images
import ru.melrero.main.map.MapFragment
import ru.melrero.main.organization.OrganizerRequest

class EventDetailedFragment(
    override val screenName: String = "event_detailed"
) : BaseFragment({
    /**
     * The state is bound as a singleton in the module handed to BaseFragment and starts as Idle,
     * which is the state the first collector in onViewCreated reacts to.
     */
    bind<ScreenState<EventDetailedState>>() with singleton {
        ScreenState<EventDetailedState>(EventDetailedState.Idle)
    }
}), HasCustomToolbar {

    init {
        // Set in init so the menu callbacks below are invoked for this fragment.
        setHasOptionsMenu(true)
    }
    // Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
    internal lateinit var binding: FragmentEventDetailedBinding
    internal val state: ScreenState<EventDetailedState> by instance()
    internal val bundler: Bundler by instance()
    internal val api: DobroApi by instance()
    internal val messageDisplay: MessageDisplay by instance()
    internal val displayFormat: DisplayFormat by instance()

    // Filled by the fetch collector in onViewCreated and internal so other classes in this package
    // can read it; stays null until a fetch succeeds.
    internal var organizer: Organizer? = null
    // Set in onViewCreated before any collector starts; onShareClick returns early while it is
    // null.
    internal var vacancyRequest: VacancyRequest? = null

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return EventDetailedToolbarLayout()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.application_share, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    // The share icon gets the primary tint only while the state is DisplayingEventDetailed; in any
    // other state it keeps the menu's own tint.
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (state.value is EventDetailedState.DisplayingEventDetailed) {
            val color = ContextCompat.getColor(requireContext(), R.color.color_primary)
            menu
                .findItem(R.id.application_share)
                .iconTintList = ColorStateList.valueOf(color)
        }
    }

    // The share item consumes the click by returning true; all other items go to the superclass.
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.application_share -> {
            onShareClick()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The superclass result is not used; the view returned is always the root of the inflated
        // binding.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentEventDetailedBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null arguments bundle, or one without the request, gives null here, so the screen logs
        // a warning and navigates up.
        val request = arguments?.let { bundler.getParams<VacancyRequest>(it) }
        vacancyRequest = request

        if (request == null) {
            logger.warning { "Failed to get event data" }
            findNavController().navigateUp()
            // Returning here means no collector is registered when there is no request.
            return
        }

        // An Idle screen starts loading the event of the request and shows the request at once;
        // the organizer comes with the event.
        viewLifecycleOwner.repeatOnResume {
            state
                .observeWhen<EventDetailedState, EventDetailedState.Idle>()
                .subscribeToFlow { LoadEventDetailed(this@EventDetailedFragment)(it) }
        }

        // Each DisplayingEventDetailed state is handed to ShowEventDetailed.
        viewLifecycleOwner.repeatOnResume {
            state
                .observeWhen<EventDetailedState, EventDetailedState.DisplayingEventDetailed>()
                .subscribeToFlow { ShowEventDetailed(this@EventDetailedFragment)(it) }
        }

        // A failed load shows an error and hides the organizer block and its progress.
        viewLifecycleOwner.repeatOnResume(
            onError = {
                messageDisplay.showMessage(R.string.error_load_failed.rString)
                binding.organizerContainer.gone()
                binding.progressOrganization.gone()
            }
        ) {
            // Only changes of eventDataState pass distinctUntilChanged, so a state re-emitted with
            // the same InProgress data does not start a second request; success and other data
            // states are filtered out.
            state
                .observeWhen<EventDetailedState, EventDetailedState.DisplayingEventDetailed>()
                .map { it.eventDataState }
                .distinctUntilChanged()
                .filterIsInstance<LoadDataByIdentityState.InProgress<EventDetails, EventId>>()
                .subscribeToFlow {
                    // A failure here goes to the onError handler above instead of updating the
                    // state.
                    val details = api.overview().getEvent(it.identity)
                    // The organizer is stored before the state is updated, so code reacting to the
                    // success state can already read it.
                    organizer = details.organizer
                    // The transform replaces the data only while the screen is still
                    // DisplayingEventDetailed and the data is still InProgress; in every other
                    // case it returns the current state unchanged, so a late response cannot
                    // overwrite newer state.
                    state.agent.send { current ->
                        (current as? EventDetailedState.DisplayingEventDetailed)
                            ?.updateEventDataState { data ->
                                if (data is LoadDataByIdentityState.InProgress) data.success(details) else data
                            } ?: current
                    }
                }
        }
    }

    // Hides the main progress and fills the status, title, location, vacancy, date, reject reason,
    // chat and contact parts from the request; the organizer block is filled separately by
    // bindOrganizer.
    internal fun bindEvent(vacancyRequest: VacancyRequest) {
        binding.progress.gone()

        // Text color, background tint and label are chosen by three parallel whens; any status
        // outside the seven listed throws ContractException, so all three must be extended
        // together.
        val statusTextColor = when (vacancyRequest.status) {
            VacancyRequestStatus.New -> R.color.color_requests_status_new
            VacancyRequestStatus.Accepted -> R.color.color_requests_status_accepted
            VacancyRequestStatus.CanceledByVolunteer -> R.color.color_alizarin_crimson
            VacancyRequestStatus.InReserve -> R.color.color_requests_status_reserved
            VacancyRequestStatus.RejectByOrganization -> R.color.color_alizarin_crimson
            VacancyRequestStatus.Removed -> R.color.color_requests_status_removed
            VacancyRequestStatus.NonAttendance -> R.color.color_alizarin_crimson
            else -> throw ContractException("Unsupported status type")
        }.let { color -> requireContext().getColor(color) }
        val statusBackgroundColor = when (vacancyRequest.status) {
            VacancyRequestStatus.New -> R.color.color_requests_status_new_background
            VacancyRequestStatus.Accepted -> R.color.color_requests_status_accepted_background
            VacancyRequestStatus.CanceledByVolunteer -> R.color.color_requests_status_canceled_background
            VacancyRequestStatus.InReserve -> R.color.color_requests_status_reserved_background
            VacancyRequestStatus.RejectByOrganization -> R.color.color_requests_status_rejected_background
            VacancyRequestStatus.Removed -> R.color.color_requests_status_removed_background
            VacancyRequestStatus.NonAttendance -> R.color.color_requests_status_non_attendance_background
            else -> throw ContractException("Unsupported status type")
        }.let { color -> requireContext().getColor(color) }
        val statusText = when (vacancyRequest.status) {
            VacancyRequestStatus.New -> getString(R.string.status_new)
            VacancyRequestStatus.Accepted -> getString(R.string.status_approved)
            VacancyRequestStatus.CanceledByVolunteer -> getString(R.string.status_canceled)
            VacancyRequestStatus.InReserve -> getString(R.string.status_reserve)
            VacancyRequestStatus.RejectByOrganization -> getString(R.string.status_reject)
            VacancyRequestStatus.Removed -> getString(R.string.status_removed)
            VacancyRequestStatus.NonAttendance -> getString(R.string.status_absence)
            else -> throw ContractException("Unsupported status type")
        }

        binding.status.apply {
            setTextColor(statusTextColor)
            background.setTint(statusBackgroundColor)
            text = statusText
            visible()
        }

        // A vacancy without an event ends binding here, after only the status has been shown.
        val event = vacancyRequest.vacancy.event ?: return
        binding.title.apply {
            text = event.title
            visible()
        }

        // An address with isOnline true gives hasLocation true and isOfflineEvent false, so the
        // address text shows but the map link does not; a null address hides both.
        val hasLocation = event.address != null
        // The map link is shown only for events with an offline address
        val isOfflineEvent = event.address?.isOnline?.not().orFalse()

        binding.locationShowMap.apply {
            isGoneVisible = isOfflineEvent
            // Both analytics events are sent on every click, but navigation to the map happens
            // only if the address is non-null at click time.
            setOnClickListener {
                firebaseAnalyticManager.sendEventWithId("event_on_map_click", event.eventId)
                metricManager.sendSimpleEvent("event_on_map_click")
                event.address?.let {
                    MapFragment.navigate(findNavController(), bundler)
                        .toMap(R.id.detailed__event__to__main__map, it)
                }
            }
        }

        binding.location.apply {
            isGoneVisible = hasLocation
            text = event.address?.title
        }
        binding.locationContainer.isGoneVisible = hasLocation

        val vacancyFunction = vacancyRequest.vacancy.title
        val functionAssistant = getString(R.string.requests_vacancy_function_title)
        // Builds "label", a non-breaking space, then the vacancy title; the label is drawn in
        // black.
        val vacancyText = requireContext().spannedString {
            append(functionAssistant)
                .spans { ForegroundColorSpan(requireContext().getColor(R.color.color_black)) }
                .append('\u00A0')
                .append(vacancyFunction)
        }
        // The clickable range starts one past the label, skipping the non-breaking space. With a
        // 9-character label the space sits at index 9 and the link covers index 10 to the end, so
        // only the vacancy title is clickable.
        vacancyText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    findNavController().navigate(
                        R.id.detailed__event__to__main__vacancy,
                        bundler.intoBundle(vacancyRequest.vacancy.id)
                    )
                }

                // Drops the default underline and draws the link in the primary color.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = requireContext().getSupportColor(R.color.color_primary)
                }
            },
            functionAssistant.length + 1,
            vacancyText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.functionAssistant.apply {
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = vacancyText
        }
        binding.functionContainer.visible()

        val period = vacancyRequest.vacancy.period
        // Formats the vacancy period as one interval from its start to its inclusive end, both
        // turned into local date-times.
        binding.date.text = displayFormat.dateAndTimeIntervalFormatter()
            .format(period.start.toLocalDateTime()..period.endInclusive.toLocalDateTime())
        binding.calendarContainer.visible()

        // Only the two rejecting statuses show the reject block, each with its own title.
        when (vacancyRequest.status) {
            VacancyRequestStatus.CanceledByVolunteer -> {
                binding.rejectContainer.visible()

                binding.rejectTitle.text =
                    getString(R.string.requests_canceled_by_volunteer_title)
                // The block is made visible first and hidden again when the reason is null or
                // empty; the let block yields Unit, so the elvis branch runs only in those two
                // cases.
                vacancyRequest.rejectReason?.takeIf { it.isNotEmpty() }
                    ?.let { mark ->
                        binding.rejectText.text = mark
                    } ?: binding.rejectContainer.gone()
            }
            VacancyRequestStatus.RejectByOrganization -> {
                binding.rejectContainer.visible()

                binding.rejectTitle.text =
                    getString(R.string.requests_reject_by_organization_title)
                vacancyRequest.rejectReason?.takeIf { it.isNotEmpty() }
                    ?.let { mark ->
                        binding.rejectText.text = mark
                    } ?: binding.rejectContainer.gone()
            }
            else -> {
                // All other statuses keep the reject block hidden.
                binding.rejectContainer.gone()
            }
        }

        // The chat block and its two buttons are set up only when the request carries a chat URL.
        vacancyRequest.chatUrl?.let { chatUrl ->
            binding.vkContainer.visible()

            binding.vkOpenChat.setOnClickListener {
                tryStartActivityBy {
                    it.view(Uri.parse(chatUrl)).newTask()
                }
            }
            binding.vkCopyLink.setOnClickListener {
                // The URL is copied as plain text; the confirmation message shows only when a
                // clipboard manager could be obtained from the context.
                val clip = ClipData.newPlainText("text", chatUrl)
                context?.clipboardManager
                    ?.let { manager ->
                        manager.setPrimaryClip(clip)

                        messageDisplay.showMessage(
                            R.string.requests_vacancy_vk_copied.rString
                        )
                    }
            }
        }

        // When the phone is null, the text and its container are both hidden; orEmpty keeps the
        // literal "null" out of the text.
        val phone = vacancyRequest.vacancy.event?.organizationPhone
        binding.phoneText.apply {
            isGoneVisible = phone != null
            text = requireContext().spannedString {
                append(R.string.field_phone_with_colon)
                    .append(' ')
                    .append(phone.orEmpty())
                    .spans { ForegroundColorSpan(requireContext().getColor(R.color.color_primary)) }
            }
        }
        binding.phoneContainer.apply {
            isGoneVisible = phone != null
            setOnClickListener {
                tryStartActivityBy {
                    // Builds a tel: URI from the phone; the container is only visible when the
                    // phone is non-null.
                    it.view(Uri.parse("tel:$phone")).newTask()
                }
            }
        }

        // Same rules as the phone block, using a mailto: URI.
        val email = vacancyRequest.vacancy.event?.organizationEmail
        binding.emailText.apply {
            isGoneVisible = email != null
            text = requireContext().spannedString {
                append(R.string.field_email_with_colon)
                    .append(' ')
                    .append(email.orEmpty())
                    .spans { ForegroundColorSpan(requireContext().getColor(R.color.color_primary)) }
            }
        }
        binding.emailContainer.apply {
            isGoneVisible = email != null
            setOnClickListener {
                tryStartActivityBy {
                    it.view(Uri.parse("mailto:$email")).newTask()
                }
            }
        }

        // Only the organizer heading is shown here; the organizer's own data waits for
        // bindOrganizer.
        binding.organizerTitle.visible()
    }

    // Hides the organizer progress and fills name, rating and icon, then makes the container open
    // the organization or the volunteer profile depending on the organizer type.
    internal fun bindOrganizer(organizer: Organizer) {
        binding.progressOrganization.gone()

        binding.organizer.text = organizer.name

        // The rating gets a star prefix and is shown only when present; a null rating hides the
        // view.
        organizer.rating?.let { rating ->
            binding.organizerRating.text =
                "★" + displayFormat.ratingFormatter().format(rating)
        }
        binding.organizerRating.isGoneVisible = organizer.rating != null

        // Loads the icon into the round-cropped image view.
        images
            .load(organizer.icon)
            .circleCrop()
            .into(binding.organizerIcon)

        binding.organizerContainer.setOnClickListener {
            when (organizer.type) {
                // Organizations are opened with both the organizer id and the organization id.
                OrganizerType.Organization -> {
                    findNavController().navigate(
                        R.id.detailed__event__to__main__organization,
                        bundler.intoBundle(
                            OrganizerRequest(
                                organizer.id,
                                organizer.organizationId
                            )
                        )
                    )
                }
                // For a volunteer organizer, organizationId is unwrapped, converted with toLong
                // and restored as the UserId of the profile to open.
                OrganizerType.Volunteer -> {
                    findNavController().navigate(
                        R.id.detailed__event__to__main__profile,
                        bundler.intoBundle(UserId.restore(organizer.organizationId.unwrap().toLong()))
                    )
                }
            }
        }

        binding.organizerContainer.visible()
    }

    // Does nothing without a request or without an event; otherwise it sends both analytics events
    // and starts a plain-text send intent whose text is a link ending in the unwrapped event id.
    private fun onShareClick() {
        val vacancyRequest = this.vacancyRequest ?: return
        val event = vacancyRequest.vacancy.event ?: return
        val id = event.eventId
        firebaseAnalyticManager.sendEventWithId("event_on_share_click", id)
        metricManager.sendSimpleEvent("event_on_share_click", Param(id, "id"))
        tryStartActivityBy {
            it.send(MimeType.Text.plain)
                .text("https://volunteer.example/event/${id.unwrap()}")
        }
    }
}
