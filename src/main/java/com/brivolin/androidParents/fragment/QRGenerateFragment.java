/*
 * Shows a QR code fetched from the server, with a three-minute countdown beside it. When the view
 * is created, and again on each generate tap or refresh, actionGenerateQRCode shows a progress
 * dialog and posts the user id and account name on a pool thread. Back on the UI thread, it
 * renders the returned time key through buildQrBitmap and starts the countdown, or it opens an
 * alert screen with the error. The countdown is held in a field, so a new code or the destruction
 * of the view cancels the old one.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.QRCodeGenerateRequest;
import com.brivolin.droidsdk.model.QRCodeGenerateResponse;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.brivolin.androidParents.utils.AppHelper;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;

public class QRGenerateFragment extends BaseFragment {
  @BindView(R.id.txtHeader)
  public TextView txtHeader;
  @BindView(R.id.btnGenerate)
  public Button btnGenerate;
  @BindView(R.id.txtCodeExpTime)
  public TextView txtCodeExpTime;
  @BindView(R.id.txtQRDescription)
  public TextView txtQRDescription;
  @BindView(R.id.imgQRCode)
  public ImageView imgQRCode;
  public ProgressDialog progressDialog;

  /**
   * Only one countdown runs at a time: it is cancelled before a new code starts one, and when the
   * view is destroyed.
   */
  public CountDownTimer countDownTimer;

  /**
   * Attaches an empty arguments bundle; nothing in this class reads arguments.
   */
  public static QRGenerateFragment newInstance() {

    Bundle args = new Bundle();

    QRGenerateFragment fragment = new QRGenerateFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Sizes the header, generate button, countdown box, description and QR container with fixed
   * values through FontHelper and ViewLayoutUtils. It then shows the back button only when the
   * back stack holds at least two entries; for example, a count of 1 hides it.
   */
  public final void InitScreen(View v) {
    FontHelper.applyTextSize(txtHeader, 16.0f);
    ViewLayoutUtils.setDimension(txtHeader, 53);
    FontHelper.setTextSize(btnGenerate, 17.5f);
    ViewLayoutUtils.setSize(btnGenerate, 547, 77);
    ViewLayoutUtils.setMargins(btnGenerate, 22, 0, 22, 22);

    FontHelper.setTextSize(txtCodeExpTime, 25.0f);
    ViewLayoutUtils.setSize(v.findViewById(R.id.rlCodeExpTime), 547, 112);
    ViewLayoutUtils.setMargins(v.findViewById(R.id.rlCodeExpTime), 22, 0, 22, 22);

    FontHelper.applyTextSize(txtQRDescription, 16.0f);
    ViewLayoutUtils.setMargins(txtQRDescription, 30, 25, 30, 50);

    ViewLayoutUtils.setDimension(v.findViewById(R.id.llQRCodeContainer), 547);
    ViewLayoutUtils.setSpacing(v.findViewById(R.id.llQRCodeContainer), 50);

    // With no fragment manager, the back button keeps the visibility the layout gives it.
    if (getFragmentManager() != null) {
      if (getFragmentManager().getBackStackEntryCount() >= 2) {
        v.findViewById(R.id.btnBack).setVisibility(View.VISIBLE);
      } else {
        v.findViewById(R.id.btnBack).setVisibility(View.GONE);
      }
    }
  }

  //region Method Action
  @OnClick
  public void actionBack() {
    ((HomeActivity) getActivity()).goBack();
  }

  @OnClick
  public void actionGenerateQRCode() {
    // The dialog is dismissed inside the UI callbacks below, after a response arrives or the request fails.
    progressDialog.show();
    // The work runs off the UI thread, and every view change is posted back through
    // runOnParentUiThread.
    new AsyncTask<Void, Void, Void>() {

      @Override
      public Void doInBackground(final Void... params) {
        try {
          final QRCodeGenerateRequest requestModel = new QRCodeGenerateRequest();
          requestModel.setUserID(mAppGlobal.getUserId());
          requestModel.setAccName(mAppGlobal.getAccName());
          // This blocking network call is sent with the session token; any exception it or the
          // request setup throws goes to the catch below.
          final QRCodeGenerateResponse response = AppHelper.getApi().generateQrCodeValuePost(requestModel, getAppToken());
          runOnParentUiThread(new Runnable() {
            @Override
            public void run() {
              progressDialog.dismiss();
              // A status of "1" leads to rendering; any other value shows the server's err_msg in
              // the alert screen.
              if (response.getStatus().equals("1")) {
                try {
                  // Cancelling first keeps an older countdown from overwriting the new one's text
                  // or turning it red.
                  if (countDownTimer != null) {
                    countDownTimer.cancel();
                  }
                  Bitmap bitmap = buildQrBitmap(response.getTime_key());
                  imgQRCode.setImageBitmap(bitmap);
                  txtCodeExpTime.setTextColor(getResources().getColor(R.color.colorBlue));
                  // 180000 ms with 1000 ms ticks gives a three-minute countdown that updates once
                  // a second; the text turns blue here and red in onFinish.
                  countDownTimer = new CountDownTimer(180000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                      // Splits the remaining time into m:ss; for example, 125000 ms gives 125 s,
                      // minute 2 and seconds 5, shown as "2:05".
                      int seconds = (int) (millisUntilFinished / 1000);
                      int minute = seconds / 60;
                      seconds = seconds % 60;
                      txtCodeExpTime.setText(minute + ":" + String.format("%02d", seconds));
                    }

                    @Override
                    public void onFinish() {
                      // getResources throws once the fragment is detached, so the expiry update is
                      // guarded.
                      try {
                        txtCodeExpTime.setTextColor(getResources().getColor(R.color.colorRed));
                        txtCodeExpTime.setText(getResources().getText(R.string.code_expired));

                      } catch (Exception e) {
                      }
                    }
                  }.start();
                } catch (WriterException e) {
                  e.printStackTrace();
                  Intent intent = new Intent(getActivity(), MyAlertView.class);
                  intent.putExtra("title", getResources().getString(R.string.alert_));
                  intent.putExtra("content", e.getMessage());
                  intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                  intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                  intent.putExtra("style", "alert");
                  startActivityForResult(intent, 1001);
                }
              } else {
                Intent intent = new Intent(getActivity(), MyAlertView.class);
                intent.putExtra("title", getResources().getString(R.string.alert_));
                intent.putExtra("content", response.getErr_msg());
                intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                intent.putExtra("style", "alert");
                startActivityForResult(intent, 1001);
              }
            }
          });
        } catch (final Exception e) {
          e.printStackTrace();
          runOnParentUiThread(new Runnable() {
            @Override
            public void run() {
              progressDialog.dismiss();
              Intent intent = new Intent(getActivity(), MyAlertView.class);
              intent.putExtra("title", getResources().getString(R.string.alert_));
              intent.putExtra("content", e.getMessage());
              intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
              intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
              intent.putExtra("style", "alert");
              startActivityForResult(intent, 1001);
            }
          });
        }
        return null;
      }
    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }
  //endregion

  // Draws the text as a 300x300 QR code; returns null when the text can't be encoded.
  public final Bitmap buildQrBitmap(String text) throws WriterException {
    BitMatrix bitGrid;
    try {
      BarcodeFormat barcodeFormat = BarcodeFormat.DATA_MATRIX;
      // Encodes at the requested 300x300 with no hints; the grid's actual size is read back below
      // rather than assumed.
      bitGrid = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, null);
    } catch (IllegalArgumentException e) {
      return null;
    }
    int bitGridMapWidth = bitGrid.getWidth();
    int bitGridMapHeight = bitGrid.getHeight();
    int bitGriDwidth = 300;
    // Pixels are stored row by row: with width 300, cell (x=4, y=2) lands at 2*300+4 = 604.
    int[] pixels = new int[bitGridMapWidth * bitGridMapHeight];
    for (int y = 0; y < bitGridMapHeight; y++) {
      int offset = y * bitGridMapWidth;
      for (int x = 0; x < bitGridMapWidth; x++) {
        // Set cells become black and clear cells become white.
        pixels[offset + x] = bitGrid.get(x, y) ? getResources().getColor(android.R.color.black) : getResources().getColor(android.R.color.white);
      }
    }
    // ARGB_4444 stores 16 bits per pixel, half of what ARGB_8888 uses.
    Bitmap bitmap = Bitmap.createBitmap(bitGridMapWidth, bitGridMapHeight, Bitmap.Config.ARGB_4444);
    // setPixels reads rows 300 entries apart, the requested width.
    bitmap.setPixels(pixels, 0, bitGriDwidth, 0, 0, bitGridMapWidth, bitGridMapHeight);
    return bitmap;
  }



  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_qrgenerate, container, false);
    // Binding must come before InitScreen, which sizes the bound views, and the dialog must exist
    // before actionGenerateQRCode shows it; that call requests a code as soon as the view is
    // built.
    ButterKnife.bind(this, view);
    this.progressDialog = AppHelper.createProgressDialog(getActivity());
    InitScreen(view);
    actionGenerateQRCode();
    return view;
  }

  @Override
  public void onDestroyView() {
    // Stopping the countdown keeps its ticks from updating views of a destroyed layout.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void refreshFragment(boolean sendRefresh) {
    // Clears the inherited refresh flag and fetches a fresh code, which restarts the countdown.
    needRefresh = false;
    actionGenerateQRCode();
  }
}
