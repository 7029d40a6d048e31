package ru.melrero.image_picker

internal class SendRequestOnIdle(
    private val fragment: ImagePickerFragment,
    private val request: ImagePickerRequest
) {
    // Moves the picker from Idle into selection for the requested mode; other states are kept.
    suspend operator fun invoke(idle: ImagePickerState.Idle) {
        // Checks the current state, not the idle argument, so a state no longer Idle is left
        // unchanged.
        fragment.state.agent.send { current ->
            when (current) {
                is ImagePickerState.Idle -> current.select(request.mode)
                else -> current
            }
        }
    }
}
