/*
 * Connects the user's review screen to a single ScreenState<CommentsState> through an agent that
 * takes update functions. Each time the view resumes, parallel collectors react to that state. An
 * Idle state goes to CommentsFragmentInitDataAction. Loading flags drive the progress view. Load
 * errors become throttled messages. Each State emission refreshes both lists. The adapters' click
 * flows are throttled and passed to helper action classes, which receive the fragment itself. A
 * result from the rating sheet pushes BottomSheetReturnState into the same agent. The top-level
 * functions at the end supply the steps used by ReadyToRateLoader and loadPostedCommentsFlow.
 */
package ru.melrero.main.profile.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import arrow.core.Option
import arrow.core.Some
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.RString
import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.api.DobroApi
import ru.melrero.api.comments.AwaitingReviewVacancy
import ru.melrero.api.comments.PostedVacancyReview
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentProfileCommentsBinding
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.profile.comments.adapters.AwaitingReviewVacanciesAdapter
import ru.melrero.main.profile.comments.adapters.PostedVacanciesReviewAdapter

/**
 * The user's reviews: the vacancies still waiting for a review and the reviews already posted.
 * Both lists load together (CommentsState); a review sent from the rating sheet reloads them.
 */
class CommentsFragment : BaseFragment({
    /**
     * Singletons in this fragment's Kodein module, so the fields below and every helper that reads
     * them through the fragment share one adapter of each kind and one state.
     */
    bind<AwaitingReviewVacanciesAdapter>() with singleton { AwaitingReviewVacanciesAdapter(instance()) }
    bind<PostedVacanciesReviewAdapter>() with singleton { PostedVacanciesReviewAdapter(instance()) }
    /**
     * The state starts as Idle, which the Idle observer in onViewCreated passes to
     * CommentsFragmentInitDataAction.
     */
    bind<ScreenState<CommentsState>>() with singleton { ScreenState<CommentsState>(CommentsState.Idle) }
}), HasCustomToolbar {

    override val screenName: String = "comments"

    internal val api: DobroApi by instance()
    internal val bundler: Bundler by instance()
    // Internal so that helper classes built with this fragment can send updates to the same agent.
    internal val state: ScreenState<CommentsState> by instance()
    internal val awaitingReviewVacanciesAdapter: AwaitingReviewVacanciesAdapter by instance()
    internal val postedVacanciesReviewAdapter: PostedVacanciesReviewAdapter by instance()
    private val messageDisplay: MessageDisplay by instance()

    // Set in onCreateView; reading it any earlier throws UninitializedPropertyAccessException.
    internal lateinit var binding: FragmentProfileCommentsBinding

    // The rating sheet answers under this key on the parent fragment manager.
    internal val requestCodeSendRate = "${CommentsFragment::class.qualifiedName}:send_rate"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = CommentsToolbarLayout()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentProfileCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.eventsToRateList.adapter = awaitingReviewVacanciesAdapter
        binding.categoriesSelectorHelpTypesList.adapter = postedVacanciesReviewAdapter

        // Tied to viewLifecycleOwner, so the listener goes away with the view; the result bundle
        // is ignored and only triggers the state update.
        parentFragmentManager.setFragmentResultListener(requestCodeSendRate, viewLifecycleOwner) { _, _ ->
            state.agent.send(BottomSheetReturnState()::invoke)
        }

        // Each launch below is a child of this block's scope, so all collectors run concurrently
        // and stop together.
        viewLifecycleOwner.repeatOnResume {
            launch {
                state.observe().observeWhen<CommentsState.Idle>()
                    .collect { CommentsFragmentInitDataAction(this@CommentsFragment)(it) }
            }
            launch {
                // distinctUntilChanged runs the progress action only when the loading flag
                // actually changes, not on every state emission.
                ShowIfLoadingFlow(state.observe()).distinctUntilChanged()
                    .collect { ShowIfLoadingAction(this@CommentsFragment)(it) }
            }
            launch { ReadyToRateLoader(state, this@CommentsFragment).load() }
            launch { loadPostedCommentsFlow(state) }
            launch {
                // Pipeline: DataLoading states, then an Option of the error text, then repeats of
                // the same Option dropped, then only Some kept, then throttled; the message is
                // shown before LoadFailedHandler runs.
                OnLoadFailedFlow(state.observe().observeWhen<CommentsState.DataLoading>())
                    .distinctUntilChanged()
                    .filterIsInstance<Some<RString>>()
                    .throttleErrorMessages()
                    .collect {
                        messageDisplay.showMessage(it.t)
                        LoadFailedHandler(this@CommentsFragment)(it)
                    }
            }
            launch {
                // Each State emission refreshes the awaiting list first, then the posted reviews.
                state.observe().observeWhen<CommentsState.State>().collect {
                    updateReadyToRateEvents(it)
                    PostedCommentsStateHandler(this@CommentsFragment)(it)
                }
            }
            launch {
                // Throttling drops rapid repeat taps, so a double tap does not start two actions.
                awaitingReviewVacanciesAdapter.onItemClick.throttleUserInput()
                    .collect { ReadyToRateReviewAction(this@CommentsFragment)(it) }
            }
            launch {
                awaitingReviewVacanciesAdapter.onCardClick.throttleUserInput()
                    .collect { ReadyToRateNavigationAction(this@CommentsFragment)(it) }
            }
            launch {
                postedVacanciesReviewAdapter.onCardClick.throttleUserInput()
                    .collect { PostedCommentClickAction(this@CommentsFragment)(it) }
            }
        }
    }

    /** The numeric id at the end of a vacancy reference ("/api/v2/vacancies/42" or "42"). */
    internal fun parseVacancyId(vacancy: String): Long = vacancy.trimEnd('/').substringAfterLast('/').toLong()

    // The list becomes a flow in list order, and VacancyReviewAndVacancyFlow pairs each review
    // with a Vacancy.
    internal fun getVacancyReviewAndVacancyFlow(reviews: PersistentList<PostedVacancyReview>): Flow<Pair<PostedVacancyReview, Vacancy>> =
        VacancyReviewAndVacancyFlow(reviews.asFlow(), this)

    internal fun getAwaitingReviewVacancyAndVacancyFlow(vacancies: PersistentList<AwaitingReviewVacancy>): Flow<Pair<AwaitingReviewVacancy, Vacancy>> =
        AwaitingReviewVacancyAndVacancyFlow(vacancies.asFlow(), this)

    /** Collects flow in the view's lifecycle scope, handing each value to collector. */
    internal fun <T> subscribeToFlow(flow: Flow<T>, collector: suspend (T) -> Unit) {
        // Uses the view lifecycle scope rather than repeatOnResume, so collection continues while
        // paused and ends only when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { flow.collect { collector(it) } }
    }
}


