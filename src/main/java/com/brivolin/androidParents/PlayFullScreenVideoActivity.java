/*
 * Plays a video given by the "path" intent extra full screen, with a top bar of back and download
 * buttons that tapping the video fades in or out. onCreate inflates the binding, creates the
 * progress dialog and wires the video and button listeners; playback starts once prepared, and the
 * screen closes when the video ends. The download button pauses playback and checks the storage
 * permissions for the running API level. When all are granted and no download is running, it
 * starts DownloadVideoTask. The task shares the downloading flag and progress dialog with the
 * activity through a weak reference, saves the file and reports the outcome with a toast.
 */
package com.brivolin.androidParents;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivolin.androidParents.utils.AppHelper;

import app.common.FileUtils;
import app.common.Logger;
import app.common.ViewLayoutUtils;
import app.resources.BaseCompatActivity;
import app.resources.StringIds;
import app.ui.binding.VideoFullscreenBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PlayFullScreenVideoActivity
        extends BaseCompatActivity {
    private final static String logTag = PlayFullScreenVideoActivity.class.getSimpleName();

    /**
     * Write and read external storage are requested only on Android 10 (API 29) and below; the two
     * arrays below are returned for API 30 to 32 and for API 33 and above.
     */
    public static String[] legacyStoragePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static String[] android11Permissions = new String[]{};
    public static String[] android13Permissions = new String[]{};

    // UI elements
    public VideoFullscreenBinding binding;

    public boolean controlsVisible = true;
    public String videoPath;
    private boolean downloading = false;

    /**
     * Phones get a 48 dp bar in both orientations and tablets 64 dp, converted to pixels for the
     * layout params.
     */
    private static int getControlsHeight() {
        if (ViewLayoutUtils.isTablet() == false) {
            int orientation = MyApplication.getInstance().getResources().getConfiguration().orientation;
            if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
                return ViewLayoutUtils.dpToPx(48);
            } else {
                return ViewLayoutUtils.dpToPx(48);
            }
        } else {
            return ViewLayoutUtils.dpToPx(64);
        }
    }

    private ProgressDialog progressDialog;

    private void setupClickListeners() {
        // The bar height is set in code from getControlsHeight, and its first visibility follows
        // controlsVisible, which starts true.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.idTopStatusBar.getLayoutParams();
        layoutParams.height = getControlsHeight();
        binding.idTopStatusBar.setLayoutParams(layoutParams);
        binding.idTopStatusBar.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);

        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.btnDownload.setOnClickListener(this::onDownloadClick);
    }

    private void onBackClicked(View v) {
        closeActivity();
    }

    // Fade
    private AnimatorSet fadeAnimator;

    public static String[] getRequiredPermissions() {
        int SDK_INT = Build.VERSION.SDK_INT;
        // TIRAMISU (API 33) is checked first, so API 33 and above take android13Permissions, API
        // 30 to 32 take android11Permissions, and API 29 and below take the legacy pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return android13Permissions;
        } else if (SDK_INT > Build.VERSION_CODES.Q) {
            return android11Permissions;
        } else {
            return legacyStoragePermissions;
        }
    }

    private void setControlsVisible(boolean visible, boolean animate) {
        // The bar is made visible before a fade-in so the alpha change can be seen; on a fade-out
        // it stays visible until the animation ends, while without animation alpha and visibility
        // change at once.
        if (visible) {
            binding.idTopStatusBar.setVisibility(View.VISIBLE);
        }
        controlsVisible = visible;
        binding.idTopStatusBar.setEnabled(visible);

        if (animate) {
            List<Animator> animations = new ArrayList<>();
            animations.add(ObjectAnimator.ofFloat(binding.idTopStatusBar, "alpha", visible ? 1f : 0f));

            fadeAnimator = new AnimatorSet();
            fadeAnimator.playTogether(animations);
            if (!visible) {
                fadeAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Every toggle replaces fadeAnimator, so an older fade-out that ends after
                        // a quick re-tap no longer matches and does not hide the bar that the
                        // newer fade-in is showing.
                        if (fadeAnimator != null && fadeAnimator.equals(animator)) {
                            binding.idTopStatusBar.setVisibility(View.GONE);
                            fadeAnimator = null;
                        }
                    }
                });
            }
            fadeAnimator.setDuration(200);
            fadeAnimator.start();
        } else {
            binding.idTopStatusBar.setAlpha(visible ? 1.0f : 0.0f);
            if (!visible) {
                binding.idTopStatusBar.setVisibility(View.GONE);
            }
        }
    }

    public void closeActivity() {
        finish();
    }

    public void pauseAndDownload() {
        // Playback is paused before the download starts and is not resumed here.
        binding.videoView.pause();
        startDownload(videoPath);
    }

    public void startDownload(String path) {
        // Only permissions not yet granted are collected; when the array for this API level is
        // empty, nothing is collected and the download branch is taken directly.
        List<String> permissionsRequired = new ArrayList<>();
        String[] requiredPermissions = getRequiredPermissions();
        for (String p : requiredPermissions) {
            int r = ContextCompat.checkSelfPermission(PlayFullScreenVideoActivity.this, p);
            if (r != PackageManager.PERMISSION_GRANTED) {
                permissionsRequired.add(p);
            }
        }
        if (!permissionsRequired.isEmpty()) {
            String[] permsArray = new String[permissionsRequired.size()];
            // When anything is missing, the permissions are requested with code 123 and no
            // download starts in this call.
            ActivityCompat.requestPermissions(this, permissionsRequired.toArray(permsArray), 123);
        } else {
            // The downloading flag, set in onPreExecute and cleared in onPostExecute, keeps a
            // second tap from starting a second task while one runs.
            if (!downloading) {
                DownloadVideoTask asyncTaskRunner = new DownloadVideoTask(PlayFullScreenVideoActivity.this);
                asyncTaskRunner.execute(path);
            }
        }


    }

    public final void onDownloadClick(View v) {
        pauseAndDownload();
    }

    public final void onVideoPrepared(MediaPlayer mediaPlayer) {
        if (binding != null) {
            binding.videoView.start();
        }
    }

    public final void onVideoCompleted(MediaPlayer mp) {
        finish();
    }

    public final void onVideoClick(View v) {
        setControlsVisible(!controlsVisible, true);
    }

    public void showToast(String s) {
        Toast.makeText(PlayFullScreenVideoActivity.this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs the HTTP download off the main thread and holds the activity only weakly, so a running
     * download does not keep a finished activity alive. Each step that touches the activity first
     * checks that it still exists.
     */
    public static class DownloadVideoTask extends AsyncTask<String, Integer, String> {
        public WeakReference<PlayFullScreenVideoActivity> activityRef;

        public DownloadVideoTask(PlayFullScreenVideoActivity activity) {
            this.activityRef = new WeakReference<PlayFullScreenVideoActivity>(activity);
        }

        @Override
        public void onPreExecute() {
            PlayFullScreenVideoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.downloading = true;
            // progressDialog is created in onCreate, so the task must be started after onCreate
            // has run.
            activity.progressDialog.show();
        }

        @Override
        public String doInBackground(String... sUrl) {
            InputStream input = null;
            FileOutputStream output = null;
            HttpURLConnection connection = null;
            String resultName = null;
            try {
                URL url = new URL(sUrl[0]);

                connection = (HttpURLConnection) url.openConnection();

                connection.connect();

                // Any status other than 200 ends the download with a null result, which
                // onPostExecute reports as a failure.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // The target folder falls back in order: public Movies, then public Downloads if
                // Movies is missing or unwritable, then the app storage directory if neither is
                // usable or external storage is unavailable.
                File videoDir = null;
                if (FileUtils.isExternalStorageAvailable()){
                    try {
                        videoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                        if (!videoDir.exists() || !videoDir.canWrite()) {
                            videoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        }
                        if (!videoDir.exists() || !videoDir.canWrite()) {
                            videoDir = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (videoDir != null) {
                    // Public folders get a Storytime subfolder; if it cannot be created, only an
                    // error is logged, and opening the output file then throws an IOException that
                    // yields a null result.
                    videoDir = new File(videoDir, "Storytime");
                    if (!videoDir.exists() && !videoDir.mkdirs()) {
                        Logger.error(logTag, "Can't create video directory : " + videoDir);
                    }
                } else {
                    videoDir = FileUtils.getAppStorageDir();
                }
                // The file name is guessed from the URL alone, and FileOutputStream truncates any
                // existing file of that name.
                File videoFile = new File(videoDir, URLUtil.guessFileName(sUrl[0], null, null));

                // download the file
                input = connection.getInputStream();
                output = new FileOutputStream(videoFile);

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                // Reads in 4096-byte chunks until end of stream and checks for cancellation before
                // each write, so a cancelled task stops with a null result.
                while ((count = input.read(data)) != -1) {
                    // allow canceling
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }

                PlayFullScreenVideoActivity activity = activityRef.get();
                if (activity != null) {
                    // The media scan makes the saved file show up in media indexes, and its
                    // callback only logs the scanned path and URI; the scan is skipped when the
                    // activity is gone.
                    MediaScannerConnection.scanFile(activity, new String[] { videoFile.getAbsolutePath() }, null,
                            (path, uri) -> {
                                Logger.debug(logTag,"ExternalStorage Scanned " + path + ":");
                                Logger.debug(logTag,"ExternalStorage -> uri=" + uri);
                            });
                }
                // The absolute path is returned only if the file exists after writing; it is what
                // onPostExecute receives as downloadedVideoPath.
                if (videoFile.exists()) {
                    resultName = videoFile.getAbsolutePath();
                }
                return resultName;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The finally block runs on success, cancellation and failure alike. The output is
                // flushed and synced to disk before closing. Close errors are caught so that they
                // cannot replace the returned value with an exception.
                try {
                    if (output != null) {
                        output.flush();
                        output.getFD().sync();
                        output.close();
                    }
                } catch (IOException e) {
                }

                try {
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            // Reached only after a caught MalformedURLException or IOException, when resultName is
            // still null.
            return resultName;
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        public void onPostExecute(String downloadedVideoPath) {
            PlayFullScreenVideoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The flag is cleared before the dialog is touched, so a new download can start even
            // if dismissing fails; dismiss errors are logged and ignored.
            activity.downloading = false;
            try {
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            } catch (Exception e) {
                Logger.warning(logTag, "Try to dismiss progress dialog in background. Ignored issues", e);
            }
            // A non-null path means the file was written; null covers a bad URL, a non-200
            // response and any caught I/O error.
            if (downloadedVideoPath != null) {
                Logger.info(logTag, "Video download success : %s", downloadedVideoPath);
                activity.showToast(activity.getString(StringIds.strVideoSaved));
            } else {
                activity.showToast(activity.getString(StringIds.strDownloadingFailed));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = VideoFullscreenBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // FLAG_FULLSCREEN hides the status bar so the video fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        progressDialog = AppHelper.showProgressDialog(this);


        // The same "path" string is both the playback URI and the URL given to the download task,
        // which opens it as an HttpURLConnection, so downloading expects an http or https address.
        videoPath = getIntent().getStringExtra("path");
        Uri myVideoUri = Uri.parse(videoPath);
        binding.videoView.setVideoURI(myVideoUri);

        // Playback starts in onVideoPrepared once the player is ready, and onVideoCompleted closes
        // the screen when the video ends.
        binding.videoView.setOnPreparedListener(this::onVideoPrepared);

        binding.videoView.setOnCompletionListener(this::onVideoCompleted);

        binding.videoView.setOnClickListener(this::onVideoClick);

        // Called after the binding exists, since it resizes the top bar and wires the buttons
        // through it.
        setupClickListeners();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
