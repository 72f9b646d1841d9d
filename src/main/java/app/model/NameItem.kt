/*
 * Holds a name row's settings and its nullable name value, exposing the divider and hidden flags
 * to EnrollmentListener through getters.
 */
package app.model

import adapters.FormFieldType
import app.resources.ColorResIds

/**
 * The child's name row.
 */
data class NameItem(
    override val type: FormFieldType = FormFieldType.NAME,
    val subType: String? = null,
    val customField: Boolean = false,
    override val label: String,
    val defaultLabelColor: Int = ColorResIds.colorGray1,
    val required: Boolean,
    val serverKey: String,
    var hidden: Boolean = false,
    var showDivider: Boolean = true,
    var externalActivation: Boolean = false,
    val name: String?
) : EnrollmentListener {


    /**
     * A getter over the var, so changing showDivider or hidden later changes what these report.
     */
    override val showsDivider get() = showDivider
    override val isHidden get() = hidden

}
