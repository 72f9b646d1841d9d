/*
 * Displays a list of form entries in a RecyclerView, one row per entry, with a row layout chosen
 * by the entry's field type. getItemViewType turns each entry's type into an ordinal.
 * onCreateViewHolder maps that ordinal to a binding and a holder, and onBindViewHolder passes the
 * entry to that holder's bind. Each bind sets spacing, fonts, the formatted label, the value and
 * divider visibility, reading the shared pixel sizes from the adapter because the holders are
 * inner classes. Radio and checkbox types share one options row, and any unmatched type gets an
 * empty row. Signature rows restore their drawing in a posted task that checks the row still shows
 * the same entry.
 */
package adapters

import android.content.Context
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.DateUtils
import app.common.FontHelper
import app.common.ViewLayoutUtils
import app.model.DateItem
import app.model.LabelItem
import app.model.NameItem
import app.model.EnrollmentListener
import app.model.ReportFormItemOption
import app.model.ReportFormItemOptions
import app.model.ReportFormItemSignature
import app.model.ReportFormItemText
import app.model.ReportFormItemTime
import app.ui.binding.FormLabelBinding
import app.ui.binding.FormTimeItemBinding
import app.ui.binding.ItemEmptyBinding
import app.ui.binding.ItemFormNameBinding
import app.ui.binding.ItemFormOptionsBinding
import app.ui.binding.ItemFormTextMultipleBinding
import app.ui.binding.ItemFormTextSingleBinding
import app.ui.binding.ReportDateItemBinding
import app.ui.binding.SignatureItemBinding
import com.brivolin.androidParents.utils.KTCommon

/**
 * The adapter reads formItems directly on every count and bind call, so after the list is replaced
 * or changed the RecyclerView has to be notified before it sees the new rows.
 */
