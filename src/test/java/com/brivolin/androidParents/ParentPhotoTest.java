/*
 * Runs the avatar photo change from start to finish. The drawer avatar starts the camera screen
 * and the camera's result starts cropping; the cropped square is then uploaded, stored on the
 * server as the parent's photo and drawn in the drawer. Native graphics mode gives bitmaps real
 * pixels, so the JPEG files written here can be decoded and their colour checked. The test signs
 * in again after restartProcess to show that the photo comes back through the stored profile image
 * URL.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.camera.PhotoTakeActivity;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** The parent changes the photo from the drawer's avatar. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParentPhotoTest extends StartChainBase {

    /**
     * The shot's colour. isTheShot compares against these same three components.
     */
    private static final int BLUE = Color.rgb(40, 120, 200);

    /** A blue picture, written as a JPEG file. */
    private static File picture(File file, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Whether the bitmap's centre is the shot's blue (JPEG shifts it a little). */
    private static boolean isTheShot(Bitmap bitmap) {
        // Only the centre pixel is tested, and each channel must be within 7 of BLUE, so red 46
        // passes and red 48 fails.
        int centre = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Math.abs(Color.red(centre) - 40) < 8 && Math.abs(Color.green(centre) - 120) < 8 && Math.abs(Color.blue(centre) - 200) < 8;
    }

    private static byte[] fetch(String url) throws IOException {
        // Reads the whole response body into memory.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aNewPhotoIsUploadedAndShownInTheDrawerAlsoAfterSigningInAgain() throws Exception {
        // the parent allowed the camera when the app first asked
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = signInToHome();
        // Screens started during sign-in are dropped, so the next assertion sees the camera
        // screen.
        forgetStarted();

        tapInDrawer(home, R.id.imgParentPhoto);
        Intent camera = assertStarted(PhotoTakeActivity.class);
        // the camera is the device: a picture file stands for the shot
        File shot = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg"), 320, 240);
        // The camera's answer carries the file path under "result". idleMain then lets Home handle
        // it before the crop screen is checked.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("result", shot.getAbsolutePath()));
        idleMain();

        Intent crop = assertStarted(CropImageActivity.class);
        assertEquals(Uri.fromFile(shot), crop.getData());
        // the crop screen writes the square it cut to the output it was given, and says so
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // This 200 by 200 square is what the server should end up holding, unlike the 320 by 240
        // shot.
        picture(new File(output.getPath()), 200, 200);
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));

        // Expected address of the parent's photo on the test backend, built from the stored client
        // id.
        String photoUrl = backend.url() + "/files/user/7001-" + AppSettings.getInstance().getClientId() + ".jpg";
        // The upload finishes later, so the user metadata's "photo" entry is polled until it
        // equals that address.
        waitUntil("the server to hold the photo as the parent's", () ->
                photoUrl.equals(AppHelper.getApi().userMetadataGet(bearer()).getData().get("photo")));
        Drawable shown = home.getMenuAvatar().getDrawable();
        assertTrue("drawer shows " + shown, shown instanceof BitmapDrawable);
        assertTrue(isTheShot(((BitmapDrawable) shown).getBitmap()));
        // The stored file is fetched and decoded to show that the cropped square was uploaded, not
        // the raw shot.
        byte[] stored = fetch(photoUrl);
        Bitmap served = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(200, served.getWidth());
        assertEquals(200, served.getHeight());
        assertTrue(isTheShot(served));

        // After a process restart the saved profile image URL must still match, and the drawer
        // must again draw a bitmap of the shot's colour.
        restartProcess();
        HomeActivity again = signInToHome();
        assertEquals(photoUrl, AppSettings.getInstance().getProfileImageUrl());
        waitUntil("the drawer's photo", () -> again.getMenuAvatar().getDrawable() instanceof BitmapDrawable
                && isTheShot(((BitmapDrawable) again.getMenuAvatar().getDrawable()).getBitmap()));
    }
}
