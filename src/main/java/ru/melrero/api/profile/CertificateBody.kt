/*
 * Certificate payload as Gson reads it; the image comes from imageFile.
 */
package ru.melrero.api.profile

import android.net.Uri
import com.google.gson.annotations.SerializedName

data class CertificateBody(
    @SerializedName("id") val id: Int,
    @SerializedName("imageFile") val image: Uri?
)
