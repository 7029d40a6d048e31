/*
 * Adds a picked file, rebuilt from its id string, to an Input state as a voluntary-activity
 * document. Other states are returned unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

import android.net.Uri
import ru.melrero.domain.File
import ru.melrero.domain.FileId

internal fun addVoluntaryActivityFromFile(state: EditOrganizationState, file: String, fileName: String, fileSize: String): EditOrganizationState {
    return if (state is EditOrganizationState.Input) {
        // The File carries Uri.EMPTY, with the restored id and name only.
        state.addVoluntaryActivity(File.restore(FileId.restore(file), Uri.EMPTY, fileName), fileName, fileSize)
    } else {
        state
    }
}
