package ru.melrero.main.profile_edit.editOrganization

// Updates the video link at the given position; states other than input are left unchanged.
class VideoInputSender(
    private val position: Int,
    private val link: String
) : suspend (EditOrganizationState) -> EditOrganizationState {

    /**
     * Position is passed through as given; no bounds check happens here, so range handling rests
     * on updateVideoItem.
     */
    override suspend fun invoke(state: EditOrganizationState): EditOrganizationState {
        return when (state) {
            is EditOrganizationState.Input -> state.updateVideoItem(position, link)
            else -> state
        }
    }
}
