/*
 * Image span that draws its drawable vertically centred on the text line instead of on the
 * baseline or bottom. Both getSize and draw get the drawable through a weakly held cache. getSize
 * copies the paint's font metrics so the line keeps the text's height, and draw shifts the canvas,
 * paints, then restores it.
 */
package common.library.android.string.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

import java.lang.ref.WeakReference

class CenteredImageSpan(drawable: Drawable): ImageSpan(drawable) {
	
	private
	var _drawableRef: WeakReference<Drawable>? = null
	private
	val _cachedDrawable: Drawable
		get() {
			// If the weak reference was never set or has been cleared, getDrawable is called again
			// and re-cached; the !! throws if it returns null.
			var drawable = _drawableRef?.get()
			if (drawable == null) {
				drawable = getDrawable()!!
				_drawableRef = WeakReference(drawable)
			}
			return drawable
		}
	
	override fun getSize(
			paint: Paint, text: CharSequence,
			start: Int, end: Int, fontMetrics: Paint.FontMetricsInt?
	): Int {
		val drawable = _cachedDrawable
		
		val rect = drawable.bounds
		if (fontMetrics != null) {
			val fmPaint = paint.fontMetricsInt
			fontMetrics.apply {
				ascent = fmPaint.ascent
				descent = fmPaint.descent
				top = fmPaint.top
				bottom = fmPaint.bottom
			}
		}
		// The width is the bounds' right edge, which equals the drawable's width only when its
		// bounds start at zero.
		return rect.right
	}
	
	override fun draw(
			canvas: Canvas, text: CharSequence,
			start: Int, end: Int, x: Float,
			top: Int, y: Int, bottom: Int, paint: Paint
	) {
		val drawable = _cachedDrawable
		
		// The save and restore pair keeps the translation from leaking into later drawing on the
		// same canvas.
		canvas.save()
		val drawableHeight = drawable.intrinsicHeight
		val fontAscent = paint.fontMetricsInt.ascent
		val fontDescent = paint.fontMetricsInt.descent
		// Shift the drawable so it sits vertically centred on the text line
		val transY = bottom - drawable.bounds.bottom + ((drawableHeight - fontDescent + fontAscent) / 2)
		canvas.translate(x, transY.toFloat())
		drawable.draw(canvas)
		canvas.restore()
	}
}
