package ru.melrero.reset_password

/**
 * Marks an in-progress task as succeeded when triggered on [state]
 * in `Processing` screen state.
 */
class ResetPasswordSendWhenProcessing {

    /**
     * Non-Processing states are returned as is; only Processing has its task updated.
     */
    suspend operator fun invoke(state: ResetPasswordState): ResetPasswordState =
        if (state is ResetPasswordState.Processing) {
            state.updateTask(ResetPasswordSuccessUpdate)
        } else {
            state
        }
}
