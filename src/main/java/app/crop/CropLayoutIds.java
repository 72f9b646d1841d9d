/*
 * Static integer layout identifiers for the crop screen and its done/cancel bar.
 */
package app.crop;

public abstract class CropLayoutIds {
    public static int crop__activity_crop = 2131558452;
    public static int crop__layout_done_cancel = 2131558453;
}
