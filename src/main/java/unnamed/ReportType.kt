/*
 * Three singleton report kinds with readable toString names, Java-serializable so ReportItem can
 * be serialized too.
 */
package unnamed

import java.io.Serializable

sealed class ReportType : Serializable {
    object Incident : ReportType() {
        override fun toString(): String = "Incident"
    }

    object Accident : ReportType() {
        override fun toString(): String = "Accident"
    }

    object Illness : ReportType() {
        override fun toString(): String = "Illness"
    }
}
