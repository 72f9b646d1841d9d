/*
 * Holds boolean resource ids from the generated R class in static fields; read a value at runtime
 * with Resources.getBoolean.
 */
package app.resources;

public abstract class BoolResIds {
    public static int isTablet = com.brivolin.androidParents.R.bool.isTablet;
    public static int is_metric = com.brivolin.androidParents.R.bool.is_metric;

    public static int use_sleep = com.brivolin.androidParents.R.bool.use_sleep;
    public static int use_nappy = com.brivolin.androidParents.R.bool.use_nappy;

    public static int use_enrol = com.brivolin.androidParents.R.bool.use_enrol;
}
