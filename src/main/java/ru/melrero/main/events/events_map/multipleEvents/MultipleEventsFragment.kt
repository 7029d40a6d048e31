/*
 * Shows a list of map events whose ids come in as a string array argument. It loads each event
 * from the API and shows them as they pile up. All steps share one ScreenState agent. Once the
 * view exists, an Idle state is replaced by its init() result. A resume-scoped collector then
 * fetches the events one by one and adds each to a Processing state. A second collector watches
 * Processing states and passes the growing list to the adapter. A details click opens the
 * single-event screen.
 */
package ru.melrero.main.events.events_map.multipleEvents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.android.widget.gone
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentMultipleEventsBinding
import ru.melrero.domain.events.EventId
import ru.melrero.domain.events.MapEvent
import ru.melrero.main.event.EventFragment

/**
 * The constructor lambda binds one ScreenState per fragment DI scope, starting in Idle, which the
 * state field below resolves.
 */
internal class MultipleEventsFragment(override val screenName: String = "events_map") : BaseFragment(
    { bind<ScreenState<MultipleEventsState>>() with singleton { ScreenState(MultipleEventsState.Idle) } }
), HasCustomToolbar, MultipleEventsDelegate {

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        object : HasCustomToolbar.CustomToolbar.Layout(HasCustomToolbar.CustomToolbarStyle.ShiftContent) {
            override fun onCreateView(container: ViewGroup): View =
                inflateBy(R.layout.layout_toolbar_transparent_accent, container)

            override fun getToolbar(view: View): Toolbar = view.findViewById(R.id.application_toolbar)

            override fun getAppBarLayout(view: View): AppBarLayout? = null
        }


    private val state: ScreenState<MultipleEventsState> by instance()

    private val bundler: Bundler by instance()
    private val messageDisplay: MessageDisplay by instance()
    private val api: DobroApi by instance()

    init {
        setHasOptionsMenu(true)
    }

    private var eventIds: List<String>? = null

    private var adapter: MultipleEventsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMultipleEventsBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ids are read under the key "EventId". Without that array the screen navigates up and
        // returns before any state, adapter or collector is set up.
        eventIds = arguments?.getStringArray("EventId")?.toList()
        if (eventIds == null) {
            findNavController().navigateUp()
            return
        }
        // Only an Idle state is changed. Any other state is sent back as it is, so a state left
        // from an earlier view is not reset.
        state.agent.send { current ->
            when (current) {
                is MultipleEventsState.Idle -> current.init()
                else -> current
            }
        }
        adapter = MultipleEventsAdapter()
        adapter?.attachDelegate(this)
        binding.list.adapter = adapter

        // Each resume fetches every id again, in order, one after another. Each result is added
        // only while the state is Processing; in any other state it is dropped.
        viewLifecycleOwner.repeatOnResume {
            eventIds?.asFlow()?.map { eventId -> getMapEvent(eventId) }
                ?.subscribeToFlow { mapEvent ->
                    state.agent.send { current ->
                        when (current) {
                            is MultipleEventsState.Processing -> current.addMapEvent(mapEvent)
                            else -> current
                        }
                    }
                }
        }

        // This onError shows the events-load-failed message for failures in the state-observing
        // block below.
        viewLifecycleOwner.repeatOnResume(
            onError = {
                this@MultipleEventsFragment.messageDisplay.showMessage(R.string.events_load_failed.rString)
            }
        ) {
            state.observe()
                .filterIsInstance<MultipleEventsState.Processing>()
                .distinctUntilChangedBy { it.mapEvents }
                .map { it.mapEvents }
                .subscribeToFlow {
                    binding.progress.gone()
                    adapter?.submitList(it)
                }
        }
    }

    // Assigned in onCreateView; any access before that throws an uninitialized-property exception.
    private lateinit var binding: FragmentMultipleEventsBinding


    // Shows a generic load-failed message and rethrows, so the first failing id ends that
    // collection run.
    private suspend fun getMapEvent(eventId: String): MapEvent = try {
        api.overview().getMapEvent(eventId)
    } catch (exception: Exception) {
        messageDisplay.showMessage(R.string.error_load_failed.rString)
        throw exception
    }

    // The string id is parsed with toLong; an id that is not numeric throws NumberFormatException
    // before any navigation.
    override fun onDetailsClicked(eventId: String) {
        EventFragment.navigate(findNavController(), bundler)
            .toEvent(R.id.multipleEventsFragment__to__main__event, EventId.restore(eventId.toLong()))
    }
}
