/*
 * Shows onboarding sources in a RecyclerView list and tracks which of them the user has selected.
 * Selection lives in a StateFlow of sets, is published as a Flow, and is read during binding to
 * pick each row's background tint. A click tells the optional delegate, then toggles selection and
 * rebinds the row. The last row is the exception: it only tells the delegate.
 */
package ru.melrero.login.onboarding

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import ru.melrero.R
import ru.melrero.api.overview.OverviewApi
import ru.melrero.databinding.LayoutOnboardingDownloadReportsItemBinding
import ru.melrero.images

class OnBoardingReportsAdapter :
    ListAdapter<OverviewApi.OnboardingSource, OnBoardingReportsAdapter.ViewHolder>(diffUtils) {

    /**
     * Each change assigns a new set, so the StateFlow sees a value that differs by equality and
     * emits it.
     */
    private val _selectedItems =
        MutableStateFlow<Set<OverviewApi.OnboardingSource>>(emptySet())
    val selectedItems: Flow<Set<OverviewApi.OnboardingSource>> = _selectedItems

    /**
     * The delegate is read when a holder is created, so attachDelegate must run before holders
     * exist; holders created earlier keep null.
     */
    private var delegate: SelfReportDelegate? = null

    companion object {
        val diffUtils = object :
            DiffUtil.ItemCallback<OverviewApi.OnboardingSource>() {
            // Rows match by id, and their content is compared by full equality, so a changed title
            // or icon rebinds the row.
            override fun areItemsTheSame(
                oldItem: OverviewApi.OnboardingSource,
                newItem: OverviewApi.OnboardingSource
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: OverviewApi.OnboardingSource,
                newItem: OverviewApi.OnboardingSource
            ): Boolean = oldItem == newItem
        }
    }

    fun attachDelegate(delegate: SelfReportDelegate) {
        this.delegate = delegate
    }

    inner class ViewHolder(
        private val binding: LayoutOnboardingDownloadReportsItemBinding,
        private val delegate: SelfReportDelegate?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OverviewApi.OnboardingSource, position: Int) {
            // Membership uses equality, so an equal source delivered in a new list stays selected.
            val isItemEnroll = _selectedItems.value.contains(getItem(position))
            binding.onboardingDownloadReportsItemText.text = item.title
            images.load(item.icon)
                .into(binding.onboardingDownloadReportsItemIcon)
            if (isItemEnroll) {
                binding.root.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_onboarding_download_selected
                    )
                )
            } else {
                binding.root.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_onboarding_download_default
                    )
                )
            }
            // Every row's click reaches the delegate, including the last one.
            binding.root.setOnClickListener {
                delegate?.onSelfReportClicked(
                    getItem(bindingAdapterPosition)
                )
                // The last item is not toggled as a selection
                if (position != itemCount - 1) {
                    if (_selectedItems.value.contains(item)) {
                        // Deselecting builds a filtered copy instead of changing the set in place,
                        // which keeps the StateFlow emitting.
                        _selectedItems.value = _selectedItems.value.filter { it != item }.toSet()
                        notifyItemChanged(bindingAdapterPosition)
                    } else {
                        _selectedItems.value += item
                        notifyItemChanged(bindingAdapterPosition)
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutOnboardingDownloadReportsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding, delegate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    /**
     * This only adds, never toggles; adding an item that is already selected leaves the set equal.
     */
    fun setItemSelected(position: Int) {
        _selectedItems.value += getItem(position)
        notifyItemChanged(position)
    }

    /**
     * Changes only the selection set; the adapter's list of items is untouched.
     */
    fun removeItem(item: OverviewApi.OnboardingSource) {
        _selectedItems.value = _selectedItems.value.filter { it != item }.toSet()
    }

    /**
     * Clears all selections at once, and collectors of selectedItems receive the empty set.
     */
    fun removeSelection() {
        _selectedItems.value = emptySet()
    }
}
