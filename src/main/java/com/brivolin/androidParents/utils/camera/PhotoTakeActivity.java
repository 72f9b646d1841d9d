/*
 * Runs a full-screen portrait camera screen that shows a live preview, zooms on a two-finger
 * pinch, autofocuses on a tap, toggles between camera ids 0 and 1, and captures one photo. The
 * activity opens the camera in onCreate or onResume and releases it in onPause or onDestroy. Each
 * time it opens one, it attaches a new PreviewSurface, whose surfaceCreated picks the preview and
 * picture sizes and starts the preview, and whose surfaceChanged restarts the preview and sizes
 * the view. The shared previewReady flag gates capture and tap focus. A capture saves a rotated
 * JPEG to a cache file and returns its path, while cancel or a failed camera open returns
 * RESULT_CANCELED.
 */
package com.brivolin.androidParents.utils.camera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.BaseCompatActivity;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.ui.binding.PhotoTakeBinding;
import app.common.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Holds at most one Camera in the camera field; every path that opens a camera also builds a fresh
 * PreviewSurface for it, and only the surface callbacks start the preview.
 */
public class PhotoTakeActivity extends BaseCompatActivity {

    /**
     * Camera
     */
    public Camera camera;

    /**
     * Preview
     */
    public PreviewSurface preview;

    /**
     * Blocks cancel and capture while set
     */
    public boolean busy;

    /**
     * Display Rotation
     */
    public int displayRotation = 0;

    /**
     * Preview Ready
     */
    public boolean previewReady = false;

    /**
     * distance
     */
    public float pinchDistance = 0f;

    /**
     * Camera Id / Camera Facing
     */
    public int cameraFacing = 0;

    /**
     * Binding
     */
    public PhotoTakeBinding binding;

