/*
 * Handles a tap on a volunteer by logging the click to both analytics managers before navigating.
 * When the user's identity equals accountInfo's identity, it opens the own-profile destination;
 * otherwise it opens the profile destination, with the identity packed into a bundle.
 */
package ru.melrero.main.task

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.R
import ru.melrero.api.account.AccountInfo
import ru.melrero.domain.UserId
import ru.melrero.domain.targeted_help.User

internal class VolunteerClickHandler(
  private val fragment: TaskFragment,
  private val accountInfo: AccountInfo
) {

  suspend operator fun invoke(user: User) {
    fragment.metricManager.sendSimpleEvent("task_details_volunteer_click")
    fragment.firebaseAnalyticManager.sendEventWithId("task_details_volunteer_click", user.identity)

    if (accountInfo.identity == user.identity) {
      fragment.findNavController().navigate(R.id.main__task__to__main__profile_me)
    } else {
      // The anonymous TypeToken subclass supplies UserId as the declared type the bundler uses
      // when it writes the identity into a new Bundle.
      val type: Type = object : TypeToken<UserId>() {}.type
      fragment.findNavController().navigate(
        R.id.main__task__to__main__profile,
        fragment.bundler.intoBundle(type, user.identity, Bundle())
      )
    }
  }
}
