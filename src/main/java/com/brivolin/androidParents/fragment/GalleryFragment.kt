/*
 * Shows the current child's gallery of images and videos in a grid, with pull-to-refresh and a
 * filter picker. onCreateView inflates the binding and setupViews wires the listeners, installs an
 * empty ImageGridAdapter and starts the first loadGallery. loadGallery fetches on the IO
 * dispatcher and hands results to the adapter on Main. A picker result changes filterIndex and
 * triggers reloadGallery. Tapping a tile copies the adapter's list into the media viewer. binding
 * is null after onDestroyView, so code that runs after a request finishes reaches views only
 * through safe calls.
 */
package com.brivolin.androidParents.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import adapters.ImageGridAdapter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.brivolin.androidParents.PickerDialogActivity
import com.brivolin.androidParents.utils.AppHelper
import com.brivolin.androidParents.utils.AppSettings
import com.brivolin.androidParents.utils.KTCommon
import com.brivolin.droidsdk.model.ChildItem
import com.brivolin.droidsdk.model.GalleryResponse
import app.common.DensityUtils
import app.common.FontHelper
import app.common.Logger
import app.common.ViewLayoutUtils
import app.ui.binding.GalleryFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.GalleryItem
import app.model.MediaItem as GalleryMedia
import app.resources.StringIds

class GalleryFragment : BaseFragment() {
    private var binding: GalleryFragmentBinding? = null
    /**
     * Indexes both FILTER_TITLES and FILTER_VALUES; 0 selects the unfiltered galleryGetAll request
     * instead of a filtered one.
     */
    private var filterIndex: Int = 0

    private val FILTER_TITLES = arrayOf("All", "My Day", "Milestones")
    private val FILTER_VALUES = Array(3) { "" }
    private val PICKER_REQUEST_CODE = 1001

    /**
     * Fills FILTER_VALUES so that position i pairs with FILTER_TITLES[i]; for example, index 1
     * shows "My Day" and sends "my_day".
     */
    init {
        FILTER_VALUES[0] = "all"
        FILTER_VALUES[1] = "my_day"
        FILTER_VALUES[2] = "milestone"
    }

    companion object {
        fun createInstance(): GalleryFragment {
            return GalleryFragment()
        }
    }

    override fun onVisible() {
    }

    private fun openPicker() {
        val newIntent = Intent(activity, PickerDialogActivity::class.java)
        // The picker receives every title plus the current index, so it can show the active filter
        // as selected.
        newIntent.putExtra("contents", FILTER_TITLES)
        newIntent.putExtra("title", resources.getString(StringIds.milestone_group))
        newIntent.putExtra("index", filterIndex)
        // The choice comes back through onActivityResult, which matches it by PICKER_REQUEST_CODE.
        startActivityForResult(newIntent, PICKER_REQUEST_CODE)
    }

    private fun setupViews() {
        FontHelper.setRegularText(binding!!.txtHeader, 16f)
        ViewLayoutUtils.setHeight(binding!!.rlHeader, 53)
        FontHelper.setRegularText(binding!!.txtTotalEmpty, 17f)
        ViewLayoutUtils.setHeight(binding!!.rlViewing, 110)
        ViewLayoutUtils.setMargin(binding!!.rlViewing, 30)
        ViewLayoutUtils.setWidth(binding!!.rlViewingContent, 400)
        ViewLayoutUtils.setPadding(binding!!.imageGridView, 25)
        FontHelper.setRegularText(binding!!.txtViewingType, 19f)
        binding!!.rlViewingContent.setOnClickListener { this.onPickerClick(it) }
        binding!!.pullToRefresh.setOnRefreshListener { this.onRefresh() }

        val context = context
        // The adapter is created only while a context and an activity are attached; without it,
        // the later `as? ImageGridAdapter` casts yield null, so loads and taps change nothing on
        // screen.
        if (context != null) {
            binding!!.llTotalEmptyContent.visibility = View.GONE
            val hostActivity = activity
            if (hostActivity != null) {
                val adapter = ImageGridAdapter(context, hostActivity, ArrayList<GalleryMedia>())
                binding!!.imageGridView.setAdapter(adapter)
            }
        }

        binding!!.imageGridView.setOnItemClickListener { p, v, pos, id -> this.onItemClick(p, v, pos, id) }
        // The first fetch starts as soon as the listeners and adapter are in place.
        loadGallery()
    }

    private fun onPickerClick(view: View) {
        openPicker()
    }

    private fun onRefresh() {
        loadGallery()
    }

