/*
 * Lays out annotated text into a TextLayoutResult and keeps results in a TextLayoutCache, which
 * exists only when the constructor's maxLines is positive. layoutText wraps a plain string and
 * forwards to layoutInternal. layoutInternal builds a TextLayoutInput and checks the cache unless
 * placement is set. On a hit it rebuilds the size from the cached MultiParagraph; on a miss it
 * calls createParagraphLayout and stores the result. The constructor values act only as defaults
 * for the per-call resolver, density and loader arguments.
 */
package app.text

import font.FontFamily
import kotlin.math.ceil
import style.TextOverflow
import unit.Constraints
import unit.Density
import unit.IntSize
import unit.LayoutDirection

class ParagraphLayoutBuilder(
    style: FontFamily.Resolver,
    density: Density,
    fontFamilyResolver: LayoutDirection,
    maxLines: Int
) {
    val style: FontFamily.Resolver = style
    val density: Density = density
    val fontFamilyResolver: LayoutDirection = fontFamilyResolver
    val maxLines: Int = maxLines
    /**
     * A maxLines of zero or below leaves no cache, so every call lays the text out again.
     */
    private val layoutCache: TextLayoutCache? = if (maxLines > 0) TextLayoutCache(maxLines) else null

    companion object Factory {
        private fun createParagraphLayout(request: TextLayoutInput): TextLayoutResult {
            val paragraphIntrinsics = MultiParagraphIntrinsics(
                request.text,
                resolveDefaults(request.style, request.layoutDirection),
                request.placeholders,
                request.density,
                request.fontFamilyResolver,
            )

            val minWidth = request.constraints.minWidth

            // Width is bounded only when the text may wrap or ellipsize and the constraints give a
            // bounded width. Otherwise Int.MAX_VALUE lets the text take its natural width.
            val maxWidth: Int =
                if ((request.softWrap || isEllipsis(request.overflow)) &&
                    request.constraints.hasBoundedWidth
                ) {
                    request.constraints.maxWidth
                } else {
                    Int.MAX_VALUE
                }

            // Without soft wrap, ellipsis overflow is forced onto a single line.
            val maxLines = if (!request.softWrap && isEllipsis(request.overflow)) {
                1
            } else {
                request.maxLines
            }

            // When minWidth and maxWidth differ, the measured width is rounded up and clamped.
            // With min 0 and max 200, an intrinsic 150.3 gives 151, while 320 gives 200. Equal
            // bounds use maxWidth as it is.
            val layoutWidth = if (minWidth != maxWidth) {
                ceilToIntPx(paragraphIntrinsics.maxIntrinsicWidth).coerceIn(minWidth, maxWidth)
            } else {
                maxWidth
            }
            val paragraph = MultiParagraph(
                paragraphIntrinsics,
                Constraints.fitPrioritizingWidth(0, layoutWidth, 0, request.constraints.maxHeight),
                maxLines,
                request.overflow,
            )
            val layout = request.constraints
            // The size is packed as an IntSize, with width in the high 32 bits and height in the
            // low 32, after rounding up. constrain then clamps it to the request's constraints.
            val textLayoutResult = TextLayoutResult(
                request,
                paragraph,
                constrain(
                    layout,
                    IntSize(
                        (ceil(paragraph.height).toInt().toLong() and 0xFFFFFFFFL) or
                            (ceil(paragraph.width).toInt().toLong() shl 32),
                    ),
                ),
            )

            return textLayoutResult
        }
    }

    fun layoutInternal(
        text: AnnotatedString,
        textStyle: TextStyle = TextStyle.Default,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        placeholders: List<AnnotatedString.Range<Placeholder>> = emptyList(),
        constraints: Constraints = Constraints(),
        fontFamilyResolver: LayoutDirection = this.fontFamilyResolver,
        density: Density = this.density,
        fontLoader: FontFamily.Resolver = this.style,
        placement: Boolean = false,
    ): TextLayoutResult {
        val request = TextLayoutInput(
            text,
            textStyle,
            placeholders,
            maxLines,
            softWrap,
            overflow,
            density,
            fontFamilyResolver,
            fontLoader,
            constraints,
        )
        // Setting placement skips the cache lookup only; a fresh result is still stored below.
        var result = (if (!placement) layoutCache?.get(request) else null)
        if (result != null) {
            // The copy carries the current request, and its size is recomputed from the cached
            // MultiParagraph and clamped to this call's constraints.
            result =
                result.copy(
                    request,
                    constrain(
                        constraints,
                        IntSize(
                            (ceilToIntPx(result.multiParagraph.height)
                                .toLong() and 0xFFFFFFFFL) or (ceilToIntPx(
                                    result.multiParagraph.width,
                                )
                                .toLong() shl 32),
                        ),
                    ),
                )
        } else {
            result = createParagraphLayout(request)
            layoutCache?.put(request, result)
        }
        return result
    }

    // Convenience overload taking plain text without placeholders
    fun layoutText(
        s: String,
        textStyle: TextStyle = TextStyle.Default,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        constraints: Constraints = Constraints(),
        resolver: LayoutDirection = fontFamilyResolver,
        density: Density = this.density,
        fontLoader: FontFamily.Resolver = this.style,
        placement: Boolean = false,
    ): TextLayoutResult {
        // Passes resolver through as fontFamilyResolver and uses no placeholders.
        return layoutInternal(
            text = AnnotatedString(s),
            textStyle = textStyle,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            placeholders = emptyList(),
            constraints = constraints,
            fontFamilyResolver = resolver,
            density = density,
            fontLoader = fontLoader,
            placement = placement,
        )
    }
}
