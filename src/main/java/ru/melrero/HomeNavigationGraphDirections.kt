/*
 * The companion factory is the only entry point; it wraps both arguments in a private data class
 * that gives the action id and a bundle.
 */
package ru.melrero

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Directions of the nested graph home_navigation_graph (the favourite vacancy screen).
 */
class HomeNavigationGraphDirections private constructor() {
  private data class ToFavoriteVacancyScreen(
    val vacancyID: Long = 0L,
    val isFromPartner: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_favorite_vacancy_screen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys are the argument names, and the defaults 0 and false are written too, so the
        // bundle always holds both.
        result.putLong("vacancyID", this.vacancyID)
        result.putBoolean("isFromPartner", this.isFromPartner)
        return result
      }
  }

  companion object {
    public fun toFavoriteVacancyScreen(vacancyID: Long = 0L, isFromPartner: Boolean = false):
        NavDirections = ToFavoriteVacancyScreen(vacancyID, isFromPartner)
  }
}
