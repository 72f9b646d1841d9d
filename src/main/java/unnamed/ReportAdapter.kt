/*
 * Feeds a RecyclerView from a mutable list of report items, in which a null entry stands for a
 * loading row. getItemViewType maps each entry to type 0 or 1, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills in only real items. appendItems and clearItems
 * change the list in place and report just the affected range. Click handling reads the same list
 * at click time.
 */
package unnamed

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.common.FontHelper
import app.resources.ColorResIds
import app.resources.DrawableIds
import app.ui.binding.LoadMoreItemBinding
import app.ui.binding.ReportItemBinding

/**
 * reportItems is changed in place by appendItems and clearItems, so the caller's list changes with
 * it.
 */
class ReportAdapter(private val reportItems: MutableList<ReportItem?>, private val onItemClicked: (ReportItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    /**
     * onCreateViewHolder relies on exactly these two values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (reportItems[position] == null) 1  // Loading view
        else 0  // Normal view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than 0 gets the loading layout.
        return if (viewType == 0) {
            val binding = ReportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding)
        } else {
            val binding = LoadMoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoadingViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                val reportItem = reportItems[position]
                if (reportItem != null) {
                    holder.bind(reportItem)
                }
            }

            is LoadingViewHolder -> {
                Log.d("ReportAdapter", "Binding Loading View")
            }
        }
    }

    override fun getItemCount(): Int {
        return reportItems.size
    }

    fun appendItems(newReportItems: List<ReportItem?>) {
        // The old size is the first inserted index; for example, 10 items plus 5 new reports
        // positions 10 through 14.
        val size = reportItems.size
        reportItems.addAll(newReportItems)
        notifyItemRangeInserted(size, newReportItems.size)
    }

    fun clearItems() {
        // The size must be read before clear, or the removed count would be zero.
        val size = reportItems.size
        reportItems.clear()
        notifyItemRangeRemoved(0, size)
    }

    inner class ItemViewHolder(val binding: ReportItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(reportItem: ReportItem) {
            FontHelper.setMediumText(binding.txtChildName, 15.0f, ColorResIds.text_dark)
            FontHelper.setRegularText(binding.txtReportType, 13.0f, ColorResIds.text_gray)
            FontHelper.setBoldText(binding.txtReportDate, 13.0f, ColorResIds.text_gray)
            // The when is exhaustive over the sealed ReportType, so a new subtype needs a branch
            // here; each branch sets the icon and yields the label.
            val reportType = when (reportItem.type) {
                ReportType.Incident -> {
                    binding.typeIcon.setImageResource(DrawableIds.ic_common_incident)
                    "Incident Report"
                }
                ReportType.Accident -> {
                    binding.typeIcon.setImageResource(DrawableIds.ic_common_accident)
                    "Accident Report"
                }
                ReportType.Illness -> {
                    binding.typeIcon.setImageResource(DrawableIds.ic_common_illness)
                    "Illness Report"
                }
            }
            binding.txtChildName.text = reportItem.childName
            binding.txtReportType.text = reportType
            binding.txtReportDate.text = reportItem.date
        }

        /**
         * The listener is set once per holder and looks up the item at click time, so it follows
         * recycling and later list changes.
         */
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // -1 means the holder has no adapter position
                if (position != -1 && reportItems.size > position) {
                    val reportItem = reportItems[position]
                    if (reportItem != null) {
                        onItemClicked(reportItem)
                    }
                }
            }
        }
    }

    /**
     * Loading rows show no data, so the binding is not kept.
     */
    inner class LoadingViewHolder(binding: LoadMoreItemBinding) : RecyclerView.ViewHolder(binding.root)
}
