/*
 * Shows a paged list of events, each row with its name, time period, vacancy count and a nested
 * vacancy list. Row data arrives through the holder's event setter on bind, which fills the views
 * and wires the click listeners. Clicks on the name, the "all" button and single vacancies go into
 * three shared flows owned by the adapter and passed to every holder, so collecting the public
 * flows hears clicks from all rows. Vacancy clicks reach the holder through its delegate callback
 * from the nested adapter.
 */
package ru.melrero.main.crm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import common.library.android.widget.scope
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.melrero.databinding.LayoutItemCrmEventBinding
import ru.melrero.domain.events.EventId

class CrmEventAdapter :
    PagingDataAdapter<CrmEventAdapterData, CrmEventAdapter.ViewHolder>(diffUtils) {

    companion object {
        /**
         * Rows are matched by id, so an event whose details change is rebound in place, and
         * equality of the whole item decides whether that rebind is needed.
         */
        val diffUtils = object : DiffUtil.ItemCallback<CrmEventAdapterData>() {
            override fun areItemsTheSame(
                oldItem: CrmEventAdapterData,
                newItem: CrmEventAdapterData
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CrmEventAdapterData,
                newItem: CrmEventAdapterData
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Created with no replay and no buffer: an emit with no collector is dropped, and with a
     * collector it suspends until delivered.
     */
    private val _onAllClick = MutableSharedFlow<CrmEventAdapterData>()
    val onAllClick: Flow<CrmEventAdapterData> = _onAllClick

    private val _onVacancyClick = MutableSharedFlow<CrmEventAdapterData.Vacancy>()
    val onVacancyClick: Flow<CrmEventAdapterData.Vacancy> = _onVacancyClick

    private val _onEventClick = MutableSharedFlow<EventId>()
    val onEventClick: Flow<EventId> = _onEventClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutItemCrmEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, _onAllClick, _onVacancyClick, _onEventClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null for a placeholder, and the setter then keeps the previous value
        // and leaves the row unchanged.
        holder.event = getItem(position)
    }

    class ViewHolder(
        private val binding: LayoutItemCrmEventBinding,
        private val onAllClick: MutableSharedFlow<CrmEventAdapterData>,
        private val onVacancyClick: MutableSharedFlow<CrmEventAdapterData.Vacancy>,
        private val onEventClick: MutableSharedFlow<EventId>
    ) : RecyclerView.ViewHolder(binding.root), VacanciesAdapterDelegate {

        var event: CrmEventAdapterData? = null
            set(value) {
                if (value != null) {
                    field = value

                    val eventPeriod = value.eventPeriod
                    // With a period, such as title "Shift" from 09:00 to 17:30, the text becomes
                    // "Shift 09:00 - 17:30"; without one it is just the title.
                    val eventPeriodText = eventPeriod?.let {
                        val formatter = DateTimeFormatter.ofPattern("HH:mm")
                        value.eventPeriodTitle + " " + it.start.format(formatter) + " - " + it.endInclusive.format(
                            formatter
                        )
                    }
                        ?: value.eventPeriodTitle

                    with(binding) {
                        crmEventName.text = value.title
                        crmEventPeriodText.text = eventPeriodText
                        crmEventCounter.text = value.vacancies.size.toString()
                        // The "all" button shows only above seven vacancies: eight shows it, seven
                        // hides it.
                        crmEventAll.visibility = if (value.vacancies.size > 7) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        crmEventAll.setOnClickListener {
                            // If binding.scope is null, nothing is launched and the click is lost.
                            binding.scope?.launch { onAllClick.emit(value) }
                        }
                        // A fresh nested adapter is made on every bind, so it never keeps
                        // vacancies from the item this holder showed before.
                        val vacancyAdapter = VacanciesAdapter().apply { attachDelegate(this@ViewHolder) }
                        crmEventVacancies.adapter = vacancyAdapter
                        vacancyAdapter.submitList(value.vacancies)
                        crmEventName.setOnClickListener {
                            binding.scope?.launch { onEventClick.emit(value.id) }
                        }
                    }
                }
            }


        override fun onVacancyClick(vacancy: CrmEventAdapterData.Vacancy) {
            binding.scope?.launch {
                onVacancyClick.emit(vacancy)
            }
        }
    }
}
