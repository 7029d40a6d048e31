/*
 * Shows map events as list cards, styled either as a highlighted card on the primary colour or as
 * a plain white card. Submitted lists are diffed, and each holder receives the delegate and
 * formatter the adapter holds when that holder is created. Binding only assigns the event to the
 * holder, and the holder's property setter fills every view. Tapping either info button reports
 * the event id to the delegate, so attachDelegate must run before holders are created for those
 * taps to reach it.
 */
package ru.melrero.main.search.events.map

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import common.library.android.getSupportColor
import common.library.android.widget.gone
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.setMargins
import common.library.android.widget.visible
import common.library.core.EqualityComparators
import ru.melrero.R
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemEventSearchMapBinding
import ru.melrero.domain.events.MapEvent
import ru.melrero.images

/**
 * One comparator serves both diff checks, so two items are the same item only when they also
 * compare equal in content; a changed event is never diffed as an in-place content change.
 */
class MultipleEventsSearchMapAdapter(
    private val displayFormat: DisplayFormat
) : ListAdapter<MapEvent, MultipleEventsSearchMapAdapter.ViewHolder>(
    ItemCallbacks.of(
        idComparator = EqualityComparators.value(),
        contentComparator = EqualityComparators.value()
    )
) {
    /**
     * Stays null until attachDelegate is called; holders built while it is null never report taps.
     */
    private var multipleEventsDelegate: MultipleEventsDelegate? = null

    fun attachDelegate(multipleEventsDelegate: MultipleEventsDelegate) {
        this.multipleEventsDelegate = multipleEventsDelegate
    }

    /**
     * The delegate is read here, so a later attachDelegate does not reach holders that already
     * exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = LayoutItemEventSearchMapBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            multipleEventsDelegate = multipleEventsDelegate,
            displayFormat = displayFormat
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mapEvent = getItem(position)
    }

    class ViewHolder(
        private val binding: LayoutItemEventSearchMapBinding,
        private val multipleEventsDelegate: MultipleEventsDelegate?,
        private val displayFormat: DisplayFormat
    ) : RecyclerView.ViewHolder(binding.root) {

        var mapEvent: MapEvent? = null
            set(value) {
                // A null event is ignored, leaving the previous field value and views as they
                // were.
                if (value != null) {
                    field = value

                    with(binding) {
                        // Visibility and margins are reset on every bind because a recycled holder
                        // keeps whatever the last event set.
                        cancel.gone()
                        title.setMargins(right = 8)
                        info.setMargins(bottom = 24)
                        icon.setMargins(top = 24)

                        // Large events get the primary background, white text and icons, the
                        // visible recommendation label and the white info button.
                        if (value.isLarge) {
                            recommendation.visible()
                            root.setBackgroundColor(root.context.getColor(R.color.color_primary))
                            val context = root.context
                            val primary = context.getSupportColor(R.color.color_white)

                            title.setTextColor(primary)
                            with(periodIcon) { setColorFilter(primary, PorterDuff.Mode.SRC_IN) }
                            period.setTextColor(primary)
                            with(timeIcon) { setColorFilter(primary, PorterDuff.Mode.SRC_IN) }
                            time.setTextColor(primary)
                            with(locationIcon) { setColorFilter(primary, PorterDuff.Mode.SRC_IN) }
                            location.setTextColor(primary)

                            infoWhite.visible()
                            infoPrimary.gone()

                            cancel.setColorFilter(
                                primary,
                                PorterDuff.Mode.SRC_IN
                            )
                        } else {
                            // white
                            recommendation.gone()
                            // Plain events reverse every change the large branch makes: white
                            // background, black text, dark icon tint and the primary info button.
                            // Each branch must set every styled view, or recycled cards would mix
                            // both looks.
                            root.setBackgroundColor(root.context.getColor(R.color.color_white))

                            val context = root.context
                            val primary = context.getSupportColor(R.color.color_black)
                            val accent = context.getSupportColor(R.color.color_icons_dark)

                            title.setTextColor(primary)
                            with(periodIcon) {
                                setColorFilter(
                                    accent,
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                            period.setTextColor(primary)
                            with(timeIcon) {
                                setColorFilter(
                                    accent,
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                            time.setTextColor(primary)
                            with(locationIcon) {
                                setColorFilter(
                                    accent,
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                            location.setTextColor(primary)

                            infoWhite.gone()
                            infoPrimary.visible()

                            cancel.setColorFilter(accent, PorterDuff.Mode.SRC_IN)
                        }

                        // Both info views get the listener although only one is visible, and it
                        // captures this bind's event, so it is set again on each bind.
                        listOf(infoWhite, infoPrimary).forEach { view ->
                            view.setOnClickListener {
                                multipleEventsDelegate?.onDetailsClicked(value.eventId.unwrap().toString())
                            }
                        }

                        title.setText(value.title)
                        val address = value.address
                        // The short name wins; otherwise the full title is shown with the literal
                        // prefix removed, and the row is hidden when there is no address.
                        if (address != null) {
                            locationContainer.visible()
                            location.setText(
                                address.shortName
                                    ?: address.title.removePrefix("Россия, ")
                            )
                        } else {
                            locationContainer.gone()
                        }
                        // Without a duration both texts are cleared so a recycled card does not
                        // show the previous event's time and date.
                        value.eventDuration?.let { eventDuration ->
                            time.setText(displayFormat.timeRangeFormatter().format(eventDuration))
                            period.setText(displayFormat.customDateFormatter().format(eventDuration))
                        } ?: run {
                            time.setText("")
                            period.setText("")
                        }
                        // With no image URI the icon is cleared so the last loaded picture does
                        // not stay on a reused card.
                        value.image?.uri?.let { uri ->
                            this@ViewHolder.images
                                .load(uri)
                                .centerCrop()
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(icon)
                        } ?: this@ViewHolder.images.clear(icon)
                    }
                }
            }
    }
}
