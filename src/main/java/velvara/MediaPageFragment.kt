/*
 * Shows one media page: an image loaded by Glide, or, when there is only a video URL, a thumbnail
 * taken from the video, with a play icon whenever a video URL is set. newInstance puts a
 * MediaPageInfo into the arguments, onCreate reads it back and picks up the host activity as a
 * MediaSelectionListener, and onViewCreated binds the views. A tap on the image sends the item's
 * position and parentIndex to that listener. The binding exists only from onCreateView to
 * onDestroyView, so the Glide callbacks read it through the nullable field.
 */
package velvara

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brivolin.androidParents.utils.AppHelper
import app.ui.binding.MediaPageBinding

class MediaPageFragment : Fragment() {

	/**
	 * Non-null only between onCreateView and onDestroyView, and reset to null on destroy so the
	 * fragment does not keep the old view tree.
	 */
	private var binding: MediaPageBinding? = null

	private lateinit var mediaInfo: MediaPageInfo

	private var listener: MediaSelectionListener? = null

	/**
	 * Non-null shortcut to binding; it throws if used while no view exists.
	 */
	private val _binding: MediaPageBinding get() = binding!!

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.run {
			// API 33 and above use the typed getParcelable overload; both branches throw if the
			// argument is absent, so the fragment has to be built through newInstance.
			mediaInfo = if (Build.VERSION.SDK_INT >= 33)
				getParcelable(PARAM_MEDIA_PAGE_INFO, MediaPageInfo::class.java)!!
			else getParcelable(PARAM_MEDIA_PAGE_INFO)!!
		}
		// Stays null when the host activity does not implement MediaSelectionListener, and taps
		// are then dropped.
		listener = activity as? MediaSelectionListener
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		binding = MediaPageBinding.inflate(inflater, container, false)
		return _binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		_binding.run {
			val media = mediaInfo
			imgExtra.run {
				// Clears any earlier picture before a new load fills the view.
				setImageDrawable(null)
				setImageBitmap(null)
			}
			imgPlay.visibility = if (media.videoUrl == null) GONE else VISIBLE
			imgExtra.setOnClickListener { onImageClick(it) }
			// An image URL takes priority over a video URL, and the loading view stays visible
			// until Glide reports success or failure.
			if (media.imageUrl != null) {
				loadingMediaView.visibility = VISIBLE
				context?.run {
					Glide.with(this)
							.asDrawable()
							.load(media.imageUrl)
							.listener(object : RequestListener<Drawable> {
								override fun onLoadFailed(
										e: GlideException?,
										model: Any?,
										target: Target<Drawable>,
										isFirstResource: Boolean
								): Boolean {
									// The view may already be destroyed when loading ends
									binding?.loadingMediaView?.visibility = GONE
									// Returning false lets Glide carry on with its normal failure
									// handling.
									return false
								}

								override fun onResourceReady(
										resource: Drawable,
										model: Any,
										target: Target<Drawable>?,
										dataSource: DataSource,
										isFirstResource: Boolean
								): Boolean {
									binding?.loadingMediaView?.visibility = GONE
									// Returning false lets Glide set the drawable on imgExtra
									// itself.
									return false
								}
							})
							.centerCrop()
							.into(imgExtra)
				}
			} else if (media.videoUrl != null) {
				// Without an image, show a thumbnail taken from the video
				loadingMediaView.visibility = GONE
				AppHelper.loadThumbnailAsync(activity, media.videoUrl, imgExtra, null)
			}
		}
	}

	private fun onImageClick(view: View) {
		dispatchMediaClick()
	}

	private fun dispatchMediaClick() {
		listener?.onMediaSelected(mediaInfo.position, mediaInfo.parentIndex)
	}

	companion object {

		private const val PARAM_MEDIA_PAGE_INFO = "media_page_info"

		fun newInstance(info: MediaPageInfo) =
				MediaPageFragment().apply {
					arguments = Bundle().apply {
						putParcelable(PARAM_MEDIA_PAGE_INFO, info)
					}
				}
	}
}
