package app.model

/**
 * One cell of the gallery grid (ImageGridAdapter): a picture or video URL from the server.
 */
data class MediaItem(
    val url: String,
    val isVideo: Boolean
)