// The pieces of the two loading pipelines (ReadyToRateLoader, loadPostedCommentsFlow): every
// state, its list's load state as an Option (None outside DataLoading), and the in-progress ones.

internal fun Flow<CommentsState>.loadStateChanges(): Flow<Any> = this

internal fun Flow<Any>.plainInProgress(): Flow<Option<LoadDataPlainState<PersistentList<AwaitingReviewVacancy>>>> =
    ReadyToRateDataLoadingFlow(this)

internal fun Flow<LoadDataPlainState<PersistentList<AwaitingReviewVacancy>>>.unwrapPlain() =
    ReadyToRateInProgressFlow(this).filterIsInstance<LoadDataPlainState.InProgress<PersistentList<AwaitingReviewVacancy>>>()

/**
 * The returned lambda fits agent.send; the cast throws ClassCastException if the action returns
 * anything other than a CommentsState.
 */
internal fun readyToRateLoaded(response: PersistentList<AwaitingReviewVacancy>): suspend (CommentsState) -> CommentsState =
    { ReadyToRateSuccessUpdateAction(response)(it) as CommentsState }

internal fun readyToRateFailed(error: Throwable): suspend (CommentsState) -> CommentsState =
    { ReadyToRateFailUpdateAction(error)(it) as CommentsState }

internal val readyToRateWarning: () -> String = ::ReadyToRateFailureMessage

/**
 * An identity widening, so the state flow fits postedCommentsDistinct's Flow<Any?> receiver.
 */
internal fun Flow<CommentsState>.postedCommentsSource(): Flow<Any?> = this

internal fun Flow<Any?>.postedCommentsDistinct(): Flow<Option<LoadDataPlainState<PersistentList<PostedVacancyReview>>>> =
    PostedCommentsOptionFlow(this)

internal fun Flow<LoadDataPlainState<PersistentList<PostedVacancyReview>>>.postedCommentsMapped() =
    PostedCommentsInProgressFlow(this).filterIsInstance<LoadDataPlainState.InProgress<PersistentList<PostedVacancyReview>>>()

/**
 * The updater for a successful posted-reviews load, holding the loaded list.
 */
internal fun postedCommentsLoaded(result: PersistentList<PostedVacancyReview>) = PostedCommentsSuccessUpdater(result)
