/*
 * Builds a dynamic form inside the customFormContainer layout from a list of field description
 * maps, either editable or read-only, and later reads the user's answers back out. buildCustomForm
 * creates one view per entry and records each input field, but not headings, as a map in fields.
 * That map holds the field's name, its required flag, its type, the view that carries its value
 * and, for choice fields, the option values and selected positions. Date buttons open a picker
 * dialog fragment whose listener writes the chosen date into the button; choice buttons launch
 * PickerDialogActivity for a result, and the tapped field is remembered in the pending fields
 * until handleSelectionResult applies the returned positions. serializeAnswers and
 * areRequiredFieldsFilled then walk fields with per-type rules, so they only see what the last
 * build recorded.
 */
package com.brivolin.androidParents.fragment

import android.content.Intent
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.common.DateSetListener
import app.common.DateUtils
import app.common.FontHelper
import adapters.FormFieldType
import app.common.MapValues
import app.common.MinDatePickerFragment
import common.NumberRangeFilter
import app.common.ViewLayoutUtils
import app.resources.ColorResIds
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import com.brivolin.androidParents.PickerDialogActivity
import com.brivolin.androidParents.utils.AppHelper
import com.brivolin.androidParents.utils.KTCommon
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Date

/**
 * Open so subclasses can replace the picker launches; all form state lives in instance fields, so
 * each build replaces what the previous build recorded.
 */
open class CustomFormFragment : BaseFragment() {

    /**
     * Request code passed to startActivityForResult by both picker launches; the Intent returned
     * for this request is what handleSelectionResult expects to receive.
     */
    @JvmField protected val pickerRequestCode = 1007
    /**
     * Position in fields of the choice field whose picker is open, or -1 when no result is
     * awaited; handleSelectionResult resets it.
     */
    private var pendingIndex = -1
    /**
     * Weak references to the tapped button and its option labels, so a pending picker does not
     * keep them alive; if either has been collected by the time the result arrives, the result is
     * dropped.
     */
    private var pendingViewRef: WeakReference<View>? = null
    private var pendingOptionsRef: WeakReference<ArrayList<String?>>? = null
    /**
     * One map per input field, in screen order; headings are not stored, so positions here can
     * differ from positions in the input list. When a picker result arrives, entries are replaced
     * rather than edited.
     */
    private var fields = ArrayList<Map<String, Any?>>()
    /**
     * Keys of the per-field maps; serializeAnswers also uses nameKey as the key of each output
     * object.
     */
    private val nameKey = "name"
    private val fieldKey = "field"
    private val typeKey = "type"
    private val optionsKey = "options"
    private val selectedKey = "selected"
    private val requiredKey = "required"

