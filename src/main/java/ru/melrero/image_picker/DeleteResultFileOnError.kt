package ru.melrero.image_picker

/**
 * A failed internalization ends the pending Internalization with the error; any other gallery
 * state is returned unchanged.
 */
internal class DeleteResultFileOnError(
    private val exception: Exception,
) : (GalleryState) -> GalleryState {

    override fun invoke(state: GalleryState): GalleryState =
        if (state is GalleryState.Internalization) state.fail(exception) else state
}
