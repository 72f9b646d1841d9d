/*
 * Describes one multi-choice form field, of type BOXES by default, which keeps several selections
 * in the mutable optionIndexes list rather than a single index.
 */
package app.model

import adapters.FormFieldType
import app.resources.ColorResIds

/**
 * As a data class, equals and hashCode include optionIndexes, so their results change when that
 * list is edited in place.
 */
data class ReportFormItemOptions(
    override val type: FormFieldType = FormFieldType.BOXES,
    val subType: String? = null,
    val customField: Boolean = false,
    override val label: String,
    val defaultLabelColor: Int = ColorResIds.colorGray1,
    val required: Boolean,
    val serverKey: String,
    var hidden: Boolean = false,
    var showDivider: Boolean = true,
    var externalActivation: Boolean = false,
    var optionIndexes: ArrayList<Int>,
    val optionNames: ArrayList<String>,
    val dialogTitle: String,
    val dialogOptions: ArrayList<String>
) : EnrollmentListener {

    override val showsDivider get() = showDivider
    override val isHidden get() = hidden

}
