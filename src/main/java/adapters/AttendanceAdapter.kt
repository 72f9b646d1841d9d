/*
 * Shows absence records from an AttendanceResponse as RecyclerView rows, each with its reason, or
 * a fallback text when the reason is empty, and a formatted date. A null response gives zero rows,
 * and maxItems caps the row count unless it is -1. The delete icon hands the row position to
 * whichever of the two known fragment types hosts the adapter.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.FontHelper
import app.common.ViewLayoutUtils
import app.ui.binding.AbsenceItemBinding
import com.brivolin.androidParents.fragment.SettingAttendanceAbsenceFragment
import com.brivolin.androidParents.fragment.AttendanceFragment
import com.brivolin.androidParents.utils.AppHelper
import com.brivolin.droidsdk.model.AttendanceResponse

class AttendanceAdapter @JvmOverloads constructor(
    private val fragment: Fragment,
    private var response: AttendanceResponse? = null,
    private val deletable: Boolean = true,
    private val maxItems: Int = -1
) : RecyclerView.Adapter<AttendanceAdapter.RecordViewHolder?>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecordViewHolder {
        val binding = AbsenceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecordViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecordViewHolder,
        position: Int
    ) {
        // Binds nothing while response is null; getItemCount reports 0 in that state.
        val records = response?.records ?: return
        val record = records[position]
        val binding = holder.binding

        ViewLayoutUtils.applySize(binding.root, 132)

    // Reason in bold, with a fallback when empty
        FontHelper.setBoldText(binding.txtAbsenceReason, 15f)
        binding.txtAbsenceReason.text = if (record.reason.isEmpty()) "No reason provided" else record.reason

    // Date in regular weight
        FontHelper.setRegularText(binding.txtAbsenceDate, 15f)
        binding.txtAbsenceDate.text = AppHelper.formatDate(record.date)

        val imgDelete = binding.imgDelete

        // Delete button only shows when records are deletable
        imgDelete.visibility = if (deletable) View.VISIBLE else View.GONE

        // The click uses the position captured when the row was bound. A host fragment of any
        // other type makes the click do nothing.
        imgDelete.setOnClickListener { view: View? ->
            if (fragment is AttendanceFragment) {
                fragment.confirmDeleteAbsence(position)
            } else if (fragment is SettingAttendanceAbsenceFragment) {
                fragment.deleteAbsence(position)
            }
        }
    }

    override fun getItemCount(): Int {
        val total = response?.records?.size ?: 0
        // -1 means no cap. For example, 5 records with maxItems 3 show 3 rows, and with maxItems
        // -1 they show all 5; maxItems 0 shows no rows.
        return if (total > maxItems && maxItems != -1) maxItems else total
    }

    inner class RecordViewHolder(val binding: AbsenceItemBinding) : RecyclerView.ViewHolder(binding.root)
}
