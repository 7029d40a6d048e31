/*
 * Shows a bottom sheet with details of one map event or service center, chosen by a mode and an
 * id. create packs an EventsMapBottomSheetRequest into the fragment arguments through the Bundler.
 * onViewCreated reads it back, shows the progress view, and showEvent loads the item from DobroApi
 * and fills the binding. Info clicks and destruction reach the host through the three constructor
 * callbacks, which are held only by this instance and are not stored in the arguments.
 */
package ru.melrero.main.events.events_map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import common.library.android.coroutines.repeatOnCreate
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.core.BaseBottomSheetDialogFragment
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.FragmentBottomSheetEventsMapBinding
import ru.melrero.domain.map.MapItem
import ru.melrero.images

/**
 * Every callback defaults to a no-op lambda, so an instance built without arguments reports
 * nothing to its host.
 */
class EventsMapBottomSheet(
    val onDismiss: () -> Unit = {},
    val onEventClicked: (String) -> Unit = {},
    val onServiceClicked: (MapItem) -> Unit = {}
) : BaseBottomSheetDialogFragment({}) {

    companion object {

        /**
         * Builds the sheet with its callbacks and writes mode and eventId into a fresh Bundle,
         * which onViewCreated later reads back.
         */
        fun create(
            mode: EventsMapFragment.Mode,
            eventId: String,
            onDismiss: () -> Unit = {},
            onEventClicked: (String) -> Unit = {},
            onServiceClicked: (MapItem) -> Unit = {},
            bundler: Bundler
        ): EventsMapBottomSheet {

            return EventsMapBottomSheet(onDismiss, onEventClicked, onServiceClicked)
                .also { fragment ->

                    val request = EventsMapBottomSheetRequest(
                        mode = mode,
                        eventId = eventId
                    )

                    fragment.arguments = bundler.intoBundle(
                        paramsType = EventsMapBottomSheetRequestIntoBundleType().type,
                        params = request,
                        bundle = Bundle()
                    )
                }
        }
    }

    private val displayFormat: DisplayFormat by instance()
    // Runs at construction, before any lifecycle callback, so the sheet never adds options menu
    // items.
    init { setHasOptionsMenu(false) }
    private val bundler: Bundler by instance()
    private val messageDisplay: MessageDisplay by instance()
    private val api: DobroApi by instance()

    override val screenName = "events_map_bottom_sheet"
    private lateinit var ui: FragmentBottomSheetEventsMapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null state means the fragment was recreated, and the recreated instance has only
        // the default no-op callbacks. It closes rather than show a sheet whose host hears
        // nothing.
        if (savedInstanceState != null) {
            dismiss()
        }

        setStyle(STYLE_NORMAL, R.style.Application_BottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        ui = FragmentBottomSheetEventsMapBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the screenName above, this sends "show_events_map_bottom_sheet".
        metricManager.sendSimpleEvent("show_$screenName")

        // Both missing arguments and a bundle that does not read back as a request give null, so
        // the sheet closes without loading anything.
        val request = arguments?.let { bundle ->

            bundler.fromBundle(
                paramsType = EventsMapBottomSheetRequestParamsType().type,
                bundle = bundle
            ) as? EventsMapBottomSheetRequest
        }

        if (request == null) {
            dismiss()
            return
        }

        // Content stays hidden behind the spinner until showEvent fills the views.
        ui.content.isGoneVisible = false
        ui.progress.isGoneVisible = true
        ui.cancel.setOnClickListener { dismiss() }
        repeatOnCreate { showEvent(request) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, so the host hears about closes from the cancel button, load
        // errors, a missing request and a restored state alike.
        onDismiss()
    }

    // In Events mode request.eventId is looked up as an event; in Service mode the same id is
    // looked up as a map item. In either mode a failure shows its own message and closes the
    // sheet.
    private fun CoroutineScope.showEvent(request: EventsMapBottomSheetRequest) {

        when (request.mode) {

            EventsMapFragment.Mode.Events -> safeLaunch(
                logger = logger,
                logProvider = { "Failed to load events" },
                onError = {
                    messageDisplay.showMessage(
                        R.string.events_load_failed.rString
                    )
                    dismiss()
                }
            ) {
                val overviewApi = api.overview()
                val event = overviewApi.getMapEvent(request.eventId)
                ui.apply {
                    progress.isGoneVisible = false
                    content.gone()
                    title.text = event.title
                    val start = event.eventDuration?.start
                    val endInclusive = event.eventDuration?.endInclusive
                    // The period text is set only when both ends of the duration exist; otherwise
                    // it keeps what the layout holds.
                    if (start != null && endInclusive != null) {
                        period.text = displayFormat.dateAndTimeIntervalFormatter().format(
                            start.toLocalDateTime()
                                .rangeTo(endInclusive.toLocalDateTime())
                        )
                    }
                    address.text = event.address?.title
                    info.text = ui.root.context.getString(R.string.common_extra)
                    // Passes back only the id, while Service mode passes the whole loaded item.
                    info.setOnClickListener { onEventClicked(request.eventId) }
                    content.visible()
                    progress.gone()
                }
            }

            EventsMapFragment.Mode.Service -> safeLaunch(
                logger = logger,
                logProvider = { "Failed to load service" },
                onError = {
                    messageDisplay.showMessage(
                        R.string.events_service_load_failed.rString
                    )
                    dismiss()
                }
            ) {
                val centersApi = api.dobroCenter()
                val item = centersApi.getMapItem(request.eventId)
                ui.apply {
                    progress.isGoneVisible = false
                    content.gone()
                    info.text = ui.root.context.getString(R.string.common_select)
                    // Loads the center's icon cropped to a circle, passing whatever uri the item
                    // has, null included.
                    images
                        .load(item.value.iconFile?.uri)
                        .circleCrop()
                        .into(icon)
                    title.text = item.value.name
                    // Shows the phone row and hides the period row, neither of which Events mode
                    // touches.
                    phone.visible()
                    phone.text = item.value.phone
                    phoneIcon.visible()
                    period.gone()
                    periodIcon.gone()
                    address.text = item.value.settlement?.title
                    info.setOnClickListener { onServiceClicked(item) }
                    content.visible()
                    progress.gone()
                }
            }
        }
    }
}
