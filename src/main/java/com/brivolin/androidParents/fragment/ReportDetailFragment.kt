/*
 * Shows one report as a read-only form: the report comes in through the fragment arguments and is
 * turned into a list of form items shown by a FormAdapter. onCreate reads the ReportItem from the
 * arguments. onCreateView then inflates the binding and calls setupViews, which styles the header
 * by report type and builds the list through setupRecyclerView. parseReportData emits fixed report
 * fields in a set order, splices in custom fields that buildFormItems makes from a JSON string,
 * and ends with comments and signatures. The binding must exist before any of these run, and
 * onViewCreated only adds inset padding to the list.
 */
package com.brivolin.androidParents.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.DateUtils
import app.common.FontHelper
import app.common.MapValues
import app.common.ViewLayoutUtils
import app.model.DateItem
import app.model.EnrollmentListener
import app.model.LabelItem
import app.model.NameItem
import app.model.ReportFormItemOption
import app.model.ReportFormItemOptions
import app.model.ReportFormItemSignature
import app.model.ReportFormItemText
import app.model.ReportFormItemTime
import app.resources.ColorResIds
import app.resources.StringIds
import app.ui.binding.ReportDetailBinding
import adapters.FormAdapter
import adapters.FormFieldType
import com.brivolin.androidParents.utils.AppHelper
import com.brivolin.androidParents.utils.KTCommon
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ReportItem
import unnamed.ReportType

class ReportDetailFragment : BaseFragment() {
    /**
     * Assigned in onCreateView before setupViews runs, and getBinding throws a
     * NullPointerException if it is read while still null.
     */
    private var binding: ReportDetailBinding? = null
    private fun getBinding(): ReportDetailBinding = binding!!

    /**
     * Stays null when there are no arguments or the stored value is not a ReportItem. In that case
     * setupViews shows an empty blue header and parseReportData returns an empty list.
     */
    private var reportData: ReportItem? = null
    private lateinit var reportDetailAdapter: FormAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var reportDate: Date? = null