    private fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val adapter = binding!!.imageGridView.adapter as? ImageGridAdapter
        if (adapter != null) {
            // Rebuilds the viewer's list from the adapter's current items in grid order, so the
            // tapped position opens the same item; each item's id is derived from its URL
            // hashCode.
            clearMediaItems()
            for (model in adapter.imageUrls) {
                addMediaItem(GalleryItem(model.url.hashCode(), model.url, model.isVideo))
            }

            showMediaViewer(position, 0)
        }
    }

    private fun loadGallery() {
        // The child and token are read before the coroutine starts, so the request uses the values
        // present when the load was triggered.
        val child: ChildItem? = mAppGlobal.currentChild
        val token: String = AppSettings.instance.authToken
        // Run on background thread
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                if (child != null) {
                    val authorization = "Bearer $token"
                    val response: GalleryResponse
                    // When filterIndex is 0, the request has no filter value; otherwise,
                    // FILTER_VALUES[filterIndex] is sent, for example "milestone" for index 2.
                    if (filterIndex == 0) {
                        response = AppHelper.apiClient.galleryGetAll(
                            child.cid,
                            authorization
                        )
                    } else {
                        response = AppHelper
                            .apiClient.galleryGetFiltered(child.cid, FILTER_VALUES[filterIndex], authorization)
                    }

                    // A 403 status ends the session by logging out and opening the login screen on
                    // the main thread.
                    if (response.status == 403) {
                        // Run on UI tread
                        withContext(
                            Dispatchers.Main
                        ) {
                            KTCommon.logOutAndOpenLogin(context, binding?.root)
                        }
                    }else{
                        if (response.data != null) {
                            val data = response.data
                            val imageUrls: ArrayList<GalleryMedia> = ArrayList()
                            // Each URL is marked as a video only if it ends with ".mp4", compared
                            // case-sensitively, so "clip.MP4" is treated as an image.
                            for (url in data) {
                                imageUrls.add(GalleryMedia(
                                    url, url.endsWith(
                                        ".mp4"
                                    )
                                )
                                )
                            }

                            // Run on UI tread
                            withContext(
                                Dispatchers.Main
                            ) {
                                // If the view was destroyed while the request ran, binding is null
                                // and these safe calls skip the update.
                                binding?.pullToRefresh?.isRefreshing = false

                                val adapter = binding?.imageGridView?.adapter as? ImageGridAdapter
                                if (adapter != null) {
                                    adapter.replaceImages(imageUrls)
                                }
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                binding?.pullToRefresh?.isRefreshing = false
                            }
                        }
                    }
                }else{
                    withContext(Dispatchers.Main) {
                        binding?.pullToRefresh?.isRefreshing = false
                    }
                }

            } catch (e: Exception) {
                // Run on UI tread
                withContext(
                    Dispatchers.Main
                ) {
                    // Any exception from the request or the result handling lands here; the
                    // spinner is stopped and the failure is logged.
                    binding?.pullToRefresh?.isRefreshing = false
                    Logger.log("GalleryFragment", "No gallery found")
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Empties the grid first so results from the previous filter are not shown while the new ones
     * load.
     */
    fun reloadGallery(){
        val adapter = binding?.imageGridView?.adapter as? ImageGridAdapter
        if(adapter != null) {
            adapter.clear()
        }

        // The spinner is turned on directly because setting it in code does not fire the
        // pull-to-refresh listener.
        binding!!.pullToRefresh.setRefreshing(true)

        loadGallery()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == PICKER_REQUEST_CODE) {
            // If data is null or the extra is absent, the index falls back to 0, the "All" filter.
            filterIndex = data?.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0) ?: 0
            binding!!.txtViewingType.setText(FILTER_TITLES[filterIndex])

            reloadGallery()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GalleryFragmentBinding.inflate(inflater, container, false)
        setupViews()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The insets listener is attached here because onCreateView has already inflated the
        // binding.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding!!.imageGridView
        ) { v, windowInsets -> this.applyWindowInsets(v, windowInsets) }
    }

    override fun refreshFragment(refresh: Boolean) {
        // Clears the base class's needRefresh flag, then reloads with the current filter without
        // emptying the grid first.
        needRefresh = false
        binding!!.pullToRefresh.setRefreshing(true)

        loadGallery()
    }

    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val context = context
        // The extra bottom space is 10dp converted to pixels; for example, at density 2.0 that is
        // 20px, so a 48px bottom bar gives 68px of bottom padding. Without a context, no extra
        // space is added.
        val dCInPx =
            if (context != null)
                DensityUtils.dpToPx(10f, context)
            else
                0
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(insets.left, 0, insets.right, insets.bottom + dCInPx)
        // Returning CONSUMED stops these insets from being passed on to the grid's children.
        return WindowInsetsCompat.CONSUMED
    }
}
