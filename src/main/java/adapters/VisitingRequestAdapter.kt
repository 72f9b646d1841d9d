/*
 * Shows visiting requests as rows whose title is the location name and whose second line is the
 * date followed by a coloured status word. bindRecord does all the work on each bind, including
 * height and fonts. It builds a SpannableString so that only the status suffix is coloured. It
 * shows the delete icon only for pending requests when the adapter is deletable. getItemCount caps
 * the rows at limit, and delete taps go to an AttendanceFragment host.
 */
package adapters

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brivolin.androidParents.fragment.AttendanceFragment
import com.brivolin.androidParents.utils.DateFormats
import com.brivolin.droidsdk.model.VisitingRequestListResponse
import app.common.DateUtils
import app.common.FontHelper
import app.common.ViewLayoutUtils
import app.ui.binding.AbsenceItemBinding
import app.resources.ColorResIds

class VisitingRequestAdapter @JvmOverloads constructor(
    private val fragment: Fragment,
    private var response: VisitingRequestListResponse? = null,
    private val deletable: Boolean = true,
    // -1 shows all requests
    private val limit: Int = -1
) : RecyclerView.Adapter<VisitingRequestAdapter.VisitingRequestViewHolder>() {

    /**
     * Only an AttendanceFragment host handles the tap; under any other fragment the icon does
     * nothing.
     */
    private fun onDeleteClick(adapter: VisitingRequestAdapter, position: Int, view: View) {
        when (fragment) {
            is AttendanceFragment -> {
                fragment.confirmDeleteVisit(position)
            }
        }
    }

    inner class VisitingRequestViewHolder(val binding: AbsenceItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Returns early and leaves the holder unchanged when the fragment has no context, as when it
     * is detached, or when there is no data.
     */
    fun bindRecord(holder: VisitingRequestViewHolder, position: Int) {
        val context = fragment.context ?: return
        val records = response?.data ?: return
        val record = records[position]
        with(holder.binding) {

            ViewLayoutUtils.setHeight(root,  132)

            FontHelper.setBoldText(txtAbsenceReason, 15f)
            txtAbsenceReason.text = record.visitingDay.location.name
            FontHelper.setRegularText(txtAbsenceDate, 15f)


            // visitingDay.date must be in the yyyy-MM-dd pattern; it is parsed with that pattern
            // and then reformatted for display by DateFormats.
            val builder = StringBuilder(
                DateFormats.formatDate(
                    DateUtils.parseDate(
                        record.visitingDay.date,
                        "yyyy-MM-dd"
                    )
                )
            )

            // Holds a resolved colour value from ContextCompat.getColor, which ForegroundColorSpan
            // takes directly.
            val statusTextColorResId: Int
            val statusText: String
            // Lowercase server values map to capitalised labels. Any other value gives an empty
            // label in dark text, so the line ends with " - " and the span covers no characters.
            when (record.statusText) {
                "pending" -> {
                    statusTextColorResId = ContextCompat.getColor(
                        context,
                        ColorResIds.statusPending
                    )
                    statusText = "Pending"
                }

                "approved" -> {
                    statusTextColorResId = ContextCompat.getColor(
                        context,
                        ColorResIds.statusApproved
                    )
                    statusText = "Approved"
                }

                "denied" -> {
                    statusTextColorResId = ContextCompat.getColor(
                        context,
                        ColorResIds.statusDenied
                    )
                    statusText = "Denied"
                }

                else -> {
                    statusTextColorResId = ContextCompat.getColor(
                        context,
                        ColorResIds.text_dark
                    )
                    statusText = ""
                }
            }

            builder.append(" - ")
            // length marks where the status word begins. With a 10-character date, it is 13 after
            // " - " is appended, and "Pending" is then coloured from index 13 to 20.
            val length = builder.length
            builder.append(statusText)
            val spanStyle = SpannableString(builder)
            spanStyle.setSpan(
                ForegroundColorSpan(statusTextColorResId),
                length,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            txtAbsenceDate.setText(spanStyle, TextView.BufferType.SPANNABLE)
            // This is set on every bind because it depends on the record and holders are reused;
            // hiding it for non-pending rows means only pending requests can be deleted.
            imgDelete.visibility =
                if (deletable && record.statusText == "pending") View.VISIBLE else View.GONE
            imgDelete.setOnClickListener { view -> onDeleteClick(this@VisitingRequestAdapter, position, view) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitingRequestViewHolder {
        // No styling is done here; bindRecord applies height and fonts on each bind.
        val binding = AbsenceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return VisitingRequestViewHolder(binding)
    }

    override fun getItemCount(): Int {
        val size = response?.data?.size ?: 0
        // Same cap as the attendance list: with limit -1 every request is shown, otherwise at most
        // limit rows.
        return if (size > limit && limit != -1) {
            limit
        } else size
    }

    override fun onBindViewHolder(holder: VisitingRequestViewHolder, position: Int) {
        bindRecord(holder, position)
    }
}
