/*
 * Shows a QR code that the server generates for the signed-in user and counts down the code's
 * lifetime beneath it. onCreateView inflates the binding, creates the progress dialog, styles the
 * views and calls requestQrCode, which shows the dialog and runs QrCodeTask off the UI thread. The
 * task posts the server response back to the UI thread, where a status of "1" draws the bitmap
 * from createQrBitmap and starts a QrCountdownTimer. The binding, the timer and the dialog are
 * shared fields. onDestroyView cancels the timer, dismisses the dialog and clears the binding, so
 * any later callback checks the binding for null before touching views.
 */
package com.brivolin.androidParents.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.QrGenerateFragmentBinding;

import com.google.zxing.WriterException;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.QRCodeGenerateRequest;
import com.brivolin.droidsdk.model.QRCodeGenerateResponse;

import androidx.core.graphics.Insets;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;

import com.google.zxing.common.BitMatrix;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import app.resources.ColorResIds;
import app.resources.StringIds;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

public class QrCodeFragment extends BaseFragment {

    /**
     * Same value as the literal 1001 passed to startActivityForResult for every alert below.
     */
    public final int requestCode = 1001;
    public QrGenerateFragmentBinding binding;
    /**
     * Replaced on each successful response after the old timer is cancelled, so repeated refreshes
     * do not leave two timers writing to the label.
     */
    public CountDownTimer countDownTimer;
    /**
     * Created in onCreateView before the first requestQrCode call; requestQrCode shows it without
     * a null check, so it must not run earlier.
     */
    public ProgressDialog progressDialog;

    /**
     * Needs an inflated binding: sets fonts and layout sizes, then back-button visibility and the
     * click listeners.
     */
    private void InitScreen() {

        FontHelper.setRegularText(this.binding.txtHeader, 16.0F);
        ViewLayoutUtils.setMarginTop(this.binding.txtHeader, 53);

        FontHelper.setBoldText(this.binding.btnGenerate, 17.5F);
        ViewLayoutUtils.setSize(this.binding.btnGenerate, 547, 77);
        ViewLayoutUtils.setPadding(this.binding.btnGenerate, 22, 0, 22, 22);

        FontHelper.setBoldText(this.binding.txtCodeExpTime, 25.0F);
        ViewLayoutUtils.setSize(this.binding.rlCodeExpTime, 547, 112);
        ViewLayoutUtils.setPadding(this.binding.rlCodeExpTime, 22, 0, 22, 22);

        FontHelper.setRegularText(this.binding.txtQRDescription, 16.0F);
        ViewLayoutUtils.setPadding(this.binding.txtQRDescription, 30, 25, 30, 50);

        ViewLayoutUtils.setMarginTop(this.binding.llQRCodeContainer, 547);
        ViewLayoutUtils.setMarginBottom(this.binding.llQRCodeContainer, 50);


        // The back button is visible only with two or more back-stack entries; with a single
        // entry, this screen is the root and the button is hidden.
        if (this.getFragmentManager() != null) {
            if (this.binding != null && this.binding.btnBack != null) {
                if (this.getFragmentManager().getBackStackEntryCount() >= 2) {
                    this.binding.btnBack.setVisibility(View.VISIBLE);
                } else {
                    this.binding.btnBack.setVisibility(View.GONE);
                }
            }
        }



        if (this.binding != null) {
            if (this.binding.btnBack != null) {
                this.binding.btnBack.setOnClickListener(v -> this.onBackClicked(v));
            }

            // Each press starts a new task; a successful response cancels and replaces the running
            // countdown.
            this.binding.btnGenerate.setOnClickListener(v -> this.onRefreshClicked(v));
        }
    }

    private void onBackClicked(View v) {
        this.actionBack();
    }

    private void onRefreshClicked(View v) {
        this.requestQrCode();
    }

