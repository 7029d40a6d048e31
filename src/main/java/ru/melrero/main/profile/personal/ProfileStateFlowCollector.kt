/*
 * Renders each profile Loadable onto the fragment: when data is present it binds content and
 * counters, sets up the popup menu, and chooses toolbar actions by the size of the user menu.
 */
package ru.melrero.main.profile.personal

import android.os.Build
import common.library.android.widget.gone
import common.library.android.widget.invisible
import common.library.android.widget.visible
import kotlinx.coroutines.flow.FlowCollector
import me.brabebex.replica.single.Loadable
import ru.melrero.api.replica.processLoadable
import ru.melrero.domain.profile.User

class ProfileStateFlowCollector(private val fragment: PersonalProfileFragment) :
  FlowCollector<Loadable<User>> {
  override suspend fun emit(value: Loadable<User>) {
    value.processLoadable { isLoading, data ->
      data ?: return@processLoadable
      fragment.bindContentView(data)
      // The counters come with every profile, the organizer's or not.
      fragment.bindStatistic(data.statistic)

      // setForceShowIcon exists only from API 29, so older devices show the menu without forced
      // icons.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        fragment.popupMenu.setForceShowIcon(true)
      }

      with(fragment) { popupMenu.handleMenuItemClick() }

      // With at most one profile (or none known) there is nothing to switch to.
      val itemsCount = data.userMenuItem?.size
      // E.g. two items show change-profile and hide become-organizer and log-out; zero, one or
      // null do the reverse.
      if (itemsCount in setOf(0, 1, null)) {
        with(fragment) {
          binding.toolbar.profileMeChangeProfile.invisible()
          binding.toolbar.profileMeChangeProfile.isClickable = false
          binding.toolbar.profileMeBecomeOrganizer.visible()
          binding.toolbar.profileMeBecomeOrganizer.isClickable = true
          binding.toolbar.profileMeLogOut.visible()
        }
      } else {
        with(fragment) {
          binding.toolbar.profileMeChangeProfile.visible()
          binding.toolbar.profileMeChangeProfile.isClickable = true
          binding.toolbar.profileMeBecomeOrganizer.invisible()
          binding.toolbar.profileMeBecomeOrganizer.isClickable = false
          binding.toolbar.profileMeLogOut.gone()
        }
      }
    }
  }
}
