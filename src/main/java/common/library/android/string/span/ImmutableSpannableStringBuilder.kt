/*
 * Builds an Android Spannable from an immutable chain of text segments, each appended with its own
 * sets of spans. Each append adds a segment whose text is computed from a Context only at build
 * time; region, from, to and pattern narrow the last span set of the last segment, spans and its
 * shortcuts add span factories to that set, and also opens a fresh set on the same segment. Every
 * call returns a new builder over persistent lists, so an earlier builder in a chain stays usable
 * and unchanged. Region, span and also calls read the last segment, so at least one append must
 * come first. build resolves each segment's text, turns its regions into absolute offsets and
 * attaches one new span per factory per range.
 */
package common.library.android.string.span

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Layout
import android.text.Spannable
import common.library.android.locale
import common.library.android.color.RColor
import common.library.android.dimension.Dimension
import common.library.android.drawable.RDrawable
import common.library.android.drawable.r
import common.library.android.drawable.rDrawable
import common.library.android.string.RString
import common.library.core.color.Color
import common.library.core.percent.Percent
import java.util.regex.Pattern
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * The constructor is private, so every instance comes from start and the calls chained on it.
 */
class ImmutableSpannableStringBuilder private constructor(
    private val _segments: PersistentList<Segment> = persistentListOf()
)
    : SpannableStringBuilder.Start,
        SpannableStringBuilder.Appender,
        SpannableStringBuilder.Selector,
        SpannableStringBuilder.Conjoiner,
        SpannableStringBuilder.PlaceConjoiner,
        SpannableStringBuilder.ConjoinerChain,
        SpannableStringBuilder
{
    companion object {
        /**
         * Holds no segments, and no call mutates it, so separate chains may all begin from this
         * one value.
         */
        val start: SpannableStringBuilder.Start = ImmutableSpannableStringBuilder()

        /**
         * _addRegion checks for this exact lambda instance to tell the default region from an
         * explicit one, so it must stay a single shared value.
         */
        private val _fullRegionProvider: (String) -> ImmutableList<ClosedRange<Int>> = { persistentListOf(IntRange.FULL) }
        /**
         * Both ends are the open sentinels, which build maps to the segment's own start and end.
         */
        private val IntRange.Companion.FULL: IntRange get() = _openStart.._openEnd

        /**
         * These sentinels mean the segment's start and end rather than offsets, so from and to
         * stay open however long the resolved text is.
         */
        private const val _openStart = Int.MIN_VALUE
        private const val _openEnd = Int.MAX_VALUE
        /**
         * append() inserts one such character, giving a one-character segment that a span such as
         * an image can cover.
         */
        private const val _placeholder = Char.MIN_VALUE
    }

    // Starts with one empty span set, so region and span calls always have a last set to edit.
    private data class Segment(
        val value: (Context) -> String,
        val spanSets: PersistentList<SpanSet> = persistentListOf(SpanSet())
    )
    // Regions are functions of the segment's resolved text, returning ranges relative to that
    // text; every factory in the set is applied to every range from every region.
    private data class SpanSet(
        val regions: PersistentList<(String) -> ImmutableList<ClosedRange<Int>>> = persistentListOf(_fullRegionProvider),
        val factories: PersistentList<(Context) -> Any> = persistentListOf()
    )

    private fun _append(value: (Context) -> String): ImmutableSpannableStringBuilder
        = ImmutableSpannableStringBuilder(_segments.add(Segment(value)))

    override fun append(chars: CharSequence): SpannableStringBuilder.Selector
        = _append { chars.toString() }

    // The subsequence is taken at build time with an exclusive end, so start 1 and end 4 of
    // "abcdef" yields "bcd".
    override fun append(chars: CharSequence, start: Int, end: Int): SpannableStringBuilder.Selector
        = _append { (chars?.subSequence(start, end) ?: "").toString() }

    override fun append(c: Char): SpannableStringBuilder.Selector
        = _append { c.toString() }

    // Formatting uses the build context's locale, not the locale at the time of the call.
    override fun append(value: String, vararg formatArgs: Any?): SpannableStringBuilder.Selector
        = _append { String.format(it.locale, value, *formatArgs) }

    // Doubling each percent sign keeps it literal through String.format; "a%20b" becomes "a%%20b"
    // and formats back to "a%20b".
    override fun append(uri: Uri, vararg formatArgs: Any?): SpannableStringBuilder.Selector
        = _append { String.format(it.locale, uri.toString().replace("%", "%%"), *formatArgs) }

    override fun append(stringId: Int): SpannableStringBuilder.Selector
        = _append { it.getString(stringId) }

    override fun append(stringId: Int, vararg formatArgs: Any?): SpannableStringBuilder.Selector
        = _append { it.getString(stringId, *formatArgs) }

    // An RString that resolves to null contributes empty text.
    override fun append(string: RString): ImmutableSpannableStringBuilder
        = _append { string.asString(it) ?: "" }

    override fun append(): SpannableStringBuilder.PlaceConjoiner
        = _append { _placeholder.toString() }

    // Adds a region to the last span set of the last segment; e.g. region(0, 3) then pattern(p)
    // leaves the set with both, and its factories are applied to each.
    private fun _addRegion(region: (String) -> ImmutableList<ClosedRange<Int>>): ImmutableSpannableStringBuilder {
        val segmentIndex = _segments.lastIndex
        val segment = _segments[segmentIndex]
        val spanSetIndex = segment.spanSets.lastIndex
        val spanSet = segment.spanSets[spanSetIndex]
        return ImmutableSpannableStringBuilder(
            _segments.set(segmentIndex,
                segment.copy(
                    spanSets = segment.spanSets.set(spanSetIndex,
                        spanSet.copy(
                            // the default full region is replaced by the first explicit region
                            regions = if (spanSet.regions.firstOrNull() == _fullRegionProvider) spanSet.regions.set(0, region)
                                      else spanSet.regions.add(region)
                        )
                    )
                )
            )
        )
    }

    // The end is exclusive: region(2, 5) gives 2..4, which build places at segment offset + 2 up
    // to offset + 5.
    override fun region(from: Int, to: Int): SpannableStringBuilder.Conjoiner
        = _addRegion { persistentListOf(from until to) }

    // Turns an inclusive range into an exclusive end, so 2..4 becomes region(2, 5).
    override fun region(range: ClosedRange<Int>): SpannableStringBuilder.Conjoiner
        = region(range.start, range.endInclusive + 1)

    // The open end resolves to the segment's end however long its text turns out to be.
    override fun from(value: Int): SpannableStringBuilder.Conjoiner
        = _addRegion { persistentListOf(value.._openEnd) }

    override fun to(value: Int): SpannableStringBuilder.Conjoiner
        = _addRegion { persistentListOf(_openStart..value) }

    // Matching runs over this segment's text alone, not the whole output; with no match the list
    // is empty and nothing is spanned.
    override fun pattern(pattern: Pattern): SpannableStringBuilder.Conjoiner
        = _addRegion {
            var regions = persistentListOf<ClosedRange<Int>>()
            val matcher = pattern.matcher(it)
            while (matcher.find()) {
                // A zero-length match gives an empty range, which build skips because its end is
                // not past its start.
                regions = regions.add(matcher.start() until matcher.end())
            }
            regions
        }


    // Factories join the last span set, so after also() they apply only to the regions chosen for
    // the new set.
    private fun _addSpan(span: Collection<(Context) -> Any>): ImmutableSpannableStringBuilder {
        val segmentIndex = _segments.lastIndex
        val segment = _segments[segmentIndex]
        val spanSetIndex = segment.spanSets.lastIndex
        val spanSet = segment.spanSets[spanSetIndex]
        return ImmutableSpannableStringBuilder(
            _segments.set(segmentIndex,
                segment.copy(
                    spanSets = segment.spanSets.set(spanSetIndex,
                        spanSet.copy(
                            factories = spanSet.factories.addAll(span)
                        )
                    )
                )
            )
        )
    }

    override fun spans(factory: (Context) -> Any): SpannableStringBuilder.ConjoinerChain
            = _addSpan(listOf(factory))

    override fun spans(vararg factories: (Context) -> Any): SpannableStringBuilder.ConjoinerChain
            = _addSpan(listOf(*factories))

    override fun spans(factories: Collection<(Context) -> Any>): SpannableStringBuilder.ConjoinerChain
            = _addSpan(factories)

    override fun typeface(family: String): SpannableStringBuilder.ConjoinerChain
            = spans { Spans.typeface(family) }

    override fun style(style: Spans.Typeface): SpannableStringBuilder.ConjoinerChain
            = spans { Spans.style(style) }

    override fun styleNormal(): SpannableStringBuilder.ConjoinerChain
            = spans { Spans.styleNormal() }

    override fun styleBold(): SpannableStringBuilder.ConjoinerChain
            = spans { Spans.styleBold() }

    override fun styleItalic(): SpannableStringBuilder.ConjoinerChain
            = spans { Spans.styleItalic() }

    override fun styleBoldItalic(): SpannableStringBuilder.ConjoinerChain
            = spans { Spans.styleBoldItalic() }

    // The colour is resolved inside the factory, so a colour that resolves to null makes build
    // throw rather than this call.
    override fun background(color: RColor): SpannableStringBuilder.ConjoinerChain
            = spans { Spans.backgroundColor(color.asColor(it)!!) }

    override fun background(color: Color): SpannableStringBuilder.ConjoinerChain
            = spans { Spans.backgroundColor(color) }

    override fun foreground(color: RColor): SpannableStringBuilder.ConjoinerChain
            = spans { Spans.foregroundColor(color.asColor(it)!!) }

    override fun foreground(color: Color): SpannableStringBuilder.ConjoinerChain
            = spans { Spans.foregroundColor(color) }

    // The dimension is resolved against the build context on each call of the factory.
    override fun size(size: Dimension): SpannableStringBuilder.ConjoinerChain
            = spans { Spans.size(size, it) }

    override fun sizeMultiplier(multiplier: Float): SpannableStringBuilder.ConjoinerChain
            = spans { Spans.sizeMultiplier(multiplier) }

    override fun alignment(alignment: Layout.Alignment): SpannableStringBuilder.ConjoinerChain
            = spans { Spans.alignment(alignment) }

    override fun opacity(alpha: Percent): SpannableStringBuilder.ConjoinerChain
            = spans { Spans.opacity(alpha) }

    override fun image(
        image: RDrawable,
        alignment: Spans.DrawableAlignment
    ): SpannableStringBuilder.ConjoinerChain
            = spans { Spans.image(it, image, alignment) }

    override fun image(
        image: Drawable,
        alignment: Spans.DrawableAlignment
    ): SpannableStringBuilder.ConjoinerChain
            = spans { Spans.image(it, image.r, alignment) }

    override fun image(
        imageRes: Int,
        alignment: Spans.DrawableAlignment
    ): SpannableStringBuilder.ConjoinerChain
            = spans { Spans.image(it, imageRes.rDrawable, alignment) }

    // The new set has the default full region and no factories, and its first region call replaces
    // that default.
    override fun also(): SpannableStringBuilder.Selector {
        val segmentIndex = _segments.lastIndex
        val segment = _segments[segmentIndex]
        return ImmutableSpannableStringBuilder(
            _segments.set(segmentIndex,
                segment.copy(spanSets = segment.spanSets.add(SpanSet()))
            )
        )
    }

    // Segments are written in order into one mutable Android builder, and each segment's regions
    // are placed relative to where its text starts.
    override fun build(context: Context): Spannable {
        val spannableBuilder = android.text.SpannableStringBuilder()
        _segments.forEach { segment ->
            val offset = spannableBuilder.length
            // The text is computed here, once per segment, and the same string is passed to every
            // region function of the segment.
            val value = segment.value(context)
            spannableBuilder.append(value)
            val newOffset = spannableBuilder.length
            segment.spanSets.forEach { spanSet ->
                spanSet.regions.forEach { regionsFactory ->
                    val regions = regionsFactory(value)
                    if (!regions.isEmpty()) {
                        regions.forEach { range ->
                            val regionStart =
                                if (range.start == _openStart) offset
                                else offset + range.start
                            val regionEnd =
                                if (range.endInclusive == _openEnd) newOffset
                                else offset + range.endInclusive + 1
                            // Skips only this range and goes on to the next; empty or inverted
                            // ranges add no span.
                            if (regionEnd <= regionStart) return@forEach
                            // A region longer than its segment's text, or ending past it, fails the
                            // whole build.
                            if (regionEnd - regionStart > newOffset - offset || regionEnd > newOffset)
                                // E.g. region(3, 9) on a 5-character segment at offset 10 gives
                                // end 19, past 15, and throws.
                                throw IllegalArgumentException("Wrong string segment!")
                            // Each factory is called again for every range, so every range gets
                            // its own span object; exclusive flags keep text inserted at either
                            // edge outside the span.
                            spanSet.factories.forEach { factory ->
                                spannableBuilder.setSpan(
                                    factory(context),
                                    regionStart,
                                    regionEnd,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }
            }
        }
        // The mutable Android builder is returned as is, so later edits to it also change the
        // result.
        return spannableBuilder
    }
}
