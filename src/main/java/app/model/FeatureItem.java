package app.model;

/**
 * One feature of the app in a settings list: its icon, its name and the type the server uses for it
 * (e.g. DrawableIds.kt_icon_checkin, StringIds.check_in_out, "attendance").
 */
public class FeatureItem {

    public final int iconRes;
    public final int labelRes;
    public final String type;

    public FeatureItem(int iconRes, int labelRes, String type) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.type = type;
    }
}
