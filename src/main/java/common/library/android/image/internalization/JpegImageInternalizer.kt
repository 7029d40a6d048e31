/*
 * Stores the image behind a content Uri as a JPEG file. The requested output type is checked
 * first, and then the input type from the ContentResolver decides the path. JPEG bytes are copied
 * unchanged; PNG and WebP are decoded, re-encoded at convertQuality and given the source's
 * supported EXIF attributes; anything else is rejected. In the conversion path the Uri is opened
 * twice, once for the pixels and once for the EXIF data.
 */
package common.library.android.image.internalization

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import arrow.core.Either
import common.library.android.ExifUtility
import common.library.core.data.MimeType
import common.library.core.data.originalOrSelf
import common.library.core.percent.AbsolutePercent
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.nio.file.StandardCopyOption

class JpegImageInternalizer(private val context: Context, private val convertQuality: AbsolutePercent) :
    ImageInternalizer {
    override fun internalize(input: Uri, output: File, outputFormat: MimeType): ImageInternalizer.Error? {
        // Any requested type that does not reduce to plain JPEG fails before the input is opened.
        if (outputFormat.originalOrSelf().withoutParameter().withoutSuffix() != MimeType.Image.jpeg) {
            return ImageInternalizer.Error.UnsupportedOutputFormat
        }

        // A Left parse result is reported as UnsupportedInputFormat, the same as an unlisted type.
        when (val parsed = MimeType.parseDefined(context.contentResolver.getType(input))) {
            is Either.Right -> when (parsed.b.originalOrSelf()) {
                MimeType.Image.jpeg -> {
                    val inputStream = context.contentResolver.openInputStream(input)
                        ?: return ImageInternalizer.Error.InvalidInputSource

                    // REPLACE_EXISTING overwrites an existing output file.
                    inputStream.use { stream ->
                        Files.copy(stream, output.toPath(), StandardCopyOption.REPLACE_EXISTING)
                    }
                }

                MimeType.Image.png, MimeType.Image.webp -> {
                    val inputStream = context.contentResolver.openInputStream(input)
                        ?: return ImageInternalizer.Error.InvalidInputSource

                    inputStream.use { stream ->
                        val bitmap = BitmapFactory.decodeStream(stream)
                            ?: return ImageInternalizer.Error.InvalidInputSource

                        FileOutputStream(output).use { os ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, convertQuality.value.toInt(), os)
                        }
                    }

                    // Carry the EXIF attributes of the source over to the converted file
                    context.contentResolver.openInputStream(input)?.use { stream ->
                        ExifUtility.saveSupportedAttributes(stream, output)
                    }
                }

                else -> {
                    return ImageInternalizer.Error.UnsupportedInputFormat
                }
            }

            is Either.Left -> return ImageInternalizer.Error.UnsupportedInputFormat
        }

        // Null signals success to the caller.
        return null
    }
}
