/*
 * Static integer string-resource identifiers for the crop screen's buttons, its pick error and its
 * progress messages.
 */
package app.crop;

public abstract class CropStringIds {
    public static int crop__cancel = 2131951830;
    public static int crop__done = 2131951831;
    public static int crop__pick_error = 2131951832;
    public static int crop__saving = 2131951833;
    public static int crop__wait = 2131951834;
}
