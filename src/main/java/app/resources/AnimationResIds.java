/*
 * Exposes animation resource ids from the generated R class as static int fields. They are not
 * final, so they are copied when this class initializes and are not compile-time constants.
 */
package app.resources;

public abstract class AnimationResIds {
    public static int rotate = com.brivolin.androidParents.R.anim.rotate;
    public static int rotate_back = com.brivolin.androidParents.R.anim.rotate_back;

    public static int slide_in_from_top = com.brivolin.androidParents.R.anim.slide_in_from_top;
    public static int slide_out_to_top = com.brivolin.androidParents.R.anim.slide_out_to_top;

    public static int slide_in_from_bottom = com.brivolin.androidParents.R.anim.slide_in_from_bottom;
    public static int slide_out_to_bottom = com.brivolin.androidParents.R.anim.slide_out_to_bottom;
}
