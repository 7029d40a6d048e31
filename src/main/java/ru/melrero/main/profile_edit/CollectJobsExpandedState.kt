/*
 * Applies every jobs expanded value the view model emits to the add button and entries container,
 * then updates the title arrow. collect suspends the caller until the flow ends.
 */
package ru.melrero.main.profile_edit

import androidx.core.content.ContextCompat
import common.library.android.widget.isGoneVisible
import ru.melrero.R

/**Коллекция состояния раскрытости блока работы.*/
internal suspend fun ProfileEditFragment.collectJobsExpandedState() {
    viewModel.isJobsExpandedState.collect { isExpanded ->
        arrayOf(
            binding.profileEditJobsAdd,
            binding.profileEditJobsContainer
        ).forEach { view ->
            view.isGoneVisible = isExpanded
        }
        // The arrow goes in the right slot: up when expanded, down when collapsed. The other slots
        // are cleared.
        binding.profileEditJobsTitle.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(
                requireContext(),
                if (isExpanded) {
                    R.drawable.ic_arrow_up
                } else {
                    R.drawable.ic_arrow_down
                }
            ),
            null
        )
    }
}
