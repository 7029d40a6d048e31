/*
 * Declares the fluent grammar for building styled text. Appending text yields a Selector, which
 * can narrow the target by offsets, range or pattern. A Conjoiner then applies styles, and each
 * style returns a ConjoinerChain that can add more styles or go back to selection through also().
 * Conjoiner is itself an Appender, and every Appender is a SpannableStringBuilder, so text can be
 * appended again or build called after any styling step. Calling append() with no arguments leads
 * to PlaceConjoiner, which inserts images instead of text.
 */
package common.library.android.string.span

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Layout
import android.text.Spannable

import androidx.annotation.StringRes

import common.library.android.color.RColor
import common.library.android.dimension.Dimension
import common.library.android.drawable.RDrawable
import common.library.android.string.AndroidStringAppender
import common.library.android.string.RString
import common.library.core.color.Color
import common.library.core.percent.Percent

import java.util.regex.Pattern

interface SpannableStringBuilder {
	
	interface Conjoiner: SpannableStringBuilder.Appender {
		fun style(style: Spans.Typeface): ConjoinerChain
		fun styleNormal(): ConjoinerChain
		fun styleBold(): ConjoinerChain
		fun styleItalic(): ConjoinerChain
		fun styleBoldItalic(): ConjoinerChain
		fun typeface(family: String): ConjoinerChain
		
		fun foreground(color: Color): ConjoinerChain
		fun foreground(color: RColor): ConjoinerChain
		
		fun background(color: Color): ConjoinerChain
		fun background(color: RColor): ConjoinerChain
		
		fun opacity(alpha: Percent): ConjoinerChain
		
		fun size(size: Dimension): ConjoinerChain
		fun sizeMultiplier(multiplier: Float): ConjoinerChain
		
		fun alignment(alignment: Layout.Alignment): ConjoinerChain
		
		fun spans(factories: Collection<SpanFactory>): ConjoinerChain
		fun spans(factory: SpanFactory): ConjoinerChain
		fun spans(vararg factories: SpanFactory): ConjoinerChain
	}
	
	interface ConjoinerChain: Conjoiner {
		/**
		 * Returns to a Selector so a different region or pattern can be chosen before more styles
		 * are applied.
		 */
		fun also(): Selector
	}
	
	interface PlaceConjoiner {
		/**
		 * Each image overload defaults to Center, which Spans turns into a CenteredImageSpan
		 * rather than a baseline or bottom ImageSpan.
		 */
		fun image(
				imageRes: Int,
				alignment: Spans.DrawableAlignment = Spans.DrawableAlignment.Center
		): Appender
		fun image(
				image: Drawable,
				alignment: Spans.DrawableAlignment = Spans.DrawableAlignment.Center
		): Appender
		fun image(
				image: RDrawable,
				alignment: Spans.DrawableAlignment = Spans.DrawableAlignment.Center
		): Appender
	}
	
	interface Selector: Conjoiner {
		fun from(value: Int): Conjoiner
		fun to(value: Int): Conjoiner
		fun region(from: Int, to: Int): Conjoiner
		fun region(range: ClosedRange<Int>): Conjoiner
		
		fun pattern(pattern: Pattern): Conjoiner
	}
	
	/**
	 * Narrows every AndroidStringAppender return type to Selector, so each append keeps the chain
	 * inside this grammar.
	 */
	interface Appender: AndroidStringAppender, SpannableStringBuilder {
		override fun append(c: Char): Selector
		override fun append(chars: CharSequence): Selector
		override fun append(chars: CharSequence, start: Int, end: Int): Selector
		override fun append(string: RString): Selector
		override fun append(value: String, vararg formatArgs: Any?): Selector
		override fun append(uri: Uri, vararg formatArgs: Any?): Selector
		override fun append(@StringRes stringId: Int): Selector
		override fun append(@StringRes stringId: Int, vararg formatArgs: Any?): Selector
		
		fun append(): PlaceConjoiner
	}
	
	interface Start: Appender
	
	fun build(context: Context): Spannable
}
