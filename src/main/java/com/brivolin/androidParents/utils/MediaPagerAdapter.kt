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
import background.BackgroundScheduler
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
import download.Downloads
import fileio.FileBytes
import imagelistener.ImageLoadListener
import imagesource.ImageSource
import imagetarget.ImageTarget
import mainthread.MainThreadScheduler
import app.model.GalleryItem
import playback.PlaybackEventListener
import app.resources.ViewIds
import subscription.Subscriptions
import viewer.HolderCustomizer
import viewer.MediaData
import viewer.MediaLoader
import viewer.OverlayProvider
import viewer.PagerCallback
import viewholder.MediaHolder
import java.io.File
import java.lang.ref.WeakReference

class MediaPagerAdapter(
    private val mediaList: List<Any>,
    private val activity: FragmentActivity,
    private val mediaFragment: BaseFragment
) : PagerCallback,
    OverlayProvider,
    HolderCustomizer,
    MediaLoader {

    /**
     * Weak references, so pages the pager drops are not kept alive. currentHolderRef is the last
     * video holder set up; boundHolderRef is the last selected holder of any type.
     */
    private var currentHolderRef: WeakReference<MediaHolder>? = null
    private var boundHolderRef: WeakReference<RecyclerView.ViewHolder>? = null
    private var binding: GalleryOverlayBinding? = null
    private var position = 0
    /**
     * Remembers across a drag whether the video was running, so it can resume when scrolling stops
     * on the same page.
     */
    private var videoPlaying = false
    private var downloadBlocked = false
    private var scrolling = false

    private fun getVideoPlayButton(holder: RecyclerView.ViewHolder): ImageView {
        return holder.itemView.findViewById(ViewIds.videoPlayButton)
    }

    private fun getLoadingView(holder: RecyclerView.ViewHolder): ProgressBar {
        return holder.itemView.findViewById(ViewIds.loadingView)
    }

    /**
     * The one-second delay keeps the result toast visible before the download button returns.
     */
    private fun scheduleControlsUpdate() {
        Handler(Looper.getMainLooper()).postDelayed(Runnable { updateProgressVisibility() }, 1000)
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE. The button stays hidden while the pager is scrolling.
     */
    private fun updateProgressVisibility() {
        val buttonBinding = this.binding
        buttonBinding?.downloadButton?.setVisibility(if (!this.scrolling) 0 else 8)
        val progressBinding = this.binding
        progressBinding?.downloadProgress?.setVisibility(8)
    }

    /**
     * Every mediaList entry must be a GalleryItem, or the cast throws.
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
            Subscriptions.subscribe(
                Downloads.start(url).subscribeOn(BackgroundScheduler.get()).observeOn(MainThreadScheduler.get()),
                { throwable ->
                    Toast.makeText(
                        this.activity,
                        "Photo download failed",
                        Toast.LENGTH_LONG
                    ).show()
                    DownloadCache.removeByUrl(url)
                    scheduleControlsUpdate()
                },
                {
                    // Copies the downloaded file to a unique name in the shared pictures folder,
                    // then scans it so gallery apps list it.
                    val savedFile = Downloads.file(url)
                    val uniqueFile: File =
                        KTCommon.getUniqueFile(savedFile, Environment.DIRECTORY_PICTURES)
                    try {
                        val uri = Uri.fromFile(uniqueFile)
                        val outputStream =
                            this.activity.contentResolver.openOutputStream(uri)
                        outputStream?.write(FileBytes.read(savedFile))
                        outputStream?.close()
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
                        e.printStackTrace()
                    }
                    // Runs whether or not the copy succeeded, so the button always comes back
                    // after a second.
                    DownloadCache.removeByUrl(url)
                    scheduleControlsUpdate()
                },
                { progress ->
                    print("${progress.downloadedSize()}/${progress.totalSize()}")
                }
            ).also {
                // The subscription is stored under the page selected when the save was tapped, and
                // it stays there until a callback removes it by URL.
                DownloadCache.putItem(position, DownloadItem(url, it))
                this.showDownloadIcon()
            }
        }
    }

    private fun downloadVideo(url: String?) {
        if (url != null) {
            Subscriptions.subscribe(
                Downloads.start(url).subscribeOn(BackgroundScheduler.get()).observeOn(MainThreadScheduler.get()),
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
                    // Same steps as the photo path, but into the movies folder.
                    val savedFile = Downloads.file(url)
                    val uniqueFile: File =
                        KTCommon.getUniqueFile(savedFile, Environment.DIRECTORY_MOVIES)
                    try {
                        val uri = Uri.fromFile(uniqueFile)
                        val outputStream =
                            this.activity.contentResolver.openOutputStream(uri)
                        outputStream?.write(FileBytes.read(savedFile))
                        outputStream?.close()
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
                    }
                    DownloadCache.removeByUrl(url)
                    scheduleControlsUpdate()
                },
                { progress ->
                    print("${progress.downloadedSize()}/${progress.totalSize()}")
                }
            ).also {
                DownloadCache.putItem(position, DownloadItem(url, it))
                this.showDownloadIcon()
            }
        }
    }

    private fun onVideoClick(view: View) {
        if (view is ExoVideoView2) {
            this.togglePlayback(view)
        }
    }

    private fun onSaveClick(view: View) {
        this.requestPermissionsAndSave()
    }

    private fun showDownloadIcon() {
        val buttonBinding = this.binding
        buttonBinding?.downloadButton?.setVisibility(8)
        val progressBinding = this.binding
        progressBinding?.downloadProgress?.setVisibility(0)
    }

    private fun togglePlayback(exoVideoView: ExoVideoView2) {
        val player = exoVideoView.i()

        if (player != null && player.n()) {
            exoVideoView.g()
        } else {
            exoVideoView.n()
        }
        currentHolderRef?.get()?.let { updateVideoState(it) }
    }

    private fun updateVideoState(holder: MediaHolder) {
        val isVideoPlaying = isPlaying(holder)
        getVideoPlayButton(holder).setVisibility(if (isVideoPlaying) 0 else 8)

        val videoView = holder.binding.videoView
        val player = videoView.i()
        // The spinner shows only while the player reports state 2; with no player it stays hidden.
        getLoadingView(holder).setVisibility(if (player == null || player.k() != 2) 8 else 0)
    }

    // True when the player is not running but reports state 3; the play button shows then.
    private fun isPlaying(holder: MediaHolder): Boolean {
        val videoView = holder.binding.videoView

        val player = videoView.i()
        if ((player == null || !player.n()) && holder.binding.videoView.i()
                ?.k() == 3
        ) {
            return true
        }
        return false
    }

    /**
     * The overlay comes back after a drag, showing progress instead of the button if this page has
     * a running download.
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

    override fun onPageScrollStateChanged(i: Int) {
        super.onPageScrollStateChanged(i)
        Logger.debug("MediaViewer", "Scroll state: %d", i)
        // Only states 0 and 1 are handled; any other value changes nothing.
        if (i == 0) {
            this.scrolling = false
            val downloaded = DownloadCache.getItem(this.position)
            val buttonBinding = this.binding
            buttonBinding?.downloadButton?.setVisibility(if (downloaded == null) 0 else 8)
            val progressBinding = this.binding
            progressBinding?.downloadProgress?.setVisibility(if (downloaded != null) 0 else 8)
            currentHolderRef?.get()?.let { holder ->
                if (holder != this.boundHolderRef?.get()) {
                    this.videoPlaying = false
                    holder.binding.videoView.l()
                } else if (this.videoPlaying) {
                    getVideoPlayButton(holder).setVisibility(8)
                    holder.binding.videoView.n()
                }
            }
        } else if (i == 1) {
            this.scrolling = true
            val buttonBinding = this.binding
            buttonBinding?.downloadButton?.setVisibility(8)
            // Pause the video while the user drags and remember whether it was running.
            if (currentHolderRef?.get() == this.boundHolderRef?.get()) {
                currentHolderRef?.get()?.let { holder ->
                    val player = holder.binding.videoView.i()
                    this.videoPlaying = player != null && player.n()
                    holder.binding.videoView.g()
                    updateVideoState(holder)
                }
            }
        }
    }

    override fun onDrag(viewHolder: RecyclerView.ViewHolder, view: View, fraction: Float) {
        super.onDrag(viewHolder, view, fraction)
        val rootBinding = this.binding
        rootBinding?.root?.setVisibility(8)
    }

    /**
     * Clears both references, so later clicks and scroll events find no holder and leave playback
     * alone.
     */
    override fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {
        super.onRelease(viewHolder, view)
        currentHolderRef?.get()?.let {holder ->
            holder.binding.videoView.k()
        }

        currentHolderRef?.clear()
        boundHolderRef?.clear()
    }

    /**
     * Returns silently for items that are not GalleryItem, for a null URL, or for a holder that is
     * not a MediaHolder. Every player state change refreshes the controls.
     */
    override fun loadVideo(exoVideoView: ExoVideoView2, data: MediaData, viewHolder: RecyclerView.ViewHolder) {
        val mediaItem = data as? GalleryItem ?: return
        val mediaUrl = mediaItem.url

        val url = mediaUrl ?: return
        val holder = viewHolder as? MediaHolder ?: return

        updateVideoState(holder)
        exoVideoView.j(url)
        exoVideoView.setOnClickListener { view -> onVideoClick(view) }
        exoVideoView.b(object : PlaybackEventListener {
            override fun onStateChanged(eventTime: PlaybackEventListener.EventInfo, state: Int) {
                updateVideoState(holder)
            }
        })
    }

    override fun loadImage(view: ImageView, data: MediaData, viewHolder: RecyclerView.ViewHolder) {
        val mediaItem = data as? GalleryItem ?: return
        val mediaUrl = mediaItem.url

        val url = mediaUrl ?: return

        // The spinner is hidden again on both success and failure.
        viewHolder.itemView.findViewById<ProgressBar>(ViewIds.loadingView).visibility = View.VISIBLE
        Glide.with(view).load(url).s0(object : ImageLoadListener<Drawable> {
            override fun onReady(
                resource: Drawable,
                model: Any,
                target: ImageTarget?,
                dataSource: ImageSource,
                isFirstResource: Boolean
            ): Boolean {
                getLoadingView(viewHolder).visibility = View.GONE
                return false
            }

            override fun onFailed(
                e: GlideException?,
                model: Any?,
                target: ImageTarget,
                isFirstResource: Boolean
            ): Boolean {
                viewHolder.itemView.findViewById<ProgressBar>(ViewIds.loadingView).visibility =
                    View.GONE
                return false
            }
        }).c0(view.getDrawable()).into(view)
    }

    /**
     * Every ViewGroup item gets the photo overlay; a MediaHolder also gets the video layout.
     */
    override fun initialize(i: Int, viewHolder: RecyclerView.ViewHolder) {
        val view = viewHolder.itemView
        if (view is ViewGroup) {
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

        if (viewHolder is MediaHolder) {
            val binding = ItemVideoCustomLayoutBinding.inflate(
                LayoutInflater.from(viewHolder.binding.root.context)
            )
            val view = binding.root

            viewHolder.binding.root.addView(view)
        }
    }

    /**
     * All overlay visibility updates go through this binding and do nothing until this runs.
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
        boundHolderRef = WeakReference<RecyclerView.ViewHolder>(viewHolder)
        // Position is stored before the bounds check, so it can exceed mediaList; loadCurrent
        // checks the bounds again before using it.
        position = index

        if (index >= mediaList.size) return

        if (viewHolder is MediaHolder) {
            val holder = viewHolder as MediaHolder
            val videoView = holder.binding.videoView

            holder.binding.imageView.visibility = View.GONE
            updateVideoState(holder)

            videoView.i()?.q(2)
            videoView.setVideoRenderedCallback(object : ExoVideoView.VideoRenderedCallback {
                override fun a(view: ExoVideoView) {
                    updateVideoState(holder)
                }
            })

            // A different page was playing before: stop it.
            if (currentHolderRef?.get() != boundHolderRef?.get()) {
                videoPlaying = false
                holder.binding.videoView.l()
            }

            currentHolderRef = WeakReference<MediaHolder>(holder)

            videoView.n()
            videoView.g()

        } else {
            // A non-video page never resumes playback after scrolling.
            videoPlaying = false
        }
    }

    // Saves the current item once no permission is left to request.
    private fun requestPermissionsAndSave() {
        val perms = KTCommon.getGrantedPermissions(this.activity)
        if (perms.isEmpty()) {
            if (!this.downloadBlocked) {
                this.loadCurrent()
            }
        } else {
            // This branch starts no download.
            mediaFragment.getPermissionLauncher().launch(perms.toTypedArray<String>())
        }
    }
}
