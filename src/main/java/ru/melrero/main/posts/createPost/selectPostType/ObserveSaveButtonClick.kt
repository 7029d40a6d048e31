/*
 * Handles the save button of the post type picker. Each throttled click asks the recycle unit
 * adapter for its data. If the adapter returns null, the click does nothing more. Otherwise the
 * same save event goes to both the metric and the analytic manager. A SelectPostTypeResponse is
 * then set as the fragment result under the request key, and the fragment is dismissed.
 */
package ru.melrero.main.posts.createPost.selectPostType

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onClick
import ru.melrero.domain.profile.posts.postType.PostType

internal suspend fun SelectPostTypeFragment.observeSaveButtonClick() {
    // Collect suspends the caller until the click flow ends, so run this in a coroutine of its
    // own.
    binding.save.onClick.throttleUserInput().collect {
        adapterRecycleUnits
            .getDataWithWarning(
                attachedRecycler = binding.recycleUnitItems,
                scroll = binding.scroll
            )?.let { recycleUnit ->

                metricManager.sendSimpleEvent("create_post_enter_recycle_type_save")
                firebaseAnalyticManager.sendSimpleEvent("create_post_enter_recycle_type_save")

                // The selected type is the first request type where isRecycleType() holds, or
                // PostType.emptyPostType if none does; the response TypeToken supplies the type
                // used to bundle it.
                setFragmentResult(
                    request.requestKey,
                    _bundler.intoBundle(
                        SelectPostTypeResponseTypeToken().type,
                        SelectPostTypeResponse(
                            selectedPostType = request.postTypes.firstOrNull { type ->
                                type.isRecycleType()
                            } ?: PostType.emptyPostType,
                            selectedRecycleItems = recycleUnit
                        ),
                        Bundle()
                    )
                )
                this.dismiss()
            }
    }
}
