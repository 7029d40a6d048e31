/*
 * Resets the join-or-leave state first, then shows the message carried by the given Some.
 */
package ru.melrero.main.organization

import arrow.core.Some
import common.library.android.string.RString

internal suspend fun showJoinOrLeaveResult(fragment: OrganizationFragment, some: Some<RString>) {
  fragment.joinOrLeaveOrganizationState.send(::resetJoinOrLeaveState)
  fragment.messageDisplay.showMessage(some.t)
}
