/*
 * Runs a category filter screen for vacancies. It reads a VacanciesRequest from the arguments and
 * passes that request's preselected categories to sendLoadCategories. It then links one shared
 * ScreenState of VacanciesFilterState to the views. Each repeatOnResume block watches that state
 * for one concern: the list, the submit button's loading flag, enabled flag and count, error
 * messages, or the clear menu item. Adapter clicks, the submit button and the menu send changes
 * back through state.agent, so the same state is both the input and the output of the screen.
 */
package ru.melrero.main.vacancies

import android.os.Bundle
import arrow.core.Some
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.coroutines.throttleViewUpdates
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.RString
import common.library.android.widget.onClick
import common.library.core.lazyGet
import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import common.library.core.variable.sendWhen
import java.lang.reflect.Type
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.error.ErrorMessages
import ru.melrero.databinding.FragmentFilterBinding
import ru.melrero.domain.Category

/**
 * Binds one ScreenState starting at Idle in this fragment's container, so the menu callbacks and
 * every collector below read and change the same state.
 */
class VacanciesFilterFragment : BaseFragment({
    bind<ScreenState<VacanciesFilterState>>() with singleton {
        ScreenState<VacanciesFilterState>(VacanciesFilterState.Idle)
    }
}), HasCustomToolbar {

    internal val state by instance<ScreenState<VacanciesFilterState>>()
    internal val adapter by lazyGet {
        VacanciesFilterAdapter()
    }
    internal val messageDisplay by instance<MessageDisplay>()
    internal val errorHandler by instance<ErrorHandler>()
    internal val dobroApi by instance<DobroApi>()
    internal val accountManager by instance<AccountManager>()
    internal val bundler by instance<Bundler>()
    // Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
    internal lateinit var binding: FragmentFilterBinding

    init {
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called at all.
        setHasOptionsMenu(true)
    }

    override val screenName: String
        get() = "events_filter"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = VacanciesFilterToolbarLayout()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.common__filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Clear is enabled only in Choice with at least one chosen category; in other states the
        // item keeps its inflated setting. The collector that calls invalidateOptionsMenu makes
        // this run again after a selection change.
        when (val localState = state.value) {
            is VacanciesFilterState.Choice -> {
                menu.findItem(R.id.common__filter___clear).isEnabled =
                    localState.chosenCategories.isNotEmpty()
            }
            else -> Unit
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.common__filter___clear -> {
            // sendWhen applies clearFilter only when the current state is Choice; true marks the
            // item as handled.
            state.agent.sendWhen<VacanciesFilterState.Choice> { it.clearFilter() }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFilterBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.filterList.adapter = adapter
        binding.filterSubmit.let {
            // The button starts disabled with the empty-results text until the state collectors
            // below update it.
            it.isEnabled = false
            it.text = getString(R.string.organizations_search_empty_results)
        }

        // The screen request arrives serialized in the fragment arguments
        val request = arguments?.let {
            // The TypeToken supplies the full type to the bundler, and the safe cast turns a
            // missing or mismatched value into null.
            val type: Type = object : TypeToken<VacanciesRequest>() {}.type
            bundler.fromBundle(type, it) as? VacanciesRequest
        }
        // Without a request the screen leaves at once, and the return keeps the collectors below
        // from starting.
        if (request == null) {
            logger.debug { "Illegal param VacanciesRequest: $request" }
            findNavController().navigateUp()
            return
        }

        // Only AllVacancies and ActualVacancies carry categories; any other request starts with a
        // null selection.
        val selectedCategories = when (request) {
            is VacanciesRequest.AllVacancies -> request.categories
            is VacanciesRequest.ActualVacancies -> request.categories
            else -> null
        }
        sendLoadCategories(selectedCategories)

        // Each block runs on the view lifecycle owner, so it is tied to the view, not to the
        // fragment instance.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<VacanciesFilterState.Choice>()
                .subscribeToFlow { choice ->
                    onChoice(choice)
                }
        }

        // The loading flag is true only in DataLoading; distinctUntilChanged sets the button again
        // only when that flag flips.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .map { it is VacanciesFilterState.DataLoading }
                .distinctUntilChanged()
                .subscribeToFlow { isLoading ->
                    binding.filterSubmit.isLoading = isLoading
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // For example, Idle gives false, and Choice with an empty chosenCategories also gives
            // false, so the button stays disabled.
            state.observe()
                .map { it is VacanciesFilterState.Choice && it.chosenCategories.isNotEmpty() }
                .distinctUntilChanged()
                .subscribeToFlow { submitAvailable ->
                    binding.filterSubmit.isEnabled = submitAvailable
                }
        }

        // Keying on chosenCategories means the reload sent here does not fire again when its own
        // result updates the Choice state with the same categories. Otherwise each reload would
        // trigger another one.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<VacanciesFilterState.Choice>()
                .distinctUntilChangedBy { it.chosenCategories }
                .subscribeToFlow { choice ->
                    requireActivity().invalidateOptionsMenu()
                    // The vacancies count is loaded again for the new choice.
                    state.agent.send { ReloadChoiceAction()(it) }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // The submit button tells how many vacancies the choice finds.
            state.observe()
                .let(::EventsCountOptionFlow)
                .distinctUntilChanged()
                .subscribeToFlow { count ->
                    onOptionChanged(count)
                    // The count is an arrow Option. onOptionChanged sees both cases, and the
                    // number itself is passed on only when it is Some.
                    if (count is Some) onEventsCountChanged(count.t)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // Visibility is set on every emission before throttling, so the list hides as soon as
            // the state leaves Choice, while content updates are throttled.
            state.observe()
                .map { it as? VacanciesFilterState.Choice }
                .onEach { binding.filterList.isVisible = it != null }
                .filterNotNull()
                .throttleViewUpdates()
                .subscribeToFlow { choice ->
                    onChoice(choice)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // A Failed count load becomes a message, and any other Choice gives null. Each Choice
            // emission also clears the button's loading flag, and filterIsInstance drops the
            // nulls.
            state.observe()
                .observeWhen<VacanciesFilterState.Choice>()
                .map { choice -> (choice.eventsByFilterDataState as? LoadDataBySelectorState.Idle.Failed)?.error?.let { ErrorMessages.ofException(errorHandler.ofException(it)) } }
                .onEach { binding.filterSubmit.isLoading = false }
                .filterIsInstance<RString>()
                .throttleErrorMessages()
                .subscribeToFlow { message ->
                    messageDisplay.showMessage(message)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // The loader gets the parsed request as its screen, already checked to be non-null
            // above.
            handleLoadingBySelector(
                state,
                from = this@VacanciesFilterFragment,
                screen = request
            )
        }

        viewLifecycleOwner.repeatOnResume {
            handlePlainLoadingFlow(
                state,
                from = this@VacanciesFilterFragment
            )
        }

        viewLifecycleOwner.repeatOnResume {
            // Clicks are throttled, and selection only changes while the state is Choice.
            adapter.onAllCategoriesClick.throttleUserInput().subscribeToFlow {
                state.agent.sendWhen<VacanciesFilterState.Choice> { it.selectAllCategories() }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            adapter.onCategoryItemClick.throttleUserInput().subscribeToFlow { category: Category ->
                state.agent.sendWhen<VacanciesFilterState.Choice> { it.selectCategory(category) }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Submits with the same request that was read from the arguments.
            binding.filterSubmit.onClick.throttleUserInput().subscribeToFlow {
                submitFilter(request)
            }
        }
    }
}
