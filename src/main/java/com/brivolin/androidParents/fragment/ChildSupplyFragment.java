/*
 * Hosts a WebView that shows a children's supply form, loaded by POSTing a kAuth token fetched
 * from the API. On each resume, fetchKAuthAndReload builds a "~"-joined list of child ids on a
 * pool thread, requests a kAuth, stores it, and has reloadPage post it to url. Script in the page
 * calls back through ChildSupplyJsBridge, exposed as "Android", to switch the back button and
 * bottom bar and to open MyAlertView dialogs. onActivityResult acts on those dialogs and sets
 * returningFromAlert so that the next onResume skips its reload. updateBottomBarVisibility and the
 * inset listeners keep the WebView's bottom margin in step with the bottom bar.
 */
package com.brivolin.androidParents.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.common.FontHelper;
import app.common.Logger;
import app.common.ViewLayoutUtils;
import app.resources.StringIds;
import app.ui.binding.SupplyBinding;

import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.androidParents.utils.Region;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.KAuthGetResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ChildSupplyFragment extends BaseFragment2 {
	public static final String TAG = "ad";

	public SupplyBinding binding;

	/**
	 * Must run after binding is inflated. Save runs the page's formClick script, while cancel and
	 * back both drop the form by fetching a new kAuth and reloading.
	 */
	private void InitScreen()
	{
		FontHelper.setRegularText(binding.txtHeader, 16);
		
		ViewLayoutUtils.setHeight(binding.rlHeader, 53);
		ViewLayoutUtils.setHeight(binding.buttonContainer, 113);

		FontHelper.setCondensedText(binding.txtSave, 14);
		FontHelper.setCondensedText(binding.txtCancel, 14);
		binding.txtSave.setText(getString(StringIds.save));
		binding.txtCancel.setText(getString(StringIds.cancel));

		binding.rlSave.setOnClickListener(view -> actionSave());
		binding.rlCancel.setOnClickListener(view -> actionCancel());
        binding.btnBack.setOnClickListener(view -> actionBack());
	}

	/**
	 * Only FORM_ALERT and RETRY results trigger any action in onActivityResult. A
	 * REQUEST_CODE_ALERT result only dismisses the progress dialog.
	 */
	public final int REQUEST_CODE_ALERT = 1001;
	public final int REQUEST_CODE_FORM_ALERT = 1002;
	public final int REQUEST_CODE_RETRY = 1003;

	public ProgressDialog progressDialog;

	/**
	 * Written on a pool thread by fetchKAuthAndReload and read on the UI thread by reloadPage.
	 * While it is empty, the posted body is just "kAuth=".
	 */
	public String kAuth = "";

	/**
	 * Reset to false when each page starts loading. It is set to true either by the page's
	 * loadSaveButton call or by the first onPageFinished, whichever comes first.
	 */
	public boolean pageLoaded = false;

	public final String url;

    {
        // Chosen once, in the instance initializer, so a region change after construction doesn't
        // affect this fragment. handlePageFinished also compares loaded URLs against this value.
        if (AppSettings.getInstance().getRegion() == Region.NA) {
            url = KTCommon.Companion.getApiBaseUrl() + "/parent_hub/supply/childSupply.php";
        } else {
            url = KTCommon.Companion.getApiBaseUrl() + "/api.brivolin.com/parent_hub/forms/childSupply.php";
        }
    }

	/**
	 * Page script invokes these methods off the UI thread, so each one posts its work through
	 * runOnParentUiThread before touching views or starting activities.
	 */
	public class ChildSupplyJsBridge {
		public Context context;

		public ChildSupplyJsBridge(Context context) {
			this.context = context;
		}

		/**
		 * Its OK result returns as REQUEST_CODE_FORM_ALERT, which makes onActivityResult call the
		 * page's formSave script.
		 */
		@JavascriptInterface
		public void showAlert(final String msg) {
			runOnParentUiThread(new Runnable() {

				@Override
				public void run() {

					Intent intent = new Intent(getActivity(), MyAlertView.class);
					intent.putExtra("title", getResources().getString(StringIds.alert_));
					intent.putExtra("content", msg);
					intent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
					intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
					intent.putExtra("style", "default");
					startActivityForResult(intent, REQUEST_CODE_FORM_ALERT);
				}
			});

		}

		/**
		 * Uses the warning style and REQUEST_CODE_ALERT, so closing this dialog triggers nothing
		 * beyond dismissing progress. It builds the intent from the bridge's stored context rather
		 * than getActivity().
		 */
		@JavascriptInterface
		public void signAlert(final String msg) {
			runOnParentUiThread(new Runnable() {

				@Override
				public void run() {

					Intent intent = new Intent(context, MyAlertView.class);
					intent.putExtra("title", getResources().getString(StringIds.alert_));
					intent.putExtra("content", msg);
					intent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
					intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
					intent.putExtra("style", "warning");
					startActivityForResult(intent, REQUEST_CODE_ALERT);
				}
			});
		}

		/**
		 * Uses REQUEST_CODE_RETRY, so the retry button refetches kAuth and reloads the form.
		 */
		@JavascriptInterface
		public void showTimeOut(final String msg) {

			runOnParentUiThread(new Runnable() {

				@Override
				public void run() {

					Intent form_a = new Intent(getActivity(), MyAlertView.class);
					form_a.putExtra("title", getResources().getString(StringIds.alert_));
					form_a.putExtra("content", msg);
					form_a.putExtra("ok", getResources().getString(StringIds.retry).toUpperCase());
					form_a.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
					form_a.putExtra("style", "default");
					startActivityForResult(form_a, REQUEST_CODE_RETRY);

				}
			});
		}

		@JavascriptInterface
		public void loadSaveButton(final String _status) {
			Logger.infoFormat(TAG, "loadSaveButton: %s", _status);

			pageLoaded = true;

			runOnParentUiThread(new Runnable() {

				@Override
				public void run() {
					if (_status.equals("0")) {
						binding.btnBack.setVisibility(View.VISIBLE);
						updateBottomBarVisibility(View.GONE);
						binding.txtHeader.setText(getResources().getString(StringIds.supply));
					} else if (_status.equals("1")) {
						binding.btnBack.setVisibility(View.VISIBLE);
						updateBottomBarVisibility(View.VISIBLE);
						binding.txtHeader.setText(getResources().getString(StringIds.supply));
					} else {
						binding.btnBack.setVisibility(View.INVISIBLE);
						updateBottomBarVisibility(View.GONE);
						binding.txtHeader.setText(getResources().getString(StringIds.supply));
					}
				}
			});
		}

		@JavascriptInterface
		public void finishSubmit(String result) {
			runOnParentUiThread(new Runnable() {

				@Override
				public void run() {
					fetchKAuthAndReload();
				}
			});
		}

		@JavascriptInterface
		public void onShowBottomControlBar() {
			runOnParentUiThread(new Runnable() {

				@Override
				public void run() {
					updateBottomBarVisibility(View.VISIBLE);
				}
			});
		}

		@JavascriptInterface
		public void onHideBottomControlBar() {
			runOnParentUiThread(new Runnable() {

				@Override
				public void run() {
					updateBottomBarVisibility(View.GONE);
				}
			});
		}
	}

	/**
	 * The token is URL-encoded for the form body. For example, kAuth "a b+c" gives
	 * "kAuth=a+b%2Bc". The header is reset to its initial state before posting, and the page
	 * restores it through loadSaveButton.
	 */
	public void reloadPage() {
		String postData = "kAuth=";
		if (!kAuth.isEmpty()) {
			//add kauth
			try {
				postData = "kAuth=" + URLEncoder.encode(kAuth, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}

		binding.btnBack.setVisibility(View.INVISIBLE);
		updateBottomBarVisibility(View.GONE);
		binding.txtHeader.setText(getResources().getString(StringIds.supply));

		binding.webView.postUrl(url, postData.getBytes());
	}

	/**
	 * Must be called on the UI thread, because it shows the dialog before going to the pool
	 * executor. The dialog is dismissed on every path, including no children, 403, success, error
	 * and an exception.
	 */
	public void fetchKAuthAndReload() {

		progressDialog.show();

		new AsyncTask<Void, Void, Void>() {

			protected Void doInBackground(Void... params) {

				try {
					List<ChildItem> children = mAppGlobal.getChildren();
					String cids = "";
					try
					{
						// Joins child ids in list order. For example, ids 12, 34 and 56 give
						// "12~34~56". If an exception stops the loop, the ids joined so far are
						// kept.
						for (int i = 0; i < children.size(); i++) {
							if(cids.equals("")) {
								cids = children.get(i).getCid();
							} else {
								cids = cids + "~" + children.get(i).getCid();
							}
						}
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
					// With no children there is nothing to authorise, so the dialog is closed and
					// no request or reload happens.
					if (cids.equals("")) {
						runOnParentUiThread(()-> dismissProgressDialog());
						return null;
					}

					final String region = mAppGlobal.getLid();
					KAuthGetResponse response = AppHelper.getApiClient().kAuthClientIdLidCidGet(mAppGlobal.getClientId(), region, cids, getAppToken());
					// "403" goes to handleForbidden, "1" stores the token and reloads, and any
					// other status shows the server's err_msg.
					if(response.getStatus().equals("403"))
					{
						KTCommon.Companion.handleForbidden(getContext(), getView());
					}
					else if(response.getStatus().equals("1")) {
						kAuth = response.getkAuth();
						runOnParentUiThread(()-> reloadAfterKAuth());
					} else {
						runOnParentUiThread(()-> showKAuthError(response));
					}
					// Posted after the branch's own UI task, so it runs after reloadPage or the
					// error alert has been queued.
					runOnParentUiThread(()-> {
						dismissProgressDialog();
					});
				}
				catch (Exception ex)
				{
					runOnParentUiThread(()-> {
						showExceptionAlert(ex);
					});
				}
				return null;
			}

            private void reloadAfterKAuth() {
                // Process the kAuth result
                reloadPage();
            }

            // Uses REQUEST_CODE_ALERT, so closing the alert does not retry. The user has to leave
            // and resume, or press back or cancel.
            private void showKAuthError(KAuthGetResponse response) {
                // Show the alert
                Intent intent = new Intent(getActivity(), MyAlertView.class);
                intent.putExtra("title", getResources().getString(StringIds.alert_));
                intent.putExtra("content", response.getErr_msg());
                intent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                intent.putExtra("style", "alert");
                startActivityForResult(intent, REQUEST_CODE_ALERT);
            }

            // Any exception thrown by dismiss is ignored, so the UI task cannot fail here.
            private void dismissProgressDialog() {
                try {
                    progressDialog.dismiss();
                } catch (Exception ex) {
                }
            }
            // Shows the exception's message, which may be null, in a MyAlertView after closing the
            // dialog.
            private void showExceptionAlert(final Exception ex) {
                try {
                    progressDialog.dismiss();
                } catch (Exception ex2) {
                }
                // Show the alert
                Intent intent = new Intent(getActivity(), MyAlertView.class);
                intent.putExtra("title", getResources().getString(StringIds.alert_));
                intent.putExtra("content", ex.getMessage());
                intent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                intent.putExtra("style", "alert");
                startActivityForResult(intent, REQUEST_CODE_ALERT);
            }
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Same as actionCancel: both discard the page state by reloading with a fresh token.
	 */
	public void actionBack() {
	    fetchKAuthAndReload();
	}

	public void actionCancel() {
	    fetchKAuthAndReload();
	}

	/**
	 * Only triggers the page's formClick function. Any confirmation comes back through the
	 * bridge's showAlert.
	 */
	public void actionSave() {
	    binding.webView.loadUrl("javascript:formClick();");
	}

	/**
	 * Set in onActivityResult and cleared in the next onResume, so closing an alert doesn't reload
	 * the form.
	 */
	private boolean returningFromAlert = false;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
	    // Any request code sets the flag and closes the progress dialog before the switch picks an
	    // action.
	    super.onActivityResult(requestCode, resultCode, intent);
	    returningFromAlert = true;

	    if (progressDialog.isShowing()) {
	        progressDialog.dismiss();
	    }

	    switch (requestCode)
	    {
	    case REQUEST_CODE_FORM_ALERT:
	        if (resultCode == Activity.RESULT_OK) {
	            binding.webView.loadUrl("javascript:formSave();");
	        }
	        break;
	    case REQUEST_CODE_RETRY:
	        if (resultCode == Activity.RESULT_OK) {
	            fetchKAuthAndReload();
	        }
	        break;
	    }
	}

	@SuppressWarnings("deprecation")
	@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState)
    {
	    // progressDialog is created here, so onDestroy, onActivityResult and fetchKAuthAndReload
	    // rely on onCreateView having run first.
	    binding = SupplyBinding.inflate(inflater, container, false);

		progressDialog = AppHelper.showProgressDialog(getActivity());

		InitScreen();

		binding.btnBack.setVisibility(View.INVISIBLE);
		binding.llBottom.setVisibility(View.GONE);
		binding.txtHeader.setText(getResources().getString(StringIds.supply));

		binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// With no cache, each POST fetches a freshly rendered form for the current token.
		binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		// force hardware rendering
		binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		binding.webView.getSettings().setJavaScriptEnabled(true);

		binding.webView.setWebViewClient(new WebViewClient() {

			// Clears pageLoaded so that either loadSaveButton or the coming onPageFinished can set
			// the header for this page.
			private void showProgressOnStart()
			{
				pageLoaded = false;

				progressDialog.show();
			}

            private void hideProgressOnError() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            public void onPageFinished(WebView view, String url) {
                runOnParentUiThread(() -> handlePageFinished(url));
                super.onPageFinished(view, url);
            }

            private void handlePageFinished(String url) {
                Logger.debugFormat(TAG, "onPageFinished > url:%s", url);

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Runs only when the page has not already called loadSaveButton. At the form URL
                // it hides back and the bar; at any other URL it shows back and leaves the bar as
                // it is. The binding check covers callbacks that arrive after onDestroyView.
                if (!pageLoaded) {
                    pageLoaded = true;

                    if (binding != null) {
                        if (url.equalsIgnoreCase(ChildSupplyFragment.this.url)) {
                            binding.btnBack.setVisibility(View.INVISIBLE);
                            binding.txtHeader.setText(getResources().getString(StringIds.supply));
							updateBottomBarVisibility(View.GONE);
                        } else {
                            binding.btnBack.setVisibility(View.VISIBLE);
                            binding.txtHeader.setText(getResources().getString(StringIds.supply));
                        }
                    }
                }
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                runOnParentUiThread(()-> showProgressOnStart());
                super.onPageStarted(view, url, favicon);
            }

            // Only hides the progress dialog. No error page or alert is shown.
            public void onReceivedError(WebView view, int errorCode,
										String description, String failingUrl) {
				runOnParentUiThread(()-> hideProgressOnError());
			}

			// Every navigation stays in this WebView. loadUrl makes a GET, so the kAuth body is
			// not sent again on link navigation.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		// Passes alerts to the default handling.
		binding.webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}
		});

		// Downloads are handed to whatever app handles ACTION_VIEW for the URL. If none is found,
		// the error is only printed.
		binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			try {
				startActivity(i);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		});

		// Makes the bridge available to page script as window.Android.
		binding.webView.addJavascriptInterface(new ChildSupplyJsBridge(getActivity()), "Android");

        updateBottomBarVisibility(View.GONE);
		
		binding.btnBack.setVisibility(View.INVISIBLE);
		binding.txtHeader.setText(getResources().getString(StringIds.supply));

        return binding.getRoot();
	}

	@Override
	public void onDestroy() {
        // The dialog is dismissed before the fragment goes away, if it is still showing.
        if(progressDialog.isShowing())
            progressDialog.dismiss();
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
	    super.onDestroyView();
	    // Cleared so the view hierarchy can be freed. Only handlePageFinished checks for null
	    // before using binding.
	    binding = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Runs on every resume, so the page is reloaded with a fresh kAuth each time, except on
		// closing a MyAlertView, whose result onActivityResult has already handled.
		if (returningFromAlert) {
			returningFromAlert = false;
			return;
		}
		fetchKAuthAndReload();
	}

	/**
	 * Bottom system-bar inset from the latest dispatch to the WebView. It stays 0 until the first
	 * dispatch and is read by updateBottomBarVisibility.
	 */
	public int bottomInset = 0;
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Apply window insets listener to WebView
		ViewCompat.setOnApplyWindowInsetsListener(binding.webView, (v, insets) -> {
			Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
			this.bottomInset = systemBars.bottom;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();

			// Adjust WebView layout margins based on the visibility of llBottom
			params.bottomMargin = (binding.llBottom.getVisibility() == View.VISIBLE) ? 0 : systemBars.bottom;
			v.setLayoutParams(params);

			// Return the consumed insets
			return WindowInsetsCompat.CONSUMED;
		});

		// Apply window insets listener to bottom layout container llBottom
		ViewCompat.setOnApplyWindowInsetsListener(binding.llBottom, (v, insets) -> {
			Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
			// Returns the insets unconsumed, so other views still see them.
			v.setPadding(0, 0, 0, systemBars.bottom);  // Reserve space at the bottom if needed
			return insets;  // Only apply padding, don't manually adjust visibility
		});

		ViewCompat.setOnApplyWindowInsetsListener(binding.buttonContainer, (v, insets) -> {

			// Get system bar insets (this includes navigation bar, etc.)
			Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

			// Apply side padding to the button container
			v.setPadding(systemBars.left, 0, systemBars.right, 0);

			// Return the insets, now consumed
			return WindowInsetsCompat.CONSUMED;
		});
	}

	/**
	 * Recomputes the WebView margin whenever the bar's visibility changes, since the inset
	 * listener runs only on inset dispatch. For example, GONE with bottomInset 48 gives margin 48,
	 * and VISIBLE gives 0.
	 */
	public final void updateBottomBarVisibility(int i) {
		binding.llBottom.setVisibility(i);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.webView.getLayoutParams();
		params.bottomMargin = (binding.llBottom.getVisibility() == View.VISIBLE) ? 0 : bottomInset;
		binding.webView.setLayoutParams(params);
	}
}
