/*
 * Shows one image full screen from the "path" intent extra, loaded with Glide into a zoomable
 * view, under a top bar with back and download buttons. Tapping the image fades the bar in or out,
 * and a fling closes the screen. A download goes through startDownload, which either asks for
 * missing permissions with request code 123 or runs DownloadImageTask; onRequestPermissionsResult
 * starts the task once the permissions are granted. The task saves the file, triggers a media scan
 * and reports back through the activity's downloading flag, progressDialog and a toast. onCreate
 * must run first, because it sets binding, progressDialog and imagePath, which the other methods
 * read.
 */
package com.brivolin.androidParents;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import app.ui.binding.PictureFullscreenBinding;

import com.bumptech.glide.load.engine.GlideException;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.KTCommon;

import app.common.FileUtils;
import app.common.Logger;
import app.common.ViewLayoutUtils;

import app.resources.BaseCompatActivity;
import app.resources.StringIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

@Deprecated
public class PictureFullScreenActivity extends BaseCompatActivity
{
    public static final String TAG = PictureFullScreenActivity.class.getSimpleName();

    public static String[] storagePermissions = new String[] { "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE" };
    public static String[] emptyPermissions = new String[0];
    public static String[] emptyStringArray = new String[0];

    /**
     * Set once from the intent in onCreate; used both as the Glide source and as the download URL,
     * which must then be an http(s) address.
     */
    public String imagePath;

    /**
     * Starts true, so setupControls shows the bar on launch; each tap on the image flips it
     * through setControlsVisible.
     */
    public boolean controlsVisible = true;
    public PictureFullscreenBinding binding;
    public ProgressDialog progressDialog;
    /**
     * Set in onPreExecute and cleared in onDownloadFinished, both on the main thread; both
     * download entry points check it, so a second tap during a running download starts no new
     * task.
     */
    public boolean downloading = false;

    /**
     * Holds the most recent fade animation, so a hide listener can tell whether it is still the
     * current one.
     */
    public AnimatorSet animatorSet;

