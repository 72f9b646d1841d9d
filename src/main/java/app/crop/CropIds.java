/*
 * Static integer identifiers used by the crop screen, including its image view, its done and
 * cancel buttons and their bar.
 */
package app.crop;

public abstract class CropIds {
    public static int always = 2131361880;
    public static int btn_cancel = 2131361979;
    public static int btn_done = 2131361980;
    public static int changing = 2131362015;
    public static int crop_image = 2131362061;
    public static int done_cancel_bar = 2131362108;
    public static int never = 2131362770;
}
