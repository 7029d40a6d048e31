/*
 * Mirrors the view model's education expanded flag on the profile edit screen: each emitted value
 * sets isGoneVisible on three views and swaps the title's arrow. collect suspends the caller, so
 * it must run in a coroutine.
 */
package ru.melrero.main.profile_edit

import androidx.core.content.ContextCompat
import common.library.android.widget.isGoneVisible
import ru.melrero.R

/**Коллекция состояния раскрытости блока образования.*/
internal suspend fun ProfileEditFragment.collectEducationsExpandedState() {
    viewModel.isEducationsExpandedState.collect { isExpanded ->
        arrayOf(
            binding.profileEditEducationsLevelContainer,
            binding.profileEditEducationsAdd,
            binding.profileEditEducationsContainer
        ).forEach { view ->
            view.isGoneVisible = isExpanded
        }
        // Only the right slot gets an icon, with up meaning expanded; the left, top and bottom
        // slots are set to null.
        binding.profileEditEducationsTitle.setCompoundDrawablesWithIntrinsicBounds(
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
