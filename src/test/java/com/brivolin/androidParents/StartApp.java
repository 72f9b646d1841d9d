package com.brivolin.androidParents;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.StandInServer;

/**
 * The start of the app, for the README (not one of the tests: its name matches no test pattern, so
 * it runs only when asked for with -Dtest=StartApp). Starts the backend stand-in, launches the app's
 * launcher activity (MyApplication from the manifest, then LoginActivity) and saves a picture of the
 * first screen to target/screen.png (or -Dstart.screen=FILE).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer backend = StandInServer.start(0);
        System.setProperty("api.base.url", backend.url());
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            View screen = login.getWindow().getDecorView();
            int width = login.getResources().getDisplayMetrics().widthPixels;
            int height = login.getResources().getDisplayMetrics().heightPixels;
            screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, width, height);
            Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));

            File file = new File(System.getProperty("start.screen", "target/screen.png"));
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Backend stand-in at " + backend.url() + "; first screen ("
                    + login.getClass().getSimpleName() + ") saved to " + file.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }
}
