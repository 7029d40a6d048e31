/*
 * Lets the user choose which request statuses to filter by, using eight checkboxes that read and
 * write a shared ScreenState of RequestsFilterState. On view creation it reads a Boolean request
 * type from the arguments and moves the state from Displaying into ShowStatusFilterState. Two
 * subscriptions then react to every ShowStatusFilterState emission. One re-queries the API for the
 * number of matching requests and updates the search button. The other rebinds all checkboxes from
 * newStatuses, so each checkbox change goes out as a state mutation and comes back as a redraw.
 * The search button applies the filter and navigates up, back reverts to Displaying, and the reset
 * menu item clears all statuses.
 */
package ru.melrero.main.requests

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken

import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.string.span.spannedString
import common.library.android.widget.onThrottleClick
import common.library.core.variable.ScreenState

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.filterIsInstance

import org.kodein.di.generic.instance

import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.NavigateBackHandler
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentRequestsStatusFilterBinding
import ru.melrero.domain.UserId

class RequestsStatusFilterFragment: BaseFragment(), HasCustomToolbar, NavigateBackHandler {
    override val screenName = "requests_status_filter"

    private val api: DobroApi by instance()
    private lateinit var binding: FragmentRequestsStatusFilterBinding
    private val bundler by instance<Bundler>()
    /**
     * Deserialized from the arguments in onViewCreated. It stays null only when they are missing
     * or unreadable, and in that case the screen leaves at once, which is what the later
     * requestType!! relies on.
     */
    private var requestType: Boolean? = null
    private val state by instance<ScreenState<RequestsFilterState>>()
    /**
     * Period copied from the displaying state on each emission; its two ends become the date
     * bounds of the count query.
     */
    private var filterDate: Pair<ZonedDateTime, ZonedDateTime>? = null
    private val accountManager: AccountManager by instance()
    /**
     * Resolved once, on first access. When the account has no identity it is null and the count
     * query is skipped, so the button text never changes.
     */
    private val userID: UserId? by lazy { accountManager.info?.identity }
    /**
     * Starts at the -1 sentinel, which falls into the "nothing found" branch of changeButtonState
     * because it is not greater than zero.
     */
    private var countEvents: Int = initialCount

    /**
     * Uses the white toolbar layout with no AppBarLayout, so only the Toolbar found by
     * application_toolbar is wired up.
     */
    override fun onCreateCustomToolbar() = object: HasCustomToolbar.CustomToolbar.Layout() {

        override fun onCreateView(container: ViewGroup) =
            container.context.inflateBy(R.layout.layout_toolbar_white, container)

        override fun getToolbar(view: View) =
            view.findViewById<Toolbar>(R.id.application_toolbar)

        override fun getAppBarLayout(view: View): AppBarLayout? = null
    }

