/*
 * Pushes ClickType.Edit into fragment.onEditClick on each toolbar edit tap, feeding the stream
 * that ProfileClicks merges.
 */
package ru.melrero.main.profile.personal

import common.library.android.widget.onThrottleClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.melrero.main.profile.personal.PersonalProfileFragment.ClickType

internal typealias ProfileMeEditClick = suspend CoroutineScope.() -> Unit

internal fun ProfileMeEditClick(fragment: PersonalProfileFragment): ProfileMeEditClick = {
  fragment.binding.toolbar.profileMeEdit.onThrottleClick {
    // launch runs the suspending emit in the receiver scope.
    launch {
      fragment.onEditClick.emit(ClickType.Edit)
    }
  }
}
