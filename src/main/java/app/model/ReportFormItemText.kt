/*
 * Describes a text entry form field, single-line TEXT_SINGLE by default, with flags for multi-line
 * and numeric entry and the current value in the nullable text var.
 */
package app.model

import adapters.FormFieldType
import app.resources.ColorResIds

/**
 * minNumber and maxNumber default to Int.MIN_VALUE and Int.MAX_VALUE, the full Int range, so an
 * item built without them sets no numeric bound.
 */
data class ReportFormItemText(
    override val type: FormFieldType = FormFieldType.TEXT_SINGLE,
    val subType: String? = null,
    val customField: Boolean = false,
    override val label: String,
    val defaultLabelColor: Int = ColorResIds.colorGray1,
    val required: Boolean,
    val serverKey: String,
    var hidden: Boolean = false,
    var showDivider: Boolean = true,
    var externalActivation: Boolean = false,
    val multiLine: Boolean = false,
    val numberEntry: Boolean = false,
    val maxLength: Int = 0,
    val maxNumber: Int = Int.MAX_VALUE,
    val minNumber: Int = Int.MIN_VALUE,
    var text: String?
) : EnrollmentListener {


    override val showsDivider get() = showDivider
    override val isHidden get() = hidden


}