    /**
     * Shutter Callback
     */
    public Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        // Does nothing; it only fills the shutter slot of takePicture.
        @Override
        public void onShutter() {}
    };

    /**
     * Raw Callback
     */
    public Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
        // Ignores raw data; only the JPEG callback below produces the result.
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {}
    };

    /**
     * Picture Callback
     */
    public Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        // Runs with the JPEG bytes of one capture. actionCapture cleared previewReady before
        // takePicture and nothing here restarts the preview, so no second capture can begin before
        // the activity finishes.
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);

            // Get Camera Info
            final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            // The facing constants are 1 for front and 0 for back, so this reads the info of
            // camera id 1 or 0, the same id openCamera passed to Camera.open.
            if(cameraFacing == 1)
                Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, cameraInfo);
            else
                Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, cameraInfo);

            // The orientation is the sensor's clockwise angle. With 90, a 1920x1080 frame is saved
            // as 1080x1920.
            Bitmap rotatedBitmap = correctOrientation(bmp, cameraInfo.orientation);

            // If createTempCacheFile throws, tmp stays null and the result path becomes an empty
            // string. A failure during writing leaves tmp set, so the path is still returned, and
            // the result is still RESULT_OK.
            File tmp = null;
            try {
                tmp = FileUtils.createTempCacheFile("myimage-", ".jpg");
                // Try-with-resources closes the stream even when compress or flush throws; quality
                // 100 is the highest JPEG setting.
                try (FileOutputStream bmpFile = new FileOutputStream(tmp)) {
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bmpFile);
                    bmpFile.flush();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            final String path = tmp == null ? "" : tmp.getAbsolutePath();

            // The result goes through the base class helper runOnUiThreadSafely; path and
            // cameraInfo are final so the Runnable can read them.
            runOnUiThreadSafely(new Runnable() {
                @Override
                public void run() {

                    // Extras: "result" holds the absolute path or an empty string, "orientation"
                    // holds the angle already applied to the saved pixels, and "image_taken" is
                    // always true on this path.
                    Intent resultData = new Intent();
                    resultData.putExtra("result", path);
                    resultData.putExtra("orientation", cameraInfo.orientation);
                    resultData.putExtra("image_taken", true);

                    PhotoTakeActivity.this.setResult(RESULT_OK, resultData);

                    PhotoTakeActivity.this.finish();
                }
            });
        }
    };

    /*
     * Rotates the bitmap by the camera orientation
     */
    public static Bitmap correctOrientation(Bitmap bmp, int rotation){
        // Delegates unchanged, so the same recycling rule of rotateBitmap applies.
        return rotateBitmap(bmp, rotation);
    }

    /**
     * Rotate Bitmap
     *
     * @param bmp Bitmap
     * @param rotation Rotation
     * @return Bitmap
     */
    public static Bitmap rotateBitmap(Bitmap bmp, int rotation)
    {
        // Only a non-zero rotation creates a new filtered bitmap and recycles the input, so
        // callers must not touch the passed bitmap afterwards; for 0 the same object comes back
        // untouched. Example: 90 on 4000x3000 gives 3000x4000.
        Bitmap src = bmp;
        Matrix matrix = new Matrix();
        if(rotation != 0){
            matrix.postRotate(rotation);
            bmp = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            src.recycle();
        }
        return bmp;
    }

    /**
     * Open Camera Device
     * @return Camera
     */
    public final Camera openCamera() {
        // Returns the held camera instead of opening it twice; to open another one, callers first
        // release it and null the field, as actionSwitchCamera does.
        if (camera != null) {
            return camera;
        }

        Camera c = null;

        try {

            // Clamps an id past the last camera to 0 and stores it, so a one-camera device asked
            // for id 1 opens id 0, and later captures read the info of id 0.
            if(cameraFacing >= Camera.getNumberOfCameras()){
                cameraFacing = 0;
            }

            // Camera.open throws a RuntimeException when the camera is in use or cannot connect;
            // it is swallowed, null comes back, and every caller then finishes with
            // RESULT_CANCELED.
            c = Camera.open(cameraFacing);

        } catch (Exception e) {
            // PhotoTakeActivity activity cannot find the camera device
        }

        return c;

    }

    /**
     * Get Pinch Distance
     *
     * @param event Event
     * @return Float
     */
    public final float getPinchDistance(MotionEvent event) {
        // Euclidean distance of the first two pointers, so callers must check that two exist.
        // Example: (100,200) and (400,600) give 500.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(x * x + y * y);
    }

    /**
     * Handle Tap Focus
     * @param event Event
     * @param params Camera Parameters
     */
    public void handleTapFocus(MotionEvent event, android.hardware.Camera.Parameters params){
        int pointerId = event.getPointerId(0);
        int pointerIndex = event.findPointerIndex(pointerId);
        float x = event.getX(pointerIndex);
        float y = event.getY(pointerIndex);

        List<String> modes = params.getSupportedFocusModes();
        // Focuses only while a preview runs and FOCUS_MODE_AUTO is supported. No focus area is set
        // from the tap, so autoFocus uses the current parameters, and its result is ignored.
        if(previewReady && modes != null && modes.contains(android.hardware.Camera.Parameters.FOCUS_MODE_AUTO)) {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                }
            });
        }        
    }

    /**
     * Apply Pinch Zoom
     *
     * @param event Event
     * @param params Camera Parameters
     */
    public final void applyPinchZoom(MotionEvent event, android.hardware.Camera.Parameters params){
        // Moves at most one zoom step per move event, however far the fingers travel, clamped to
        // 0..maxZoom. Example: pinchDistance 300, new 320 and zoom 5 of 30 give 6. An equal
        // distance keeps the zoom but still writes the parameters.
        int maxZoom = params.getMaxZoom();
        int zoom = params.getZoom();
        float newDist = getPinchDistance(event);
        if (newDist > pinchDistance) {
            // 2 fingers moving apart (zoom in)
            if (zoom < maxZoom)
                zoom++;
        } else if (newDist < pinchDistance) {
            // 2 fingers moving inward (zoom out)
            if (zoom > 0)
                zoom--;
        }
        // Comparing the next event with this one makes a continued spread keep zooming on every
        // move.
        pinchDistance = newDist;
        params.setZoom(zoom);
        camera.setParameters(params);
    }

    /**
     * Release Camera
     */
    public final void releaseCamera() {

        // Cleared first so capture and tap focus are refused at once; nulling the field lets
        // openCamera open a new device in onResume.
        previewReady = false;

        if (camera != null){
            camera.release();
            camera = null;
        }
    }


    /**
     * On Action Cancel
     *
     * @param view View
     */
    public void actionCancel(View view){
        // When busy is set, cancel does nothing.
        if (busy) return;
        Intent resultData = new Intent();
        setResult(RESULT_CANCELED, resultData);
        finish();
    }

    /**
     * On Action Capture
     *
     * @param view View
     */
    public void actionCapture(View view){
        // Capture needs a running preview. Clearing previewReady before takePicture turns a second
        // tap into a no-op. After an exception it stays false, so capture stays off until a
        // surface callback sets it again.
        if (busy || !previewReady) return;

        try {
            previewReady = false;
            camera.takePicture(shutterCallback, rawCallback, pictureCallback);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * On Action Switch Camera
     *
     * @param view View
     */
    public void actionSwitchCamera(View view){
        // Toggles 0 and 1; on a one-camera device openCamera clamps back to 0 and reopens the same
        // camera.
        cameraFacing = (cameraFacing + 1) % 2;

        // Release Camera
        if (camera != null){
            // Stops the preview before release, because the field is nulled and openCamera would
            // otherwise return the old camera.
            previewReady = false;
            camera.stopPreview();
            camera.release();
            camera = null;
        }

        // Open Camera
        camera = openCamera();
        if (camera == null) {
            Intent resultData = new Intent();
            setResult(RESULT_CANCELED, resultData);
            finish();
            return;
        }
        // Drops the old surface; the new surface's surfaceCreated chooses sizes for the new camera
        // and starts its preview.
        binding.cameraView.removeAllViews();

        preview = new PreviewSurface(this, camera);
        binding.cameraView.addView(preview);

    }

    /**
     * Activity Create
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Disable Screen Rotation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Full Screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Set Content View
        binding = PhotoTakeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Only the presence of the "front" extra matters, not its value; front maps to id 1 and
        // back to id 0.
        if (getIntent().hasExtra("front"))
        {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        }

        // Returns early when no camera opens, so the layout and listener setup below never run.
        camera = openCamera();
        if (camera == null) {
            Intent resultData = new Intent();
            setResult(RESULT_CANCELED, resultData);
            finish();
            return;
        }

        preview = new PreviewSurface(this, camera);
        binding.cameraView.addView(preview);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // Sizes scale the screen against fixed reference widths and heights. On a 1080x1920 screen
        // the photo icon is 90*1080/903 = 107 px square, its bottom margin is 8*1920/618 = 24 px
        // and the text is 12*1080/620 ≈ 20.9 px.
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        LinearLayout.LayoutParams layoutParams    = (LinearLayout.LayoutParams)this.findViewById(ViewIds.imgPhoto).getLayoutParams();
        layoutParams.width  = (int)(90f * screenWidth  / 903f);
        layoutParams.height = (int)(90f * screenWidth  / 903f);
        layoutParams.bottomMargin = (int)(8f * screenHeight / 618f);
        this.findViewById(ViewIds.imgPhoto).setLayoutParams(layoutParams);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        ((TextView)findViewById(ViewIds.txtPhoto)).setText(getString(StringIds.strPhoto));
        ((TextView)findViewById(ViewIds.txtPhoto)).setTypeface(font);
        ((TextView)findViewById(ViewIds.txtPhoto)).setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f * screenWidth  / 620f);

        // On a 1080-wide screen the cancel icon is 30*1080/903 = 35 px square.
        layoutParams                     = (LinearLayout.LayoutParams)this.findViewById(ViewIds.imgCancel).getLayoutParams();
        layoutParams.width               = (int)(30f * screenWidth  / 903f);
        layoutParams.height              = (int)(30f * screenWidth  / 903f);
        layoutParams.bottomMargin = (int)(8f * screenHeight / 618f);
        this.findViewById(ViewIds.imgCancel).setLayoutParams(layoutParams);


        ((TextView)findViewById(ViewIds.txtCancel)).setText(getString(StringIds.strCancel));
        ((TextView)findViewById(ViewIds.txtCancel)).setTypeface(font);
        ((TextView)findViewById(ViewIds.txtCancel)).setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f * screenWidth  / 620f);

        // The horizontal margins come from the height: 48*1920/618 = 149 px on a 1920-high screen.
        RelativeLayout.LayoutParams layoutParams2    = (RelativeLayout.LayoutParams)this.findViewById(ViewIds.llPhoto).getLayoutParams();
        layoutParams2.leftMargin  = (int)(48f * screenHeight / 618f);
        layoutParams2.rightMargin = (int)(48f * screenHeight / 618f);
        this.findViewById(ViewIds.llPhoto).setLayoutParams(layoutParams2);

        // On a 1080-wide screen the switch button gets a 34 px top margin and a width of 104 px.
        RelativeLayout.LayoutParams  layoutParams1   = (RelativeLayout.LayoutParams)this.binding.btnSwitchCamera.getLayoutParams ();
        layoutParams1.topMargin     = (int)(20f * screenWidth  / 620f);
        layoutParams1.width = (int)(60f * screenWidth  / 620f);
        this.binding.btnSwitchCamera.setLayoutParams(layoutParams1);

        // Switch Camera
        binding.btnSwitchCamera.setOnClickListener(this::actionSwitchCamera);

        // Capture and cancel are bound to the container layouts, so a tap anywhere in them
        // triggers the action.
        binding.llPhoto.setOnClickListener(this::actionCapture);
        binding.llCancel.setOnClickListener(this::actionCancel);
    }

    /**
     * Activity Destroy
     */
    @Override
    public void onDestroy() {
        // Usually onPause has already released the camera, so the null check makes this a no-op;
        // any exception is swallowed.
        super.onDestroy();
        // Release Camera
        try{

            releaseCamera();

        } catch(Exception e){
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Frees the camera while paused. The attached PreviewSurface still references the released
        // camera until onResume replaces it.
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After onCreate the camera is already set, so nothing happens; after onPause it is null,
        // so a new camera and surface are built.
        if (camera == null) {
            camera = openCamera();
            if (camera == null) {
                Intent resultData = new Intent();
                setResult(RESULT_CANCELED, resultData);
                finish();
                return;
            }
            binding.cameraView.removeAllViews();
            preview = new PreviewSurface(this, camera);
            binding.cameraView.addView(preview);
        }
    }

    /**
     * On Touch Event
     *
     * @param event Event
     * @return boolean
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Parameters are read fresh on every touch and passed down, so zoom writes back a current
        // copy.
        Camera.Parameters params = camera.getParameters();
        int action = event.getActionMasked();

        // With two or more pointers, a second finger going down records the start distance, and
        // moves zoom when supported after cancelling any running autofocus. With one pointer,
        // lifting it triggers tap focus. Returning true consumes every event.
        if (event.getPointerCount() > 1) {
            if (action == MotionEvent.ACTION_POINTER_DOWN) {
                pinchDistance = getPinchDistance(event);
            }
            else if (action == MotionEvent.ACTION_MOVE && params.isZoomSupported()) {
                camera.cancelAutoFocus();
                applyPinchZoom(event , params);
            }
        }
        else {
            if (action == MotionEvent.ACTION_UP) {
                handleTapFocus(event, params);
            }
        }

        return true;
    }

    /**
     * Preview Surface
     */
    public class PreviewSurface extends SurfaceView
            implements SurfaceHolder.Callback {

        /**
         * Holds the camera given at construction, separate from the activity field that may later
         * change.
         */
        public Camera camera;
        public SurfaceHolder holder;

        /**
         * Constructor
         *
         * @param context Context
         * @param camera Camera
         */
        public PreviewSurface(Context context, Camera camera) {
            super(context);
            this.camera = camera;
            holder = getHolder();
            holder.addCallback(this);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }


        /**
         * Surface Changed
         *
         * @param holder SurfaceHolder
         * @param format int
         * @param w int
         * @param h int
         */
        @Override
        public void surfaceChanged(final SurfaceHolder holder, int format, int w, int h) {
            // Restarts the preview on every size or format change: stop, set orientation, attach
            // the holder, start, then size the view.
            if (this.holder.getSurface() == null) {
                return;
            }

            // Stop Preview
            PhotoTakeActivity.setPreviewReady(PhotoTakeActivity.this, false);

            try {
                // Errors are ignored, for example when no preview is running yet.
                camera.stopPreview();
            } catch (Exception e) {
            }

            try {
                // Maps the display rotation to the preview rotation. The activity is locked to
                // portrait, so ROTATION_0 with 90 is the usual case.
                switch(((WindowManager)PhotoTakeActivity.this.getSystemService("window")).getDefaultDisplay().getRotation()){

                    case Surface.ROTATION_0:
                        camera.setDisplayOrientation(90);
                        break;

                    case Surface.ROTATION_90:
                        camera.setDisplayOrientation(0);
                        break;

                    case Surface.ROTATION_180:
                        camera.setDisplayOrientation(270);
                        break;

                    case Surface.ROTATION_270:
                        camera.setDisplayOrientation(180);
                        break;

                    default:
                        camera.setDisplayOrientation(90);
                        break;
                }

                camera.setPreviewDisplay(this.holder);
                camera.startPreview();

                // Reached only if every call above succeeded; any exception leaves previewReady
                // false.
                PhotoTakeActivity.setPreviewReady(PhotoTakeActivity.this, true);

            } catch (Exception e) {
            }

            // Fits the preview into an area of full width by 764/904 of the height, using the
            // portrait form of the preview size.
            Camera.Parameters params = camera.getParameters();
            android.hardware.Camera.Size size = params.getPreviewSize();


            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            int screenWidth = metrics.widthPixels;
            int screenHeight = (int)(764f * metrics.heightPixels / 904f);

            int previewWidth = Math.min(size.width, size.height);
            int previewHeight = Math.max(size.width, size.height);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)PhotoTakeActivity.getPreview(PhotoTakeActivity.this).getLayoutParams();

            // If the area is relatively wider than the preview, width fills and the height
            // overflows, centred by a possibly negative top margin. Example: 1080x1920 gives area
            // 1080x1622 and preview 1080x1920, so height 1920 and topMargin -149.
            if (((float)screenWidth / (float)screenHeight)
                            > ((float)previewWidth / (float)previewHeight)) {


                layoutParams.width = screenWidth;
                layoutParams.height = (int)((float) layoutParams.width * previewHeight / previewWidth);

                layoutParams.topMargin = (screenHeight - layoutParams.height) / 2;

            } else {


                // Otherwise height fills and width follows the preview ratio, centred
                // horizontally.
                layoutParams.height = screenHeight;
                layoutParams.width = (int)((float) layoutParams.height * previewWidth / previewHeight);

                layoutParams.leftMargin = (screenWidth - layoutParams.width) / 2;
            }

            PhotoTakeActivity.getPreview(PhotoTakeActivity.this).setLayoutParams(layoutParams);
        }

        /**
         * Surface Created
         *
         * @param holder SurfaceHolder
         */
        @Override
        public void surfaceCreated(SurfaceHolder holder) {

            // Picks the preview size whose landscape ratio is closest to the target, among sizes
            // wider than 800 or among all sizes if none qualify. It then picks the picture size
            // closest to the chosen preview ratio and starts the preview.
            try {
                Camera.Parameters params = camera.getParameters();
                List<android.hardware.Camera.Size> sizes = params.getSupportedPreviewSizes();

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);

                // The target ratio uses the full height against 764/904 of the screen width, in the
                // landscape form of the camera sizes. For example, 1080x1920 gives 1920/912, about 2.1.
                int screenWidth = (int)(764f * metrics.widthPixels / 904f);
                int screenHeight = metrics.heightPixels;

                float ratio =  ((float)screenHeight / (float)screenWidth);

                // maxDiffRatio holds the ratio of the best size so far, not a difference;
                // Float.MAX_VALUE only matters while maxSize is null.
                android.hardware.Camera.Size maxSize = null;
                float maxDiffRatio = Float.MAX_VALUE;

                for (android.hardware.Camera.Size size : sizes) {
                    if (size.width > 800) {

                        float ratio1 =  ((float)size.width / (float)size.height);

                        // Closer ratios win, and an exactly equal ratio with a larger width
                        // replaces the pick. Example: target 2.1 picks 1920x1080 (1.78) over
                        // 1280x960 (1.33), then 2560x1440 replaces it.
                        if (maxSize == null || Math.abs(ratio - ratio1) < Math.abs(ratio - maxDiffRatio))
                        {
                            maxSize = size;
                            maxDiffRatio = ratio1;
                        } else if (ratio1 == maxDiffRatio && maxSize.width < size.width) {
                            maxSize = size;
                        }
                    }
                }

                // Falls back to every size when none is wider than 800.
                if (maxSize == null)
                {
                    for (android.hardware.Camera.Size size : sizes) {
                        float ratio1 =  ((float)size.width / (float)size.height);

                        if (maxSize == null || Math.abs(ratio - ratio1) < Math.abs(ratio - maxDiffRatio))
                        {
                            maxSize = size;
                            maxDiffRatio = ratio1;
                        } else if (ratio1 == maxDiffRatio && maxSize.width < size.width) {
                            maxSize = size;
                        }
                    }
                }

                params.setPreviewSize(maxSize.width, maxSize.height);
                // Matches the picture to the preview framing. With a 1920x1080 preview (1.78),
                // 4000x2250 wins over 4000x3000 (1.33).
                ratio =  ((float)maxSize.width / (float)maxSize.height);

                maxSize = null;
                maxDiffRatio = Float.MAX_VALUE;

                sizes = params.getSupportedPictureSizes();

                for (android.hardware.Camera.Size size : sizes) {
                    if (size.width > 800) {

                        float ratio1 =  ((float)size.width / (float)size.height);

                        if (maxSize == null || Math.abs(ratio - ratio1) < Math.abs(ratio - maxDiffRatio))
                        {
                            maxSize = size;
                            maxDiffRatio = ratio1;
                        } else if (ratio1 == maxDiffRatio && maxSize.width < size.width) {
                            maxSize = size;
                        }
                    }
                }

                if (maxSize == null)
                {
                    for (android.hardware.Camera.Size size : sizes) {
                        float ratio1 =  ((float)size.width / (float)size.height);

                        if (maxSize == null || Math.abs(ratio - ratio1) < Math.abs(ratio - maxDiffRatio))
                        {
                            maxSize = size;
                            maxDiffRatio = ratio1;
                        } else if (ratio1 == maxDiffRatio && maxSize.width < size.width) {
                            maxSize = size;
                        }
                    }
                }

                params.setPictureSize(maxSize.width, maxSize.height);



                // Applies the sizes before attaching and starting. Only IOException from
                // setPreviewDisplay is caught, and previewReady then stays false.
                camera.setParameters(params);
                camera.setPreviewDisplay(holder);
                camera.startPreview();

                PhotoTakeActivity.setPreviewReady(PhotoTakeActivity.this, true);

            } catch (IOException e) {

            }
        }

        /**
         * Does nothing; release is left to onPause and onDestroy.
         */
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }

    }

    /**
     * Static accessors that the inner surface uses to read the activity's current preview and set
     * its ready flag.
     */
    public static PreviewSurface getPreview(PhotoTakeActivity activity) {
        return activity.preview;
    }

    public static void setPreviewReady(PhotoTakeActivity activity, boolean ready) {
        activity.previewReady = ready;
    }
}
