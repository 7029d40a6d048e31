package ru.melrero.core

/**
 * Emits a navigate-back request to the activity
 * */
@Suppress("EXPERIMENTAL_API_USAGE")
internal class NavigateBackEmitter(private val activity: ScaffoldActivity) {

  /**
   * Suspends the caller; sends one Unit signal through navigateBack.
   */
  suspend fun emit() {
    activity.navigateBack.emit(Unit)
  }

  /**
   * Suspends the caller until navigateBack's emit returns; Unit carries no data.
   */
  suspend operator fun invoke() = emit()
}
