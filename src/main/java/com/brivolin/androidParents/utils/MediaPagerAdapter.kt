/*
 * Implements the image viewer library's callback interfaces to draw the overlay and per-page
 * layouts, bind photos through Glide and videos through ExoVideoView2, and save the shown item to
 * device storage. The viewer calls provideView once for the overlay, initialize for each page
 * holder, load to bind content, and onPageSelected, onPageScrollStateChanged, onDrag, onRestore
 * and onRelease as the user pages and drags. onPageSelected sets position, both holder references
 * and videoPlaying, and the scroll callbacks read them to pause or resume. Saving runs
 * requestPermissionsAndSave, then loadCurrent, then a download method that records itself in
 * DownloadCache under position.
 */
package com.brivolin.androidParents.utils

import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.schedulers.Schedulers
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.brivolin.androidParents.fragment.BaseFragment
import common.DownloadItem
import app.common.Logger
import app.ui.binding.GalleryOverlayBinding
import app.ui.binding.ItemVideoCustomLayoutBinding
import app.ui.binding.PhotoCustomBinding
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.model.GalleryItem
import com.google.android.exoplayer2.analytics.AnalyticsListener
import app.resources.ViewIds
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.github.iielse.imageviewer.core.VHCustomizer
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.ViewerCallback
import com.github.iielse.imageviewer.viewholders.VideoViewHolder
import java.io.File
import java.lang.ref.WeakReference

/**
 * loadCurrent casts mediaList elements to GalleryItem by index, so every element it reaches must
 * be one.
 */
