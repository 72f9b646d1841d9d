package app.model

import adapters.FormFieldType

/**
 * A row of a report or form shown by FormAdapter: its field type picks the row layout, the label
 * titles it. Every ReportFormItem* class and DateItem, LabelItem and NameItem implement it.
 */
interface EnrollmentListener {
    val type: FormFieldType
    val label: String
    val showsDivider: Boolean
    val isHidden: Boolean
}
