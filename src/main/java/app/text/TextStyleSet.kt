/*
 * Groups four optional SpanStyle slots with value equality. equals compares every slot, and
 * hashCode folds them with the multiplier 31, with null counting as 0, so sets that are equal hash
 * alike.
 */
package app.text

class TextStyleSet(
    val start: SpanStyle?,
    val center: SpanStyle?,
    val end: SpanStyle?,
    val bottom: SpanStyle?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyleSet) return false
        if (start != other.start) return false
        if (center != other.center) return false
        if (end != other.end) return false
        if (bottom != other.bottom) return false
        return true
    }

    override fun hashCode(): Int {
        var result = start?.hashCode() ?: 0
        result = 31 * result + (center?.hashCode() ?: 0)
        result = 31 * result + (end?.hashCode() ?: 0)
        result = 31 * result + (bottom?.hashCode() ?: 0)
        return result
    }
}
