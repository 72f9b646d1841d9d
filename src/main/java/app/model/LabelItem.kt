package app.model

import adapters.FormFieldType
import app.resources.ColorResIds

/**
 * A header or paragraph row: only the label, in bold at its own text size.
 */
data class LabelItem(
    override val type: FormFieldType = FormFieldType.LABEL,
    val subType: String? = null,
    val customField: Boolean = false,
    override val label: String,
    val defaultLabelColor: Int = ColorResIds.colorGray1,
    val required: Boolean,
    val serverKey: String,
    var hidden: Boolean = false,
    var showDivider: Boolean = true,
    var externalActivation: Boolean = false,
    val textSize: Float
) : EnrollmentListener {


    override val showsDivider get() = showDivider
    override val isHidden get() = hidden

}
