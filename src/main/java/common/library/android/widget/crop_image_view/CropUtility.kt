/*
 * Image helpers for CropImageView. getMaxSize caps the decode size by the GL texture limit.
 * calculateInSampleSize reads only the file's bounds to choose a power-of-two sample factor, and
 * decodeSampledBitmapFromUri then decodes the file again with that factor while reporting the
 * full-size dimensions. The scaling methods resize an existing bitmap with a matrix; the width-
 * and height-based ones derive the other side from the aspect ratio.
 */
package common.library.android.widget.crop_image_view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.opengl.GLES10
import java.io.File
import java.io.FileNotFoundException
import kotlin.math.roundToInt

/** Утилиты для [CropImageView]. */
@Deprecated("Сохранено для работы CropImageView. Удалить, когда оно будет достаточно сильно переписано.")
object CropUtility {

    @JvmStatic
    fun getMaxSize(): Int {
        val maxTextureSize = IntArray(1)
        // Reads the limit from the GL context current on the calling thread.
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0)
        val maxSize = maxTextureSize[0]
        // A result of 0 or less gives 2048; otherwise it is capped, e.g. 16384 becomes 4096.
        return if (maxSize > 0) {
            maxSize.coerceAtMost(_sizeLimit)
        } else _sizeDefault
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun calculateInSampleSize(source: File,
                              requestSize: Int): SampleSize {
        val options = BitmapFactory.Options()
        // Bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true
        source.inputStream().use { stream -> BitmapFactory.decodeStream(stream, null, options) }

        var inSampleSize = 1
        // Doubles until both sides fit: 5000x3000 with requestSize 2048 goes 1, 2, 4, giving
        // 1250x750. If the bounds decode failed and the sizes are -1, the factor stays 1.
        while (options.outWidth / inSampleSize > requestSize || options.outHeight / inSampleSize > requestSize) inSampleSize *= 2

        return SampleSize(inSampleSize = inSampleSize,
                          inputImageWidth = options.outWidth,
                          inputImageHeight = options.outHeight)
    }

    /** Вычисляет по файлу с изображением размер выборки, грузит изображение с этим размером. */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun decodeSampledBitmapFromUri(source: File,
                                   requestSize: Int): SampledBitmap {
        val calculatedSample = calculateInSampleSize(source, requestSize)

        // The file is opened again because the bounds pass used up its own stream.
        return source.inputStream().use { stream ->
            val options = BitmapFactory.Options()
            options.inSampleSize = calculatedSample.inSampleSize
            options.inJustDecodeBounds = false
            // bitmap is null when decoding fails; width and height are the original file's, not
            // the sampled bitmap's.
            SampledBitmap(bitmap = BitmapFactory.decodeStream(stream, null, options),
                          inputImageWidth = calculatedSample.inputImageWidth,
                          inputImageHeight = calculatedSample.inputImageHeight)
        }
    }

    /**
     * Получить масштабированный битмап, уменьшенный или увеличенный до заданной высоты, размер по ширине вычисляется по
     * соотношению сторон исходного битмапа.
     */
    @JvmStatic
    fun getScaledBitmapForHeight(bitmap: Bitmap,
                                 outHeight: Int): Bitmap {
        val aspectRatioInitial = bitmap.width.toFloat() / bitmap.height
        // Example: 400x300 to height 150 gives ratio 1.333 and width 200.
        return getScaledBitmap(bitmap= bitmap,
                               outWidth = (outHeight * aspectRatioInitial).roundToInt(),
                               outHeight = outHeight)
    }

    /**
     * Получить масштабированный битмап, уменьшенный или увеличенный до заданной ширины, размер по высоте вычисляется по
     * соотношению сторон исходного битмапа.
     */
    @JvmStatic
    fun getScaledBitmapForWidth(bitmap: Bitmap,
                                outWidth: Int): Bitmap {
        val aspectRatioInitial = bitmap.width.toFloat() / bitmap.height
        // Example: 400x300 to width 200 gives height 200 / 1.333 = 150.
        return getScaledBitmap(bitmap= bitmap,
                               outWidth = outWidth,
                               outHeight = (outWidth / aspectRatioInitial).roundToInt())
    }

    /**
     * Получить масштабированный битмап, уменьшенный или увеличенный до заданного размера.
     */
    @JvmStatic
    fun getScaledBitmap(bitmap: Bitmap,
                        outWidth: Int,
                        outHeight: Int): Bitmap {
        val initWidth = bitmap.width
        val initHeight = bitmap.height

        val matrix = Matrix().apply {
            // Factors map the whole source onto the target, e.g. width 400 to 200 gives 0.5.
            postScale(/* sx = */ outWidth.toFloat() / initWidth,
                      /* sy = */ outHeight.toFloat() / initHeight)
        }

        // filter true smooths the scaled pixels.
        return Bitmap.createBitmap(/* source = */ bitmap,
                                   /* x = */ 0,
                                   /* y = */ 0,
                                   /* width = */ initWidth,
                                   /* height = */ initHeight,
                                   /* m = */ matrix,
                                   /* filter = */ true)
    }

    /** Размер изображения при декодировании Bitmap из файла. */
    data class SampleSize(val inSampleSize: Int,
                          val inputImageWidth: Int,
                          val inputImageHeight: Int)

    /** Результат декодирования Bitmap из файла. */
    data class SampledBitmap(val bitmap: Bitmap?,
                             val inputImageWidth: Int,
                             val inputImageHeight: Int)

    /**
     * Fallback when GL reports no usable texture size.
     */
    private const val _sizeDefault = 2048
    /**
     * Upper bound for getMaxSize even when the GL limit is larger.
     */
    private const val _sizeLimit =
        4096
}
