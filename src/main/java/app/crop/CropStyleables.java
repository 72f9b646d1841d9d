/*
 * Styleable array for the crop image view, with index constants into it. The array holds the same
 * values as CropAttrs' highlightColor, showCircle, showHandles and showThirds in that order, and
 * highlightColor keeps the int default 0.
 */
package app.crop;

public abstract class CropStyleables {
    public static int CropImageView_highlightColor;
    public static int[] CropImageView = {2130969192, 2130969697, 2130969700, 2130969705};
    public static int CropImageView_showCircle = 1;
    public static int CropImageView_showHandles = 2;
    public static int CropImageView_showThirds = 3;
}
