package enrollment

/**
 * Told by ProgramEnrollmentAdapter when a program row is ticked or unticked, with that program's map.
 */
interface EnrollmentListener {
    fun onSelectionChanged(position: Int, selected: Boolean, program: Map<String, Any?>)
}
