/*
 * Applies every languages expanded value the view model emits to the entries container and add
 * button, then updates the title arrow. collect suspends the caller until the flow ends.
 */
package ru.melrero.main.profile_edit

import androidx.core.content.ContextCompat
import common.library.android.widget.isGoneVisible
import ru.melrero.R

/**Коллекция состояния раскрытости блока владения языками.*/
internal suspend fun ProfileEditFragment.collectLanguagesExpandedState() {
    viewModel.isLanguagesExpandedState.collect { isExpanded ->
        arrayOf(
            binding.profileEditLanguagesContainer,
            binding.profileEditLanguagesAdd
        ).forEach { view ->
            view.isGoneVisible = isExpanded
        }
        // The arrow goes in the right slot: up when expanded, down when collapsed. The left, top
        // and bottom slots are null.
        binding.profileEditLanguagesTitle.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(
                requireContext(),
                if (isExpanded) {
                    R.drawable.ic_arrow_up
                } else {
                    R.drawable.ic_arrow_down
                }
            ), null
        )
    }
}
