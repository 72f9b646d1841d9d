/*
 * Shows one video item: a thumbnail, the item name, a text built with the child's name, and a
 * button that opens the video URL. newInstance stores a VelvaRaInfo and the child name in the
 * arguments, and onCreate reads them back. onCreateView inflates the binding, applies fixed dp
 * sizes, margins, paddings and text styles, and creates the ActivityLauncher; onViewCreated then
 * fills in the texts and the thumbnail. The button hands the video URL to an ACTION_VIEW intent
 * through that launcher, and only a RESULT_OK result is logged.
 */
package velvara

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brivolin.androidParents.ActivityLauncher
import com.brivolin.androidParents.utils.AppHelper
import app.common.Logger
import common.setBoldText
import common.setMarginDp
import common.setMarginTopDp
import common.setPaddingDp
import common.setPaddingRectDp
import common.setPaddingStartDp
import common.setRegularText
import common.setSizeDp
import app.ui.binding.VelvaRaBinding
import app.resources.StringIds
import androidx.activity.result.ActivityResult

class VelvaRaFragment : Fragment() {

	private var binding: VelvaRaBinding? = null

	private lateinit var marcoInfo: VelvaRaInfo
	private lateinit var childName: String

	private val _binding: VelvaRaBinding get() = binding!!

	private lateinit var launcher: ActivityLauncher

	private fun onPlayClicked(view: View) {
		openVideo(marcoInfo.videoUrl)
	}

	/**
	 * Targets the package in MARCO_POLO_PACKAGE only when AppHelper reports it installed;
	 * otherwise the system picks any app that handles the URI.
	 */
	private fun openVideo(url: String?) {
		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
			// Open the link in the Marco Polo app when it is installed
			if (AppHelper.isPackageInstalled(context, MARCO_POLO_PACKAGE)) {
				setPackage(MARCO_POLO_PACKAGE)
			}
		}
		// The launcher's result is cast to ActivityResult before onVideoResult checks its code.
		launcher.launch(intent) { onVideoResult(it as ActivityResult) }
	}

	private fun onVideoResult(result: ActivityResult) {
		if (result.resultCode == RESULT_OK) {
			Logger.log("MarcoView", "watched video")
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.run {
			marcoInfo = getParcelable(PARAM_MARCO_INFO)!!
			// The child name falls back to a default when the argument is absent.
			childName = getString(PARAM_CHILD_NAME, "")
		}
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		binding = VelvaRaBinding.inflate(inflater, container, false)
		_binding.apply {
			root.setPaddingDp(24)
			velvaRaImage.apply {
				setSizeDp(180, 28)
				setMarginDp(18)
			}
			itemImage.setSizeDp(182, 124)
			itemName.apply {
				setBoldText(14f)
				setPaddingStartDp(16)
			}
			itemContent.setRegularText(14f)
			btnVelvaRa.apply {
				setBoldText(14f)
				setPaddingRectDp(18, 12, 18, 12)
			}
			buttonsContainer.apply {
				setMarginTopDp(21)
				setMarginDp(26)
			}
		}
		// Created here, before onViewCreated sets the button listener, so launcher is ready by the
		// time openVideo can run.
		launcher = ActivityLauncher.create(this)
		return _binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onResume() {
		super.onResume()
		// Asks for a fresh layout pass each time the fragment returns to the foreground.
		_binding.root.requestLayout()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		_binding.apply {
			btnVelvaRa.setOnClickListener { onPlayClicked(it) }
			itemName.text = marcoInfo.itemName
			itemContent.text = getString(StringIds.strVelvaRaItemContent, childName)
			context?.run {
				// DiskCacheStrategy.NONE keeps the thumbnail out of Glide's disk cache, and
				// dontAnimate shows it without a fade-in.
				Glide.with(this)
						.asDrawable()
						.load(marcoInfo.thumbnailUrl)
						.diskCacheStrategy(DiskCacheStrategy.NONE)
						.dontAnimate()
						.into(itemImage)
			}
		}
	}

	companion object {

		private const val PARAM_MARCO_INFO = "param_marco_info"
		private const val PARAM_CHILD_NAME = "param_child_name"
		private const val MARCO_POLO_PACKAGE = "com.gomarcopolo.schooledition"

		/**
		 * param2 is the child name that onViewCreated puts into the item content text.
		 */
		fun newInstance(info: VelvaRaInfo, param2: String) =
				VelvaRaFragment().apply {
					arguments = Bundle().apply {
						putParcelable(PARAM_MARCO_INFO, info)
						putString(PARAM_CHILD_NAME, param2)
					}
				}
	}
}
