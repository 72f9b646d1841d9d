package app.model

import adapters.FormFieldType
import app.resources.ColorResIds
import java.util.Date

/**
 * A date row; FormAdapter shows the date as "MMMM dd, yyyy", or nothing when it is null.
 */
data class DateItem(
    override val type: FormFieldType = FormFieldType.DATE,
    val subType: String? = null,
    val customField: Boolean = false,
    override val label: String,
    val defaultLabelColor: Int = ColorResIds.colorGray1,
    val required: Boolean,
    val serverKey: String,
    var hidden: Boolean = false,
    var showDivider: Boolean = true,
    var externalActivation: Boolean = false,
    val date: Date?
) : EnrollmentListener {


    override val showsDivider get() = showDivider
    override val isHidden get() = hidden

}
