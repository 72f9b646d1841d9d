package app.text

import geometry.Offset
import geometry.Rect
import graphics.Path

/**
 * Holds information about a paragraph including its offset positions,
 * line indices, and vertical bounds within the overall text layout.
 */
data class ParagraphInfo(
    val paragraph: Paragraph,
    val startIndex: Int,
    val endIndex: Int,
    var startLineIndex: Int,
    var endLineIndex: Int,
    var top: Float,
    var bottom: Float,
) {
    /**
     * The number of characters in this paragraph.
     */
    val length: Int get() = endIndex - startIndex

    /**
     * Apply the top offset to a rectangle, converting from paragraph-local to block coordinates.
     */
    fun applyTopOffset(point: Rect): Rect {
        // Packs x into the high 32 bits and y into the low 32 bits, with x fixed at 0, so only a
        // vertical shift applies. For example, top = 12f moves the rect down by 12.
        return point.translate(Offset((0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)))
    }

    /**
     * Apply the top offset to a path in place, converting from paragraph-local to block coordinates.
     */
    fun applyTopOffset(path: Path): Path {
        // Mutates the given path and returns that same instance.
        path.translate(Offset((0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)))
        return path
    }

    /**
     * Remove the top offset from a rectangle, converting from block to paragraph-local coordinates.
     */
    fun removeTopOffset(point: Rect): Rect {
        // Inverse of applyTopOffset. Negating top before packing moves the rect up by top, so
        // applying one and then the other gives back the original rect.
        return point.translate(Offset((0f.toRawBits().toLong() shl 32) or ((-top).toRawBits().toLong() and 0xFFFFFFFFL)))
    }
    
    /**
     * Map a character offset from paragraph-local to block-global coordinates.
     */
    fun offsetStartIndex(localIndex: Int): Int {
        return localIndex + startIndex
    }
    
    /**
     * Map a line index from paragraph-local to block-global coordinates.
     */
    fun offsetStartLine(localLineIndex: Int): Int {
        return localLineIndex + startLineIndex
    }
    
    /**
     * Map a vertical position from paragraph-local to block-global coordinates.
     */
    fun offsetTop(localY: Float): Float {
        return localY + top
    }
    
    /**
     * Map a text range from paragraph-local to block-global offsets; the zero range
     * stays zero when [coerceToBounds] is set.
     */
    fun getBoundingRange(packedRange: TextRange, coerceToBounds: Boolean = true): TextRange {
        // Without this check, (0, 0) would become (startIndex, startIndex). With coerceToBounds
        // off, the zero range is shifted like any other range.
        if (coerceToBounds && packedRange == TextRange.Zero) {
            return TextRange.Zero
        }
        val localStart = offsetStartIndex(packedRange.start)
        val localEnd = offsetStartIndex(packedRange.end)
        return TextRange(localStart, localEnd)
    }

    /**
     * Convert a block-global position to a paragraph-local position by removing the top offset.
     */
    fun offsetPosition(packedPosition: Long): Offset {
        // Unpacks x from the high 32 bits and y from the low 32 bits. Only y is shifted. For
        // example, top = 20f and y = 50f give y = 30f.
        val x = Float.fromBits((packedPosition shr 32).toInt())
        val y = Float.fromBits((packedPosition and 0xFFFFFFFFL).toInt()) - top
        return Offset((y.toRawBits().toLong() and 0xFFFFFFFFL) or (x.toRawBits().toLong() shl 32))
    }

    /**
     * Convert block-global index to paragraph-local index.
     */
    fun toLocalIndex(globalIndex: Int): Int {
        // Clamps to startIndex..endIndex inclusive, so the result is always in 0..length. For
        // example, startIndex 10, endIndex 15 and global 20 give 5.
        return globalIndex.coerceIn(startIndex, endIndex) - startIndex
    }

    /**
     * Convert block-global line index to paragraph-local line index.
     */
    fun toLocalLineIndex(globalLineIndex: Int): Int {
        // Not clamped. Lines outside this paragraph give negative results or results past its last
        // line.
        return globalLineIndex - startLineIndex
    }
    
    /**
     * Convert block-global Y position to paragraph-local Y position.
     */
    fun toLocalTop(globalY: Float): Float {
        return globalY - top
    }
}
