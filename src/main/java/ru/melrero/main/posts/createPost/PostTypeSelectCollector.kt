/*
 * Reacts to each emitted pair of post types and recycle types by taking focus and the soft
 * keyboard away from the description field. It then shows SelectPostTypeFragment through
 * parentFragmentManager, built from that pair and the recycle items currently selected in the view
 * model state.
 */
package ru.melrero.main.posts.createPost

import common.library.android.inputMethodManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.PersistentSet
import kotlin.Pair
import ru.melrero.domain.profile.posts.postType.PostRecycleType
import ru.melrero.domain.profile.posts.postType.PostType
import ru.melrero.main.posts.createPost.selectPostType.SelectPostTypeFragment
import ru.melrero.main.posts.createPost.selectPostType.SelectPostTypeRequest

internal class PostTypeSelectCollector(
    private val fragment: CreatePostFragment
) : FlowCollector<Pair<PersistentSet<PostType>, PersistentSet<PostRecycleType>>> {

    override suspend fun emit(value: Pair<PersistentSet<PostType>, PersistentSet<PostRecycleType>>) {
        val (selectItems, recycleItems) = value
        fragment.apply {
            binding.descriptionText.clearFocus()
            context?.inputMethodManager?.hideSoftInputFromWindow(binding.descriptionText.windowToken, 0)
            // The selected recycle items are read from viewModel.state when the pair is emitted,
            // so the dialog opens with the selection held at that moment rather than one carried
            // in the pair.
            SelectPostTypeFragment
                .create(
                    SelectPostTypeRequest(
                        requestCodeSelectPostType,
                        selectItems,
                        recycleItems,
                        viewModel.state.value.selectedRecycleItems
                    ),
                    bundler
                )
                .show(parentFragmentManager, null)
        }
    }
}
