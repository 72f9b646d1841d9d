/*
 * Java-serializable report entry with child name, date, type and data map.
 */
package unnamed

import java.io.Serializable

data class ReportItem(
    val data: Map<String, Any?>,
    val childName: String,
    val date: String,
    val type: ReportType
) : Serializable
