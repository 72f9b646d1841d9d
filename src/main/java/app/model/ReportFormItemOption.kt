/*
 * Describes one single-choice form field, of type RADIO by default, keeping the chosen position in
 * the mutable optionIndex beside its option names and dialog texts.
 */
package app.model

import adapters.FormFieldType
import app.resources.ColorResIds

data class ReportFormItemOption(
    override val type: FormFieldType = FormFieldType.RADIO,
    val subType: String? = null,
    val customField: Boolean = false,
    override val label: String,
    val defaultLabelColor: Int = ColorResIds.colorGray1,
    val required: Boolean,
    val serverKey: String,
    var hidden: Boolean = false,
    var showDivider: Boolean = true,
    var externalActivation: Boolean = false,
    var optionIndex: Int,
    val optionNames: ArrayList<String>,
    val dialogTitle: String,
    val dialogOptions: ArrayList<String>
) : EnrollmentListener {

    /**
     * Both getters read the vars on every access, so later changes to showDivider or hidden show
     * through.
     */
    override val showsDivider get() = showDivider
    override val isHidden get() = hidden

}