class FormAdapter(val context: Context, var formItems: ArrayList<EnrollmentListener>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Sizes are converted once when the adapter is built and shared by every holder, so a bind
     * never repeats the conversion.
     */
    val largeSpacing = ViewLayoutUtils.dpToPx(38)
    val mediumSpacing = ViewLayoutUtils.dpToPx(24)
    val smallSpacing = ViewLayoutUtils.dpToPx(20)
    val verticalPadding = ViewLayoutUtils.dpToPx(28)
    val horizontalPadding = ViewLayoutUtils.dpToPx(16)
    val endPadding = ViewLayoutUtils.dpToPx(12)
    val tinySpacing = ViewLayoutUtils.dpToPx(6)
    val underlineWidth = ViewLayoutUtils.dpToPx(2)
    val separatorHeight = ViewLayoutUtils.dpToPx(1)
    val dateSeparatorHeight = ViewLayoutUtils.dpToPx(1)
    val signatureHeight = ViewLayoutUtils.dpToPx(28)
    val borderWidth = ViewLayoutUtils.dpToPx(2)
    val titleTextSize = 16f
    val valueTextSize = 16f

    override fun getItemCount(): Int {
        return formItems.size
    }

    /**
     * The view type is the ordinal of the entry's FormFieldType, so onCreateViewHolder must
     * compare against the same enum. A position at or past the end, such as 5 in a five-entry
     * list, yields UNKNOWN's ordinal, which matches no branch there and gives an empty row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < formItems.size) formItems[position].type.ordinal else FormFieldType.UNKNOWN.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The entry is fetched before the type check, so even an empty row needs a valid position,
        // and ArrayList.get throws for one out of range.
        val formItem = formItems[position]
        when (holder) {
            is BlankHolder -> {

            }
            is NameHolder -> {
                holder.bind(position, formItem)
            }
            is LabelHolder -> {
                holder.bind(position, formItem)
            }
            is DateHolder -> {
                holder.bind(position, formItem)
            }
            is TimeHolder -> {
                holder.bind(position, formItem)
            }
            is TextSingleHolder -> {
                holder.bind(position, formItem)
            }
            is TextMultiHolder -> {
                holder.bind(position, formItem)
            }
            is OptionsHolder -> {
                holder.bind(position, formItem)
            }
            is SignatureHolder -> {
                holder.bind(position, formItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {

        with(viewType) {

            // Branches are tried in order against enum ordinals. RADIO and BOXES inflate the same
            // options layout, and OptionsHolder tells single from multiple choice by the entry's
            // class, not by the view type.
            return when {
                viewType == FormFieldType.NAME.ordinal -> {
                    val binding = ItemFormNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    NameHolder(binding)
                }
                viewType == FormFieldType.LABEL.ordinal -> {
                    val binding = FormLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    LabelHolder(binding)
                }
                viewType == FormFieldType.DATE.ordinal -> {
                    val binding = ReportDateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    DateHolder(binding)
                }
                viewType == FormFieldType.TIME.ordinal -> {
                    val binding = FormTimeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    TimeHolder(binding)
                }
                viewType == FormFieldType.TEXT_SINGLE.ordinal -> {
                    val binding = ItemFormTextSingleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    TextSingleHolder(binding)
                }
                viewType == FormFieldType.TEXT_MULTI.ordinal -> {
                    val binding = ItemFormTextMultipleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    TextMultiHolder(binding)
                }
                viewType == FormFieldType.RADIO.ordinal -> {
                    val binding = ItemFormOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    OptionsHolder(binding)
                }
                viewType == FormFieldType.BOXES.ordinal -> {
                    val binding = ItemFormOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    OptionsHolder(binding)
                }
                viewType == FormFieldType.SIGNATURE.ordinal -> {
                    val binding = SignatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    SignatureHolder(binding)
                }
                else -> {
                    val binding = ItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    BlankHolder(binding)
                }
            }
        }
    }

    inner class BlankHolder(val binding: ItemEmptyBinding): RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Shows a bold label over a value line, using the name only when the entry is a NameItem.
     */
    inner class NameHolder(val binding: ItemFormNameBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, formItem: EnrollmentListener) {

            binding.llChild.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            FontHelper.setBoldText(binding.tChild, titleTextSize)
            binding.tChild.text = KTCommon.formatLabel(formItem.label)

            FontHelper.setRegularText(binding.tChildData, valueTextSize)
            ViewLayoutUtils.setUnderlineWidth(binding.tChildData, borderWidth)
            ViewLayoutUtils.setHeight(binding.rlSeparatorChild, separatorHeight)

            if (formItem is NameItem) {

                binding.tChildData.text = formItem.name
            }
            else {

                // Holders are recycled, so the value is cleared here; otherwise a row bound to an
                // entry that is not a NameItem would still show the name from an earlier entry.
                binding.tChildData.text = null
            }

            binding.rlSeparatorChild.visibility = if (formItem.showsDivider) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows a single bold heading. A LabelItem supplies its own text size, and any other entry
     * uses the adapter's title size.
     */
    inner class LabelHolder(val binding: FormLabelBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, formItem: EnrollmentListener) {

            binding.textLabel.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            binding.textLabel.text = KTCommon.formatLabel(formItem.label)

            // labelContainer is sized as a one-separator-high strip, and its visibility follows
            // showsDivider, so it acts as this row's divider.
            ViewLayoutUtils.setHeight(binding.labelContainer, separatorHeight)

            if (formItem is LabelItem) {

                FontHelper.setBoldText(binding.textLabel, formItem.textSize)
            }
            else {

                FontHelper.setBoldText(binding.textLabel, titleTextSize)
            }

            binding.labelContainer.visibility = if (formItem.showsDivider) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows a labelled date with an icon. The label colour and the date text come only from a
     * DateItem.
     */
    inner class DateHolder(val binding: ReportDateItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, formItem: EnrollmentListener) {

            binding.rlDate.setPadding(horizontalPadding, verticalPadding, endPadding, verticalPadding)

            FontHelper.setBoldText(binding.tDate, titleTextSize)
            binding.tDate.text = KTCommon.formatLabel(formItem.label)

            FontHelper.setRegularText(binding.tDateData, valueTextSize)
            ViewLayoutUtils.setUnderlineWidth(binding.tDateData, underlineWidth)
            ViewLayoutUtils.setIconSize(binding.imgDate, 30)
            ViewLayoutUtils.setHeight(binding.rlSeparatorDate, dateSeparatorHeight)

            if (formItem is DateItem) {
                binding.tDate.setTextColor(context.resources.getColor(formItem.defaultLabelColor, null))
                // A null date gives null text through the safe call, so the field is cleared
                // instead of keeping a recycled value.
                binding.tDateData.text = formItem.date?.let { DateUtils.formatDate(it, "MMMM dd, yyyy") }
            }

            binding.rlSeparatorDate.visibility = if (formItem.showsDivider) View.VISIBLE else View.GONE
        }
    }

    /**
     * The holder is built on rootContainer rather than the binding root, because rootContainer is
     * the view whose height collapses for hidden entries.
     */
    inner class TimeHolder(val binding: FormTimeItemBinding): RecyclerView.ViewHolder(binding.rootContainer) {

        fun bind(position: Int, formItem: EnrollmentListener) {

            // Hidden time rows collapse to zero height instead of leaving the list, so positions
            // and the item count stay unchanged.
            if (formItem.isHidden) {

                // Hide time container
                ViewLayoutUtils.setHeight(binding.rootContainer, 0)
            }
            else {

                // Show time container
                ViewLayoutUtils.setHeight(binding.rootContainer, ViewGroup.LayoutParams.WRAP_CONTENT)

                binding.timeContainer.setPadding(horizontalPadding, verticalPadding, endPadding, verticalPadding)

                FontHelper.setBoldText(binding.tTime, titleTextSize)
                binding.tTime.text = KTCommon.formatLabel(formItem.label)

                FontHelper.setRegularText(binding.tTimeData, valueTextSize)
                ViewLayoutUtils.setUnderlineWidth(binding.tTimeData, borderWidth)
                ViewLayoutUtils.setIconSize(binding.imgTime, 30)
                ViewLayoutUtils.setHeight(binding.rlSeparatorTime, separatorHeight)

                if (formItem is ReportFormItemTime) {
                    binding.tTime.setTextColor(context.resources.getColor(formItem.defaultLabelColor, null))
                    binding.tTimeData.text = formItem.timeStr
                }
            }

            // Divider visibility is applied in both branches, so a recycled row never keeps a
            // divider state from an earlier entry.
            binding.rlSeparatorTime.visibility = if (formItem.showsDivider) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows a labelled summary of the chosen options. A ReportFormItemOption gives one value, and
     * a ReportFormItemOptions gives a comma-separated list.
     */
    inner class OptionsHolder(val binding: ItemFormOptionsBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, formItem: EnrollmentListener) {

            binding.optionsContainer.setPadding(horizontalPadding, verticalPadding, endPadding, verticalPadding)
            FontHelper.setBoldText(binding.tOptionsTitle, titleTextSize)
            binding.tOptionsTitle.text = KTCommon.formatLabel(formItem.label)

            FontHelper.setRegularText(binding.tOptionsData, valueTextSize)
            ViewLayoutUtils.setUnderlineWidth(binding.tOptionsData, borderWidth)
            ViewLayoutUtils.setHeight(binding.rlOptionsSeparator, separatorHeight)

            if (formItem is ReportFormItemOption) {

                // getOrNull turns a negative or out-of-range optionIndex into null, which leaves
                // the value line empty instead of throwing.
                var optionValue = formItem.dialogOptions.getOrNull(formItem.optionIndex)

                binding.tOptionsTitle.setTextColor(context.resources.getColor(formItem.defaultLabelColor, null))
                binding.tOptionsData.text = optionValue
            }
            else if (formItem is ReportFormItemOptions) {

                // Kept values are joined in optionIndexes order. For example, options ["Red", "",
                // "Blue"] with indexes [0, 1, 2, 5] give "Red, Blue", because the blank option and
                // the out-of-range index 5 are skipped.
                var optionValues = StringBuilder()

                for (optionIndex in formItem.optionIndexes) {

                    val optionValue = formItem.dialogOptions.getOrNull(optionIndex)

                    if (!optionValue.isNullOrBlank()) {
                        // The separator goes only before the second and later kept values, decided
                        // by whether anything has been appended yet.
                        if (!optionValues.isNullOrBlank()) optionValues.append(", ")
                        optionValues.append(optionValue)
                    }
                }

                binding.tOptionsTitle.setTextColor(context.resources.getColor(formItem.defaultLabelColor, null))
                binding.tOptionsData.text = optionValues
            }

            binding.rlOptionsSeparator.visibility = if (formItem.showsDivider) View.VISIBLE else View.GONE

            // Removing the hint means an entry with no selection shows a blank line.
            binding.tOptionsData.setHint(null)

            // No action on tap
            binding.root.setOnClickListener(null)
        }
    }

    /**
     * Shows a labelled single-line text value and records the position and text entry of its
     * latest bind.
     */
    inner class TextSingleHolder(val binding: ItemFormTextSingleBinding): RecyclerView.ViewHolder(binding.root) {

        var boundPosition: Int = -1
        var textItem: ReportFormItemText? = null

        fun bind(position: Int, formItem: EnrollmentListener) {

            this.boundPosition = position

            binding.llTextSingle.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            FontHelper.setBoldText(binding.tTextTitle, titleTextSize)
            binding.tTextTitle.text = KTCommon.formatLabel(formItem.label)

            FontHelper.setRegularText(binding.tTextData, valueTextSize)
            ViewLayoutUtils.setUnderlineWidth(binding.tTextData, borderWidth)
            ViewLayoutUtils.setHeight(binding.rlTextSeparator, separatorHeight)

            if (formItem is ReportFormItemText) {
                textItem = formItem

                if (formItem.text != null) {
                    // The stored text is wrapped in a new Editable from the platform factory
                    // before it is handed to the text view.
                    val editable = Editable.Factory.getInstance().newEditable(formItem.text)

                    Log.d("Report Adapter", "Setting ${formItem.text} at $position")

                    binding.tTextData.setText(editable)
                }
                else {

                    // Clearing the text here stops a recycled row from showing the text of its
                    // previous entry.
                    binding.tTextData.text = null
                }

                binding.tTextTitle.setTextColor(context.resources.getColor(formItem.defaultLabelColor, null))
            }

            binding.rlTextSeparator.visibility = if (formItem.showsDivider) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows a labelled multi-line text value and keeps the bound text entry. Unlike the
     * single-line row, it passes the stored text straight to setText.
     */
    inner class TextMultiHolder(val binding: ItemFormTextMultipleBinding): RecyclerView.ViewHolder(binding.root) {

        var textItem: ReportFormItemText? = null

        fun bind(position: Int, formItem: EnrollmentListener) {

            binding.llTextMultiple.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            FontHelper.setBoldText(binding.tTextTitle, titleTextSize)
            binding.tTextTitle.text = KTCommon.formatLabel(formItem.label)

            FontHelper.setRegularText(binding.tTextData, valueTextSize)
            ViewLayoutUtils.setUnderlineWidth(binding.tTextData, borderWidth)
            ViewLayoutUtils.setHeight(binding.rlTextSeparator, separatorHeight)

            if (formItem is ReportFormItemText) {
                textItem = formItem

                if (formItem.text != null) {
                    binding.tTextData.setText(formItem.text)
                }
                else {

                    binding.tTextData.text = null
                }

                binding.tTextTitle.setTextColor(context.resources.getColor(formItem.defaultLabelColor, null))
            }

            binding.rlTextSeparator.visibility = if (formItem.showsDivider) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows a labelled signature box and redraws a stored signature. signatureItem records which
     * entry the holder currently shows, so deferred work can tell whether it still applies.
     */
    inner class SignatureHolder(val binding: SignatureItemBinding): RecyclerView.ViewHolder(binding.root) {

        var signatureItem: ReportFormItemSignature? = null

        fun bind(position: Int, formItem: EnrollmentListener) {

            binding.llSignatureContainer.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            FontHelper.setBoldText(binding.tSignatureTitle, titleTextSize)
            binding.tSignatureTitle.text = KTCommon.formatLabel(formItem.label)

            ViewLayoutUtils.setMargins(binding.rlSignatureBox, 6)
            ViewLayoutUtils.setMinHeight(binding.rlSignatureBox, 118)
            ViewLayoutUtils.setBorderWidth(binding.rlSignatureBox, separatorHeight)
            ViewLayoutUtils.setHeight(binding.rlSeparatorSignature, separatorHeight)

            if (formItem is ReportFormItemSignature) {
                signatureItem = formItem

                binding.tSignatureTitle.setTextColor(context.resources.getColor(formItem.defaultLabelColor, null))

                if (formItem.signature != null && formItem.signatureDate != null) {

                    // The entry is marked as changed each time a row with a complete signature,
                    // meaning both the signature and its date are set, is bound.
                    formItem.changed = true

                    // Load signature
                    binding.tSignatureData.post { if (signatureItem === formItem) loadSignature(this, formItem) }
                }
                else {

                    // Clear signature
                    binding.tSignatureData.clearSignature()
                }
            }
            else {

                // Resetting the field makes any task still queued from an earlier bind fail its
                // identity check and do nothing.
                signatureItem = null

                // Clear signature
                binding.tSignatureData.clearSignature()
            }

            binding.rlSeparatorSignature.visibility = if (formItem.showsDivider) View.VISIBLE else View.GONE

            // The signature view is disabled on every bind, whether or not an entry has a
            // signature.
            binding.tSignatureData.isEnabled = false

            // No action on tap
            binding.root.setOnClickListener(null)
        }

        /**
         * The cast expects a ReportFormItemSignature and throws for any other entry. Its only
         * caller is the branch that has already checked this. The signature and its date are read
         * again when the posted task runs, not when bind ran.
         */
        private fun loadSignature(holder: SignatureHolder, formItem: EnrollmentListener) {

            holder.binding.tSignatureData
                .restoreSignature((formItem as ReportFormItemSignature).signature, formItem.signatureDate)
        }
    }
}
