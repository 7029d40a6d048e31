package ru.melrero.core

private class NavigateBackEmitter(private val activity: ScaffoldActivity) {

  /**
   * Suspends the caller; sends one Unit signal through navigateBack.
   */
  suspend fun emit() {
    activity.navigateBack.emit(Unit)
  }
}
