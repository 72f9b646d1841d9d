/*
 * Describes a SIGNATURE form field holding a nullable signature string and a nullable date, paired
 * with two separate keys, serverKey and serverDateKey.
 */
package app.model

import adapters.FormFieldType
import app.resources.ColorResIds
import java.util.Date

/**
 * changed defaults to false and nothing here sets it; like every constructor property it takes
 * part in equals, hashCode and copy.
 */
data class ReportFormItemSignature(
    override val type: FormFieldType = FormFieldType.SIGNATURE,
    val subType: String? = null,
    val customField: Boolean = false,
    override val label: String,
    val defaultLabelColor: Int = ColorResIds.colorGray1,
    val required: Boolean,
    val serverKey: String,
    var hidden: Boolean = false,
    var showDivider: Boolean = true,
    var externalActivation: Boolean = false,
    val serverDateKey: String,
    var signature: String?,
    var signatureDate: Date?,
    var changed: Boolean = false
) : EnrollmentListener {


    override val showsDivider get() = showDivider
    override val isHidden get() = hidden

}
