/*
 * Pairs a bitmap with a rotation in degrees and reports its size as it looks after rotating. Width
 * and height swap for odd multiples of 90, and getRotationMatrix turns the bitmap about its center
 * into the rotated bounds. A null bitmap gives zero size and an identity matrix.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotatedBitmap {

    public Bitmap bitmap;
    public int rotation;

    public RotatedBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        // Reduced modulo 360, so 450 becomes 90, while -90 stays -90.
        this.rotation = rotation % 360;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public int getWidth() {
        if (this.bitmap == null) {
            return 0;
        }
        return this.isRotated() ? this.bitmap.getHeight() : this.bitmap.getWidth();
    }

    public Matrix getRotationMatrix() {
        Matrix m = new Matrix();
        if (bitmap != null && rotation != 0) {
            int px = this.bitmap.getWidth() / 2;
            int py = this.bitmap.getHeight() / 2;
            // Moves the center to the origin, rotates, then shifts by half the rotated size. For
            // example, a 200x100 bitmap at 90 degrees is moved by (-100,-50), rotated, then
            // shifted to (50,100) inside 100x200 bounds.
            m.preTranslate(-px, -py);
            m.postRotate(this.rotation);
            m.postTranslate(this.getWidth() / 2, this.getHeight() / 2);
        }
        return m;
    }

    public int getRotation() {
        return this.rotation;
    }

    public int getHeight() {
        if (this.bitmap == null) {
            return 0;
        }

        if (this.isRotated()) {
            return this.bitmap.getWidth();
        }
        return this.bitmap.getHeight();
    }

    public boolean isRotated() {
        // Integer division decides this: 270/90=3 is odd and counts as rotated, 180/90=2 is even,
        // -90 gives -1 and counts, and 100 gives 1 and also counts.
        return this.rotation / 90 % 2 != 0;
    }

    public void recycle() {
        if (this.bitmap != null) {
            this.bitmap.recycle();
            // Clearing the field makes the size getters return 0 and makes later recycle calls do
            // nothing.
            this.bitmap = null;
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
