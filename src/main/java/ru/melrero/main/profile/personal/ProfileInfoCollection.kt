/*
 * Joins the view model's account-info and loaded-flag flows through ProfileInfoCombiner and passes
 * each combined pair to ProfileInfoFlowCollector.
 */
package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.combine

class ProfileInfoCollection(private val fragment: PersonalProfileFragment) {

  suspend fun collectProfileInfo() {
    // Suspends the caller for as long as the combined flow runs.
    combine(
      fragment.viewModel.accountInfoState,
      fragment.viewModel.isLoadedState,
      ProfileInfoCombiner()
    ).collect(ProfileInfoFlowCollector(fragment))
  }
}
