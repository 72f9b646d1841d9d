package app.text

/**
 * Holds paragraph intrinsics along with its character range in the combined text.
 */
data class ParagraphIntrinsicInfo(
    val intrinsics: ParagraphIntrinsics,
    val startIndex: Int,
    val endIndex: Int,
)
