/*
 * Static integer attribute identifiers for the crop image view's style, highlight color and
 * overlay toggles.
 */
package app.crop;

public abstract class CropAttrs {
    public static int cropImageStyle = 2130968973;
    public static int highlightColor = 2130969192;
    public static int showCircle = 2130969697;
    public static int showHandles = 2130969700;
    public static int showThirds = 2130969705;
}