    init {
        // Needed so the fragment receives onCreateOptionsMenu, onPrepareOptionsMenu and
        // onOptionsItemSelected for the reset item.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.common__filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The reset item is always enabled and gets a transparent action background. Its title is
        // rebuilt as a span in the primary color, so it reads as colored text rather than a
        // default menu label.
        menu.findItem(R.id.common__filter___clear).apply {
            isEnabled = true
            actionView?.background = ColorDrawable(Color.TRANSPARENT)
            title = requireContext().spannedString {
                append(getString(R.string.common_reset)).spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_primary))
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == R.id.common__filter___clear) {
            state.agent.send {
                when (it) {
                    is RequestsFilterState.ShowStatusFilterState -> it.clearStatuses()
                    else -> it
                }
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The base result is discarded; the returned view is the binding root, inflated without a
        // parent.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentRequestsStatusFilterBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Translates one checkbox change into a state mutation. A single status is added only if it is
     * checked and not already in statuses, and removed whenever it is unchecked. For example, with
     * statuses {100}, checking APPROVED sends inputStatus(200), while checking NEW returns without
     * sending. With status null and an extraStatuses set, checking adds the whole set and
     * unchecking clears everything. When both are null nothing happens.
     */
    private fun updateStatus(
        isChecked: Boolean,
        status: Int?,
        statuses: Set<Int>,
        extraStatuses: Set<Int>? = null
    ) {
        when {
            status != null -> {
                when {
                    isChecked && !statuses.contains(status) -> {
                        state.agent.send {
                            when (it) {
                                is RequestsFilterState.ShowStatusFilterState -> it.inputStatus(status)
                                else -> it
                            }
                        }
                    }
                    !isChecked -> {
                        state.agent.send {
                            when (it) {
                                is RequestsFilterState.ShowStatusFilterState -> it.removeStatus(status)
                                else -> it
                            }
                        }
                    }
                    else -> return
                }
            }
            extraStatuses != null -> {
                when {
                    isChecked -> {
                        state.agent.send {
                            when (it) {
                                is RequestsFilterState.ShowStatusFilterState -> it.inputStatusSet(extraStatuses)
                                else -> it
                            }
                        }
                    }
                    else -> {
                        state.agent.send {
                            when (it) {
                                is RequestsFilterState.ShowStatusFilterState -> it.clearStatuses()
                                else -> it
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilt on every state emission. statuses is the snapshot from that emission, and each
     * listener captures it. For each of the first seven boxes it takes that status's colors,
     * checks the box if its code is in statuses, and installs a listener that first sends the
     * change through updateStatus and then recolors the box and its label.
     */
    private fun bindCheckBox(statuses: Set<Int>) {
        binding.checkboxFirst.apply {
            val textColor = requireContext().getColor(R.color.color_requests_status_accepted)
            val backgroundColor = requireContext().getColor(R.color.color_requests_status_accepted_background)
            val shouldBeCheck: Boolean = statuses.contains(APPROVED)
            updateCheckboxState(this, shouldBeCheck, binding.checkboxFirstText, textColor, backgroundColor)
            setOnCheckedChangeListener { _, isChecked ->
                updateStatus(isChecked, APPROVED, statuses = statuses)
                updateCheckboxState(this, isChecked, binding.checkboxFirstText, textColor, backgroundColor )
            }
            // Tapping the label flips isChecked. That fires the same change listener, so label
            // taps and box taps take one path.
            binding.checkboxFirstText.setOnClickListener { isChecked = !isChecked }
        }
        binding.checkboxSecond.apply {
            val textColor = requireContext().getColor(R.color.color_requests_status_new)
            val backgroundColor = requireContext().getColor(R.color.color_requests_status_new_background)
            val shouldBeCheck: Boolean = statuses.contains(NEW)
            updateCheckboxState(this, shouldBeCheck, binding.checkboxSecondText, textColor, backgroundColor)
            setOnCheckedChangeListener { _, isChecked ->
                updateStatus(isChecked, NEW, statuses = statuses)
                updateCheckboxState(this, isChecked, binding.checkboxSecondText, textColor, backgroundColor)
            }
            binding.checkboxSecondText.setOnClickListener { isChecked = !isChecked }
        }
        binding.checkboxThird.apply {
            val textColor = requireContext().getColor(R.color.color_alizarin_crimson)
            val backgroundColor = requireContext().getColor(R.color.color_requests_status_canceled_background)
            val shouldBeCheck: Boolean = statuses.contains(CANCELED)
            updateCheckboxState(this, shouldBeCheck, binding.checkboxThirdText, textColor, backgroundColor)
            setOnCheckedChangeListener { _, isChecked ->
                updateStatus(isChecked, CANCELED, statuses = statuses)
                updateCheckboxState(this, isChecked, binding.checkboxThirdText, textColor, backgroundColor)
            }
            binding.checkboxThirdText.setOnClickListener { isChecked = !isChecked }
        }
        binding.checkboxFourth.apply {
            val textColor = requireContext().getColor(R.color.color_requests_status_reserved)
            val backgroundColor = requireContext().getColor(R.color.color_requests_status_reserved_background)
            val shouldBeCheck: Boolean = statuses.contains(IN_RESERVE)
            updateCheckboxState(this, shouldBeCheck, binding.checkboxFourthText, textColor, backgroundColor)
            setOnCheckedChangeListener { _, isChecked ->
                updateStatus(isChecked, IN_RESERVE, statuses = statuses)
                updateCheckboxState(this, isChecked, binding.checkboxFourthText, textColor, backgroundColor)
            }
            binding.checkboxFourthText.setOnClickListener { isChecked = !isChecked }
        }
        binding.checkboxFifth.apply {
            val textColor = requireContext().getColor(R.color.color_alizarin_crimson)
            val backgroundColor = requireContext().getColor(R.color.color_requests_status_non_attendance_background)
            val shouldBeCheck: Boolean = statuses.contains(ABSENCE)
            updateCheckboxState(this, shouldBeCheck, binding.checkboxFifthText, textColor, backgroundColor)
            setOnCheckedChangeListener { _, isChecked ->
                updateStatus(isChecked, ABSENCE, statuses = statuses)
                updateCheckboxState(this, isChecked, binding.checkboxFifthText, textColor, backgroundColor)
            }
            binding.checkboxFifthText.setOnClickListener { isChecked = !isChecked }
        }
        binding.checkboxSixth.apply {
            val textColor = requireContext().getColor(R.color.color_requests_status_removed)
            val backgroundColor = requireContext().getColor(R.color.color_requests_status_removed_background)
            val shouldBeCheck: Boolean = statuses.contains(DELETED)
            updateCheckboxState(this, shouldBeCheck, binding.checkboxSixthText, textColor, backgroundColor)
            setOnCheckedChangeListener { _, isChecked ->
                updateStatus(isChecked, DELETED, statuses = statuses)
                updateCheckboxState(this, isChecked, binding.checkboxSixthText, textColor, backgroundColor)
            }
            binding.checkboxSixthText.setOnClickListener { isChecked = !isChecked }
        }
        binding.checkboxSeventh.apply {
            val textColor = requireContext().getColor(R.color.color_alizarin_crimson)
            val backgroundColor = requireContext().getColor(R.color.color_requests_status_rejected_background)
            val shouldBeCheck: Boolean = statuses.contains(REJECTED)
            updateCheckboxState(this, shouldBeCheck, binding.checkboxSeventhText, textColor, backgroundColor)
            setOnCheckedChangeListener { _, isChecked ->
                updateStatus(isChecked, REJECTED, statuses = statuses)
                updateCheckboxState(this, isChecked, binding.checkboxSeventhText, textColor, backgroundColor)
            }
            binding.checkboxSeventhText.setOnClickListener { isChecked = !isChecked }
        }
        binding.checkboxEight.apply {
            val textColor = requireContext().getColor(R.color.color_requests_status_accepted)
            val backgroundColor = requireContext().getColor(R.color.color_requests_status_accepted_background)
            // Every status code the individual boxes cover; the "all" box is checked only when
            // statuses holds each of them.
            val allStatuses = mutableSetOf(
                NEW,
                APPROVED,
                ABSENCE,
                CANCELED,
                REJECTED,
                IN_RESERVE,
                DELETED
            )
            // The old listener is removed before the checked state is set from statuses. Without
            // this, a programmatic uncheck, for example when DELETED is missing so containsAll is
            // false, would run clearStatuses and wipe the user's partial selection.
            setOnCheckedChangeListener(null)
            updateCheckboxState(
                this,
                statuses.containsAll(allStatuses),
                binding.checkboxEightText,
                textColor,
                backgroundColor
            )
            // While "all" is checked the seven individual boxes are disabled, so the selection can
            // then be changed only through this box.
            disableCheckBoxes(this.isChecked,
                binding.checkboxFirst to binding.checkboxFirstText,
                binding.checkboxSecond to binding.checkboxSecondText,
                binding.checkboxThird to binding.checkboxThirdText,
                binding.checkboxFourth to binding.checkboxFourthText,
                binding.checkboxFifth to binding.checkboxFifthText,
                binding.checkboxSixth to binding.checkboxSixthText,
                binding.checkboxSeventh to binding.checkboxSeventhText)
            // Checking "all" sends inputStatusSet with all seven codes, and unchecking sends
            // clearStatuses. The individual boxes are then disabled or re-enabled to match.
            setOnCheckedChangeListener { _, isChecked ->
                updateStatus(isChecked, null, statuses, allStatuses)
                updateCheckboxState(this, isChecked, binding.checkboxEightText, textColor, backgroundColor)
                disableCheckBoxes(isChecked,
                    binding.checkboxFirst to binding.checkboxFirstText,
                    binding.checkboxSecond to binding.checkboxSecondText,
                    binding.checkboxThird to binding.checkboxThirdText,
                    binding.checkboxFourth to binding.checkboxFourthText,
                    binding.checkboxFifth to binding.checkboxFifthText,
                    binding.checkboxSixth to binding.checkboxSixthText,
                    binding.checkboxSeventh to binding.checkboxSeventhText)
            }
            binding.checkboxEightText.setOnClickListener { isChecked = !isChecked }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments bundle is decoded as a Boolean through the Bundler and a Gson TypeToken.
        // With no arguments the result is null.
        requestType = arguments?.let { bundler.fromBundle(
                object : TypeToken<Boolean>() {}.type, it) as Boolean? }

        // Without a request type the count query cannot be built, so the screen logs a warning and
        // navigates up before touching the state.
        if (requestType == null) {
            logger.warning { "Failed to get request type" }
            findNavController().navigateUp()
            return
        }
        // Switches from the list state into the filter state. The emission this causes drives both
        // subscriptions below. Other states are left as they are.
        state.agent.send {
            when (it) {
                is RequestsFilterState.Displaying -> it.checkToStatusFilter()
                else -> it
            }
        }

        // The click handler is installed inside repeatOnResume, so it is set again each time the
        // view resumes. It applies the chosen statuses and then returns to the previous screen.
        viewLifecycleOwner.repeatOnResume {
            binding.searchButton.onThrottleClick {
                state.agent.send {
                    when (it) {
                        is RequestsFilterState.ShowStatusFilterState -> it.apply()
                        else -> it
                    }
                }
                findNavController().navigateUp()
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Every filter-state emission, including each checkbox toggle, triggers a fresh
            // request for page 1 with the current statuses and period. Only the total item count
            // from meta is used.
            state.observe().filterIsInstance<RequestsFilterState.ShowStatusFilterState>().subscribeToFlow { filterState ->
                filterDate = filterState.displaying.filterByPeriod
                userID?.let {
                    // Period ends are formatted as yyyy-MM-dd. If no period is set, both bounds
                    // are passed as null.
                    val requests = api.overview().getMyVacancyRequests(
                        it,
                        requestType!!,
                        filterDate?.first?.format(
                            DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                        filterDate?.second?.format(
                            DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                        1,
                        filterState.newStatuses)

                    // For example, a totalItems of 0 leaves countEvents at 0, and
                    // changeButtonState then disables the button with the empty-list text.
                    countEvents = requests.meta.totalItems.toInt()
                    changeButtonState()
                }
            }
        }

        // A separate subscription redraws the checkboxes, so the checkbox state always follows
        // newStatuses rather than the last tap.
        viewLifecycleOwner.repeatOnResume {
            state.observe().filterIsInstance<RequestsFilterState.ShowStatusFilterState>().subscribeToFlow {
                val statuses = it.newStatuses
                filterDate = it.displaying.filterByPeriod
                bindCheckBox(statuses)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar is white only while this screen is resumed; onPause restores the default.
        setStatusBarColor(StatusBarColor.WHITE)
    }

    override fun onPause() {
        super.onPause()
        setStatusBarColor(StatusBarColor.DEFAULT)
    }

    /**
     * A positive count enables the button and shows the pluralized count. Zero or the -1 sentinel
     * disables it and shows the empty-list text.
     */
    private fun changeButtonState() {
        binding.searchButton.apply {
            if (countEvents > 0) {
                isEnabled = true
                text = getString(R.string.common_show_count, formatter())
            } else {
                isEnabled = false
                text = getString(R.string.requests_list_empty)
            }
        }
    }

    /**
     * countEvents serves both as the plural quantity selector and as the format argument, so 3
     * picks the form for three and also prints "3".
     */
    private fun formatter() = resources.getQuantityString(R.plurals.requests_count,
        countEvents, countEvents)

    /**
     * Sets the box state and then styles it. When checked, the label takes the status's own text
     * and tint colors and the box button uses the primary color. When unchecked, the label is gray
     * on a light gray tint and the button is dark gray.
     */
    private fun updateCheckboxState(
        checkBox: CheckBox,
        isChecked: Boolean,
        textView: TextView,
        textColor: Int,
        backgroundColor: Int
    ) {
        checkBox.isChecked = isChecked
        if (isChecked) {
            textView.setTextColor(textColor)
            textView.backgroundTintList = ColorStateList.valueOf(backgroundColor)
            checkBox.buttonTintList = ColorStateList
                .valueOf(requireContext().getColor(R.color.color_primary))
        } else {
            textView.setTextColor(Color.GRAY)
            textView.backgroundTintList = ColorStateList
                .valueOf(requireContext().getColor(R.color.color_button_gray_15))
            checkBox.buttonTintList = ColorStateList.valueOf(Color.DKGRAY)
        }
    }

    /**
     * Only the CheckBox of each pair is enabled or disabled; the paired TextView is not touched.
     */
    private fun disableCheckBoxes(isChecked: Boolean, vararg checkBoxes: Pair<CheckBox, TextView>) {
        if (isChecked) {
            checkBoxes.forEach { (checkBox, _) ->
                checkBox.isEnabled = false
            }
        } else {
            checkBoxes.forEach { (checkBox, _) ->
                checkBox.isEnabled = true
            }
        }
    }

    /**
     * Leaving with back reverts the filter state to Displaying through toDisplaying, and reports
     * Ignored to the caller.
     */
    override fun onNavigateBack(): NavigateBackHandler.Result {
        state.agent.send {
            when (it) {
                is RequestsFilterState.ShowStatusFilterState -> it.toDisplaying()
                else -> it
            }
        }
        return NavigateBackHandler.Result.Ignored
    }

    /**
     * Numeric status codes stored in newStatuses and sent to the API; each one maps to exactly one
     * of the first seven checkboxes.
     */
    companion object {
        private const val NEW = 100
        private const val APPROVED = 200
        private const val CANCELED = 300
        private const val IN_RESERVE = 400
        private const val DELETED = 600
        private const val REJECTED = 500
        private const val ABSENCE = 700

        /**
         * Sentinel meaning no count has been received yet.
         */
        private const val initialCount = -1
    }
}
