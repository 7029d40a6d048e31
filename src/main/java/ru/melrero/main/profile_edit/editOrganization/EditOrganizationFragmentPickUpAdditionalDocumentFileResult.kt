/*
 * Adds a picked file, rebuilt from its id string, to an Input state as an additional document.
 * Other states come back unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

import android.net.Uri
import ru.melrero.domain.File
import ru.melrero.domain.FileId

internal fun addAdditionalDocumentFromFile(state: EditOrganizationState, file: String, fileName: String, fileSize: String): EditOrganizationState {
    return if (state is EditOrganizationState.Input) {
        // The File gets Uri.EMPTY, so only the restored id and the name describe it.
        state.addAdditionalDocument(File.restore(FileId.restore(file), Uri.EMPTY, fileName), fileName, fileSize)
    } else {
        state
    }
}
