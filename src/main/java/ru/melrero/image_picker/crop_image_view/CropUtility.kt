/*
 * Loads image files as downscaled bitmaps and rescales bitmaps for the crop view.
 * calculateInSampleSize reads only the file's bounds and picks a power-of-two divisor so both
 * sides fit requestSize. decodeSampledBitmapFromUri then reopens the file, decodes it with that
 * divisor and returns the bitmap alongside the original dimensions. getMaxSize supplies a size cap
 * read from GL, and the scaling helpers derive one side from the aspect ratio before building a
 * matrix-scaled copy.
 */
package ru.melrero.image_picker.crop_image_view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.opengl.GLES10
import java.io.File
import java.io.FileInputStream
import javax.microedition.khronos.opengles.GL10
import kotlin.math.roundToInt

/**
 * Утилиты для работы с изображениями.
 * Используются вычисления, для задач определения оптимальных размеров изображения под размеры экрана
 * для обработки умещения изображения.
 */
@Deprecated(message = "Сохранено для работы CropImageView. Удалить, когда оно будет достаточно сильно переписано.")
object CropUtility {

  /**
   * Считать maxTextureSize
   */
  @JvmStatic
  fun getMaxSize(): Int {
    val maxSize = IntArray(1)
    GLES10.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, maxSize, 0)
    // A result of zero or less falls back to sizeDefault, and larger limits are capped at
    // sizeLimit, so a reported 8192 gives 4096.
    return if (maxSize[0] > 0) minOf(maxSize[0], sizeLimit) else sizeDefault
  }

  @JvmStatic
  fun calculateInSampleSize(source: File, requestSize: Int): SampleSize {
    val options = BitmapFactory.Options()
    var inSampleSize = 1
    // This pass only fills outWidth and outHeight and decodes no pixels.
    options.inJustDecodeBounds = true
    FileInputStream(source).use { input ->
      BitmapFactory.decodeStream(input, null, options)
    }
    val imageWidth = options.outWidth
    val imageHeight = options.outHeight

    if (imageWidth > requestSize || imageHeight > requestSize) {
      // Integer division is used, so for 5000x3000 with requestSize 2048 the divisor goes 1, 2, 4
      // (1250x750) and stops at 4.
      while (
        imageWidth / inSampleSize > requestSize ||
        imageHeight / inSampleSize > requestSize
      ) {
        inSampleSize *= 2
      }
    }

    return SampleSize(inSampleSize, imageWidth, imageHeight)
  }

  @JvmStatic
  fun decodeSampledBitmapFromUri(source: File, requestSize: Int): SampledBitmap {
    val sampleSize = calculateInSampleSize(source, requestSize)

    // A fresh stream is opened because the bounds pass consumed the first one.
    FileInputStream(source).use { input ->
      val options = BitmapFactory.Options()
      options.inSampleSize = sampleSize.inSampleSize
      options.inJustDecodeBounds = false
      // The bitmap is null if decoding fails, and the width and height stay the pre-sampling size.
      return SampledBitmap(
        BitmapFactory.decodeStream(input, null, options),
        sampleSize.inputImageWidth,
        sampleSize.inputImageHeight
      )
    }
  }

  @JvmStatic
  fun getScaledBitmapForHeight(bitmap: Bitmap, outHeight: Int): Bitmap {
    // For a 400x300 bitmap and outHeight 150, this gives a width of 200.
    val outWidth = (outHeight * (bitmap.width.toFloat() / bitmap.height)).roundToInt()
    return getScaledBitmap(bitmap, outWidth, outHeight)
  }

  @JvmStatic
  fun getScaledBitmapForWidth(bitmap: Bitmap, outWidth: Int): Bitmap {
    val outHeight = (outWidth / (bitmap.width.toFloat() / bitmap.height)).roundToInt()
    return getScaledBitmap(bitmap, outWidth, outHeight)
  }

  /*
  Метод клонирования битмапа с масштабированием
  */
  @JvmStatic
  fun getScaledBitmap(bitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
    val widthBitmap: Int = bitmap.width
    val heightBitmap: Int = bitmap.height
    val matrix = Matrix()
    matrix.postScale(outWidth.toFloat() / widthBitmap, outHeight.toFloat() / heightBitmap)
    // Filtering is enabled, and the result is a new bitmap while the source is left as is.
    return Bitmap.createBitmap(bitmap, 0, 0, widthBitmap, heightBitmap, matrix, true)
  }

  /**
   * getMaxSize может через gl искать размеры, если ошибка, то будет это значение
   */
  private const val sizeDefault = 2048

  /**
   * Предел для которого нет нужды работать с размером выше
   */
  private const val sizeLimit = 4096

  data class SampleSize(val inSampleSize: Int, val inputImageWidth: Int, val inputImageHeight: Int)

  data class SampledBitmap(
    val bitmap: Bitmap?,
    val inputImageWidth: Int,
    val inputImageHeight: Int
  )
}
