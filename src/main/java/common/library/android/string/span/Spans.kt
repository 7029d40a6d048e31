/*
 * Maps the builder's style choices to Android span objects. Every factory returns Any, which
 * matches the result type of SpanFactory. Sizes and images need a Context to resolve pixels and
 * drawables, while the other spans are built from their arguments alone.
 */
package common.library.android.string.span

import android.content.Context
import android.text.Layout
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan

import common.library.android.dimension.Dimension
import common.library.android.dimension.dimensions
import common.library.android.drawable.RDrawable
import common.library.android.drawable.setIntrinsicBounds
import common.library.core.color.Color
import common.library.core.percent.Percent

object Spans {
	/**
	 * Each entry carries the matching android.graphics.Typeface style constant that StyleSpan
	 * takes.
	 */
	enum class Typeface(val code: Int) {
		Normal(android.graphics.Typeface.NORMAL),
		Bold(android.graphics.Typeface.BOLD),
		Italic(android.graphics.Typeface.ITALIC),
		BoldItalic(android.graphics.Typeface.BOLD_ITALIC)
	}
	
	fun typeface(family: String): Any = TypefaceSpan(family)
	fun style(style: Typeface): Any = StyleSpan(style.code)
	fun styleNormal() = style(Typeface.Normal)
	fun styleBold() = style(Typeface.Bold)
	fun styleItalic() = style(Typeface.Italic)
	fun styleBoldItalic() = style(Typeface.BoldItalic)
	/**
	 * The result of toArgb is narrowed with toInt because the Android colour spans take an int
	 * ARGB value.
	 */
	fun backgroundColor(color: Color): Any = BackgroundColorSpan(color.toArgb().toInt())
	fun foregroundColor(color: Color): Any = ForegroundColorSpan(color.toArgb().toInt())
	
	/**
	 * Converts the Dimension to pixels through the context's dimensions, truncating any fraction
	 * with toInt.
	 */
	fun size(size: Dimension, context: Context): Any =
			AbsoluteSizeSpan(
					context.dimensions().toPX(size).toInt()
			)
	
	/**
	 * The resource's pixel size comes from getDimensionPixelSize.
	 */
	fun sizeDimen(context: Context, sizeId: Int): Any =
			AbsoluteSizeSpan(
					context.resources.getDimensionPixelSize(sizeId)
			)
	
	/**
	 * Scales the current text size, so 1.5 draws text 50% larger and 0.5 half size.
	 */
	fun sizeMultiplier(multiplier: Float): Any = RelativeSizeSpan(multiplier)
	fun alignment(alignment: Layout.Alignment): Any = AlignmentSpan.Standard(alignment)
	fun opacity(alpha: Percent): Any = OpacitySpan(alpha)
	
	enum class DrawableAlignment { Baseline, Bottom, Center }
	/**
	 * The !! throws if the RDrawable can't be resolved to a Drawable. Intrinsic bounds are set
	 * first because spans size themselves from the bounds, and CenteredImageSpan.getSize returns
	 * bounds.right.
	 */
	fun image(context: Context, image: RDrawable, alignment: DrawableAlignment): Any =
			image.asDrawable(context)!!
					.apply { setIntrinsicBounds() }
					.let {
						when (alignment) {
							DrawableAlignment.Baseline -> ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE)
							DrawableAlignment.Bottom -> ImageSpan(it, DynamicDrawableSpan.ALIGN_BOTTOM)
							DrawableAlignment.Center -> CenteredImageSpan(it)
						}
					}
}
