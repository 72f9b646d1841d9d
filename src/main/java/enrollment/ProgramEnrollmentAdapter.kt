/*
 * Shows a checklist of programs in a RecyclerView and tracks which rows the user has ticked. Row
 * labels come from listItems, while the enrollment id and name for a row come from programList at
 * the same index. selectedStates keeps one flag per programList entry. A tap flips that row's
 * flag, reports it to the listener and redraws the row. Callers read the selection back as ids, a
 * joined name string or a yes/no, and updateData swaps both lists and clears every flag.
 */
package enrollment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.FontHelper
import app.common.MapValues
import app.common.ViewLayoutUtils
import app.resources.ColorResIds
import app.resources.DrawableIds
import app.ui.binding.ChecklistCheckboxItemBinding

class ProgramEnrollmentAdapter(
    private val context: Context,
    private var listItems: List<String>,
    private var programList: List<Map<String, Any?>>,
    private val listener: EnrollmentListener
) : RecyclerView.Adapter<ProgramEnrollmentAdapter.EnrollmentViewHolder>() {

    /**
     * Sized from programList while the row count comes from listItems, so bindRow expects the two
     * lists to have equal length.
     */
    private val selectedStates = ArrayList<Boolean>()

    /**
     * Must run before the first bind, because bindRow indexes selectedStates by position.
     */
    init {
        resetSelections()
    }

    inner class EnrollmentViewHolder(val binding: ChecklistCheckboxItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnrollmentViewHolder {
        val binding = ChecklistCheckboxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EnrollmentViewHolder(binding)
    }

    override fun getItemCount(): Int = listItems.size

    override fun onBindViewHolder(holder: EnrollmentViewHolder, position: Int) {
        bindRow(holder, position)
    }

    fun hasSelection(): Boolean = selectedStates.any { it }

    fun resetSelections() {
        selectedStates.clear()
        programList.forEach { _ -> selectedStates.add(false) }
    }

    fun getSelectedEnrollmentIds(): ArrayList<Int> {
        val ids = ArrayList<Int>()
        // A size mismatch returns an empty list instead of indexing programList out of range.
        // Entries whose enrollment_id lookup gives null are skipped.
        if (selectedStates.size != programList.size) return ids
        for (i in selectedStates.indices) {
            if (selectedStates[i]) {
                val id = MapValues.getIntegerValue(programList[i], "enrollment_id")
                if (id != null) ids.add(id)
            }
        }
        return ids
    }

    fun getSelectedNames(): String {
        val names = StringBuilder()
        if (selectedStates.size != programList.size) return names.toString()
        for (i in selectedStates.indices) {
            if (selectedStates[i]) {
                val name = MapValues.getStringValue(programList[i], "name")
                if (name != null) {
                    // The separator goes before every name except the first; selecting A and C
                    // gives "A, C".
                    if (names.isNotEmpty()) names.append(", ")
                    names.append(name)
                }
            }
        }
        return names.toString()
    }

    fun updateData(listItems: List<String>, programList: List<Map<String, Any?>>) {
        this.listItems = listItems
        this.programList = programList
        // Flags are rebuilt for the new programList before the notify, so rebinding rows reads
        // flags of the right size.
        resetSelections()
        notifyDataSetChanged()
    }

    private fun bindRow(holder: EnrollmentViewHolder, position: Int) {
        val paddingVertical = ViewLayoutUtils.dp(13)
        holder.binding.llContainer.setPadding(0, paddingVertical, 0, paddingVertical)
        holder.binding.rowContainer.background = null
        holder.binding.txtCheckboxDescription.setTextColor(context.resources.getColor(ColorResIds.text_dark))
        holder.binding.txtCheckboxDescription.text = listItems[position]
        FontHelper.setRegularText(holder.binding.txtCheckboxDescription, 16f)
        holder.binding.rlSeparator3.visibility = View.GONE
        holder.binding.leadingPadding.visibility = View.GONE
        val lp = holder.binding.imgCheckbox.layoutParams
        lp.width = ViewLayoutUtils.dp(10)
        holder.binding.imgCheckbox.layoutParams = lp
        if (selectedStates[position]) {
            holder.binding.imgCheckbox.setImageResource(DrawableIds.checkbox_on_blue)
        } else {
            holder.binding.imgCheckbox.setImageResource(DrawableIds.checkbox_off_grey)
        }
        // The handler keeps the position bound here. notifyItemChanged rebinds this row so the
        // checkbox image follows the flipped flag.
        holder.binding.root.setOnClickListener { view ->
            selectedStates[position] = !selectedStates[position]
            listener.onSelectionChanged(position, selectedStates[position], programList[position])
            notifyItemChanged(position)
        }
    }
}