    /**
     * Clears the container and fields, then builds each entry of customData in order; entries
     * without a type string are skipped, and types matching none of the branches add nothing.
     * index counts only entries added to fields, so a choice field's click listener can find its
     * own map again by position. Example: entries [heading, text, radio] give the radio field
     * index 1, because the heading adds no map.
     */
    fun buildCustomForm(v: View, customData: ArrayList<Map<String, Any?>>) {
        val llParent = v.findViewById<LinearLayout>(ViewIds.customFormContainer)!!
        ViewLayoutUtils.setVerticalMargin(llParent, 40)
        // Both the views and fields are reset, so a rebuild does not leave stale entries whose
        // positions no longer match the listeners.
        llParent.removeAllViews()
        fields.clear()

        var index = 0
        for (field in customData) {
            val type = MapValues.getStringValue(field, "type")
            val name = MapValues.optStringValue(field, "name", "unknown")
            if (type == null) continue

            val data = HashMap<String, Any>()
            data[nameKey] = name
            val fieldType = KTCommon.parseFieldType(type)
            val subtype = MapValues.optStringValue(field, "subtype", "")

            // Heading sizes apply for subtype h1 to h4; anything else, including the empty
            // default, uses FONT_SIZE. Choice-field labels ignore this and always use FONT_SIZE.
            val fontSize = when (subtype) {
                "h1" -> {
                    34f
                }

                "h2" -> {
                    32f
                }

                "h3" -> {
                    26f
                }

                "h4" -> {
                    22f
                }

                else -> {
                    FONT_SIZE
                }
            }
            val label = MapValues.optStringValue(field, "label", "")
            var placeHolder: String? = MapValues.getStringValue(field, "placeholder")
            // A required field gets an asterisk after its label and is checked by
            // areRequiredFieldsFilled.
            val required: Boolean = MapValues.optBooleanValue(field, "required", false)
            data[requiredKey] = required

            // Headings are plain TextViews with HTML stripped from the label; they are not added
            // to fields and do not advance index.
            if (fieldType == FormFieldType.LABEL) {
                val txtView = TextView(context)
                txtView.text = KTCommon.stripHtml(label)
                txtView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                FontHelper.setRegularText(txtView, fontSize)
                txtView.setTextColor(resources.getColor(ColorResIds.colorBlue))
                llParent.addView(txtView)
                ViewLayoutUtils.setMinHeight(txtView, 46)
                ViewLayoutUtils.setVerticalMargin(txtView, 8)
            } else if (fieldType == FormFieldType.TEXT_SINGLE || fieldType == FormFieldType.TEXT_MULTI || fieldType == FormFieldType.NUMBER) {
                val langView =
                    requireActivity().layoutInflater.inflate(LayoutIds.item_form_field, null)
                val lblView = langView.findViewById<TextView>(ViewIds.txtFieldLabel)!!
                // Looked up as a TextView; serializeAnswers reads the text only when this view is
                // an EditText, and areRequiredFieldsFilled treats any other view as unfilled.
                val editView = langView.findViewById<TextView>(ViewIds.editField)!!
                lblView.text = KTCommon.stripHtml(label) + if (required) "*" else ""
                ViewLayoutUtils.setMinHeight(lblView, 46)
                ViewLayoutUtils.setVerticalMargin(lblView, 8)
                FontHelper.setRegularText(lblView, fontSize)

                // Only the first stored answer is used to prefill the field.
                val valueList = MapValues.optArrayValue(field, "userData", ArrayList())
                val fieldSize = 18f
                // A placeholder from the data wins; otherwise the hint depends on whether the
                // field takes numbers.
                if (placeHolder == null) {
                    placeHolder = if (fieldType == FormFieldType.NUMBER)
                        getString(StringIds.enter_num)
                    else
                        getString(StringIds.enter_details)
                }
                editView.hint = placeHolder
                if (valueList.size > 0) {
                    editView.text = valueList[0] as String?
                }
                ViewLayoutUtils.setFixedHeight(editView, 72)
                FontHelper.setRegularText(editView, fieldSize)

                // Absent limits default to no length limit, one row and the full Int range for
                // numbers.
                val maxLength = MapValues.optIntegerValue(field, "maxlength", 0)
                val rows = MapValues.optIntegerValue(field, "rows", 1)
                val max = MapValues.optIntegerValue(field, "max", Int.MAX_VALUE)
                val min = MapValues.optIntegerValue(field, "min", Int.MIN_VALUE)

                // Number fields get only the range filter, so maxlength is ignored for them; text
                // fields get a length filter only when maxlength is positive. Example: maxlength 0
                // leaves no filter, while maxlength 200 caps input at 200 characters.
                editView.filters = when {
                    fieldType == FormFieldType.NUMBER -> arrayOf<InputFilter>(
                        NumberRangeFilter(
                            min,
                            max
                        )
                    )

                    maxLength > 0 -> arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                    else -> arrayOf()
                }
                // Number fields accept only the ten digits from the key listener, so signs and
                // decimal points cannot be typed.
                editView.keyListener = when (fieldType) {
                    FormFieldType.NUMBER -> DigitsKeyListener.getInstance("0123456789")
                    else -> TextKeyListener.getInstance()
                }
                // rows applies only to multi-line text; every other type shows one line.
                val maxLines =
                    if (fieldType == FormFieldType.TEXT_MULTI) rows else Integer.valueOf(1)
                editView.maxLines = maxLines!!
                // Multi-line text, reached through the else branch, is the only type given the
                // multi-line flag.
                editView.inputType = when (fieldType) {
                    FormFieldType.NUMBER -> InputType.TYPE_TEXT_VARIATION_NORMAL or InputType.TYPE_CLASS_NUMBER
                    FormFieldType.TEXT_SINGLE -> InputType.TYPE_CLASS_TEXT
                    else -> InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT
                }
                // Only single-line and number fields get a Done action; multi-line fields keep
                // their default imeOptions.
                if (fieldType == FormFieldType.TEXT_SINGLE || fieldType == FormFieldType.NUMBER) {
                    editView.imeOptions = EditorInfo.IME_ACTION_DONE
                }

                // Done only drops focus; returning false leaves the action to the framework's
                // default handling as well.
                editView.setOnEditorActionListener { v, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) v.clearFocus()
                    false
                }

                // The view itself is stored, so its text is read when answers are collected rather
                // than captured now.
                data[fieldKey] = editView
                data[typeKey] = fieldType
                fields.add(data)
                index += 1
                llParent.addView(langView)
            } else if (fieldType == FormFieldType.DATE) {
                val dateView =
                    requireActivity().layoutInflater.inflate(LayoutIds.item_form_date, null)
                val txtLabel = dateView.findViewById<TextView>(ViewIds.txtDateLabel)!!
                val txtField = dateView.findViewById<LinearLayout>(ViewIds.llDateField)!!
                val btnDate = dateView.findViewById<Button>(ViewIds.btnDate)!!

                txtLabel.text = KTCommon.stripHtml(label) + if (required) "*" else ""
                ViewLayoutUtils.setMinHeight(txtLabel, 46)
                ViewLayoutUtils.setVerticalMargin(txtLabel, 8)
                FontHelper.setRegularText(txtLabel, fontSize)
                ViewLayoutUtils.setFixedHeight(txtField, 65)

                val valueList = MapValues.optArrayValue(field, "userData", ArrayList())

                // A stored date is shown through AppHelper.formatDate with the pattern yyyy-M-d;
                // otherwise the button shows the data's placeholder or the select-date text.
                if (valueList.size > 0) {
                    val dd = valueList[0] as String?
                    btnDate.text = AppHelper.formatDate(dd, "yyyy-M-d")
                } else {
                    if (placeHolder == null) {
                        placeHolder = getString(StringIds.select_date)
                    }
                    btnDate.text = placeHolder
                }
                FontHelper.setRegularText(btnDate, 18f)
                // Tapping opens the date picker, and the chosen date is written straight into this
                // button.
                btnDate.setOnClickListener { showDatePicker(it) }

                // The button text is the only place the chosen date is kept.
                data[fieldKey] = btnDate
                data[typeKey] = fieldType
                fields.add(data)
                index += 1
                llParent.addView(dateView)
            } else if (fieldType == FormFieldType.RADIO || fieldType == FormFieldType.BOXES) {
                val selectionView =
                    requireActivity().layoutInflater.inflate(LayoutIds.item_form_selection, null)
                val txtLabel = selectionView.findViewById<TextView>(ViewIds.txtSelectionLabel)!!
                val txtField = selectionView.findViewById<View>(ViewIds.rlSelectionField)!!
                val btnField = selectionView.findViewById<Button>(ViewIds.btnSelection)!!

                txtLabel.text = KTCommon.stripHtml(label) + if (required) "*" else ""
                ViewLayoutUtils.setMinHeight(txtLabel, 46)
                ViewLayoutUtils.setVerticalMargin(txtLabel, 8)
                FontHelper.setRegularText(txtLabel, FONT_SIZE)
                ViewLayoutUtils.setFixedHeight(txtField, 65)
                FontHelper.setRegularText(btnField, 18f)

                // values holds the choice maps with label and value; userData holds the stored
                // answer values to preselect.
                val values = MapValues.optArrayValue(field, "values", ArrayList())
                val valueList = MapValues.optArrayValue(field, "userData", ArrayList())
                val selectedIndexes = ArrayList<Int>()

                // ind advances in both branches, so each selected position matches the choice's
                // position in values, and choices missing a label or a value are never selected.
                // Example: values A/a, B/b, C/c with userData [c, a] give selectedIndexes [0, 2]
                // and the text "A, C", in values order rather than userData order.
                var ind = 0
                var contents = StringBuilder()
                for (v in values) {
                    val value = v as Map<String, Any>?
                    val subLabel = MapValues.getStringValue(value, "label")
                    val subValue = MapValues.getStringValue(value, "value")
                    if (subLabel != null && subValue != null && valueList.contains(subValue)) {
                        selectedIndexes.add(ind++)
                        if (contents.isNotEmpty()) {
                            contents.append(", ")
                        }
                        contents.append(subLabel)
                    } else {
                        ind++
                    }
                }

                if (contents.isNotEmpty()) {
                    btnField.text = contents
                } else {
                    if (placeHolder == null) {
                        placeHolder = getString(
                            if (fieldType == FormFieldType.BOXES) StringIds.select_any
                            else StringIds.select_one
                        )
                    }
                    btnField.text = placeHolder
                }

                // Both lists keep nulls for missing labels or values, so their positions stay
                // aligned with values and with the positions the picker returns.
                val optionTexts = values.map { it as Map<String, Any?> }
                    .map { MapValues.getStringValue(it, "label") }.toCollection(ArrayList())
                val optionValues = values.map { it as Map<String, Any?> }
                    .map { MapValues.getStringValue(it, "value") }.toCollection(ArrayList())
                // Only the option values are stored; the labels reach the picker through the click
                // listeners capturing optionTexts.
                data[optionsKey] = optionValues

                // the listeners keep the position this field has in the list
                val fieldIndex = index
                // Single choice always passes -1 as the checked position, so the current choice is
                // not sent to the picker.
                if (fieldType == FormFieldType.RADIO) {
                    btnField.setOnClickListener {
                        val noneOption =
                            KTCommon.formatOption(getString(StringIds.select_one))
                        launchSinglePicker(fieldIndex, it, noneOption, -1, optionTexts)
                    }
                } else {
                    // The multi picker reads the selected positions from fields at tap time
                    // instead of capturing selectedIndexes, because handleSelectionResult replaces
                    // the map after each pick; getOrNull and the safe casts give an empty array if
                    // the entry is missing.
                    btnField.setOnClickListener {
                        val anyOption =
                            KTCommon.formatOption(getString(StringIds.select_any))
                        val checked = (fields.getOrNull(fieldIndex)?.get(selectedKey) as? ArrayList<*>)
                            ?.mapNotNull { idx -> idx as? Int }?.toIntArray() ?: intArrayOf()
                        launchMultiPicker(fieldIndex, it, anyOption, checked, optionTexts)
                    }
                }

                // Stored after the listeners are created; they only read it on click, by which
                // time this map is in fields.
                data[selectedKey] = selectedIndexes
                data[fieldKey] = btnField
                data[typeKey] = fieldType
                fields.add(data)
                index += 1
                llParent.addView(selectionView)
            }
        }
    }

    /**
     * Walks the entries like buildCustomForm but builds display-only rows, and adds a row only
     * when the entry has an answer, so unanswered fields do not appear. Heading text is not passed
     * through stripHtml here. fields is cleared and never refilled, so afterwards serializeAnswers
     * returns null and areRequiredFieldsFilled returns true.
     */
    fun buildReadOnlyForm(v: View, customData: ArrayList<Map<String, Any?>>) {
        val llParent = v.findViewById<LinearLayout>(ViewIds.customFormContainer)!!
        ViewLayoutUtils.setVerticalMargin(llParent, 40)
        llParent.removeAllViews()
        fields.clear()

        for (field in customData) {
            val type = MapValues.getStringValue(field, "type")
            val name = MapValues.optStringValue(field, "name", "unknown")
            if (type == null) continue

            val data = HashMap<String, Any>()
            data[nameKey] = name
            val fieldType = KTCommon.parseFieldType(type)
            val subtype = MapValues.optStringValue(field, "subtype", "")

            val fontSize = when (subtype) {
                "h1" -> 34f
                "h2" -> 32f
                "h3" -> 26f
                "h4" -> 22f
                else -> FONT_SIZE
            }
            val label = MapValues.optStringValue(field, "label", "")

            if (fieldType == FormFieldType.LABEL) {
                val txtView = TextView(context)
                txtView.text = label
                txtView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                FontHelper.setRegularText(txtView, fontSize)
                txtView.setTextColor(resources.getColor(ColorResIds.colorBlue))
                llParent.addView(txtView)
                ViewLayoutUtils.setMinHeight(txtView, 46)
                ViewLayoutUtils.setVerticalMargin(txtView, 8)
            } else {
                val fieldView =
                    requireActivity().layoutInflater.inflate(LayoutIds.item_form_read_only, null)
                val titleLabel = fieldView.findViewById<TextView>(ViewIds.titleLabel)!!
                val subtitleLabel = fieldView.findViewById<TextView>(ViewIds.subtitleLabel)!!

                titleLabel.text = label
                ViewLayoutUtils.setMinHeight(titleLabel, 46)
                ViewLayoutUtils.setVerticalMargin(titleLabel, 8)
                FontHelper.setRegularText(titleLabel, fontSize)
                FontHelper.setRegularText(subtitleLabel, 18f)

                // Text and number rows show the first stored answer as is, and the row is added
                // only when a stored answer exists.
                if (fieldType == FormFieldType.TEXT_SINGLE || fieldType == FormFieldType.TEXT_MULTI || fieldType == FormFieldType.NUMBER) {
                    val valueList = MapValues.optArrayValue(field, "userData", ArrayList())
                    if (valueList.size > 0) {
                        val dd = valueList[0] as String?
                        subtitleLabel.text = dd
                        llParent.addView(fieldView)
                    }
                } else if (fieldType == FormFieldType.DATE) {
                    val valueList = MapValues.optArrayValue(field, "userData", ArrayList())
                    if (valueList.size > 0) {
                        // The first date value is cast to a non-null String, and a blank value
                        // hides the row.
                        val dd = valueList[0] as String
                        if (!dd.isBlank()) {
                            subtitleLabel.text = AppHelper.formatDate(dd, "yyyy-M-d")
                            llParent.addView(fieldView)
                        }
                    }
                } else if (fieldType == FormFieldType.RADIO || fieldType == FormFieldType.BOXES) {
                    val values = MapValues.optArrayValue(field, "values", ArrayList())
                    val valueList = MapValues.optArrayValue(field, "userData", ArrayList())
                    val selectedIndexes = ArrayList<Int>()

                    var ind = 0
                    var contents = StringBuilder()
                    // Uses the same matching as the editable form; only the joined labels are
                    // shown.
                    for (v in values) {
                        val value = v as Map<String, Any>?
                        val subLabel = MapValues.getStringValue(value, "label")
                        val subValue = MapValues.getStringValue(value, "value")
                        if (subLabel != null && subValue != null && valueList.contains(subValue)) {
                            selectedIndexes.add(ind++)
                            if (contents.isNotEmpty()) {
                                contents.append(", ")
                            }
                            contents.append(subLabel)
                        } else {
                            ind++
                        }
                    }
                    // When no stored value matches a choice, the row is left out.
                    if (contents.isNotEmpty()) {
                        subtitleLabel.text = contents
                        llParent.addView(fieldView)
                    }
                }
            }
        }
    }

    /**
     * Only a Button with an attached activity opens the picker; any exception while creating or
     * showing it is printed and the tap does nothing else.
     */
    private fun showDatePicker(view: View) {
        AppHelper.hideKeyboard(activity, view)
        val listener = FormDateSetListener(view)
        try {
            if (view is Button) {
                if (activity != null) {
                    // Passes the current date and a copy moved one year back to
                    // MinDatePickerFragment. clone keeps the two Date objects separate, so
                    // changing date2 leaves date alone. Date.year is the year minus 1900, so
                    // subtracting 1 moves back exactly one year.
                    val date = Date()
                    val date2 = date.clone() as Date
                    date2.year = date2.year - 1
                    val newFragment: DialogFragment =
                        MinDatePickerFragment(listener, date, date2)
                    newFragment.show(requireActivity().supportFragmentManager, MinDatePickerFragment.TAG)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends all option labels, the title and the currently checked positions to
     * PickerDialogActivity, then records which field, button and labels the result belongs to. The
     * pending state has one slot, so a second launch before a result arrives overwrites the first.
     */
    open fun launchMultiPicker(
        index: Int, view: View, title: String?, checked: IntArray?,
        options: ArrayList<String?>
    ) {
        AppHelper.hideKeyboard(activity, view)
        val intent = Intent(activity, PickerDialogActivity::class.java)
        intent.putExtra("contents", options.toTypedArray())
        intent.putExtra("title", title)
        intent.putExtra("indexes", checked)
        startActivityForResult(intent, pickerRequestCode)

        pendingIndex = index
        pendingViewRef = WeakReference(view)
        pendingOptionsRef = WeakReference(options)
    }

    /**
     * Works like launchMultiPicker but sends one checked position under the index extra instead of
     * an indexes array.
     */
    open fun launchSinglePicker(
        index: Int, view: View, title: String?, checked: Int,
        options: ArrayList<String?>
    ) {
        AppHelper.hideKeyboard(activity, view)
        val intent = Intent(activity, PickerDialogActivity::class.java)
        intent.putExtra("contents", options.toTypedArray())
        intent.putExtra("title", title)
        intent.putExtra("index", checked)
        startActivityForResult(intent, pickerRequestCode)

        pendingIndex = index
        pendingViewRef = WeakReference(view)
        pendingOptionsRef = WeakReference(options)
    }

    /**
     * Builds a JSON array with one object per answered field, holding the field name and a value
     * list, from the views' current text and the stored selections. Empty text fields are still
     * sent with an empty string, while empty dates and choice fields with no usable selected value
     * are left out. Returns null when nothing is collected or any exception is thrown. Example: a
     * text field named age holding 12 gives an object with name age and value ["12"].
     */
    fun serializeAnswers(): String? {
        try {
            val result = ArrayList<Map<String, Any>>()
            for (field in fields) {
                // Entries whose name is not a String are skipped without affecting the others.
                val name = field[nameKey] as? String ?: continue
                val type = field[typeKey] as? FormFieldType
                val options = field[optionsKey] as? ArrayList<*>
                val optionValues = options?.mapNotNull { it as? String }
                val selected = field[selectedKey] as? ArrayList<*>
                val selectedIndexes = selected?.mapNotNull { it as? Int }
                val odd = field[fieldKey]
                val fieldMap = HashMap<String, Any>()
                fieldMap[nameKey] = name
                if ((type == FormFieldType.TEXT_SINGLE || type == FormFieldType.TEXT_MULTI ||
                        type == FormFieldType.NUMBER) && odd is EditText) {
                    fieldMap["value"] = arrayListOf(odd.text.toString())
                    result.add(fieldMap)
                } else if (type == FormFieldType.DATE && odd is Button) {
                    // The button text is read back with AppHelper.dateFormat. When reformatDate
                    // gives "", as it may while the button still shows its placeholder, the date
                    // field is left out.
                    val date =
                        AppHelper.reformatDate(odd.text.toString(), AppHelper.dateFormat, "yyyy-MM-dd")
                    if (!date.isNullOrEmpty()) {
                        fieldMap["value"] = arrayListOf(date)
                        result.add(fieldMap)
                    }
                } else if (!optionValues.isNullOrEmpty() && !selectedIndexes.isNullOrEmpty() && (type == FormFieldType.RADIO || type == FormFieldType.BOXES) &&
                    odd is Button) {
                    // Out-of-range and blank selections are dropped, so a stale position cannot
                    // throw, and a field whose selections all drop out is not sent.
                    val userData = ArrayList<String>()
                    for (selectedIdx in selectedIndexes) {
                        if (selectedIdx >= 0 && selectedIdx < optionValues.size) {
                            val value = optionValues[selectedIdx]
                            if (!value.isBlank()) {
                                userData.add(value)
                            }
                        }
                    }
                    fieldMap["value"] = userData
                    if (userData.isNotEmpty()) {
                        result.add(fieldMap)
                    }
                }
            }
            if (result.isNotEmpty()) {
                val resultArr = JSONArray()
                for (resultField in result) {
                    val item = JSONObject(resultField)
                    resultArr.put(item)
                }
                return resultArr.toString(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Writes the picked date into the date button as text in the EEE, MMM dd yyyy pattern; that
     * text is all the form keeps, and serializeAnswers parses it back with AppHelper.dateFormat.
     */
    private class FormDateSetListener(private val anchorView: View) :
        DateSetListener(anchorView) {
        override fun onDatePicked(
            callingView: View,
            datePickerView: DatePicker,
            year: Int,
            month: Int,
            dayOfMonth: Int
        ) {
            // DatePicker months count from 0, so month 11 becomes 12 before the string is parsed
            // with the d/M/yyyy pattern.
            val mm = month + 1
            val dateStr = "$dayOfMonth/$mm/$year"

            // A parse or format failure is printed and leaves the button text unchanged.
            try {
                val eventDate = DateUtils.parseDate(dateStr, "d/M/yyyy")
                val eventDateStr = DateUtils.formatDate(eventDate, "EEE, MMM dd yyyy")
                if (anchorView is Button) {
                    anchorView.text = eventDateStr
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Default label size, used by non-heading labels and by every choice-field label.
         */
        const val FONT_SIZE = 15f
    }

    /**
     * Applies a PickerDialogActivity result to the field recorded by the last picker launch. A
     * multi result, the codes list extra, is stored as the field's selected positions and its
     * labels are joined into the button text. A single result, the code extra, is stored as a
     * one-item list and shown as that label. The pending state is cleared in every case, so a
     * second result without a new launch changes nothing.
     */
    fun handleSelectionResult(data: Intent) {
        val anchorView = pendingViewRef?.get()
        val options = pendingOptionsRef?.get()
        if (data.hasExtra(PickerDialogActivity.EXTRA_PICKER_CODES)) {
            val indexes = data.getIntegerArrayListExtra(PickerDialogActivity.EXTRA_PICKER_CODES)
            if (indexes != null && anchorView is Button && options != null) {
                val field: MutableMap<String, Any?>
                if (pendingIndex >= 0 && pendingIndex < fields.size) {
                    // The map is copied with toMutableMap and the copy is put back in its place; a
                    // box field's listener reads the replacement on its next tap.
                    field = fields[pendingIndex].toMutableMap()
                    field[selectedKey] = indexes
                    fields[pendingIndex] = field
                }
                // Positions past the end of the labels are skipped. An empty result list leaves
                // the button with empty text and an empty selection, which areRequiredFieldsFilled
                // treats as unfilled.
                val contents = StringBuilder()
                for (idx in indexes) {
                    if (options.size <= idx) continue
                    if (contents.isNotEmpty()) {
                        contents.append(", ")
                    }
                    contents.append(options[idx])
                }
                anchorView.text = contents
            }
        } else if (data.hasExtra(PickerDialogActivity.EXTRA_PICKER_CODE)) {
            var index = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, -1)
            // Negative or out-of-range positions, including the -1 default when the extra holds no
            // int, leave the field and button unchanged.
            if (anchorView is Button && options != null && index >= 0 && options.size > index) {
                val field: MutableMap<String, Any?>
                if (pendingIndex >= 0 && pendingIndex < fields.size) {
                    field = fields[pendingIndex].toMutableMap()
                    field[selectedKey] = arrayListOf(index)
                    fields[pendingIndex] = field
                }
                anchorView.text = options[index]
            }
        }
        // Cleared even when the result was ignored, so a stale view or field is never updated by a
        // later result.
        pendingIndex = -1
        pendingViewRef = null
        pendingOptionsRef = null
    }
    /**
     * Returns false at the first required field without a usable answer. Date and choice fields
     * use the same tests serializeAnswers uses to decide whether to send them, but text here must
     * be non-blank, although serializeAnswers sends empty text. Fields not marked required, and
     * required fields whose type matches none of the branches, pass. An empty fields list gives
     * true.
     */
    fun areRequiredFieldsFilled(): Boolean {
        for (field in fields) {
            val required = field[requiredKey] as? Boolean ?: false
            if (!required) {
                continue
            }
            val type = field[typeKey] as? FormFieldType
            val options = field[optionsKey] as? ArrayList<*>
            val optionValues = options?.mapNotNull { it as? String }
            val selected = field[selectedKey] as? ArrayList<*>
            val selectedIndexes = selected?.mapNotNull { it as? Int }
            val odd = field[fieldKey]
            if (type == FormFieldType.TEXT_SINGLE || type == FormFieldType.TEXT_MULTI ||
                type == FormFieldType.NUMBER) {
                if (odd is EditText) {
                    if (odd.text.toString().isBlank()) {
                        return false
                    }
                } else {
                    return false
                }
            } else if (type == FormFieldType.DATE) {
                if (odd is Button) {
                    // An empty or blank reformat result, as with a button still showing its
                    // placeholder, counts as no date.
                    val odd = AppHelper.reformatDate(odd.text.toString(), AppHelper.dateFormat, "yyyy-MM-dd")
                    if (odd.isNullOrBlank()) {
                        return false
                    }
                } else {
                    return false
                }
            } else if (type == FormFieldType.RADIO || type == FormFieldType.BOXES) {
                // A required choice field needs stored options, at least one selected position and
                // a Button view.
                if (optionValues.isNullOrEmpty() || selectedIndexes.isNullOrEmpty() || odd !is Button) {
                    return false
                }
                val userData = ArrayList<String>()
                for (selectedIdx in selectedIndexes) {
                    if (selectedIdx < 0 || selectedIdx >= optionValues.size) {
                        continue
                    }
                    val value = optionValues[selectedIdx]
                    if (!value.isBlank()) {
                        userData.add(value)
                    }
                }
                // Selections that are all out of range or blank leave the field unanswered.
                if (userData.isEmpty()) {
                    return false
                }
            }
        }
        return true
    }
}
