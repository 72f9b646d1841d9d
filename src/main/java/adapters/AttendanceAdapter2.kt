/*
 * Shows attendance records from an AttendanceResponse as rows with a formatted date, an optional
 * program name and a status label, plus an optional delete icon. onCreateViewHolder inflates and
 * styles each row once. bindRecord fills in the text and status colour each time a row is bound.
 * Every status branch sets a colour, because a reused holder would otherwise keep the colour from
 * an earlier record. getItemCount caps the number of rows at limit, and a delete tap is passed to
 * the host fragment with the row's position.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brivolin.androidParents.fragment.AttendanceFragment
import com.brivolin.androidParents.fragment.SettingAttendanceAdditionFragment
import com.brivolin.androidParents.utils.AppHelper
import com.brivolin.droidsdk.model.AttendanceResponse
import app.common.FontHelper
import app.common.ViewLayoutUtils
import app.ui.binding.AbsenceItemBinding
import app.resources.ColorResIds
import app.resources.StringIds

class AttendanceAdapter2 @JvmOverloads constructor(
    private val fragment: Fragment,
    private var response: AttendanceResponse? = null,
    private val deletable: Boolean = true,
    // -1 shows all records
    private val limit: Int = -1
) : RecyclerView.Adapter<AttendanceAdapter2.AttendanceViewHolder>() {

    /**
     * Only AttendanceFragment and SettingAttendanceAdditionFragment hosts react to the tap; with
     * any other host fragment nothing happens. The position is the one captured when the row was
     * bound.
     */
    private fun onDeleteClick(adapter: AttendanceAdapter2, position: Int, view: View) {
        when (fragment) {
            is AttendanceFragment -> {
                fragment.confirmDeleteRequestAttendance(position)
            }
            is SettingAttendanceAdditionFragment -> fragment.confirmDeleteAttendance(position)
        }
    }

    inner class AttendanceViewHolder(val binding: AbsenceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Reason colours from the layout, used for statuses without a colour of their own.
        val defaultReasonColors = binding.txtAbsenceReason.textColors
    }

    /**
     * Returns without changing the views when there is no response or no records list, so the row
     * keeps whatever it showed before.
     */
    fun bindRecord(holder: AttendanceViewHolder, position: Int) {
        val records = response?.records ?: return
        val record = records[position]
        with(holder.binding) {
            // For a record with progName "Math" the date line reads as the formatted date, then "
            // - Math"; a null or empty progName leaves just the date.
            var text = AppHelper.formatDate(record.date)
            if (!record.progName.isNullOrEmpty()) {
                text += " - " + record.progName
            }

            txtAbsenceDate.text = text
            // Status strings are matched exactly and are case sensitive, so "approved" in
            // lowercase falls through to the else branch.
            when (record.status) {
                "Approved" -> {
                    txtAbsenceReason.text = fragment.getString(StringIds.approved)
                    txtAbsenceReason.setTextColor(fragment.resources.getColor(ColorResIds.colorGreen))
                }

                "Awaiting Review" -> {
                    txtAbsenceReason.text = fragment.getString(StringIds.pending)
                    txtAbsenceReason.setTextColor(fragment.resources.getColor(ColorResIds.text_dark))
                }

                "Space Unavailable" -> {
                    txtAbsenceReason.text = fragment.getString(StringIds.denied)
                    txtAbsenceReason.setTextColor(fragment.resources.getColor(ColorResIds.colorRed))
                }

                else -> {
                    txtAbsenceReason.text = record.status
                    // Restores the layout's own colours, which a recycled holder may have lost to
                    // the green, dark or red of an earlier record.
                    txtAbsenceReason.setTextColor(holder.defaultReasonColors)
                }
            }

            imgDelete.setOnClickListener { view -> onDeleteClick(this@AttendanceAdapter2, position, view) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceViewHolder {
        val binding = AbsenceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Size, fonts and delete visibility do not depend on the record, so they are set once per
        // holder here and not on every bind.
        ViewLayoutUtils.setHeight(binding.root, 132)
        FontHelper.setBoldText(binding.txtAbsenceReason, 15f)
        FontHelper.setRegularText(binding.txtAbsenceDate, 15f)
        ViewLayoutUtils.setSize(binding.imgDelete, 50)
        binding.imgDelete.visibility = if (deletable) View.VISIBLE else View.GONE
        return AttendanceViewHolder(binding)
    }

    override fun getItemCount(): Int {
        val size = response?.records?.size ?: 0
        // With 10 records and limit 3 this returns 3; with 2 records and limit 3 it returns 2;
        // with limit -1 it returns all 10.
        return if (limit != -1 && size > limit) {
            limit
        } else size
    }

    override fun onBindViewHolder(holder: AttendanceViewHolder, position: Int) {
        bindRecord(holder, position)
    }
}