class MediaPagerAdapter(
    private val mediaList: List<Any>,
    private val activity: FragmentActivity,
    private val mediaFragment: BaseFragment
) : ViewerCallback,
    OverlayCustomizer,
    VHCustomizer,
    ImageLoader {

    /**
     * The VideoViewHolder last prepared in onPageSelected, held weakly so a recycled holder is not
     * kept alive. Comparing it with boundHolderRef tells whether the prepared video is still on
     * the selected page.
     */
    private var currentHolderRef: WeakReference<VideoViewHolder>? = null
    /**
     * Holder of the most recently selected page, whether it shows video or photo.
     */
    private var boundHolderRef: WeakReference<RecyclerView.ViewHolder>? = null
    /**
     * Overlay binding set in provideView. It stays null until then, so every overlay update goes
     * through a safe call and does nothing before that.
     */
    private var binding: GalleryOverlayBinding? = null
    /**
     * Index of the selected page. It is also the DownloadCache key used to record a download and
     * to decide between button and progress bar.
     */
    private var position = 0
    /**
     * Whether the selected video was playing when a drag began. It is read when the pager goes
     * idle to decide whether to resume.
     */
    private var videoPlaying = false
    private var downloadBlocked = false
    /**
     * True from scroll state 1 until state 0, so a download that ends mid-drag does not bring the
     * button back.
     */
    private var scrolling = false

    private fun getVideoPlayButton(holder: RecyclerView.ViewHolder): ImageView {
        return holder.itemView.findViewById(ViewIds.videoPlayButton)
    }

    private fun getLoadingView(holder: RecyclerView.ViewHolder): ProgressBar {
        return holder.itemView.findViewById(ViewIds.loadingView)
    }

    /**
     * Restores the controls one second later on the main looper. It is called after a download
     * ends, when removeByUrl has already dropped the cache entry.
     */
    private fun scheduleControlsUpdate() {
        Handler(Looper.getMainLooper()).postDelayed(Runnable { updateProgressVisibility() }, 1000)
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE. The button shows only when no drag is in progress, and
     * the progress bar always hides.
     */
    private fun updateProgressVisibility() {
        val buttonBinding = this.binding
        buttonBinding?.downloadButton?.setVisibility(if (!this.scrolling) 0 else 8)
        val progressBinding = this.binding
        progressBinding?.downloadProgress?.setVisibility(8)
    }

    /**
     * onPageSelected can store an index past the list end, so this guard is what keeps the get
     * from throwing.
     */
    private fun loadCurrent() {
        if (this.position < this.mediaList.size) {
            val item = this.mediaList.get(this.position) as GalleryItem
            if (item.isVideo) {
                downloadVideo(item.url)
            } else {
                downloadPhoto(item.url)
            }
        }
    }

    private fun downloadPhoto(url: String?) {
        if (url != null) {
            // The download runs on the io scheduler and its callbacks on the main thread, where
            // the toasts and view changes happen. subscribeBy receives onError, onComplete and
            // onNext in that order.
            url.download().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                { throwable ->
                    Toast.makeText(
                        this.activity,
                        "Photo download failed",
                        Toast.LENGTH_LONG
                    ).show()
                    // On error, every cache entry for this URL is dropped so the overlay can leave
                    // progress mode.
                    DownloadCache.removeByUrl(url)
                    scheduleControlsUpdate()
                },
                {
                    // On completion, the bytes of the downloaded file are copied into the file
                    // returned by KTCommon.getUniqueFile for the pictures directory, and the media
                    // scanner is asked to index it. readBytes holds the whole file in memory.
                    val savedFile = url.file()
                    val uniqueFile: File =
                        KTCommon.getUniqueFile(savedFile, Environment.DIRECTORY_PICTURES)
                    try {
                        val uri = Uri.fromFile(uniqueFile)
                        val outputStream =
                            this.activity.contentResolver.openOutputStream(uri)
                        outputStream?.use { it.write(savedFile.readBytes()) }
                        MediaScannerConnection.scanFile(
                            this.activity,
                            arrayOf(uniqueFile.toString()),
                            null,
                            null
                        )
                        Toast.makeText(
                            this.activity,
                            "Photo downloaded successfully",
                            Toast.LENGTH_LONG
                        ).show()
                    } catch (e: Exception) {
                        // A failure in opening, writing or scanning lands here, and the cache
                        // cleanup below still runs.
                        e.printStackTrace()
                        Toast.makeText(
                            this.activity,
                            "Photo download failed",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // Runs after both outcomes of the copy so the overlay returns to the button.
                    DownloadCache.removeByUrl(url)
                    scheduleControlsUpdate()
                },
                { progress ->
                    print("${progress.downloadSize}/${progress.totalSize}")
                }
            ).also {
                // The disposable is stored under the position current at subscribe time. If the
                // user pages away, the entry stays with the page that started it, which is what
                // onRestore and the idle scroll state look up.
                DownloadCache.putItem(position, DownloadItem(url, it))
                this.showDownloadIcon()
            }
        }
    }

    /**
     * Same flow as downloadPhoto, except the copy goes under the movies directory and the toasts
     * name video.
     */
    private fun downloadVideo(url: String?) {
        if (url != null) {
            url.download().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                { throwable ->
                    Toast.makeText(
                        this.activity,
                        "Video download failed",
                        Toast.LENGTH_LONG
                    ).show()
                    DownloadCache.removeByUrl(url)
                    scheduleControlsUpdate()
                },
                {
                    val savedFile = url.file()
                    val uniqueFile: File =
                        KTCommon.getUniqueFile(savedFile, Environment.DIRECTORY_MOVIES)
                    try {
                        val uri = Uri.fromFile(uniqueFile)
                        val outputStream =
                            this.activity.contentResolver.openOutputStream(uri)
                        outputStream?.use { it.write(savedFile.readBytes()) }
                        MediaScannerConnection.scanFile(
                            this.activity,
                            arrayOf(uniqueFile.toString()),
                            null,
                            null
                        )
                        Toast.makeText(
                            this.activity,
                            "Video downloaded successfully",
                            Toast.LENGTH_LONG
                        ).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(
                            this.activity,
                            "Video download failed",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    DownloadCache.removeByUrl(url)
                    scheduleControlsUpdate()
                },
                { progress ->
                    print("${progress.downloadSize}/${progress.totalSize}")
                }
            ).also {
                DownloadCache.putItem(position, DownloadItem(url, it))
                this.showDownloadIcon()
            }
        }
    }

    /**
     * Click listener set on each video view in load. Views of other types are ignored.
     */
    private fun onVideoClick(view: View) {
        if (view is ExoVideoView2) {
            this.togglePlayback(view)
        }
    }

    private fun onSaveClick(view: View) {
        this.requestPermissionsAndSave()
    }

    /**
     * Progress mode: the download button hides and the progress bar shows.
     */
    private fun showDownloadIcon() {
        val buttonBinding = this.binding
        buttonBinding?.downloadButton?.setVisibility(8)
        val progressBinding = this.binding
        progressBinding?.downloadProgress?.setVisibility(0)
    }

    /**
     * Pauses when a player exists and reports playing. Otherwise it resumes, even with no player.
     * It then refreshes the holder from the last page selection, not necessarily the holder of the
     * clicked view.
     */
    private fun togglePlayback(exoVideoView: ExoVideoView2) {
        val player = exoVideoView.player()

        if (player != null && player.isPlaying) {
            exoVideoView.pause()
        } else {
            exoVideoView.resume()
        }
        currentHolderRef?.get()?.let { updateVideoState(it) }
    }

    /**
     * The play button shows when isPlaying returns true. The loading spinner shows only while the
     * player reports playback state 2 and hides when there is no player.
     */
    private fun updateVideoState(holder: VideoViewHolder) {
        val isVideoPlaying = isPlaying(holder)
        getVideoPlayButton(holder).setVisibility(if (isVideoPlaying) 0 else 8)

        val videoView = holder.binding.videoView
        val player = videoView.player()
        getLoadingView(holder).setVisibility(if (player == null || player.playbackState != 2) 8 else 0)
    }

    // True when the player is not running but reports state 3; the play button shows then.
    private fun isPlaying(holder: VideoViewHolder): Boolean {
        val videoView = holder.binding.videoView

        val player = videoView.player()
        // A paused player in state 3 gives true, so the play button shows. A running player gives
        // false, so the button hides. A missing player gives null here and so false.
        if ((player == null || !player.isPlaying) && holder.binding.videoView.player()
                ?.playbackState == 3
        ) {
            return true
        }
        return false
    }

    /**
     * Called when a drag ends without dismissing. It shows the overlay again and picks button or
     * progress bar by whether DownloadCache holds an entry for position.
     */
    override fun onRestore(viewHolder: RecyclerView.ViewHolder, view: View, fraction: Float) {
        super.onRestore(viewHolder, view, fraction)
        val downloaded = DownloadCache.getItem(this.position)
        val rootBinding = this.binding
        rootBinding?.root?.setVisibility(0)
        val buttonBinding = this.binding
        buttonBinding?.downloadButton?.setVisibility(if (downloaded == null) 0 else 8)
        val progressBinding = this.binding
        progressBinding?.downloadProgress?.setVisibility(if (downloaded == null) 8 else 0)
    }

    /**
     * State 0 is idle and 1 is dragging. Any other value only logs.
     */
    override fun onPageScrollStateChanged(i: Int) {
        super.onPageScrollStateChanged(i)
        Logger.debug("MediaViewer", "Scroll state: %d", i)
        if (i == 0) {
            this.scrolling = false
            val downloaded = DownloadCache.getItem(this.position)
            val buttonBinding = this.binding
            buttonBinding?.downloadButton?.setVisibility(if (downloaded == null) 0 else 8)
            val progressBinding = this.binding
            progressBinding?.downloadProgress?.setVisibility(if (downloaded != null) 0 else 8)
            // Once idle, a prepared video that is no longer on the selected page is reset. If it
            // is still selected and was playing at drag start, it resumes with the play button
            // hidden.
            currentHolderRef?.get()?.let { holder ->
                if (holder != this.boundHolderRef?.get()) {
                    this.videoPlaying = false
                    holder.binding.videoView.reset()
                } else if (this.videoPlaying) {
                    getVideoPlayButton(holder).setVisibility(8)
                    holder.binding.videoView.resume()
                }
            }
        } else if (i == 1) {
            this.scrolling = true
            val buttonBinding = this.binding
            buttonBinding?.downloadButton?.setVisibility(8)
            // Pause the video while the user drags and remember whether it was running.
            if (currentHolderRef?.get() == this.boundHolderRef?.get()) {
                currentHolderRef?.get()?.let { holder ->
                    val player = holder.binding.videoView.player()
                    this.videoPlaying = player != null && player.isPlaying
                    holder.binding.videoView.pause()
                    updateVideoState(holder)
                }
            }
        }
    }

    /**
     * Hides the whole overlay while the page follows the finger. onRestore shows it again.
     */
    override fun onDrag(viewHolder: RecyclerView.ViewHolder, view: View, fraction: Float) {
        super.onDrag(viewHolder, view, fraction)
        val rootBinding = this.binding
        rootBinding?.root?.setVisibility(8)
    }

    /**
     * Releases the prepared player and clears both references. After this, the scroll callbacks
     * and togglePlayback find no holder and skip their holder work.
     */
    override fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {
        super.onRelease(viewHolder, view)
        currentHolderRef?.get()?.let {holder ->
            holder.binding.videoView.release()
        }

        currentHolderRef?.clear()
        boundHolderRef?.clear()
    }

    /**
     * Returns silently for items that are not GalleryItem, for a null URL, or for a holder that is
     * not a VideoViewHolder. Every player state change refreshes the controls.
     */
    override fun load(exoVideoView: ExoVideoView2, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        // Any item that is not a GalleryItem, a null URL or a holder of another type ends the call
        // with nothing bound.
        val mediaItem = data as? GalleryItem ?: return
        val mediaUrl = mediaItem.url

        val url = mediaUrl ?: return
        val holder = viewHolder as? VideoViewHolder ?: return

        updateVideoState(holder)
        // The first state refresh runs before prepare. After that, the analytics listener
        // refreshes the controls on each playback state change. Each call to load adds one more
        // listener to the view.
        exoVideoView.prepare(url)
        exoVideoView.setOnClickListener { view -> onVideoClick(view) }
        exoVideoView.addAnalyticsListener(object : AnalyticsListener {
            override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
                updateVideoState(holder)
            }
        })
    }

    override fun load(view: ImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        val mediaItem = data as? GalleryItem ?: return
        val mediaUrl = mediaItem.url

        val url = mediaUrl ?: return

        // The spinner shows until Glide reports either outcome. Both handlers return false so
        // Glide still applies the image or error to the target. The current drawable serves as
        // placeholder.
        viewHolder.itemView.findViewById<ProgressBar>(ViewIds.loadingView)!!.visibility = View.VISIBLE
        Glide.with(view).load(url).addListener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                getLoadingView(viewHolder).visibility = View.GONE
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                viewHolder.itemView.findViewById<ProgressBar>(ViewIds.loadingView)!!.visibility =
                    View.GONE
                return false
            }
        }).placeholder(view.getDrawable()).into(view)
    }

    /**
     * Every ViewGroup item gets the photo overlay; a VideoViewHolder also gets the video layout.
     */
    override fun initialize(i: Int, viewHolder: RecyclerView.ViewHolder) {
        val view = viewHolder.itemView
        if (view is ViewGroup) {
            // Inflated without attaching and then added with addView, so the overlay goes after
            // the page's existing children and draws on top of them.
            val viewGroup = view as ViewGroup
            viewGroup
                .addView(
                    PhotoCustomBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup as ViewGroup?,
                        false
                    ).root
                )
        }

        if (viewHolder is VideoViewHolder) {
            // Inflated with no parent, so its root gets default layout params when added to the
            // holder's root.
            val binding = ItemVideoCustomLayoutBinding.inflate(
                LayoutInflater.from(viewHolder.binding.root.context)
            )
            val view = binding.root

            viewHolder.binding.root.addView(view)
        }
    }

    /**
     * The stored binding is the one every visibility update in this class works on. Each call
     * replaces it.
     */
    override fun provideView(parent: ViewGroup): View {
        val galleryBinding =
            GalleryOverlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding = galleryBinding
        galleryBinding.downloadButton.setOnClickListener { view: View -> onSaveClick(view) }
        return galleryBinding.root
    }

    override fun onPageSelected(index: Int, viewHolder: RecyclerView.ViewHolder) {
        super.onPageSelected(index, viewHolder)
        // The holder and position are stored before the bounds check, so a past-the-end index
        // still becomes the DownloadCache key.
        boundHolderRef = WeakReference<RecyclerView.ViewHolder>(viewHolder)
        position = index

        if (index >= mediaList.size) return

        if (viewHolder is VideoViewHolder) {
            val holder = viewHolder as VideoViewHolder
            val videoView = holder.binding.videoView

            // The video page hides its still image so the video view is what shows.
            holder.binding.imageView.visibility = View.GONE
            updateVideoState(holder)

            videoView.player()?.setRepeatMode(2)
            // Refreshes the controls once the first frame renders, since the play button depends
            // on player state.
            videoView.setVideoRenderedCallback(object : ExoVideoView.VideoRenderedListener {
                override fun onRendered(view: ExoVideoView) {
                    updateVideoState(holder)
                }
            })

            // A different page was playing before: stop it.
            if (currentHolderRef?.get() != boundHolderRef?.get()) {
                videoPlaying = false
                holder.binding.videoView.reset()
            }

            // Stored only for video pages, so after a photo page the reference still points at the
            // last video holder.
            currentHolderRef = WeakReference<VideoViewHolder>(holder)

            // Resuming and then pausing at once leaves the new page paused instead of starting
            // playback on selection.
            videoView.resume()
            videoView.pause()

        } else {
            // A photo page clears the flag so the next idle scroll state does not resume a video.
            videoPlaying = false
        }
    }

    // Saves the current item once no permission is left to request.
    private fun requestPermissionsAndSave() {
        // A non-empty list from KTCommon.getGrantedPermissions goes to the fragment's permission
        // launcher, and nothing is saved in this call. With an empty list, the save proceeds
        // unless downloadBlocked is set.
        val perms = KTCommon.getGrantedPermissions(this.activity)
        if (perms.isEmpty()) {
            if (!this.downloadBlocked) {
                this.loadCurrent()
            }
        } else {
            mediaFragment.getPermissionLauncher().launch(perms.toTypedArray<String>())
        }
    }
}
