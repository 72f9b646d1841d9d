/*
 * Collects array resource ids from the generated R class. These plain non-final ints are not
 * compile-time constants, so they cannot be switch case labels, and the arrays must be loaded
 * through Resources.
 */
package app.resources;

public abstract class MiscResIds {
    public static int select_folder = com.brivolin.androidParents.R.array.select_folder;
    public static int default_home_page = com.brivolin.androidParents.R.array.default_home_page;
    public static int storage = com.brivolin.androidParents.R.array.storage;
    public static int select_attendance_type = com.brivolin.androidParents.R.array.select_attendance_type;

    public static int array_intro_background = com.brivolin.androidParents.R.array.array_intro_background;
    public static int array_intro_dot_active = com.brivolin.androidParents.R.array.array_intro_dot_active;
    public static int array_intro_dot_inactive = com.brivolin.androidParents.R.array.array_intro_dot_inactive;
}