    /**
     * 64 dp on tablets; otherwise 48 dp whatever the orientation.
     */
    public static int getToolbarHeight()
    {
        if (ViewLayoutUtils.isTablet()) {
            return ViewLayoutUtils.dpToPx(64.0f);
        }
        final int orientation = MyApplication.getInstance().getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ViewLayoutUtils.dpToPx(48.0f);
        } else {
            return ViewLayoutUtils.dpToPx(48.0f);
        }
    }

    /**
     * Needs binding to be inflated already; sizes the top bar to the toolbar height, applies the
     * current visibility and wires both buttons.
     */
    private void setupControls()
    {
        final FrameLayout.LayoutParams layoutParamsStatusBar = (FrameLayout.LayoutParams) binding.topStatusBar.getLayoutParams();
        layoutParamsStatusBar.height = getToolbarHeight();
        binding.topStatusBar.setLayoutParams(layoutParamsStatusBar);
        binding.topStatusBar.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnDownload.setOnClickListener(this::onDownloadClick);
    }

    public final void onBackClick(View view)
    {
        close();
    }

    public final void onDownloadClick(View view)
    {
        downloadCurrentImage();
    }

    /**
     * Any single fling closes the screen, whatever its direction or speed; returning true consumes
     * the gesture.
     */
    public final boolean onFlingClose(MotionEvent event, MotionEvent event1, float velocityX, float velocityY)
    {
        finish();
        return true;
    }

    public final void onImageClick(View imageView)
    {
        setControlsVisible(!controlsVisible, true);
    }

    public void close()
    {
        finish();
    }

    public void downloadCurrentImage()
    {
        startDownload(imagePath);
    }

    /**
     * When permissions are missing, the request is sent with code 123 and this call ends; the
     * download then resumes in onRequestPermissionsResult with imagePath rather than filePath.
     */
    public void startDownload(String filePath)
    {
        ArrayList<String> missingPermissions = KTCommon.Companion.getMissingPermissions(this);

        if (!missingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[0]), 123);

        } else {
            if (!downloading) {
                new DownloadImageTask(this).execute(filePath);
            }
        }
    }

    /**
     * Static and holding the activity only weakly, so a running download does not keep a closed
     * activity alive; the result is the absolute path of the saved file, or null on any failure.
     */
    public static class DownloadImageTask extends AsyncTask<String, Integer, String>
    {
        public final WeakReference<Activity> activityRef;

        public DownloadImageTask(PictureFullScreenActivity activity)
        {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public String doInBackground(String... params)
        {
            String bitmapFileName = null;
            HttpURLConnection conn = null;
            InputStream in = null;
            FileOutputStream out = null;

            try {
                // A local path here, such as "/sdcard/a.jpg", has no protocol and throws
                // MalformedURLException, which is caught below and gives a null result.
                URL url = new URL(params[0]);
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // Any response other than 200 skips the write entirely and returns null.
                if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                    // -1 when the server sends no Content-Length, in which case no progress is
                    // published.
                    int fileLength = conn.getContentLength();
                    //will open a destination File object
                    File bitmapFile = null;
                    File destinationDir = null;
                    // Public Pictures is tried first, then DCIM; if the chosen directory is still
                    // missing or unwritable, it is cleared so the app's own pictures directory is
                    // used instead.
                    if (FileUtils.isExternalStorageWritable()) {

                        try {
                            destinationDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            if (!destinationDir.exists() || !destinationDir.canWrite()) {
                                destinationDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            }

                            // Test if directory exist
                            if (!destinationDir.exists()) {
                                destinationDir = null;
                            }
                            else if (!destinationDir.canWrite()) {
                                destinationDir = null;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    if (destinationDir != null) {
                        // A failed mkdirs is only logged; opening the output file then throws
                        // IOException, and the task returns null.
                        destinationDir = new File(destinationDir, "Brivolin");
                        if (!destinationDir.exists()) {
                            if (!destinationDir.mkdirs()) {
                                Logger.warn(TAG, "Can't create Picture directory : " + destinationDir);
                            }
                        }
                    } else {
                        destinationDir = FileUtils.getPicturesDir();
                    }

                    // The file name is guessed from the URL, for example ".../photos/cat.jpg"
                    // gives "cat.jpg"; an existing file with that name is overwritten.
                    bitmapFile = new File(destinationDir, URLUtil.guessFileName(params[0], null, null));

                    //now, start download by getting the input stream
                    in = conn.getInputStream();
                    out = new FileOutputStream(bitmapFile);
                    byte[] buffer = new byte[4096];
                    int len;
                    long downloadLength = 0;
                    // Copies in 4 KB chunks; with a 16384-byte body, after 8192 bytes the
                    // published progress is 8192 * 100 / 16384 = 50.
                    while ((len = in.read(buffer)) != -1) {
                        // On cancel, bitmapFileName is still null; the finally block below still
                        // closes the streams and the connection.
                        if (isCancelled()) {
                            in.close();
                            return bitmapFileName;
                        }
                        downloadLength += len;
                        //send progress update if server returned content length header
                        if (fileLength > 0) {
                            // onProgressUpdate only calls super, so these values never reach the
                            // screen.
                            publishProgress((int) (downloadLength * 100 / fileLength));
                        }
                        out.write(buffer, 0, len);
                    }

                    Activity activity = activityRef.get();
                    if (activity != null) {
                        // Scanning makes the new file visible to gallery apps; it is skipped if
                        // the activity is already gone, and the callback only logs.
                        MediaScannerConnection.scanFile(activity, new String[] { bitmapFile.getAbsolutePath() }, null, (path, uri) -> onScanCompleted(path, uri));
                    }

                    // The path is returned only if the file really exists after the copy.
                    if (bitmapFile.exists()) {
                        bitmapFileName = bitmapFile.getAbsolutePath();
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on every exit, including the cancel return; the output is flushed and
                // synced to disk before closing, and close errors are ignored so the connection is
                // still released.
                if (out != null) {
                    try {
                        out.flush();
                        out.getFD().sync();
                        out.close();
                    } catch (IOException ex) {
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ex) {
                    }
                }

                if (conn != null) {
                    conn.disconnect();
                }

            }
            return bitmapFileName;
        }

        public static void onScanCompleted(String path, Uri uri)
        {
            Logger.debug(TAG, "ExternalStorage Scanned " + path + ":");
            Logger.debug(TAG, "ExternalStorage -> uri=" + uri);
        }

        @Override
        public void onProgressUpdate(Integer... value)
        {
            super.onProgressUpdate(value);
        }

        @Override
        public void onPostExecute(String s)
        {
            onDownloadFinished(s);
        }

        /**
         * Runs on the thread that called execute, here the main thread, before doInBackground, so
         * the flag is set before any further tap can be handled.
         */
        @Override
        public void onPreExecute()
        {
            PictureFullScreenActivity activity = (PictureFullScreenActivity) activityRef.get();
            if (activity == null)
                return;
            activity.downloading = true;
            activity.progressDialog.show();
        }

        /**
         * Runs on the main thread; it clears the flag before anything else so a later tap can
         * download again, even if dismissing the dialog fails.
         */
        public void onDownloadFinished(String savedFilePath)
        {
            PictureFullScreenActivity activity = (PictureFullScreenActivity) activityRef.get();
            if (activity == null)
                return;
            activity.downloading = false;

            // Hide progress dialog if need
            try {
                // Dismissal is wrapped because the dialog's window may already be gone; the error
                // is logged and the result toast is still shown.
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            } catch (Exception e) {
                Logger.error(TAG, "Try to dismiss progress dialog in background. Ignored issues", e);
            }

            // Show message about the download result
            if (savedFilePath != null) {
                Logger.debugf(TAG, "Image download success : %s", savedFilePath);
                activity.showToast(activity.getString(StringIds.strImageSaved));
            }
            else {
                activity.showToast(activity.getString(StringIds.strDownloadingFailed));
            }
        }
    }

    /**
     * Show transient Text message.
     */
    public void showToast(String message)
    {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Showing sets the bar VISIBLE before the fade so the fade-in is seen; hiding sets it GONE
     * only at the end, after a 200 ms fade, or at once when not animated.
     */
    public final void setControlsVisible(boolean visible, boolean animated)
    {
        if (visible) {
            binding.topStatusBar.setVisibility(View.VISIBLE);
        }
        controlsVisible = visible;

        binding.topStatusBar.setEnabled(visible);
        if (animated) {
            ArrayList<Animator> animators = new ArrayList<Animator>();
            // The fade starts from the current alpha, so reversing halfway through continues from
            // the partial value.
            animators.add(ObjectAnimator.ofFloat(binding.topStatusBar, "alpha", visible ? 1.0f : 0.0f));
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(animators);
            if (!visible) {
                animatorSet.addListener(new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        // If a newer animation has replaced animatorSet, for example a show tapped
                        // during a hide, the old hide's end leaves the bar visible.
                        if (animatorSet != null && animatorSet.equals(animation)) {
                            binding.topStatusBar.setVisibility(View.GONE);
                            animatorSet = null;
                        }
                    }
                });
            }
            animatorSet.setDuration(200);
            animatorSet.start();
        }
        else {
            binding.topStatusBar.setAlpha(visible ? 1.0f : 0.0f);
            if (!visible) {
                binding.topStatusBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // binding must exist before setupControls and the listeners below use it.
        binding = PictureFullscreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        progressDialog = AppHelper.showProgressDialog(this);
        imagePath = getIntent().getStringExtra("path");

        setupControls();

        // Loads imagePath without a crossfade and with a black placeholder; DATA caches the
        // original fetched bytes on disk.
        com.bumptech.glide.Glide.with(this)
            .load(imagePath)
            .dontAnimate()
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
            .placeholder(new ColorDrawable(Color.BLACK))
            .listener(new com.bumptech.glide.request.RequestListener<Drawable>()
            {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource)
                {
                    // Returning true marks the first failure as handled, so the target's own
                    // failure handling is skipped; any other failure goes on to the target.
                    if (isFirstResource) {
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource)
                {
                    // Returning false lets Glide put the drawable into photoView as usual.
                    return false;
                }
            })
            .into(binding.photoView);

        binding.photoView.setOnSingleFlingListener(this::onFlingClose);
        binding.photoView.setOnClickListener(this::onImageClick);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    /**
     * For code 123, the download runs only when the result array is non-empty and contains no
     * denial; an empty array, as after an interrupted request, shows the permission toast. Other
     * codes go to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == 123) {
            int permissionDeniedCount = 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    permissionDeniedCount++;
                }
            }

            if (grantResults.length > 0 && permissionDeniedCount == 0) {
                if (!downloading) {
                    new DownloadImageTask(this).execute(imagePath);
                }
            }
            else {
                showToast(getString(StringIds.strNeedPermissionForDown));
            }
        }
        else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
