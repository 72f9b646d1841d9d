package data

/**
 * One report as the server's JSON gives it, parsed into a map (ReportsFragment, MapValues).
 */
typealias ReportMap = Map<String, Any?>
