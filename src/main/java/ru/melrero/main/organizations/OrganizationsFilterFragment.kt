/*
 * Runs the organization filter screen. It binds one screen-scoped ScreenState that starts in Idle,
 * shows that state through OrganizationsFilterAdapter, and turns adapter clicks, the toolbar clear
 * item and the submit button into state changes. Each view binding is its own flow subscription
 * tied to viewLifecycleOwner through repeatOnResume, so all of them read the same state and react
 * to its changes separately. The submit button is wired only once a request key has been read from
 * the arguments; otherwise the screen leaves. A location chosen on another screen comes back as a
 * fragment result under requestCodeSelectLocation and is applied to the state.
 */
package ru.melrero.main.organizations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.coroutines.throttleViewUpdates
import arrow.core.Some
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.RString
import common.library.android.widget.onClick
import common.library.core.coroutines.filterDefined
import common.library.core.lazyGet
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import common.library.core.variable.sendWhen
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.error.ErrorHandler
import ru.melrero.databinding.FragmentFilterBinding
import ru.melrero.domain.common.Location

/** Фильтр организаций. */
class OrganizationsFilterFragment : BaseFragment({
    /**
     * Bound as a singleton in this fragment's DI module, so every instance() lookup for the state
     * in this fragment gets the same ScreenState object.
     */
    bind<ScreenState<OrganizationsFilterState>>() with singleton {
        ScreenState<OrganizationsFilterState>(OrganizationsFilterState.Idle)
    }
}), HasCustomToolbar {

    /** Логика взамодействия с фрагментом фильтра организаций. */
    internal val state: ScreenState<OrganizationsFilterState> by instance()

    /** Адаптер. */
    internal val adapter: OrganizationsFilterAdapter by lazyGet { OrganizationsFilterAdapter() }

    /** Отображать сообщение. */
    internal val messageDisplay: MessageDisplay by instance()

    /** Отображение для фрагмента фильтра организаций. */
    internal lateinit var binding: FragmentFilterBinding

    /** Клиент API. */
    internal val dobroApi: DobroApi by instance()

    /** Обработчик ошибок. */
    internal val errorHandler: ErrorHandler by instance()

    /** Преобразование параметров в Bundle и обратно. */
    internal val bundler: Bundler by instance()

    init {
        // Without this call the framework does not call onCreateOptionsMenu, and the clear item
        // never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        OrganizationsFilterToolbarLayout()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.common__filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The clear item's enabled flag is set only in the Choice state, from hasAnyChoice. In any
        // other state the item keeps whatever enabled value it already had.
        when (val innerState = state.value) {
            is OrganizationsFilterState.Choice -> {
                menu
                    .findItem(R.id.common__filter___clear)
                    .isEnabled = innerState.hasAnyChoice()
            }
            else -> Unit
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.common__filter___clear) {
            // The clear action is sent to the agent as a function of the current state. Returning
            // true marks the item as handled, so the superclass never sees it.
            state.agent.send { OrganizationsFilterClearFilterAction()(it) }
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /** Ключ для получения местоположения. */
    val requestCodeSelectLocation: String = "${OrganizationsFilterFragment::class.qualifiedName}:select_location"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is lateinit and gets its value only here, so onViewCreated and every
        // subscription below depend on onCreateView having run first.
        binding = FragmentFilterBinding.inflate(inflater)
        return binding.root
    }

    override val screenName: String
        get() = "organizations_filter"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created lazily once per fragment and attached again to each new view.
        binding.filterList.adapter = adapter

        viewLifecycleOwner.repeatOnResume {
            OrganizationsFilterIdleFlow(state.observe())
                .subscribeToFlow { OrganizationsFilterIdleHandler(this@OrganizationsFilterFragment)(it) }
        }

        // The list is rebuilt only when choiceData actually changes.
        viewLifecycleOwner.repeatOnResume {
            ChoiceFlow(state.observe())
                .distinctUntilChangedBy { choice -> choice.choiceData }
                .subscribeToFlow { showChoice(it) }
        }

        // Submit is enabled only while the state is Choice. distinctUntilChanged drops repeats:
        // two Choice states in a row both map to true, so the second does not touch the view.
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .map { it is OrganizationsFilterState.Choice }
                .distinctUntilChanged()
                .subscribeToFlow {
                    binding.filterSubmit.isEnabled = it
                }
        }

        // Same mapping as above, used for the list's visibility, so the list shows only in the
        // Choice state.
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .map { it is OrganizationsFilterState.Choice }
                .distinctUntilChanged()
                .subscribeToFlow {
                    binding.filterList.isVisible = it
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // Duplicate loading flags are dropped, so showFilterProgress runs only when the flag
            // changes.
            OrganizationsFilterLoadingFlow(state.observe())
                .distinctUntilChanged()
                .subscribeToFlow { showFilterProgress(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // filterDefined drops empty options. The rest are de-duplicated and throttled before
            // the results label is updated.
            ChoiceOptionFlow(state.observe())
                .filterDefined()
                .distinctUntilChanged()
                .throttleViewUpdates()
                .subscribeToFlow { ApplySearchResultsLabel(this@OrganizationsFilterFragment).invoke(it) }
        }

        // A failed categories load is marked handled, and its message shown on the way out.
        viewLifecycleOwner.repeatOnResume {
            // Only Some messages pass. onEach runs before throttleErrorMessages, so the state is
            // updated for every error even when its message is throttled away.
            ErrorOptionFlow(DataLoadingFlow(state.observe()), this@OrganizationsFilterFragment)
                .filterIsInstance<Some<RString>>()
                .onEach { SendDataLoadingState(this@OrganizationsFilterFragment).invoke(it) }
                .throttleErrorMessages()
                .subscribeToFlow { ShowFilterMessage(this@OrganizationsFilterFragment).invoke(it) }
        }

        // Both helpers receive the shared state and this fragment and run under the same
        // resume-bound lifecycle.
        viewLifecycleOwner.repeatOnResume { collectLoadingFlow(state, this@OrganizationsFilterFragment) }
        viewLifecycleOwner.repeatOnResume { collectLoadingBySelector(state, this@OrganizationsFilterFragment) }

        viewLifecycleOwner.repeatOnResume {
            // throttleUserInput on each adapter click stream limits how many rapid repeated taps
            // reach the selection handlers.
            adapter
                .onVerificationTypeClick
                .throttleUserInput()
                .subscribeToFlow { selectVerification(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            adapter
                .onCitySelectionClick
                .throttleUserInput()
                .subscribeToFlow { ShowSettlementSelector(this@OrganizationsFilterFragment).invoke() }
        }

        viewLifecycleOwner.repeatOnResume {
            adapter
                .onAllCategoriesClick
                .throttleUserInput()
                .subscribeToFlow { selectAllCategories() }
        }

        viewLifecycleOwner.repeatOnResume {
            adapter
                .onCategoryItemClick
                .throttleUserInput()
                .subscribeToFlow { selectCategory(it) }
        }

        // The key is read from the arguments through the bundler. Missing arguments or a result
        // that is not a String both give null.
        val requestKey = arguments
            ?.let { bundle ->
                bundler
                    .fromBundle(String::class.java, bundle)
                    as? String
            }

        // Submit sends its result through returnChoice with this key. Without the key, the screen
        // logs, navigates up and returns before submit or the location listener is wired.
        if (requestKey == null) {
            logger.debug { "Illegal param requestKey: $requestKey" }
            findNavController().navigateUp()
            return
        }

        viewLifecycleOwner.repeatOnResume {
            binding
                .filterSubmit
                .onClick
                .throttleUserInput()
                .subscribeToFlow { returnChoice(requestKey, it) }
        }

        // The listener is tied to viewLifecycleOwner. A bundle that does not yield a Location is
        // ignored and leaves the state unchanged.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectLocation, viewLifecycleOwner) { _, bundle ->
            val location = bundler.fromBundle(Location::class.java, bundle) as? Location

            if (location != null) {
                state.agent.send { it.selectChoiceLocation(location) }
            }
        }
    }
}
