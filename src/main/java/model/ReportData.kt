package model

import data.ReportMap

/**
 * The report a ReportItem carries: the same parsed map as data.ReportMap.
 */
typealias ReportData = ReportMap
