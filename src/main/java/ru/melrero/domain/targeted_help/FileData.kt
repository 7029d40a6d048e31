/*
 * Immutable state behind the targeted-help File: its identifier and Uri.
 */
package ru.melrero.domain.targeted_help

import android.net.Uri

data class FileData(val id: TargetedHelpFileId, val uri: Uri)
