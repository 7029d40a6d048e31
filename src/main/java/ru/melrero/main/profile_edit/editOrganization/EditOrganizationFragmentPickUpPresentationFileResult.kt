/*
 * Adds a picked file, rebuilt from its id string, to an Input state as a presentation. Any other
 * state is returned as it is.
 */
package ru.melrero.main.profile_edit.editOrganization

import android.net.Uri
import ru.melrero.domain.File
import ru.melrero.domain.FileId

internal fun addPresentationFromFile(state: EditOrganizationState, file: String, fileName: String, fileSize: String): EditOrganizationState {
    return if (state is EditOrganizationState.Input) {
        // No local Uri is attached. The id, name and size are all that is kept.
        state.addPresentation(File.restore(FileId.restore(file), Uri.EMPTY, fileName), fileName, fileSize)
    } else {
        state
    }
}
