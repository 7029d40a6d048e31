/*
 * Immutable value that groups a QR code URI, a person name, a user id and a path URI.
 */
package ru.melrero.main.profile

import android.net.Uri
import common.library.core.PersonName
import ru.melrero.domain.UserId

data class QrCodeRequest(
    val qrCode: Uri,
    val name: PersonName,
    val userId: UserId,
    val path: Uri
)
