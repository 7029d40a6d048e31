/*
 * Shows a user's volunteer book: it reads a UserId from the arguments, moves a shared ScreenState
 * out of Idle, and observeVolunteerBook fetches the book through the API whenever the report state
 * becomes InProgress, then writes success or failure back through the state agent. Many small
 * subscriptions, each registered with repeatOnResume on the view lifecycle, turn state changes
 * into UI: the skeleton, the refresh spinner, the bound book, activity reports, active state and
 * error messages. User input from the menu, the download button, adapter clicks and the banner
 * link arrives as flows and is throttled, and clicks that need the book are paired with the latest
 * loaded one. The options menu stays hidden until bindUserContentView has bound a book. Callers
 * navigate here through the companion's NavigationContext, which also sets the deep-link flag that
 * onResume reads.
 */
package ru.melrero.main.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import arrow.core.Some
import arrow.core.toOption
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.coroutines.withLatestFrom
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.getParams
import common.library.android.intent.bundler.intoBundle
import common.library.android.message.MessageDisplay
import common.library.android.string.r
import common.library.android.string.RString
import common.library.android.string.span.spannedString
import common.library.android.widget.ClickEvent
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.onClick
import common.library.android.widget.onRefresh
import common.library.android.widget.visible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.api.HttpUserVisibleException
import common.library.core.coroutines.filterDefined
import common.library.core.firstLetters
import common.library.core.formatFull
import common.library.core.formatFullEastern
import common.library.core.images.setAvatar
import common.library.core.orFalse
import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import java.time.Period
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.settings.Environment
import ru.melrero.api.settings.Settings
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.download.FileDownloader
import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentProfileVolunteerBookBinding
import ru.melrero.domain.AccountType
import ru.melrero.domain.UserId
import ru.melrero.domain.profile.VolunteerBook
import ru.melrero.main.profile.organization.HelpMessageFragment
import ru.melrero.main.profile.organization.HelpMessageType
import ru.melrero.main.vacancies.VacanciesFragment

/**
 * The module passed to BaseFragment binds the screen state and the adapter as singletons, so every
 * subscription below reads and writes the same ScreenState instance, which starts in Idle.
 */
