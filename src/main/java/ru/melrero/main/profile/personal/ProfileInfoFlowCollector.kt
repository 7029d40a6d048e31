/*
 * Switches the personal profile screen between a signed-out authorization panel, a loading
 * skeleton and the loaded profile, based on an account-info/loaded pair.
 */
package ru.melrero.main.profile.personal

import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.account.AccountInfo
import ru.melrero.core.setShimmerAnimated

class ProfileInfoFlowCollector(private val fragment: PersonalProfileFragment) :
  FlowCollector<Pair<AccountInfo?, Boolean>> {
  override suspend fun emit(value: Pair<AccountInfo?, Boolean>) {
    val (accountInfo, isLoaded) = value
    // Missing account info means signed out, so both skeleton and profile are hidden and the
    // shimmer is stopped rather than left animating out of sight.
    if (accountInfo == null) {
      fragment.binding.skeleton.mainProfileMeSkeletonShimmer.gone()
      fragment.binding.skeleton.mainProfileMeSkeletonShimmer.setShimmerAnimated(false)
      fragment.binding.profileContainer.gone()
      fragment.binding.authorization.authorizationContainer.visible()
    } else {
      fragment.binding.authorization.authorizationContainer.gone()
      // Content and skeleton take opposite visibility, e.g. isLoaded=false hides the profile and
      // shows the skeleton with its shimmer running.
      fragment.binding.profileContainer.isGoneVisible = isLoaded
      fragment.binding.skeleton.mainProfileMeSkeletonShimmer.isGoneVisible = !isLoaded
      fragment.binding.skeleton.mainProfileMeSkeletonShimmer.setShimmerAnimated(!isLoaded)
    }
  }
}
