/*
 * Adds a picked file, rebuilt from its id string, to an Input state as a regulation. Other states
 * come back untouched.
 */
package ru.melrero.main.profile_edit.editOrganization

import android.net.Uri
import ru.melrero.domain.File
import ru.melrero.domain.FileId

internal fun addRegulationFromFile(state: EditOrganizationState, file: String, fileName: String, fileSize: String): EditOrganizationState {
    return if (state is EditOrganizationState.Input) {
        // The name is passed both to File.restore and as the shown name.
        state.addRegulation(File.restore(FileId.restore(file), Uri.EMPTY, fileName), fileName, fileSize)
    } else {
        state
    }
}
