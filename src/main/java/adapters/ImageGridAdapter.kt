/*
 * Fills a grid through BaseAdapter from a list of MediaItem that is shared with the caller.
 * getView reuses or inflates a cell, then sets its spinner and play overlay by item type. Images
 * load through Glide with a listener that hides the spinners once the load ends either way, and
 * videos get a thumbnail from AppHelper.loadThumbnailAsync. clear and replaceImages change the
 * shared list in place and then notify the grid so it redraws.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import app.model.MediaItem
import app.resources.LayoutIds
import app.resources.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.brivolin.androidParents.utils.AppHelper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageGridAdapter(
    private val context: Context,
    private val activity: Activity,
    val imageUrls: ArrayList<MediaItem>
) : BaseAdapter() {
    override fun getCount(): Int {
        return imageUrls.size
    }

    override fun getItem(position: Int): Any {
        return imageUrls[position]
    }

    /**
     * The id is just the position, so an id names a different item once the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        val item: MediaItem = imageUrls[position]

        // Inflates only when the grid offers no recycled cell to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutIds.item_image_grid, parent, false)
        }

        convertView?.let {
            val imageView = it.findViewById<ImageView?>(ViewIds.gridImageView)
            // The !! makes getView throw if the cell layout lacks any of these three views.
            val imageProgressView = it.findViewById<ProgressBar>(ViewIds.imageProgressView)!!
            val videoProgressView = it.findViewById<ProgressBar>(ViewIds.videoProgressView)!!
            val videoPlayButton = it.findViewById<ImageView>(ViewIds.videoPlayButton)!!

            // Show the loading spinner for images only
            imageProgressView.setVisibility(if (!item.isVideo) View.VISIBLE else View.GONE)
            videoProgressView.visibility = View.GONE

            // Show play button overlay ONLY for videos
            videoPlayButton.visibility = if (item.isVideo) View.VISIBLE else View.GONE

            // Blanks the cell first, so a recycled cell does not keep showing the previous item's
            // picture while the new load runs.
            imageView?.setImageDrawable(null)

            // Load content (images or video thumbnails)
            if (imageView != null) {
                if (item.isVideo) {
                    // Cancels any Glide request still pending on this view from an earlier image
                    // item, so it cannot later overwrite the video thumbnail.
                    Glide.with(context).clear(imageView)
                    AppHelper.loadThumbnailAsync(activity, item.url, imageView, null)
                } else {
                    // Waits up to 30000 ms and skips the disk cache, so every bind fetches again.
                    // The listener hides the spinners whether the load succeeds or fails.
                    Glide.with(context)
                        .asDrawable()
                        .load(item.url)
                        .timeout(30000)
                        .listener(ImageLoadListener(imageProgressView, videoProgressView))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .into(imageView)
                }
            }
        }

        // Return the recycled or newly inflated view
        return convertView ?: LayoutInflater.from(context).inflate(LayoutIds.item_image_grid, parent, false)

    }
    fun clear(){
        imageUrls.clear()
        notifyDataSetChanged()
    }

    /**
     * Keeps the same list instance, so any outside reference to imageUrls sees the new contents.
     */
    fun replaceImages(newImageUrls: ArrayList<MediaItem>) {
        imageUrls.clear()
        imageUrls.addAll(newImageUrls)
        notifyDataSetChanged()
    }

    /**
     * Holds the spinners of one cell so the Glide callbacks can hide them.
     */
    private class ImageLoadListener(
        private val imageProgress: ProgressBar,
        private val videoProgress: ProgressBar
    ) : RequestListener<Drawable?> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>,
            isFirstResource: Boolean
        ): Boolean {
            imageProgress.setVisibility(View.GONE)
            videoProgress.visibility = View.GONE
            // Returning false lets Glide go on with its own failure handling on the target.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable?>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            imageProgress.setVisibility(View.GONE)
            videoProgress.visibility = View.GONE
            // Returning false lets Glide put the drawable into the ImageView itself.
            return false
        }
    }
}
