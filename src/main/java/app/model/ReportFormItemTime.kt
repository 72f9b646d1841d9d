/*
 * Describes a TIME form field whose value is kept only as the nullable string timeStr, with no
 * parsing into a date or time type.
 */
package app.model

import adapters.FormFieldType
import app.resources.ColorResIds

data class ReportFormItemTime(
    override val type: FormFieldType = FormFieldType.TIME,
    val subType: String? = null,
    val customField: Boolean = false,
    override val label: String,
    val defaultLabelColor: Int = ColorResIds.colorGray1,
    val required: Boolean,
    val serverKey: String,
    var hidden: Boolean = false,
    var showDivider: Boolean = true,
    var externalActivation: Boolean = false,
    var timeStr: String?
) : EnrollmentListener {

    /**
     * Both getters read the mutable flags each time they are called.
     */
    override val showsDivider get() = showDivider
    override val isHidden get() = hidden

}