class VolunteerBookFragment : BaseFragment({
    bind<ScreenState<VolunteerBookState>>() with singleton {
        ScreenState<VolunteerBookState>(VolunteerBookState.Idle)
    }
    bind<UserActivityAdapter>() with singleton { UserActivityAdapter(instance()) }
}), HasCustomToolbar {
    // Tags the merged click sources so the shared click pipeline can tell QR, share and download
    // apart after the three flows are merged.
    enum class ClickType { QrCode, Share, Download }

    internal val adapter: UserActivityAdapter by instance()

    internal val messageDisplay: MessageDisplay by instance()
    internal val errorHandler: ErrorHandler by instance()
    internal val dobroApi: DobroApi by instance()
    private val displayFormat: DisplayFormat by instance()
    private val accountManager: AccountManager by instance()
    internal val bundler: Bundler by instance()
    private val settings: Settings by instance()

    internal val state: ScreenState<VolunteerBookState> by instance()

    // These shared flows use default settings, so they have no replay and no buffer. A click
    // emitted while no subscription is active is lost, so clicks count only while the view is
    // resumed.
    private val onQrCodeClick = MutableSharedFlow<ClickType>()
    private val onShareClick = MutableSharedFlow<ClickType>()
    internal val onBannerClick = MutableSharedFlow<Unit>()

    internal val downloadManager: FileDownloader by instance()

    internal lateinit var binding: FragmentProfileVolunteerBookBinding
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // The menu stays hidden at first. bindUserContentView turns it on once a book is bound, so
    // share and QR cannot be chosen before data exists.
    init {
        setHasOptionsMenu(false)
    }

    override val screenName: String = "volunteer_book"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = VolunteerBookToolbarLayout()

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.main__profile___volunteer_book, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    // emit is a suspend function, so each menu item launches a coroutine to send its click type.
    // Returning true marks the item as handled. Other ids fall through to the superclass.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.main__profile___volunteer_book__share -> {
                lifecycleScope.launch {
                    onShareClick.emit(ClickType.Share)
                }

                return true
            }

            R.id.main__profile___volunteer_book__qr -> {
                lifecycleScope.launch {
                    onQrCodeClick.emit(ClickType.QrCode)
                }

                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    // The inflated layout is wrapped in a SwipeRefreshLayout, and that wrapper, not binding.root,
    // becomes the fragment's view. This gives pull-to-refresh without adding it to the layout
    // file.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentProfileVolunteerBookBinding.inflate(inflater)

        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()

        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        metricManager.sendSimpleEvent("show_" + screenName)

        // Until a book arrives, the content is hidden and the animated skeleton is shown instead.
        with(binding) {
            profileVolunteerBookUserActivityList.adapter = adapter
            profileVolunteerBookContent.isGoneVisible = false
            skeleton.profileVolunteerBookSkeletonShimmer.isGoneVisible = true
            skeleton.profileVolunteerBookSkeletonShimmer.setShimmerAnimated(true)
        }

        // A missing argument bundle or an unreadable UserId leaves the screen with navigateUp,
        // before any subscription is registered.
        val userId = arguments?.let { bundler.getParams<UserId>(it) }

        if (userId == null) {
            logger.debug { "Illegal param userId: $userId" }

            findNavController().navigateUp()

            return
        }

        viewLifecycleOwner.repeatOnResume {
            swipeRefreshLayout.onRefresh().throttleUserInput().subscribeToFlow(onEach = VolunteerBookRefreshHandler(this@VolunteerBookFragment))
        }

        viewLifecycleOwner.repeatOnResume {
            // Idle is the starting state. The first resume moves it to loading this user, and
            // observeVolunteerBook below performs the request.
            state.observe().observeWhen<VolunteerBookState.Idle>()
                .subscribeToFlow(onEach = VolunteerBookIdleHandler(this@VolunteerBookFragment, userId))
        }

        viewLifecycleOwner.repeatOnResume {
            // The pull-to-refresh spinner is shown only for a foreground reload, not for the first
            // load, which uses the skeleton.
            VolunteerBookReloadingFlow(state.observe())
                .distinctUntilChanged()
                .subscribeToFlow { setRefreshing(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Only Processing states are passed on, reduced to whether data is present, so the
            // skeleton is toggled only when that flag changes.
            VolunteerBookHasDataFlow(state.observe().observeWhen<VolunteerBookState.Processing>())
                .distinctUntilChanged()
                .subscribeToFlow(onEach = VolunteerBookSkeletonHandler(this@VolunteerBookFragment))
        }

        viewLifecycleOwner.repeatOnResume {
            loadedVolunteerBook()
                .distinctUntilChanged()
                .subscribeToFlow { showVolunteerBook(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // The activity report list is handed to the adapter only when it differs from the
            // previous one.
            state.observe().observeWhen<VolunteerBookState.Processing>()
                .map { it.activityReportList }
                .distinctUntilChanged()
                .subscribeToFlow(onEach = SubmitActivityReportsHandler(this@VolunteerBookFragment))
        }

        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<VolunteerBookState.Processing>()
                .map { it.isActive }
                .distinctUntilChanged()
                .subscribeToFlow(onEach = ActiveStateHandler(this@VolunteerBookFragment))
        }

        viewLifecycleOwner.repeatOnResume {
            // Each Processing state is mapped to an optional error text, and only Some values
            // pass. throttleErrorMessages limits repeats, and each message is shown first and then
            // acknowledged, so the failure is not shown again.
            VolunteerBookMappedProcessingFlow<VolunteerBookState>(state.observe().observeWhen<VolunteerBookState.Processing>(), this@VolunteerBookFragment)
                .distinctUntilChanged()
                .filterIsInstance<Some<RString>>()
                .throttleErrorMessages()
                .subscribeToFlow {
                    ShowFailureMessageHandler(this@VolunteerBookFragment)(it)
                    AcknowledgeFailureHandler(this@VolunteerBookFragment)(it)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // The loader runs in its own child coroutine, so its collect does not hold up the rest
            // of this resume block.
            launch { observeVolunteerBook(state) }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.profileVolunteerBookVacancies.onClick
                .collect(VacancyClickCollector(this@VolunteerBookFragment))
        }

        viewLifecycleOwner.repeatOnResume {
            val downloadFlow = DownloadClickFlow(binding.profileVolunteerBookDownload.onClick)

            // Menu clicks and the download button share one pipeline. Each click is paired with
            // the latest loaded book, so every action works on the book that is currently bound.
            val clickFlow = merge(onQrCodeClick, onShareClick, downloadFlow)

            // withLatestFrom drops clicks that arrive before any book is loaded, because there is
            // no latest value to pair them with.
            clickFlow.withLatestFrom(loadedVolunteerBook())
                .throttleUserInput()
                .subscribeToFlow { handleClick(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Expanding a category needs the current book, so the click is combined with the
            // latest loaded data.
            adapter.onCategoryExpandClick.withLatestFrom(loadedVolunteerBook())
                .throttleUserInput()
                .subscribeToFlow(onEach = CategorySelectionHandler(this@VolunteerBookFragment))
        }

        viewLifecycleOwner.repeatOnResume {
            // Collapsing needs no book data, so unlike expand it is not combined with the loaded
            // book.
            adapter.onCategoryCollapseClick.throttleUserInput()
                .subscribeToFlow(onEach = CollapseCategoryHandler(this@VolunteerBookFragment))
        }

        viewLifecycleOwner.repeatOnResume {
            adapter.onOrganizerClick.throttleUserInput()
                .subscribeToFlow(onEach = NavigateToOrganizerHandler(this@VolunteerBookFragment))
        }

        viewLifecycleOwner.repeatOnResume {
            onBannerClick.throttleUserInput()
                .subscribeToFlow(onEach = VolunteerBookBannerClickHandler(this@VolunteerBookFragment))
        }
    }

    // The book of a Processing state whose report is loaded or reloading.
    private fun loadedVolunteerBook() =
        ProcessingDataFlow(
            flow<VolunteerBookState.Processing> {
                // Each call builds a new cold flow, so every subscriber gets its own collection of
                // the state. VolunteerBookLoadedFilterCollector decides which Processing states
                // are forwarded.
                state.observe().observeWhen<VolunteerBookState.Processing>()
                    .collect(VolunteerBookLoadedFilterCollector(this))
            }
        )

    // The checks run on every resume: with no account info the user is sent to authorization, and
    // a missing UserId leaves the screen, before the deep-link check.
    override fun onResume() {
        super.onResume()

        if (accountManager.info == null) {
            logger.debug { "No account info." }
            findNavController().navigate(R.id.authorization)

            return
        }

        val userId = arguments?.let { bundler.getParams<UserId>(it) }

        if (userId == null) {
            logger.debug { "Illegal param userId: $userId" }

            findNavController().navigateUp()
            return
        }

        // If the arguments or the flag are missing, isOpenedFromDeeplink is false.
        val isOpenedFromDeeplink = arguments?.getBoolean(requestCodeOpenedFromDeeplink, false).orFalse()

        // The flag is cleared in the arguments before navigating, so the help message for
        // non-Physic accounts opened from a deep link appears only once, not on every later
        // resume.
        if (accountManager.accountType != AccountType.Physic && isOpenedFromDeeplink) {
            arguments?.putBoolean(requestCodeOpenedFromDeeplink, false)
            HelpMessageFragment.navigate(findNavController(), bundler).to(
                R.id.organizationStatusHelpFragment, HelpMessageType.VolunteerDeeplink
            )
        }
    }

    // A link is built from the server's link builder only when the environment's API is the Real
    // variant, with a fixed host and one path segment.
    internal fun buildLendingUrl(): Uri {
        return with(settings.environment.getOrDefault().api) {
            if (this is Environment.Api.Real) server.serviceLinkBuilder.authority("land.melrero.ru")
                .appendPath("abiturient").build()
            else Uri.parse("")
        }
    }

    internal fun bindUserContentView(volunteerBook: VolunteerBook) {
        // Turning the options menu on here makes share and QR available only after a book has been
        // bound.
        setHasOptionsMenu(true)

        with(binding) {
            // The ID line is the profile_id label, a space, then the numeric id written as a long.
            profileVolunteerBookId.text = requireContext().spannedString {
                this.append(R.string.profile_id).append(' ')
                    .append(volunteerBook.id.unwrap().toLong().toString())
            }

            profileVolunteerBookEmpty.gone()
            profileVolunteerBookContent.visible()
            profileVolunteerBookName.text = volunteerBook.name.formatFullEastern()
            // If the name gives no initials, "?" is used as the avatar placeholder text.
            profileVolunteerBookAvatar.setAvatar(
                volunteerBook.avatar?.uri,
                volunteerBook.name.firstLetters().ifBlank { "?" }.toString(),
                R.color.color_primary
            )
            // The rating icon and the rating text share the same null check, so both appear or
            // both are hidden.
            profileVolunteerBookRatingIcon.isGoneVisible = volunteerBook.rating != null
            profileVolunteerBookRating.isGoneVisible = volunteerBook.rating != null
            profileVolunteerBookRating.text =
                volunteerBook.rating?.let(displayFormat.ratingFormatter()::format)
            profileVolunteerBookAddress.text = volunteerBook.location?.settlement

            eventsCount.text = displayFormat.numberFormatter().format(volunteerBook.completedEventsCount)

            hoursCount.text = displayFormat.numberFloatFormatter().format(volunteerBook.completedHours)
            verifiedHoursCount.text = displayFormat.numberFloatFormatter().format(volunteerBook.verifiedHours)

            // The donation block is shown only when bloodDonation is present and its count is
            // above zero. A count of 0 leaves both donation containers untouched.
            volunteerBook.bloodDonation?.takeIf { it.donationsCount > 0 }?.let { bloodDonation ->
                bloodCountDevider.visible()
                // An award title equal to the fixed string selects the honorary container, which
                // shows the worded count and a blood icon. Any other title uses the plain
                // container with the bare number. In both cases the chosen container is matched in
                // height to the verified-hours one.
                if (bloodDonation.awardTitle == "Почетный донор России") {
                    honoraryDonationContainer.visible()
                    setDonorContainersSize(verifiedHoursContainer, honoraryDonationContainer)
                    honoraryDonationsCount.text = requireContext().spannedString {
                        this.append(getDonationText(bloodDonation.donationsCount)).append()
                            .image(R.drawable.ic_blood)
                    }
                } else {
                    donationContainer.visible()
                    setDonorContainersSize(verifiedHoursContainer, donationContainer)
                    donationsCount.text = bloodDonation.donationsCount.toString()
                }
            }

            // The banner is shown only for ages 8 to 17. A missing birthday gives false.
            profileVolunteerBookBannerContent.isGoneVisible = volunteerBook.checkAtUnderage()

            profileVolunteerBookBannerTitle.text = volunteerBook.bindBannerTitle()

            // The extra text is clickable as a whole, and a tap emits onBannerClick, which the
            // banner subscription in onViewCreated handles.
            val conditionalSpan = requireContext().spannedString {
                this.append(getString(R.string.profile_volunteer_book_extra)).spans {
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            lifecycleScope.launch { onBannerClick.emit(Unit) }
                        }
                    }
                }
            }

            val root = this

            // A ClickableSpan does not react to taps unless the TextView has LinkMovementMethod
            // set, so the movement method is set next to the text.
            root.profileVolunteerBookBannerExtra.movementMethod = LinkMovementMethod.getInstance()
            root.profileVolunteerBookBannerExtra.text = conditionalSpan
        }
    }

    // The teens check comes first, so counts ending in 11 to 14 take the same form as else. For
    // example, 21 has 21 % 100 = 21 and 21 % 10 = 1, so it uses the second form, while 112 has 112
    // % 100 = 12 and uses the first.
    private fun getDonationText(count: Int): String {
        val donationFormat = when {
            count % 100 in 11..14 -> "$count донаций"
            count % 10 == 1 -> "$count донация"
            count % 10 in 2..4 -> "$count донации"
            else -> "$count донаций"
        }
        return donationFormat
    }

    private fun VolunteerBook.bindBannerTitle(): CharSequence {
        // The target is 20 hours. With 15 completed hours the remainder is 5, and the not-enough
        // text is formatted with it. At 20 or more hours the remainder is 0 or less and the enough
        // text is used.
        val remainder = 20 - completedHours

        val notEnoughHours = getString(R.string.profile_volunteer_book_not_enough_hours, remainder)
        val enoughHours = getString(R.string.profile_volunteer_book_enough_hours)

        // The three parts are colored white, violet, white, so only the middle phrase stands out.
        return requireContext().spannedString {
            this.append(if (remainder > 0) notEnoughHours else enoughHours).spans {
                ForegroundColorSpan(requireContext().getColor(R.color.color_white))
            }.append(getString(R.string.profile_volunteer_book_mid_banner_title)).spans {
                ForegroundColorSpan(requireContext().getColor(R.color.color_violet))
            }.append(getString(R.string.profile_volunteer_book_end_banner_title)).spans {
                ForegroundColorSpan(requireContext().getColor(R.color.color_white))
            }
        }
    }

    private fun VolunteerBook.checkAtUnderage(): Boolean {
        val currentDate = ZonedDateTime.now().toLocalDate()

        val birthdayLocalDate = birthday?.toLocalDate()

        val age = birthdayLocalDate?.let {
            // abs gives a non-negative year count even if the birthday is after today. A person
            // born 10 years ago gets 10. A null birthday gives a null age, and null in 8..17 is
            // false.
            abs(Period.between(it, currentDate).years)
        }

        val isAtUnderage = age in (8..17)

        return isAtUnderage
    }

    // Heights are 0 before layout, so each read is posted to run after the view has been measured.
    // The second read is nested so that both heights are known together. With heights 120 and 90,
    // both views are set to 120.
    private fun setDonorContainersSize(firstElement: View, secondElement: View) {
        firstElement.post {
            val firstTextHeight = firstElement.height

            secondElement.post {
                val secondTextHeight = secondElement.height

                val maxHeight = maxOf(firstTextHeight, secondTextHeight)

                firstElement.updateLayoutParams { height = maxHeight }
                secondElement.updateLayoutParams { height = maxHeight }
            }
        }
    }

    // Loads the volunteer book each time the report data enters the in-progress state
    private suspend fun observeVolunteerBook(screenState: ScreenState<VolunteerBookState>) {
        // The state is reduced to an Option of the report data state, and repeats are removed.
        // Only InProgress values start a request, so an unchanged InProgress does not trigger a
        // second load.
        screenState.observe()
            .map { (it as? VolunteerBookState.Processing)?.activityReportDataState.toOption() }
            .distinctUntilChanged()
            .filterDefined()
            .filterIsInstance<LoadDataByIdentityState.InProgress<VolunteerBook, UserId>>()
            .collect { progress ->
                try {
                    val volunteerBook = dobroApi.profile().getUserVolunteerBook(progress.identity)
                    // The state is rechecked inside the agent: success is applied only if the
                    // screen is still Processing and the report is still InProgress. Any other
                    // state is kept as it is, so a late result cannot overwrite a newer state.
                    screenState.agent.send { current ->
                        if (current is VolunteerBookState.Processing) {
                            current.copy(
                                activityReportDataState = current.activityReportDataState.let { reportState ->
                                    if (reportState is LoadDataByIdentityState.InProgress) {
                                        reportState.success(volunteerBook)
                                    } else {
                                        reportState
                                    }
                                }
                            )
                        } else {
                            current
                        }
                    }
                } catch (e: CancellationException) {
                    // A cancelled load is dropped without changing the state
                } catch (e: Throwable) {
                    // Errors meant for the user only set the active state to false. For other
                    // errors a fixed message is shown and a warning is logged.
                    if (e is HttpUserVisibleException) {
                        state.agent.send { current ->
                            if (current is VolunteerBookState.Processing) {
                                current.updateIsActiveState(false)
                            } else {
                                current
                            }
                        }
                    } else {
                        messageDisplay.showMessage("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u0434\u0430\u043d\u043d\u044b\u0435".r)
                        logger.warning { "Failed to load volunteer book" }
                    }
                    // After either kind of error, the report state is marked failed, under the
                    // same Processing and InProgress guard as the success path.
                    screenState.agent.send { current ->
                        if (current is VolunteerBookState.Processing) {
                            current.copy(
                                activityReportDataState = current.activityReportDataState.let { reportState ->
                                    if (reportState is LoadDataByIdentityState.InProgress) {
                                        reportState.fail(e)
                                    } else {
                                        reportState
                                    }
                                }
                            )
                        } else {
                            current
                        }
                    }
                }
            }
    }

    // A vacancies tap is sent to both metric managers, then opens the list of all vacancies
    // through the profile-to-vacancies action.
    private class VacancyClickCollector(private val fragment: VolunteerBookFragment) :
        FlowCollector<ClickEvent> {

        override suspend fun emit(value: ClickEvent) {
            fragment.metricManager.sendSimpleEvent("volunteer_book_vacancies_click")
            fragment.firebaseAnalyticManager.sendSimpleEvent("volunteer_book_vacancies_click")
            VacanciesFragment.navigate(fragment.findNavController(), fragment.bundler)
                .toAllVacancies(R.id.main__profile___volunteer_book__to__main__vacancies)
        }
    }

    companion object {
        /**
         * Argument key for the deep-link flag. NavigationContext.to writes it, and onResume reads
         * and clears it.
         */
        private val requestCodeOpenedFromDeeplink = "${VolunteerBookFragment::class.qualifiedName}:opened_from_deep"

        fun navigate(
            navigation: NavController,
            bundler: Bundler
        ): NavigationContext {
            return NavigationContext(navigation, bundler)
        }

        class NavigationContext(
            private val navigation: NavController,
            private val bundler: Bundler
        ) {
            /**
             * The UserId is written by the bundler and read back in onViewCreated and onResume
             * with getParams. fromDeepLink defaults to false, so ordinary navigation never shows
             * the deep-link help message.
             */
            fun to(actionId: Int, id: UserId, fromDeepLink: Boolean = false) {
                navigation.navigate(actionId, bundler.intoBundle(id).apply {
                    putBoolean(requestCodeOpenedFromDeeplink, fromDeepLink)
                })
            }
        }
    }
}
