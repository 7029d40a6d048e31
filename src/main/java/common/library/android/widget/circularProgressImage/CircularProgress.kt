/*
 * Contract for turning a bitmap into a base image and per-percent progress frames.
 */
package common.library.android.widget.circularProgressImage

import android.graphics.Bitmap

interface CircularProgress {
    fun onPreProgress(originalBitmap: Bitmap): Bitmap?
    fun onProgress(source: Bitmap, progressPercent: Int): Bitmap?
    fun onDestroy()
}
