package app.model

/**
 * One picture or video for the full-screen viewer (BaseFragment's media helpers). Callers use the
 * URL's hashCode as the id.
 */
data class GalleryItem(
    val id: Int,
    val url: String?,
    val isVideo: Boolean,
    val flag: Boolean = false
)