    /**
     * Pads left, right and bottom by the system-bar insets but leaves the top at 0; returning
     * CONSUMED stops the insets reaching child views.
     */
    private static WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        Insets sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(sysBars.left, 0, sysBars.right, sysBars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    public static QrCodeFragment newInstance() {
        QrCodeFragment fragment = new QrCodeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * THREAD_POOL_EXECUTOR lets the task run in parallel with other AsyncTasks instead of queuing
     * on the default serial executor.
     */
    public void requestQrCode() {
        this.progressDialog.show();
        (new QrCodeTask(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Holds an explicit fragment reference and also reaches the enclosing instance through
     * QrCodeFragment.this; both are the same object when built by requestQrCode.
     */
    public class QrCodeTask extends AsyncTask<Void, Void, Void> {
        private final QrCodeFragment fragment;

        public QrCodeTask(QrCodeFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Runs on a worker thread. Views are only touched in handleQrResponse, which is posted
         * back to the UI thread. Any exception is printed and reported in an alert on the UI thread.
         */
        public Void fetchQrCode(Void... params) {
            try {
                QRCodeGenerateRequest request = new QRCodeGenerateRequest();
                // The request is keyed by the user id and account name held in mAppGlobal.
                request.setUserID(this.fragment.mAppGlobal.getUserId());
                request.setAccName(this.fragment.mAppGlobal.getAccName());

                // Blocking network call, authorised with the fragment's app token.
                QRCodeGenerateResponse response = AppHelper.getApiClient().generateQrCodeValuePost(request, this.fragment.getAppToken());
                this.fragment.runOnParentUiThread(() -> this.handleQrResponse(response));

            } catch (Exception ex) {
                ex.printStackTrace();
                this.fragment.runOnParentUiThread(() -> {
                    // The dialog is dismissed before the alert opens, so it does not stay over the
                    // error.
                    QrCodeFragment.this.progressDialog.dismiss();
                    Intent alert = new Intent(this.fragment.getActivity(), MyAlertView.class);
                    alert.putExtra("title", this.fragment.getResources().getString(StringIds.alert_));
                    alert.putExtra("content", ex.getMessage());
                    alert.putExtra("ok", this.fragment.getResources().getString(StringIds.ok).toUpperCase());
                    alert.putExtra("cancel", this.fragment.getResources().getString(StringIds.cancel).toUpperCase());
                    alert.putExtra("style", "alert");
                    this.fragment.startActivityForResult(alert, 1001);
                });
            }


            return null;
        }

        /**
         * Dismisses the dialog first on every path, then branches on the status string: "403" goes
         * to the shared forbidden handler, "1" is success, and any other value shows the server's
         * err_msg in an alert.
         */
        public final void handleQrResponse(QRCodeGenerateResponse response) {
            QrCodeFragment.this.progressDialog.dismiss();
            if (response.getStatus().equals("403")) {
                KTCommon.Companion.handleForbidden(fragment.getContext(), fragment.getView());
            } else if (response.getStatus().equals("1")) {
                try {
                    // Stops the previous countdown so its ticks cannot overwrite the new one.
                    if(QrCodeFragment.this.countDownTimer != null)
                        QrCodeFragment.this.countDownTimer.cancel();

                    // Returns null when encoding rejects the key; the image view then receives
                    // null.
                    Bitmap bitmap = this.fragment.createQrBitmap(response.getTime_key());
                    if (this.fragment.binding != null) {
                        this.fragment.binding.imgQRCode.setImageBitmap(bitmap);
                        // Resets the label to blue, since a finished earlier countdown turned it
                        // red.
                        this.fragment.binding.txtCodeExpTime.setTextColor(this.fragment.getResources().getColor(ColorResIds.colorBlue));
                    }

                    // The generated code expires after three minutes
                    this.fragment.countDownTimer = new QrCountdownTimer(this, 180000, 1000);
                    // Starts even when the binding is already null; onTick and onFinish check it
                    // themselves.
                    this.fragment.countDownTimer.start();
                } catch (WriterException e) {

                    // Only encoding failures reach here; the alert shows the exception message.
                    e.printStackTrace();

                    Intent alert = new Intent(this.fragment.getActivity(), MyAlertView.class);
                    alert.putExtra("title", this.fragment.getResources().getString(StringIds.alert_));
                    alert.putExtra("content", e.getMessage());
                    alert.putExtra("ok", this.fragment.getResources().getString(StringIds.ok).toUpperCase());
                    alert.putExtra("cancel", this.fragment.getResources().getString(StringIds.cancel).toUpperCase());
                    alert.putExtra("style", "alert");
                    this.fragment.startActivityForResult(alert, 1001);

                }
            } else {
                Intent alert = new Intent(this.fragment.getActivity(), MyAlertView.class);
                alert.putExtra("title", this.fragment.getResources().getString(StringIds.alert_));
                alert.putExtra("content", response.getErr_msg());
                alert.putExtra("ok", this.fragment.getResources().getString(StringIds.ok).toUpperCase());
                alert.putExtra("cancel", this.fragment.getResources().getString(StringIds.cancel).toUpperCase());
                alert.putExtra("style", "alert");
                this.fragment.startActivityForResult(alert, 1001);
            }
        }

        @Override
        public Void doInBackground(Void... params) {
            // The framework's worker entry point delegates to fetchQrCode; the result is always
            // null because all output goes through UI-thread posts.
            return fetchQrCode(params);
        }


        public class QrCountdownTimer extends CountDownTimer {

            private final QrCodeTask task;

            public QrCountdownTimer(QrCodeTask task, long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
                this.task = task;
            }

            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 125400 ms gives 125 seconds, that is 2 minutes and 5
                // seconds, shown as "2:05".
                int seconds = (int)(millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds %= 60;
                QrGenerateFragmentBinding binding = this.task.fragment.binding;
                if (binding != null) {
                    // "%02d" pads the seconds to two digits so 5 reads as "05".
                    binding.txtCodeExpTime.setText(minutes + ":" + String.format("%02d", seconds));
                }

            }

            /**
             * Marks the code as expired by turning the label red and replacing the time with the
             * code_expired text.
             */
            public void onFinish() {
                try {

                    QrGenerateFragmentBinding binding = this.task.fragment.binding;
                    if (binding != null) {
                        binding.txtCodeExpTime.setTextColor(this.task.fragment.getResources().getColor(ColorResIds.colorRed));
                        this.task.fragment.binding.txtCodeExpTime.setText(this.task.fragment.getResources().getText(StringIds.code_expired));
                    }
                } catch (Exception ex) {

                }
            }
        }
    }
    /**
     * Encodes the string as a 300x300 QR BitMatrix with no hints. IllegalArgumentException from
     * the writer yields null, and WriterException propagates to handleQrResponse.
     */
    public final Bitmap createQrBitmap(String data) throws WriterException {
        Bitmap imageBitmap = null;
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix bitMatrix;
        try {
            bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, 300, 300, null);
        } catch (IllegalArgumentException e) {
            return null;
        }

        int bitMatrixWidth = bitMatrix.getWidth();
        int bitMatrixHeight = bitMatrix.getHeight();
        // Row-major buffer: the pixel at (x, y) is stored at y * width + x.
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        for (int y = 0; y < bitMatrixHeight; ++y) {
            int offset = y * bitMatrixWidth;

            for (int x = 0; x < bitMatrixWidth; ++x) {
                // Set modules become black and unset ones white.
                pixels[offset + x] = bitMatrix.get(x, y) ? getResources().getColor(android.R.color.black) : getResources().getColor(android.R.color.white);
            }
        }

        // ARGB_4444 stores each pixel in 16 bits.
        imageBitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);
        imageBitmap.setPixels(pixels, 0, 300, 0, 0, bitMatrixWidth, bitMatrixHeight);

        return imageBitmap;
    }

    public void actionBack() {
        // Navigation is left to the parent activity.
        this.mParentActivity.navigateBack();
    }

    @Override
    public void refreshFragment(boolean clearCache) {
        needRefresh = false;

        this.requestQrCode();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before InitScreen and before any task result arrives.
        this.binding = QrGenerateFragmentBinding.inflate(inflater, container, false);
        // Created before requestQrCode, which shows it immediately.
        this.progressDialog = AppHelper.showProgressDialog(this.getActivity());
        this.InitScreen();
        this.requestQrCode();
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled so its ticks stop updating views after the view is destroyed.
        super.onDestroyView();
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        // Null here tells the task that the view is gone.
        this.binding = null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the system-bar padding to the scroll view rather than to the root.
        ViewCompat.setOnApplyWindowInsetsListener(this.binding.scrollView, (v, insets) -> applyInsets(v, insets));
    }
}
