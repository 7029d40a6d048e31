/*
 * Handles the profile screen's click types by reading the user currently held in the view model's
 * profile state and then acting on that type. The posts, volunteer book and comments clicks pass
 * the user's id to view-model callbacks, and the edit and category clicks pass the whole user.
 * Socials expansion and id copying act directly on the fragment's adapter, the clipboard and the
 * message display.
 */
package ru.melrero.main.profile.personal

import android.content.ClipData
import common.library.android.clipboardManager
import common.library.android.string.rString
import common.library.core.collection.create
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.core.socials.SocialsAdapter

internal class PersonalProfileClickCollector(
    private val fragment: PersonalProfileFragment,
) : FlowCollector<PersonalProfileFragment.ClickType> {

    override suspend fun emit(value: PersonalProfileFragment.ClickType) {
        // Clicks that arrive while the profile data is null, such as before loading finishes, are
        // dropped silently rather than queued.
        val user = fragment.viewModel.profileState.value.data ?: return
        when (value) {
            PersonalProfileFragment.ClickType.MyPosts -> fragment.viewModel.onMyPostsClick(user.id)
            PersonalProfileFragment.ClickType.VolunteerBook -> fragment.viewModel.onVolunteerBookClick(user.id)
            PersonalProfileFragment.ClickType.Comments -> fragment.viewModel.onCommentsClick(user.id)
            PersonalProfileFragment.ClickType.Edit -> fragment.viewModel.onProfileEditClick(user)
            PersonalProfileFragment.ClickType.ChangeCategories -> {
                fragment.viewModel.onChangeCategoriesClick(user)
            }
            PersonalProfileFragment.ClickType.SocialsExpand -> {
                val socials = user.socials
                // Each click rebuilds the list from scratch, wrapping every social as a SocialItem
                // in its original order, so submitting it replaces what the adapter shows.
                var list: PersistentList<SocialsAdapter.Item> = socials.create()
                for (social in socials) {
                    list = list.add(SocialsAdapter.Item.SocialItem(social))
                }
                fragment.socialsAdapter.submitList(list)
            }
            PersonalProfileFragment.ClickType.Id -> {
                val clip = ClipData.newPlainText("text", user.id.value.toString())
                // If the fragment has no context or no clipboard manager is available, nothing is
                // copied and no message is shown.
                fragment.context?.clipboardManager?.apply {
                    setPrimaryClip(clip)
                    fragment.messageDisplay.showMessage(R.string.profile_id_copied.rString)
                }
            }
        }
    }
}
