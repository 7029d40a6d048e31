/*
 * Builds the navigation actions that leave the vacancy request screen. One action packs a
 * PickAddress request into a Bundle, one carries no arguments, and two forward to the shared
 * MainNavigationDirections. Callers use only the companion factories.
 */
package ru.melrero.main.vacancy_request

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

import ru.melrero.MainNavigationDirections
import ru.melrero.R
import ru.melrero.domain.navigation.PickAddress

class VacancyRequestFragmentDirections private constructor() {
  private data class MainVacancyRequestToPickAddressFragment(
    public val request: PickAddress
  ) : NavDirections {
    public override val actionId: Int = R.id.main__vacancy___request_to_pickAddressFragment

    // Puts the request as Parcelable if possible, otherwise as Serializable.
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test checks the declared PickAddress class rather than the instance, so every call
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(PickAddress::class.java)) {
          result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PickAddress::class.java)) {
          result.putSerializable("request", this.request as Serializable)
        } else {
          // This branch runs only if PickAddress implements neither interface, and it fails when
          // arguments is read, not at construction.
          throw UnsupportedOperationException(PickAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun mainVacancyRequestToPickAddressFragment(request: PickAddress): NavDirections =
        MainVacancyRequestToPickAddressFragment(request)

    public
        fun mainVacancyRequestToVacancyRequestAcceptedFragment(): NavDirections = ActionOnlyNavDirections(R.id.main__vacancy___request_to_vacancyRequestAcceptedFragment)

    /**
     * These two return whatever MainNavigationDirections builds, unchanged.
     */
    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()
  }
}
