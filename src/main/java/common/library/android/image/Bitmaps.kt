/*
 * Helpers for decoding photos at a reduced size and in upright orientation. The EXIF orientation
 * from a file or a content Uri is mapped to a rotation angle, image bounds are read without
 * loading pixels, and a power-of-two sample size is computed from the real and required sizes.
 * normalizeRotationByExif combines the EXIF lookup with a rotated copy of an already decoded
 * bitmap.
 */
package common.library.android.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Size
import androidx.annotation.IntRange
import androidx.exifinterface.media.ExifInterface
import java.io.File

object Bitmaps {
    @JvmStatic
    @IntRange(from = 0, to = 360)
    fun exifOrientationRotateToAngleInDegrees(orientation: Int): Int {
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    @JvmStatic
    @IntRange(from = 0, to = 360)
    fun getExifRotationAngleInDegrees(file: File): Int {
        val exif = ExifInterface(file)
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

        return exifOrientationRotateToAngleInDegrees(orientation)
    }

    @JvmStatic
    @IntRange(from = 0, to = 360)
    fun getExifRotationAngleInDegrees(context: Context, uri: Uri): Int {
        // A null descriptor yields 0, and use closes the descriptor once the orientation has been
        // read.
        val fileDescriptor = context.contentResolver.openFileDescriptor(uri, "r") ?: return 0
        fileDescriptor.use {
            val exif = ExifInterface(it.fileDescriptor)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

            return exifOrientationRotateToAngleInDegrees(orientation)
        }
    }

    /**
     * Doubles the factor starting from 1, using integer division. Example with real 4000x3000 and
     * required 1000x1000: Ceil stops at 2 (2000x1500, never below the required size), while Floor
     * goes on to 4 (1000x750, both within the required size). If neither real dimension exceeds
     * the required one, 1 is returned.
     */
    fun calculateInSampleSize(realSize: Size, requiredSize: Size, rounding: SampleSizeRounding): Int {
        var inSampleSize = 1
        if (realSize.height > requiredSize.height || realSize.width > requiredSize.width) {
            when (rounding) {
                SampleSizeRounding.Ceil -> while (realSize.height / 2 / inSampleSize >= requiredSize.height
                    && realSize.width / 2 / inSampleSize >= requiredSize.width
                ) {
                    inSampleSize *= 2
                }

                SampleSizeRounding.Floor -> while (realSize.height / inSampleSize > requiredSize.height
                    || realSize.width / inSampleSize > requiredSize.width
                ) {
                    inSampleSize *= 2
                }
            }
        }

        return inSampleSize
    }

    fun decodeBounds(file: File): Size {
        val options = BitmapFactory.Options()
        // Only outWidth and outHeight are filled; they are -1 when the file cannot be decoded.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)

        return Size(options.outWidth, options.outHeight)
    }

    fun normalizeRotationByExif(file: File, bitmap: Bitmap): Bitmap {
        val rotationAngleInDegrees = getExifRotationAngleInDegrees(file)
        val matrix = Matrix()
        matrix.postRotate(rotationAngleInDegrees.toFloat())

        // The rotated result has width and height swapped for 90 or 270 degrees.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