    companion object {
        val TAG: String = ReportDetailFragment::class.java.simpleName

        /**
         * The "reportData" key must match the key read in onCreate. putSerializable requires the
         * ReportItem to be Serializable.
         */
        fun newInstance(reportData: ReportItem): ReportDetailFragment {
            val cf = ReportDetailFragment()
            val args = Bundle()
            args.putSerializable("reportData", reportData)
            cf.arguments = args
            return cf
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the typed getSerializable overload is used. Older versions use the
            // deprecated untyped call, which is why the method suppresses DEPRECATION, and the
            // safe cast turns a value of the wrong type into null instead of throwing.
            reportData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("reportData", ReportItem::class.java)
            } else {
                it.getSerializable("reportData") as? ReportItem
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it. setupViews runs right after, so everything it touches relies on the binding set
        // here.
        binding = ReportDetailBinding.inflate(inflater, container, false)
        setupViews()
        return getBinding().root
    }

    private fun setupViews() {
        // Only the Incident, Accident and Illness types get a title and colour; any other type, or
        // a null reportData, clears the text and uses blue.
        if (reportData?.type == ReportType.Incident) {
            getBinding().txtHeader.text = getString(StringIds.strIncidentReport)
            getBinding().txtHeader.setBackgroundColor(getResources().getColor(ColorResIds.colorRed, null))
        } else if (reportData?.type == ReportType.Accident) {
            getBinding().txtHeader.text = getString(StringIds.strAccidentReport)
            getBinding().txtHeader.setBackgroundColor(getResources().getColor(ColorResIds.colorYellow4, null))
        } else if (reportData?.type == ReportType.Illness) {
            getBinding().txtHeader.text = getString(StringIds.strIllnessReport)
            getBinding().txtHeader.setBackgroundColor(getResources().getColor(ColorResIds.colorGreen, null))
        } else {
            getBinding().txtHeader.text = null
            getBinding().txtHeader.setBackgroundColor(getResources().getColor(ColorResIds.colorBlue, null))
        }
        // Size, stroke and bold font are applied after the branch, so every header variant gets
        // the same styling.
        ViewLayoutUtils.setHeight(getBinding().txtHeader, 45)
        ViewLayoutUtils.setStrokeWidth(getBinding().txtHeader, 2)
        FontHelper.setBoldText(
            getBinding().txtHeader, 17f
        )

        // The back button and refreshFragment both leave the screen through the parent activity.
        getBinding().btnBack.setOnClickListener { mParentActivity.goBack() }
        setupRecyclerView()
    }

    /**
     * Turns a list of field maps (keys type, label, name, subtype, required, userData, values)
     * into adapter items, at most one per map. A type not matched in the when adds nothing.
     * addHeader is forwarded to every item except "header", which always passes false.
     * parseReportData calls this with skipMissing = true and the default addHeader.
     */
    fun buildFormItems(objects: ArrayList<Map<String, Any>>, addHeader: Boolean = true, skipMissing: Boolean = false): ArrayList<EnrollmentListener> {
        val items = ArrayList<EnrollmentListener>()

        for (obj in objects) {
            // The elvis covers a null result, so required is always a plain Boolean.
            val required = MapValues.optBooleanValue(obj, "required", false) ?: false
            val type = MapValues.getStringValue(obj, "type")
            var label = MapValues.optStringValue(obj, "label", "")
            var name = MapValues.optStringValue(obj, "name", "")
            val subtype = MapValues.optStringValue(obj, "subtype", "")

            // Only header and paragraph items use this size; for example subtype "h2" gives 32f,
            // and a missing or unknown subtype gives 18f.
            val headerSize = when (subtype) {
                "h1" -> 34f
                "h2" -> 32f
                "h3" -> 26f
                "h4" -> 22f
                else -> 18f
            }
            // Required fields show an asterisk in their label, so "Age" becomes "Age*".
            if (required) {
                label = label + "*"
            }
            // userData holds the saved answers. Text and date fields use only the first entry,
            // while option fields check every value against the whole list.
            val userData = MapValues.optArrayValue(obj, "userData", ArrayList<String>())!!
            var userReply : String? = null
            if (userData.isNotEmpty()) {
                userReply = userData[0]
            }
            // Unanswered fields are dropped when skipMissing is set; headers and paragraphs always stay
            if (!(type == "header" || type == "paragraph") && skipMissing && (userData.isEmpty() || (userReply != null && userReply.isBlank()))) {
                // For example, a text field with userData [] or [" "] is skipped, but one with
                // ["x"] is kept.
                continue
            }

            // Every matched branch uses name!!, so a map with a known type and no name throws.
            when(type) {
                "header" -> {
                    items.add(LabelItem(
                        FormFieldType.LABEL, null,true, label, ColorResIds.colorGray1, required,
                        name!!, false, false, false, headerSize))

                }
                "number" -> {
                    // Missing bounds default to the full Int range. The item takes them in the
                    // order 0, max, min, and this branch differs from "text" only in the true flag
                    // before them and in the bounds.
                    val max = MapValues.optIntegerValue(obj, "max", Int.MAX_VALUE)
                    val min = MapValues.optIntegerValue(obj, "min", Int.MIN_VALUE)
                    items.add(ReportFormItemText(
                        FormFieldType.TEXT_SINGLE, null,true, label, ColorResIds.colorGray1, required,
                        name!!, false, addHeader, false, false,
                        true, 0, max, min, userReply))
                }
                "text" -> {
                    items.add(ReportFormItemText(
                        FormFieldType.TEXT_SINGLE, null,true, label, ColorResIds.colorGray1, required,
                        name!!, false, addHeader, false, false,
                        false, 0, 0, 0, userReply))
                }
                "textarea" -> {
                    // Multi-line text uses colour 0 rather than colorGray1 and sets a different
                    // flag to true than the single-line branches.
                    items.add(ReportFormItemText(FormFieldType.TEXT_MULTI, null,true, label, 0, required,
                        name!!, false, addHeader, false, true,
                        false, 0, 0, 0, userReply))
                }
                "select", "radio-group" -> {
                    val options = ArrayList<String>()
                    val values = ArrayList<String>()
                    // -1 means no option is selected. index counts every entry in the values
                    // array, including entries without a label that add nothing to options.
                    var selectedIndex = -1
                    var index = 0
                    val valuesArray = MapValues.getArrayValue(obj, "values")
                    valuesArray?.let {
                        for (valuesObj in valuesArray) {
                            // This is an unchecked cast, so an entry that is not a map throws a
                            // ClassCastException.
                            val map: Map<String, Any>? = valuesObj as Map<String, Any>
                            val option = MapValues.getStringValue(map, "label")
                            option?.let {
                                val value = MapValues.optStringValue(map, "value", "")
                                options += option
                                values += value
                                // Empty values never match. If several values appear in userData,
                                // the last one wins; for example values [a, b] with userData [b]
                                // gives selectedIndex 1.
                                if (value!!.isNotEmpty() && userData.contains(value)) {
                                    selectedIndex = index
                                }
                            }
                            index++
                        }
                    }
                    // The field label is passed twice: as the item label and again after the
                    // values list.
                    items.add(ReportFormItemOption(
                        FormFieldType.RADIO, null,true, label, ColorResIds.colorGray1, required,
                        name!!, false, addHeader, false, selectedIndex,
                        values, label, options))

                }
                "checkbox-group" -> {
                    val options = ArrayList<String>()
                    val values = ArrayList<String>()
                    // Unlike the radio branch, this branch collects every matching index; for
                    // example values [a, b, c] with userData [a, c] gives [0, 2].
                    val selectedIndexes = ArrayList<Int>()
                    var index = 0
                    val valuesArray = MapValues.getArrayValue(obj, "values")
                    valuesArray?.let {
                        for (valuesObj in valuesArray) {
                            val map: Map<String, Any>? = valuesObj as Map<String, Any>
                            val option = MapValues.getStringValue(map, "label")
                            option?.let {
                                val value = MapValues.optStringValue(map, "value", "")
                                options += option
                                values += value
                                if (value!!.isNotEmpty() && userData.contains(value)) {
                                    selectedIndexes += index
                                }
                            }
                            index++
                        }
                    }
                    items.add(ReportFormItemOptions(
                        FormFieldType.BOXES, null,true, label, ColorResIds.colorGray1, required,
                        name!!, false, addHeader, false, selectedIndexes,
                        values, label, options))
                }
                "date" -> {
                    // The pattern accepts one- or two-digit months and days. The parsed result,
                    // null or not, is passed straight to DateItem.
                    val parsedDate: Date? = DateUtils.parseDate(userReply, "yyyy-M-d")
                    items.add(DateItem(
                        FormFieldType.DATE, null,true, label, ColorResIds.colorGray1, required,
                        name!!, false, addHeader, false, parsedDate)
                    )
                }
                "paragraph" -> {
                    // Unlike "header", a paragraph forwards addHeader.
                    items.add(LabelItem(FormFieldType.LABEL, null,true, label, ColorResIds.colorGray1, required,
                        name!!, false, addHeader, false, headerSize)
                    )
                }
            }
        }
        return items
    }

    /**
     * Builds the whole item list from reportData.data and returns an empty list when either is
     * null. Rows go into the list in the order they are added: child name, date, the optional
     * report fields, custom fields, parent comments, then the supervisor, teacher and parent
     * signatures.
     */
    private fun parseReportData(): ArrayList<EnrollmentListener> {
        val items = ArrayList<EnrollmentListener>()
        // Used only for signature dates. Locale.US keeps month names and AM/PM parsing in English
        // whatever the device locale is.
        val sdf = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.US)
        reportData?.data?.let {
            // custom_fields is a JSON string holding a list of field maps. If it is missing, or
            // the helper returns null, formItems stays null and no custom rows are added. The
            // custom rows are built here but appended only after the pickup section.
            val customFields = MapValues.getStringValue(it, "custom_fields")
            var formItems : ArrayList<EnrollmentListener>? = null
            customFields?.let { customFieldsStr ->
                val formObjects = KTCommon.jsonStringToObjectInline<ArrayList<Map<String, Any>>>(customFieldsStr)
                formObjects?.let {formObjects ->
                    formItems = buildFormItems(formObjects, skipMissing = true)
                }
            }

            // The name row shows the child currently selected in the app globals, not a value read
            // from the report map.
            val child = mAppGlobal.getSelectedChild()
            items.add(NameItem(FormFieldType.NAME, null, false, getString(StringIds.childName), ColorResIds.colorGray1, false,
                "name", false, false, false, child.displayFullName))

            // The date row is added even when date_x is missing or fails to parse. reportDate is
            // only overwritten by a successfully parsed date.
            var date = MapValues.getDateValue(it, "date_x", "yyyy-MM-dd HH:mm:ss")
            if (date != null) reportDate = date
            items.add(DateItem(
                FormFieldType.DATE, null, false, getString(StringIds.dateHeader), ColorResIds.colorGray1, true,
                "date", false, false, false, date))

            // Each optional text row appears only when its key gives a non-null string. Unlike the
            // time rows further down, a blank string still produces a row.
            MapValues.getStringValue(it, "natureofincident")?.let { natureofIncident ->
                items.add(ReportFormItemText(
                    FormFieldType.TEXT_SINGLE, null, false, getString(StringIds.strNatureOfIncidentHeader), ColorResIds.colorGray1, true,
                    "natureofincident", false, false, false, false,
                    false, 0, 0, 0, natureofIncident))

            }

            MapValues.getStringValue(it, "injury")?.let { injuryStr ->
                items.add(ReportFormItemText(
                    FormFieldType.TEXT_SINGLE, null,false, getString(StringIds.strInjuryHeader), ColorResIds.colorGray1, true,
                    "injury", false, false, false, false,
                    false, 0, 0, 0, injuryStr))
            }

            MapValues.getStringValue(it, "symptoms")?.let { symptomsStr ->
                items.add(ReportFormItemText(
                    FormFieldType.TEXT_SINGLE, null, false, getString(StringIds.strSymptomsNoticedHeader), ColorResIds.colorGray1, true,
                    "symptoms", false, false, false, false,
                    false, 0, 0, 0, symptomsStr))

            }
            MapValues.getStringValue(it, "whereincidentoccurred")?.let { whereIncidentOccurredStr ->
                items.add(ReportFormItemText(
                    FormFieldType.TEXT_SINGLE, null, false, getString(StringIds.strIncidentLocationHeader), ColorResIds.colorGray1, true,
                    "whereincidentoccurred", false, false, false, false,
                    false, 0, 0, 0, whereIncidentOccurredStr))

            }
            MapValues.getStringValue(it, "whereaccidentoccurred")?.let { whereAccidentOccurredStr ->
                items.add(
                    ReportFormItemText(
                        FormFieldType.TEXT_SINGLE, null, false,
                        getString(StringIds.strWhereAccidentOccurredHeader), ColorResIds.colorGray1,
                        true, "whereaccidentoccurred", false, false,
                        false, false, false, 0, 0, 0, whereAccidentOccurredStr))

            }

            // Time rows are skipped when blank, and the raw value goes through
            // AppHelper.formatTime before display.
            MapValues.getStringValue(it, "timeofincident")?.let { timeOfIncidentStr ->
                if (timeOfIncidentStr.isNotBlank()) {
                    val timestr = AppHelper.formatTime(timeOfIncidentStr)
                    items.add(
                        ReportFormItemTime(
                            FormFieldType.TIME, null, false,
                            getString(StringIds.strIncidentTimeHeader), ColorResIds.colorGray1,
                            true, "timeofincident", false, false,
                            false, timestr))

                }
            }

            // Same handling as the incident time, under the illness time header.
            MapValues.getStringValue(it, "timeofillness")?.let { timeOfIllnessStr ->
                if (timeOfIllnessStr.isNotBlank()) {
                    val timestr = AppHelper.formatTime(timeOfIllnessStr)
                    items.add(
                        ReportFormItemTime(
                            FormFieldType.TIME, null, false,
                            getString(StringIds.strTimeofIllnessHeader), ColorResIds.colorGray1,
                            true, "timeofillness", false, false,
                            false, timestr))
                }
            }
            // Same handling as the incident time, under the accident time header.
            MapValues.getStringValue(it, "timeofaccident")?.let { timeOfAccidentStr ->
                if (timeOfAccidentStr.isNotBlank()) {
                    val timestr = AppHelper.formatTime(timeOfAccidentStr)
                    items.add(
                        ReportFormItemTime(
                            FormFieldType.TIME, null, false,
                            getString(StringIds.strTimeofAccidentHeader), ColorResIds.colorGray1,
                            true, "timeofaccident", false, false,
                            false, timestr))
                }
            }

            MapValues.getStringValue(it, "teacheronduty")?.let { teacherOnDutyStr ->
                items.add(ReportFormItemText(
                    FormFieldType.TEXT_SINGLE, null, false, getString(StringIds.strTeacherOnDuty), ColorResIds.colorGray1, true,
                    "teacheronduty", false, false, false, false,
                    false, 0, 0, 0, teacherOnDutyStr))
            }
            // Numeric row with bounds in the order 0, max, min, so ages are limited to 0..20. The
            // number of children below uses 0..Int.MAX_VALUE.
            MapValues.getStringValue(it, "agesofchildren")?.let { agesOfChildrenStr ->
                items.add(ReportFormItemText(
                    FormFieldType.TEXT_SINGLE, null, false, getString(StringIds.strAgeofChildrenHeader), ColorResIds.colorGray1, true,
                    "agesofchildren", false, false, false, false,
                    true, 0, 20, 0, agesOfChildrenStr))
            }

            MapValues.getStringValue(it, "numberofchildren")?.let { numofChildrenStr ->
                items.add(ReportFormItemText(
                    FormFieldType.TEXT_SINGLE, null, false, getString(StringIds.strNumberofChildrenHeader), ColorResIds.colorGray1, true,
                    "numberofchildren", false, false, false, false,
                    true, 0, Int.MAX_VALUE, 0, numofChildrenStr))
            }

            // Witness is shown only for Accident and Incident reports, each with its own label;
            // any other type drops it even when the value is present.
            val witness = MapValues.getStringValue(it, "witness")
            if (witness != null) {
                if (reportData?.type == ReportType.Accident) {
                    items.add(ReportFormItemText(
                        FormFieldType.TEXT_SINGLE, null, false, getString(StringIds.strWitnessAccident), ColorResIds.colorGray1, false,
                        "witness", false, false, false, false,
                        false, 0, 0, 0, witness))


                } else if (reportData?.type == ReportType.Incident) {
                    items.add(ReportFormItemText(
                        FormFieldType.TEXT_SINGLE, null, false, getString(StringIds.strWitnessIncident), ColorResIds.colorGray1, false,
                        "witness", false, false, false, false,
                        false, 0, 0, 0, witness))

                }
            }
            // Details follow the same type rule as witness but use a multi-line row.
            val details = MapValues.getStringValue(it, "details")
            if (details != null) {
                if (reportData?.type == ReportType.Accident) {
                    items.add(ReportFormItemText(
                        FormFieldType.TEXT_MULTI, null, false,
                        getString(StringIds.strDetailsAccidentHeader),
                        0, true, "details", false, false,
                        false, true, false, 0, 0, 0, details))

                } else if (reportData?.type == ReportType.Incident) {
                    items.add(ReportFormItemText(
                        FormFieldType.TEXT_MULTI, null, false,
                        getString(StringIds.strDetailsIncidentHeader),
                        0, true, "details", false, false,
                        false, true, false, 0, 0, 0, details))

                }
            }

            // Actions taken uses a single-line row and is added for any report type.
            MapValues.getStringValue(it, "actionstaken")?.let {actionTakenStr ->
                items.add(ReportFormItemText(
                    FormFieldType.TEXT_SINGLE, null, false,
                    getString(StringIds.strActionTakenHeader),
                    ColorResIds.colorGray1, true, "actionstaken", false, false,
                    false, false, false, 0, 0, 0, actionTakenStr))
            }


            // Turns the stored method into a radio selection over three fixed choices.
            MapValues.getStringValue(it, "parentinformedmethod")?.let { parentInformedMethodStr ->

                val imethods = arrayListOf<String>(
                    getString(StringIds.strPhone),
                    getString(StringIds.strInPerson),
                    getString(StringIds.strEmail)
                )
                // Parallel to imethods by index. The match below compares against these values and
                // the localized display names. No match leaves selIndex at -1, so nothing is
                // selected.
                val svalues = arrayListOf<String>( "phone", "in-person", "email")

                var selIndex = -1
                var index = 0
                // The first match wins. For example "In-Person" matches "in-person" ignoring case
                // and gives index 1, and an exact match on a localized display name also counts.
                for (sname in imethods) {
                    if (sname == parentInformedMethodStr || svalues[index].equals(parentInformedMethodStr, ignoreCase = true)) {
                        selIndex = index
                        break
                    }
                    index++
                }

                items.add(ReportFormItemOption(
                    FormFieldType.RADIO, null, false,
                    getString(StringIds.strParentInformedByHeader),
                    ColorResIds.colorGray1, true, "parentinformedmethod", false, false,
                    false, selIndex, svalues, getString(StringIds.strParentInformedby), imethods))

            }

            // Shown as a time row even though the key is a date; the row is skipped when the value
            // is null or blank.
            var parentInformedAtStr = MapValues.optStringValue(it, "parentinformeddate", "")
            if (!parentInformedAtStr.isNullOrBlank()) {
                parentInformedAtStr = AppHelper.formatTime(parentInformedAtStr)
                items.add(ReportFormItemTime(
                    FormFieldType.TIME, null, false,
                    getString(StringIds.strParentInformedAtHeader),
                    ColorResIds.colorGray1, true, "parentinformeddate", false, false,
                    false, parentInformedAtStr))

            }


            // The section depends on the key being present, not on its value. A missing or null
            // value falls back to "-1", which selects index 1.
            if (it.containsKey("childpickedup")) {
                val childPickedUp = MapValues.optStringValue(it, "childpickedup", "-1")

                val cpitems = arrayOf<String>(
                    getString(StringIds.yes),
                    getString(StringIds.no)
                )
                // Parallel by index to cpitems.
                val cpvalues = arrayListOf< String>("yes","no")

                // Both "Yes" and "1" mean the child was picked up
                var cpselIndex = if (childPickedUp == "Yes" || childPickedUp == "1") 0 else 1
                items.add(ReportFormItemOption(
                    FormFieldType.RADIO, null, false,
                    getString(StringIds.strWaschildpickedupHeader),
                    ColorResIds.colorGray1, true, "childpickedup", false, false,
                    false, cpselIndex, cpvalues, getString(
                        StringIds.strWaschildpickedup), cpitems.toCollection(ArrayList())))


                // The pickup time is shown only when the child was marked as picked up, and only
                // if it is not blank.
                if (cpselIndex == 0) {
                    MapValues.getStringValue(it, "childtimeofpickup")?.let { childtimeofpickupStr ->
                        if (childtimeofpickupStr.isNotBlank()) {
                            val timestr = AppHelper.formatTime(childtimeofpickupStr)
                            items.add(ReportFormItemTime(
                                FormFieldType.TIME, null, false,
                                getString(StringIds.strPickupTime),
                                ColorResIds.colorGray1, true, "childtimeofpickup", false, false,
                                false, timestr))

                        }
                    }
                }
            }

            // Custom form rows go after all fixed report fields and before parent comments and
            // signatures.
            formItems?.let { formItems ->
                items.addAll(formItems)
            }

            // Blank or missing comments produce no row.
            val parentComments = MapValues.optStringValue(it, "parentscomments", "")
            if (!parentComments.isNullOrBlank()) {
                items.add(ReportFormItemText(
                    FormFieldType.TEXT_MULTI, null, false,
                    getString(StringIds.strParentsComments),
                    0, false, "parentscomments", false, false,
                    false, true, false, 0, 0, 0,
                    parentComments))
            }

            // A signature counts only if it is non-null, not the literal string "null", and not
            // blank. If its date is missing or fails to parse with sdf, any exception is caught
            // and the current time is used.
            var signature = MapValues.getStringValue(it, "superssig")
            if (signature != null && signature != "null" && signature.isNotBlank()) {
                val signatureDateStr = MapValues.optStringValue(it, "supersigdate", "")
                var signatureDate: Date? = null
                try {
                    signatureDate = sdf.parse(signatureDateStr)
                } catch (_: Exception) {
                    signatureDate = Date()
                }
                items.add(ReportFormItemSignature(
                    FormFieldType.SIGNATURE, null, false,
                    getString(StringIds.strSupervisorSignature), ColorResIds.colorGray1, false,
                    "superssig", false, false, false, "supersigdate",
                    signature, signatureDate, true))
            }

            // Reuses the signature variable. Of the three signatures, only the teacher's is
            // created with the required flag set to true.
            signature = MapValues.getStringValue(it, "teacherssig")
            if (signature != null && signature != "null" && signature.isNotBlank()) {
                val signatureDateStr = MapValues.optStringValue(it, "teachersigdate", "")
                var signatureDate: Date? = null
                try {
                    signatureDate = sdf.parse(signatureDateStr)
                } catch (_: Exception) {
                    signatureDate = Date()
                }
                items.add(ReportFormItemSignature(
                    FormFieldType.SIGNATURE, null, false,
                    getString(StringIds.strTeacherSignatureHeader), ColorResIds.colorGray1, true,
                    "teacherssig", false, false, false, "teachersigdate",
                    signature, signatureDate, true))
            }

            // The parent signature date is read from "parentsiddate", and the same key name is
            // passed to the item.
            signature = MapValues.getStringValue(it, "parentssig")
            if (signature != null && signature != "null" && signature.isNotBlank()) {
                val signatureDateStr = MapValues.optStringValue(it, "parentsiddate", "")
                var signatureDate: Date? = null
                try {
                    signatureDate = sdf.parse(signatureDateStr)
                } catch (_: Exception) {
                    signatureDate = Date()
                }

                items.add(ReportFormItemSignature(
                    FormFieldType.SIGNATURE, null, false,
                    getString(StringIds.strParentSignature), ColorResIds.colorGray1, false,
                    "parentssig", false, false, false, "parentsiddate",
                    signature, signatureDate, true))
            }
        }
        return items
    }

    /**
     * Does nothing when the fragment has no context. It is called from onCreateView just after the
     * binding is set, so recyclerView!! relies on that order.
     */
    private fun setupRecyclerView() {
        context?.let { ctx ->
            val recyclerView = binding?.reportDataList

            // The list is built once here. Nothing shown rebuilds it, and refreshFragment
            // navigates away instead.
            val items = parseReportData()


            linearLayoutManager = LinearLayoutManager(ctx)
            reportDetailAdapter = FormAdapter(ctx, items)
            recyclerView!!.layoutManager = linearLayoutManager
            recyclerView.adapter = reportDetailAdapter
        }
    }

    /**
     * A refresh request closes this screen rather than reloading the report.
     */
    override fun refreshFragment(forceRefresh: Boolean)  {
        mParentActivity.goBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the list by the system bar insets on the left, right and bottom but not the top.
        // Returning CONSUMED stops these insets from being dispatched to the list's children.
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().reportDataList) { v, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }
    }
}
