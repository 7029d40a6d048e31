package ru.melrero.image_picker

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.melrero.image_picker.crop_image_view.CropImageView

/** A picked image is cropped to the 3:4 frame, at the image's own resolution, where the user moved it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropImageViewTest {

    private fun laidOut(view: View, width: Int, height: Int) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
    }

    private fun drag(view: View, fromX: Float, toX: Float) {
        val time = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 100f, 0))
        view.onTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, toX, 100f, 0))
        view.onTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, 100f, 0))
    }

    @Test
    fun cropsTheMovedImageToTheFrame() {
        val view = CropImageView(RuntimeEnvironment.getApplication(), null)
        assertNull(view.croppedBitmap)
        view.cropMode = CropImageView.CropMode.Ratio3x4
        laidOut(view, 300, 400)
        // 800x400 image, left half red and right half blue; it is scaled by 1 to cover the 300x400 frame.
        val image = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888)
        image.eraseColor(Color.BLUE)
        Canvas(image).drawRect(0f, 0f, 400f, 400f, Paint().apply { color = Color.RED })
        view.setImageBitmap(image)

        val centred = view.croppedBitmap!!
        assertEquals(300, centred.width)
        assertEquals(400, centred.height)

        // Dragging right by more than the image allows stops at its left edge: the crop is all red.
        drag(view, 100f, 600f)
        val left = view.croppedBitmap!!
        assertEquals(Color.RED, left.getPixel(0, 0))
        assertEquals(Color.RED, left.getPixel(299, 399))
        assertEquals(300, left.width)
    }

    @Test
    fun avatarIsCroppedWhereTheCircleShowsIt() {
        val view = ru.melrero.image_picker.CropImageView(RuntimeEnvironment.getApplication(), null)
        // The circle is as wide as the screen; the image is half the view's size, left half red and right half blue.
        val side = Resources.getSystem().displayMetrics.widthPixels
        laidOut(view, side, side * 3 / 2)
        val image = Bitmap.createBitmap(side / 2, side * 3 / 4, Bitmap.Config.ARGB_8888)
        image.eraseColor(Color.BLUE)
        Canvas(image).drawRect(0f, 0f, side / 4f, side * 3 / 4f, Paint().apply { color = Color.RED })
        view.setImageBitmap(image)

        val jpeg = view.getCroppedImage(File.createTempFile("avatar", ".jpg")).readBytes()
        val avatar = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        assertEquals(side, avatar.width)
        assertTrue(Color.red(avatar.getPixel(side / 4, side / 2)) > 200 && Color.blue(avatar.getPixel(side / 4, side / 2)) < 60)
        assertTrue(Color.blue(avatar.getPixel(side * 3 / 4, side / 2)) > 200 && Color.red(avatar.getPixel(side * 3 / 4, side / 2)) < 60)
    }
}
