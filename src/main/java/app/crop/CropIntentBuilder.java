/*
 * Builds an Intent for CropImageActivity, with the source Uri as data and the destination Uri
 * under MediaStore.EXTRA_OUTPUT. Optional square-aspect extras go on before buildIntent sets the
 * target class, and start launches it for a result.
 */
package app.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.soundcloud.android.crop.CropImageActivity;

public class CropIntentBuilder {

    public Intent intent;

    public CropIntentBuilder(Uri source, Uri destination) {
        this.intent = new Intent();
        this.intent.setData(source);
        this.intent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static CropIntentBuilder of(Uri source, Uri destination) {
        return new CropIntentBuilder(source, destination);
    }

    public CropIntentBuilder withSquareAspect() {
        this.intent.putExtra("aspect_x", 1);
        this.intent.putExtra("aspect_y", 1);
        return this;
    }

    public Intent buildIntent(Context ctx) {
        // Each call sets the class on the same intent and returns it, so later builder calls still
        // change an intent already handed out.
        this.intent.setClass(ctx, CropImageActivity.class);
        return this.intent;
    }

    public void start(Activity act, int requestCode) {
        act.startActivityForResult(buildIntent(act), requestCode);
    }
}
