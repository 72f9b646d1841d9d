/*
 * Static helpers shared by the app's screens. They build and cache a single API client from the
 * key and base URL in KTCommon, post work to an activity's UI thread, animate and tint image
 * views, reformat server dates and times, and load video thumbnails. A thumbnail is read on a
 * worker thread, cached as a PNG file, and handed back through runOnActivity, so that view changes
 * happen on the UI thread. The static fields apiClient and progressDialog are process-wide state
 * that later calls reuse.
 */
package com.brivolin.androidParents.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.brivolin.droidsdk.KinderParentAPIClient;

import app.common.DateUtils;
import app.resources.AnimationResIds;
import app.resources.BaseCompatActivity;
import app.resources.LayoutIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

/**
 * The App Helper
 *
 * <P>It contains methods used by different scenes: networking, animations, image processing, formatting</P>
 */
public abstract class AppHelper {
    /**
     * Built lazily by getApiClient and replaced whenever initApiClient runs; getApi, getClient and
     * getAPIClient all return this same instance.
     */
    public static KinderParentAPIClient apiClient;
    public static BaseCompatActivity appActivity;
    /**
     * The activity in front, set by the home screen when it resumes.
     */
    public static Activity currentActivity;

    /**
     * Output pattern for both formatDate overloads; changing it changes every date they display.
     */
    public static String dateFormat = "EEE, MMM dd yyyy";

