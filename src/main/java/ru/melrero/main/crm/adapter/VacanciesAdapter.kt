/*
 * Shows vacancy cards in a RecyclerView, diffing submitted lists by vacancy url. attachDelegate
 * stores a click delegate and a width flag, which onCreateViewHolder copies into each new holder.
 * Holders created before attachDelegate keep the old values. All binding happens in the holder's
 * vacancy setter, which sets every view that depends on recruitment state on each bind so recycled
 * holders carry nothing over.
 */
package ru.melrero.main.crm.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.isGoneVisible
import ru.melrero.R
import ru.melrero.databinding.LayoutItemRequestsOrganizationVacancyBinding

class VacanciesAdapter : ListAdapter<CrmEventAdapterData.Vacancy, VacanciesAdapter.ViewHolder>(diffUtils) {

    /**
     * Read only when a holder is created, not on bind.
     */
    private var vacanciesAdapterDelegate: VacanciesAdapterDelegate? = null
    private var shouldResizeToMatchParent: Boolean = false

    fun attachDelegate(vacanciesAdapterDelegate: VacanciesAdapterDelegate, shouldResizeToMatchParent: Boolean? = null) {
        this.vacanciesAdapterDelegate = vacanciesAdapterDelegate
        // A null flag means the card keeps its inflated width.
        this.shouldResizeToMatchParent = shouldResizeToMatchParent ?: false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            binding = LayoutItemRequestsOrganizationVacancyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            vacanciesAdapterDelegate,
            shouldResizeToMatchParent
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Assigning the property runs the whole bind in its setter.
        holder.vacancy = getItem(position)
    }

    class ViewHolder(
        private val binding: LayoutItemRequestsOrganizationVacancyBinding,
        private val vacanciesAdapterDelegate: VacanciesAdapterDelegate?,
        private val shouldResizeToMatchParent: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured from the freshly inflated layout before any bind changes it, so an in-progress
         * bind can restore it on a recycled holder.
         */
        private val defaultVolunteersTopMargin: Int =
            (binding.requestsOrganizationItemVolunteers.layoutParams as ViewGroup.MarginLayoutParams).topMargin

        var vacancy: CrmEventAdapterData.Vacancy? = null
            set(value) {
                // A null assignment is ignored and the previous vacancy stays bound.
                if (value != null) {
                    field = value
                    with(binding) {

                        if (shouldResizeToMatchParent) {
                            root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            binding.root.requestLayout()
                        }

                        requestsOrganizationItemTitle.text = value.title

                        // These three views follow the same recruitment flag, as do the status
                        // text and icon below.
                        requestsOrganizationItemProgressCount.isGoneVisible = value.recruitmentInProgress
                        requestsOrganizationItemProgress.isGoneVisible = value.recruitmentInProgress
                        requestsOrganizationItemStatus.isGoneVisible = value.recruitmentInProgress
                        requestsOrganizationItemStatus.text = root.resources
                            .getString(
                                if (value.recruitmentInProgress) {
                                    R.string.crm_recruitment_in_progress
                                } else {
                                    R.string.crm_recruitment_in_not_progress
                                }
                            )

                        if (value.recruitmentInProgress) {
                            requestsOrganizationItemStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_status_progress_8, 0, 0, 0
                            )
                        } else {
                            requestsOrganizationItemStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_status_stop_8, 0, 0, 0
                            )
                        }

                        // Both branches set the volunteers text and top margin so a holder reused
                        // across states never keeps the other state's layout. When not recruiting,
                        // the plural is picked by requestSubmittedCount, for example 5 selects the
                        // quantity form for 5.
                        if (value.recruitmentInProgress) {
                            requestsOrganizationItemVolunteers.text = itemView.resources.getString(R.string.crm_volunteers)
                            val defaultLayoutParams = binding.requestsOrganizationItemVolunteers.layoutParams as ViewGroup.MarginLayoutParams
                            defaultLayoutParams.topMargin = defaultVolunteersTopMargin
                            binding.requestsOrganizationItemVolunteers.layoutParams = defaultLayoutParams
                        } else {
                            requestsOrganizationItemVolunteers.text = itemView.resources.getQuantityString(R.plurals.volunteer_count, value.requestSubmittedCount, value.requestSubmittedCount)
                            val layoutParams = binding.requestsOrganizationItemVolunteers.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.topMargin = 140 // new margin value
                            binding.requestsOrganizationItemVolunteers.layoutParams = layoutParams
                        }



                        // Accepted 3 of 10 volunteers gives the text "3 из 10" and a bar with max
                        // 10 at progress 3.
                        requestsOrganizationItemProgressCount.text = "${value.acceptedCount} из ${value.volunteerCount}"
                        requestsOrganizationItemProgress.max = value.volunteerCount
                        requestsOrganizationItemProgress.progress = value.acceptedCount

                        // A long press lets the title show in full, and releasing the touch
                        // collapses it back to two lines.
                        requestsOrganizationItemTitle.setOnLongClickListener {
                            requestsOrganizationItemTitle.maxLines = Int.MAX_VALUE
                            true
                        }
                        requestsOrganizationItemTitle.setOnTouchListener { view, event ->
                            if (event.action == MotionEvent.ACTION_UP) {
                                requestsOrganizationItemTitle.maxLines = 2
                                true
                            } else {
                                return@setOnTouchListener view.performClick()
                            }
                        }

                        // Listeners are set again on each bind so a click reports the vacancy
                        // bound now.
                        root.setOnClickListener {
                            vacanciesAdapterDelegate?.onVacancyClick(value)
                        }
                    }
                }
            }
    }

    companion object {
        /**
         * The url serves as the identity of a vacancy, and contents are compared with equals to
         * decide whether a rebind is needed.
         */
        val diffUtils: DiffUtil.ItemCallback<CrmEventAdapterData.Vacancy> = object : DiffUtil.ItemCallback<CrmEventAdapterData.Vacancy>() {
            override fun areItemsTheSame(
                oldItem: CrmEventAdapterData.Vacancy,
                newItem: CrmEventAdapterData.Vacancy
            ): Boolean =
                oldItem.url == newItem.url

            override fun areContentsTheSame(
                oldItem: CrmEventAdapterData.Vacancy,
                newItem: CrmEventAdapterData.Vacancy
            ): Boolean =
                oldItem == newItem

        }
    }


}
