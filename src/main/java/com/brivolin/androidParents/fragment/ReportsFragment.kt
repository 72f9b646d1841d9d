/*
 * Shows a paged list of reports for the selected child: it fetches each page from the API on an IO
 * coroutine, turns the map response into ReportItem rows and applies the result on the main
 * thread. setupViews creates the adapter and the pagination helper. The helper's listener calls
 * loadReports only while load-more is enabled, no load is running and the end has not been
 * reached. The fields page, loading and endReached carry state between calls. onCreateView and
 * reloadFirstPage reset page to 1, each successful response advances it, and a response is applied
 * only if page still equals the page it requested.
 */
package com.brivolin.androidParents.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ReportsFragmentBinding
import com.brivolin.androidParents.utils.AppHelper
import com.brivolin.androidParents.utils.AppSettings
import com.brivolin.androidParents.utils.DateFormats
import com.brivolin.androidParents.utils.KTCommon
import com.brivolin.droidsdk.model.ChildItem
import com.brivolin.droidsdk.model.MapResponse
import app.common.FontHelper
import app.common.Logger
import app.common.MapValues
import app.common.StringUtils
import app.common.ViewLayoutUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.recycler.AdapterBuilder
import app.resources.LayoutIds
import app.resources.StringIds
import unnamed.ReportAdapter
import unnamed.ReportItem
import unnamed.ReportType

class ReportsFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. The coroutine code reaches it through safe
     * calls, so results that arrive after the view is gone update nothing.
     */
    private var binding: ReportsFragmentBinding? = null

    private lateinit var reportsAdapter: ReportAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var pagination: AdapterBuilder? = null
    /**
     * Set before the request and cleared after it, so the pagination listener does not start a
     * second load while one is running.
     */
    private var loading = false
    private var endReached = false

    private val TAG = "ReportsFragment"

    /**
     * The 1-based number of the next page to request.
     */
    private var page = 1
    private val pageSize = 20

    private fun setupViews() {
        FontHelper.setRegularText(binding!!.txtHeader, 16f)
        ViewLayoutUtils.setHeight(binding!!.rlHeader, 53)

        FontHelper.setRegularText(binding!!.feedMessageView, 17f)
        // Kept hidden until a page comes back with at least one report.
        binding!!.reportList.visibility = View.INVISIBLE

        // Must run before AdapterBuilder.create below, which reads reportsAdapter, a lateinit
        // field that this call initializes.
        setupRecyclerView()

        binding!!.pullToRefresh.setOnRefreshListener {
            reloadFirstPage()
        }

        pagination = AdapterBuilder.create(reportsAdapter)
        // Starts disabled because onCreateView loads the first page itself.
        pagination?.setLoadMoreEnabled(false)
        pagination?.setListener { enabled ->
            if (enabled.isLoadMoreEnabled && !loading && !endReached) {
                loadReports()
            }
        }
            ?.setPageSize(LayoutIds.feed_end)
            ?.setRefreshEnabled(true)?.attachTo(binding!!.reportList)
    }

    private fun setupRecyclerView() {
        context?.let {
            linearLayoutManager = LinearLayoutManager(it)
            // The adapter starts empty. Rows are added by loadReports, and a tap opens the
            // report's detail screen.
            reportsAdapter = ReportAdapter(ArrayList()) { clickedReportItem: ReportItem ->
                onReportClicked(clickedReportItem)
            }

            binding!!.reportList.apply {
                layoutManager = linearLayoutManager
                adapter = reportsAdapter
            }
        }
    }

    private fun onReportClicked(clickedReportItem: ReportItem) {
        val animalDetailFragment = ReportDetailFragment.newInstance(clickedReportItem)
        mParentActivity.showFragment(animalDetailFragment)
    }

    fun loadReports() {
        val selectedChild: ChildItem? = mAppGlobal.selectedChild
        val authToken =  AppSettings.instance.authToken
        // Captured before launching so the main-thread step can tell whether page was reset while
        // the request ran.
        val requestedPage = page

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // With no selected child, no request is made and only the refresh spinner is
                // stopped.
                if (selectedChild == null)
                    withContext(Dispatchers.Main) { binding?.pullToRefresh?.isRefreshing = false }
                else {
                    val bearerToken = "Bearer $authToken"
                    loading = true
                    val reportsResponse: MapResponse =
                        AppHelper.getAPIClient().getIAIReports(
                            selectedChild.cid,
                            requestedPage,
                            pageSize,
                            bearerToken
                        )
                    // A 403 logs the user out. The list and the paging state are left unchanged.
                    if (reportsResponse.status == 403) {
                        // Access denied: log the user out
                        withContext(Dispatchers.Main) {
                            KTCommon.logOutAndOpenLogin(context, binding?.root)
                        }
                    } else if (reportsResponse.status == 200) {
                        val reportsList = ArrayList<ReportItem>()
                        var hasMore = false
                        // A null or empty data map gives an empty list and hasMore false, so
                        // paging ends.
                        if (!reportsResponse.data.isNullOrEmpty()) {
                            val data = reportsResponse.data
                            hasMore = MapValues.getBooleanValue(data, "hasMore")
                            val reportsData = MapValues.optArrayValue(data, "reports", ArrayList())
                            for (reportDetho in reportsData) {
                                // Each entry is cast to a map. A non-map entry throws, and the
                                // catch block then shows the failure message.
                                val reportData = reportDetho as Map<String, Any?>
                                val typeStr: String? = MapValues.getStringValue(reportData, "type")
                                var reportType: ReportType? = null
                                if (typeStr != null) {
                                    // Only these three type strings produce a row. A missing or
                                    // unknown type leaves reportType null, and the entry is
                                    // skipped.
                                    when (typeStr) {
                                        "accident" -> {
                                            reportType = ReportType.Accident
                                        }

                                        "incident" -> {
                                            reportType = ReportType.Incident
                                        }

                                        "illness" -> {
                                            reportType = ReportType.Illness
                                        }
                                    }
                                }
                                if (reportType != null) {
                                    val reportDate =
                                        MapValues.getDateValue(reportData, "date_x","yyyy-MM-dd HH:mm:ss")
                                    val childName = MapValues.optStringValue(reportData, "name", "Unknown Child")

                                    val reportItem = unnamed.ReportItem(
                                        reportData,
                                        StringUtils.convertHtmlString(childName),
                                        DateFormats.formatDate(reportDate),
                                        reportType
                                    )
                                    reportsList.add(reportItem)
                                }
                            }
                        }
                        withContext(Dispatchers.Main) {
                            // For example, page 3 is in flight when a pull-to-refresh sets page
                            // back to 1. The page-3 response then compares 3 with 1 and is
                            // discarded, leaving the spinner to the new request.
                            if (requestedPage != page) return@withContext
                            binding?.pullToRefresh?.isRefreshing = false
                            if (page == 1) {
                                // The first page replaces all rows, and later pages are appended.
                                reportsAdapter.clearItems()
                            }
                            // After page 1 succeeds, page becomes 2, so the next load-more
                            // requests page 2.
                            page += 1
                            // When the server reports no more pages, load-more is turned off and
                            // the listener stops calling loadReports.
                            endReached = !hasMore
                            pagination?.setLoadMoreEnabled(!endReached)
                            if (reportsList.isNotEmpty()) {
                                binding?.reportList?.visibility = View.VISIBLE
                                reportsAdapter.appendItems(reportsList)
                            } else {
                                binding?.reportList?.visibility = View.INVISIBLE
                                // An empty page hides the list and asks the adapter to redraw.
                                reportsAdapter.notifyDataSetChanged()
                            }
                            // The text is always set, but showEmptyMessage makes it visible only
                            // when the adapter holds no items.
                            showEmptyMessage(resources.getString(StringIds.no_reports_found))
                        }
                    } else {
                        // Any status other than 200 or 403 is treated as a failed load.
                        withContext(Dispatchers.Main) {
                            binding?.pullToRefresh?.isRefreshing = false
                            pagination?.setAutoLoad(true)
                            Logger.warn(
                                TAG,
                                "No reports found"
                            )
                            showEmptyMessage(resources.getString(StringIds.feed_reports_failed))
                            val msg = resources.getString(StringIds.reports_failed)
                            // "RP-002a" marks a bad status, while the catch block uses "RP-001a"
                            // for an exception.
                            showSnackbar(msg, "RP-002a")
                        }
                    }
                    loading = false
                }
            } catch (e: Exception) {
                // Cleared here as well so that a failed request does not block later loads.
                loading = false
                withContext(Dispatchers.Main) {
                    binding?.pullToRefresh?.isRefreshing = false
                    pagination?.setAutoLoad(true)
                    Logger.warn(
                        "ReportsFragment",
                        "No reports found"
                    )
                    e.printStackTrace()
                    showEmptyMessage(resources.getString(StringIds.feed_reports_failed))
                    val msg = resources.getString(StringIds.reports_failed)
                    showSnackbar(msg, "RP-001a")
                }
            }
        }
    }

    fun reloadFirstPage() {
        // Re-enables load-more and restarts at page 1. Responses still in flight for older pages
        // fail the page check and are dropped.
        pagination?.setLoadMoreEnabled(true)
        page = 1
        loadReports()
    }

    fun showSnackbar(msg: String, requestID: String) {
        binding?.root?.let { KTCommon.showSnackbar(it, msg, requestID, 0) }
    }

    fun showEmptyMessage(feedMsg: String) {
        binding?.feedMessageView?.text = feedMsg
        // The message is shown only when no reports are listed, and is hidden otherwise.
        binding?.feedMessageView?.visibility = if (reportsAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReportsFragmentBinding.inflate(inflater, container, false)
        setupViews()
        // Shows the spinner for the initial load, which loadReports stops on every outcome.
        binding!!.pullToRefresh.isRefreshing = true
        page = 1
        loadReports()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the list by the system-bar insets on the left, right and bottom, with no top
        // padding. The insets are then consumed so they go no further.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.reportList) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(insets.left, 0, insets.right, insets.bottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun refreshFragment(isLoadMore: Boolean) {
        // Clears needRefresh before reloading from the first page.
        needRefresh = false
        binding!!.pullToRefresh.isRefreshing = true
        reloadFirstPage()
    }

    companion object
}
