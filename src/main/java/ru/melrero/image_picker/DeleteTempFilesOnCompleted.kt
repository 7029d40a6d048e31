/*
 * Invoking it calls deleteTempFiles on the given completed picker state.
 */
package ru.melrero.image_picker

internal class DeleteTempFilesOnCompleted {
    suspend operator fun invoke(completed: ImagePickerState.Completed) {
        completed.deleteTempFiles()
    }
}