    /**
     * A null activity drops the runnable without running it. A BaseCompatActivity gets the
     * runnable through its own runOnUiThreadSafely; any other activity uses the platform's
     * runOnUiThread.
     */
    public static void runOnActivity(Activity activity, Runnable runnable) {
        if (activity == null) {
            return;
        }

        if (BaseCompatActivity.class.isInstance(activity)) {
            BaseCompatActivity _activity = (BaseCompatActivity) activity;

            _activity.runOnUiThreadSafely(runnable);
        } else {
            activity.runOnUiThread(runnable);
        }
    }
    /**
     * Plays the rotate animation and swaps in imageResId only when the animation ends, so the old
     * image is the one seen turning.
     */
    public static void rotateInAndSetImage(final Context appContext, final ImageView view, final int imageResId) {
        Animation rotation = AnimationUtils.loadAnimation(appContext, AnimationResIds.rotate);
        rotation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {

                view.setImageResource(imageResId);
            }
        });

        view.startAnimation(rotation);
    }
    /**
     * Mirror of rotateInAndSetImage using the rotate_back animation; the new image likewise
     * appears only after the animation ends.
     */
    public static void rotateBackAndSetImage(final Context appContext, final ImageView view, final int imageResId ) {

        Animation rotationBack = AnimationUtils.loadAnimation(appContext, AnimationResIds.rotate_back);
        rotationBack.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationRepeat(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {

                view.setImageResource(imageResId);
            }
        });

        view.startAnimation(rotationBack);
    }

    /**
     * The drawer's menu icon turning toward the "close" image as the drawer opens.
     */
    public static void animateIconOpening(Context appContext, ImageView view, int imageResId) {
        rotateInAndSetImage(appContext, view, imageResId);
    }

    /**
     * The drawer's menu icon turning back toward the "menu" image as the drawer closes.
     */
    public static void animateIconClosing(Context appContext, ImageView view, int imageResId) {
        rotateBackAndSetImage(appContext, view, imageResId);
    }

    /**
     * Asks the package manager for the package's info; NameNotFoundException means not installed,
     * and any other exception propagates to the caller.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {

        PackageManager pm = context.getApplicationContext().getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Parses a server date in "M/d/yyyy" and rewrites it with dateFormat; what happens to text
     * that doesn't parse is up to DateUtils.
     */
    public static String formatDate(String date)  {
        return reformatDate(date, "M/d/yyyy", dateFormat);
    }

    /**
     * A server date ("M/d/yyyy") for display, as formatDate.
     */
    public static String formatServerDate(String date)  {
        return formatDate(date);
    }

    public static String formatDate(String date, String pattern)  {
        return reformatDate(date, pattern, dateFormat);
    }

    /**
     * The result of DateUtils.parseDate with pattern1 goes straight into DateUtils.formatDate with
     * pattern2.
     */
    public static String reformatDate(String date,  String pattern1, String pattern2) {
        return DateUtils.formatDate(DateUtils.parseDate(date, pattern1), pattern2);
    }

    public static String formatTime(String value) {

        // Rewrites "a.m."/"p.m." so the "h:mm a" pattern can match; for example "9:05 p.m."
        // becomes "9:05 PM" before parsing.
        value = value.replace("a.m.", "AM").replace("p.m.", "PM");
        // Accepts 12-hour text, 24-hour text with seconds, or 24-hour text without seconds.
        Date date = DateUtils.parseDate(value, "h:mm a", "HH:mm:ss", "HH:mm");
        if (date == null) {
            // Text that fits none of the patterns is returned as-is, but with the AM/PM rewrite
            // already applied.
            return value;

        }

        return DateUtils.formatDate(date, "h:mm a");
    }

    /**
     * Set Grayscale
     *
     * @param imageView {ImageView}
     * @param status {Boolean}
     */
    public static void setGrayscale(ImageView imageView, boolean status)
    {
        if(status)
        {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 removes all colour. clearColorFilter in the other branch removes any
            // colour filter on the view, not only this one.
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            imageView.setColorFilter(filter);
        }
        else {
            imageView.clearColorFilter();
        }
    }

    /**
     * The dialog most recently created by showProgressDialog, shared by every screen.
     */
    public static ProgressDialog progressDialog;

    public static ProgressDialog showProgressDialog(Context context) {
        // Only the class of the context is compared, so a different instance of the same activity
        // class also matches. The matching dialog is dismissed and returned.
        if(progressDialog!=null && context.getClass() == progressDialog.getContext().getClass()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            }

            return progressDialog;
        }

        progressDialog = new ProgressDialog(context);

        try {
            // The dialog's default content is created when it is first shown, so the custom layout
            // below is set only after show to avoid being replaced.
            progressDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The dialog cannot be cancelled by the back key or an outside touch. The transparent
        // window background leaves only the layout's own drawing visible.
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(LayoutIds.progressdialog);

        try {
            progressDialog.dismiss();
        } catch(Exception ex) {
            ex.printStackTrace();
        }


        return progressDialog;
    }


    public static ProgressDialog createProgressDialog(Context context) {
        return showProgressDialog(context);
    }

    /**
     * The dp value is scaled by the screen density; for example, 16dp at density 2.0 gives 32px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Each call builds a new client and replaces apiClient.
     */
    public static void initApiClient(){
        ApiClientFactory factory = (new ApiClientFactory()).apiKey(KTCommon.Companion.getApiKey());
        factory.endpoint(KTCommon.Companion.getApiBaseUrl());
        apiClient = factory.build(KinderParentAPIClient.class);
    }

    public static KinderParentAPIClient getApiClient() {

        // The first call builds the client, and later calls reuse it.
        if (apiClient==null){initApiClient();}

        return apiClient;
    }

    public static KinderParentAPIClient getApi() {
        return getApiClient();
    }

    public static KinderParentAPIClient getClient() {
        return getApiClient();
    }

    public static KinderParentAPIClient getAPIClient() {
        return getApiClient();
    }

    /**
     * Gets a screen ready right after its views are bound: the keyboard starts hidden.
     */
    public static void prepareActivity(Activity activity) {
        if (activity != null) {
            hideKeyboard(activity, activity.getCurrentFocus());
        }
    }
    public static void hideKeyboard(Activity activity, View view) {
        // Only a view whose class is exactly EditText matches this check, so subclasses of
        // EditText still have the keyboard hidden.
        if (view == null || view.getClass() == EditText.class) {
            return;
        }

        InputMethodManager imm = (InputMethodManager)activity.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Always false; TouchWebView passes this value to WebView contents debugging.
     */
    public static boolean isDebugEnabled() {return false;  }

    public static void hideLayout(RelativeLayout layout) {
        if (layout != null) {
            layout.setVisibility(RelativeLayout.GONE);
        }
    }
    /**
     * imageview must not be null, while layout may be; view changes must happen on the UI thread,
     * so loadImageFile posts this through runOnActivity.
     */
    public static void showImageLayout(ImageView imageview, Bitmap image, RelativeLayout layout){
        imageview.setImageBitmap(image);

        if (layout != null) {
            layout.setVisibility(RelativeLayout.VISIBLE);
        }
    }

    /**
     * Same steps as showImageLayout. It does not switch threads itself, so loadVideoThumbnail
     * posts it through runOnActivity.
     */
    public static void showImageLayoutAsync(final ImageView imageview, final Bitmap image, final RelativeLayout layout){
        imageview.setImageBitmap(image);
        if (layout!=null ){
            layout.setVisibility(RelativeLayout.VISIBLE);
        }
    }

    public static void collapseLayout(RelativeLayout layout) {
        if (layout != null) {
            layout.setVisibility(RelativeLayout.GONE);
        }
    }

    /**
     * Blocks while it reads the video from the URL and writes the cache file, so it belongs on a
     * worker thread, as loadThumbnailAsync runs it. A cached file is used as-is without reading
     * the video again.
     */
    public static void loadVideoThumbnail(final String mp4Url,  final Activity activity,  final ImageView imageview, final RelativeLayout layout){
        String fileName = Integer.toHexString(mp4Url.hashCode()) + "_" + URLUtil.guessFileName(mp4Url, null, null);
        // Thumbnails are cached in the private "photos" directory under a name built from a hash of
        // the whole URL and the file name guessed from it.
        File cacheDir = activity.getDir("photos", activity.MODE_PRIVATE);

        File file = new File(cacheDir,fileName);

        if (file.exists()){
            loadImageFile(activity, file, imageview, layout);

            return;
        }

        //no cache is found, create the MediaMetadataRetriever
        MediaMetadataRetriever retriever = null;
        Bitmap bm = null;
        try {
            retriever = new MediaMetadataRetriever();
            // Reads the remote URL with an empty set of request headers.
            retriever.setDataSource(mp4Url, new HashMap());
            bm = retriever.getFrameAtTime();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Release runs in finally, so the retriever is freed whether or not a frame was read.
            if (retriever != null) {
                try{retriever.release();}catch(IOException ex){}
            }
        }

        if( bm != null) {
            // A failed write is only logged, and the frame is still shown; the next call then
            // finds no cache file, or a partly written one.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException ioex) {
                ioex.printStackTrace();
            }

            final Bitmap _bm = bm;

            AppHelper.runOnActivity(activity, () -> showImageLayoutAsync(imageview, _bm, layout));

        } else {
            //bm is null, hide it
            AppHelper.runOnActivity(activity, () -> collapseLayout(layout));
        }
    }

    /**
     * Same as loadThumbnailAsync: the frame is read off the UI thread.
     */
    public static void loadVideoThumbnail(final Activity activity, final String mp4Url, final ImageView imageview, final RelativeLayout layout) {
        loadThumbnailAsync(activity, mp4Url, imageview, layout);
    }

    /**
     * Decoding runs on the caller's thread; only the view changes are posted to the UI thread.
     */
    public static void loadImageFile( final Activity activity, File file, final ImageView imageview, final RelativeLayout layout) {
        //decode the file and apply its EXIF orientation

        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

        try {
            ExifInterface ei = new ExifInterface(file.getAbsolutePath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            // rotateBitmap recycles the decoded bitmap when it makes a rotated copy, so only its
            // return value may be used afterwards.
            bitmap = rotateBitmap(bitmap, orientation);
        } catch (IOException ioex) {
            ioex.printStackTrace();
        }

        // Null here means the file could not be decoded or the rotation ran out of memory; either
        // way the layout is hidden.
        if (bitmap ==null ) {
            AppHelper.runOnActivity(activity, () -> hideLayout(layout));
        } else {
            final Bitmap _bm = bitmap;

            AppHelper.runOnActivity(activity, () -> showImageLayout(imageview, _bm, layout));
        }
    }


    /**
     * Starts a new thread on each call; that thread runs the String-first loadVideoThumbnail.
     */
    public static void loadThumbnailAsync(final Activity activity, final String mp4Url, final ImageView imageview, final RelativeLayout layout) {

        new Thread(() -> loadVideoThumbnail(mp4Url, activity, imageview, layout)).start();

    }

    /**
     * Turns an EXIF orientation code into a matrix: for example, ROTATE_90 rotates 90 degrees and
     * TRANSPOSE rotates 90 degrees then mirrors horizontally. NORMAL and unknown codes return
     * origin itself. When a copy is made, origin is recycled; on OutOfMemoryError the method
     * returns null and leaves origin unrecycled.
     */
    public static Bitmap rotateBitmap(Bitmap origin, int orientation) {

        Matrix matrix = new Matrix();

        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:

                return origin;

            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);

                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);

                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                // A 180-degree rotation followed by a horizontal mirror equals a vertical flip.
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);

                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);

                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            default:

                return origin;
        }
        try {
            // The filter argument true smooths the pixels while they are transformed.
            Bitmap bmRotated = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
            origin.recycle();

            return bmRotated;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();

            return null;
        }
    }
}
