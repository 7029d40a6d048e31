/*
 * Feeds each profile state from the view model to ProfileStateFlowCollector.
 */
package ru.melrero.main.profile.personal

class ProfileStateCollection(private val fragment: PersonalProfileFragment) {

  suspend fun collectProfileState() {
    fragment.viewModel.profileState.collect(ProfileStateFlowCollector(fragment))
  }
}
