package ru.melrero.authorization

/** Returns a failed state back to input, other states stay as they are. */
class FailedBackToInput {
  /**
   * Sent to the state agent after a failure is reported; any non-failed state is returned
   * unchanged.
   */
  operator fun invoke(value: AuthorizationState): AuthorizationState =
      when (value) {
        is AuthorizationState.Completed.Failed -> value.backToInput()
        else -> value
      }
}
