/*
 * Implementations store the image behind a Uri into a local file in a requested format; null means
 * success, otherwise an Error says why it failed.
 */
package common.library.android.image.internalization

import android.net.Uri
import androidx.annotation.CheckResult
import common.library.core.data.MimeType
import java.io.File

interface ImageInternalizer {
    @CheckResult
    fun internalize(input: Uri, output: File, outputFormat: MimeType): Error?

    enum class Error {
        InvalidInputSource,

        UnsupportedInputFormat,

        UnsupportedOutputFormat,
    }
}
