package com.brivolin.androidParents.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.CheckInOutBinding;

import app.common.DateUtils;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brivolin.androidParents.popup.AlertPopupView;
import com.brivolin.androidParents.popup.ParentSignaturePopupView;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.AuthenticateV2Response;
import com.brivolin.droidsdk.model.CheckInReqRequest;
import com.brivolin.droidsdk.model.CheckinPendingResponse;
import com.brivolin.droidsdk.model.ChildItem;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Check-in screen: the selected child's check-in status; the request that staff check children in
 * or out, each child offered what its status allows and marked once requested for today; and the
 * QR code check-in when the centre's "QRCode" setting is on. HomeActivity calls
 * reloadCheckInStatus after each poll of the children that changed them.
 */
public class CheckInOutFragment extends BaseFragment {

    public static final int REQUEST_QUESTIONNAIRE = 2001;
    public static final int REQUEST_SIGNATURE = 2002;
    public static final int REQUEST_ALERT = 2003;

    public CheckInOutBinding binding;
    public ProgressDialog progressDialog;

    /** The children the parent picked (cid), all offered the same request. */
    public final List<String> selectedCids = new ArrayList<>();
    /** Whether the picked children are to be checked in, else out. */
    public boolean requestCheckIn;
    /** The children with a check-in or check-out request for today, as the server lists them. */
    public final Set<String> pendingCheckIn = new HashSet<>();
    public final Set<String> pendingCheckOut = new HashSet<>();

    /** The request on its way: its children and time, kept while the questionnaire and the signature run. */
    public List<ChildItem> requestChildren;
    public Date requestDate;
    /** Set when the questionnaire hands its approved children back, until this screen shows again. */
    public boolean questionnaireDone;

    public static CheckInOutFragment newInstance() {
        CheckInOutFragment fragment = new CheckInOutFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void InitScreen() {
        FontHelper.setRegularText(binding.txtHeader, 16f);
        ViewLayoutUtils.setHeight(binding.rlHeader, 53);
        binding.txtHeader.setText(getString(StringIds.check_in_out));

        // child status
        ViewLayoutUtils.setMarginTop(binding.shadowCheckInTitle, 28);
        ViewLayoutUtils.setSize(binding.imgCheckInTitle, 102, 102);
        ViewLayoutUtils.setMarginRight(binding.imgCheckInTitle, 20);
        FontHelper.setBoldText(binding.txtCheckInTitle, 15f);
        FontHelper.setRegularText(binding.txtCheckInTitleContent, 15f);

        // QR code check-in
        ViewLayoutUtils.setMarginTop(binding.shadowQrCheckIn, 28);
        FontHelper.setBoldText(binding.txtQrCheckInSubtitle, 15f);
        binding.txtQrCheckInSubtitle.setText(getString(StringIds.qrcheckinout));
        binding.rlQrCheckIn.setOnClickListener(v -> actionQrCheckInRequest(v));
        binding.shadowQrCheckIn.setVisibility(mAppGlobal.isQrCodeEnabled() ? View.VISIBLE : View.GONE);

        // request to staff
        ViewLayoutUtils.setMarginTop(binding.shadowCheckInRequest, 28);
        FontHelper.setBoldText(binding.txtCheckInRequestSubTitle, 15f);
        binding.txtCheckInRequestSubTitle.setText(getString(StringIds.select_for_checkinout));
        ViewLayoutUtils.setSize(binding.imgRequestCheckIn, 40, 40);
        FontHelper.setBoldText(binding.txtRequestCheckIn, 15f);
        binding.llRequestCheckIn.setOnClickListener(v -> actionRequestCheckInOut(v));

        // Not shown: the layout's views that this screen has no content for.
        binding.imgQRCode.setVisibility(View.GONE);
        binding.txtAvailable.setVisibility(View.GONE);
        binding.txtAvailableDescription.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CheckInOutBinding.inflate(inflater, container, false);
        progressDialog = AppHelper.createProgressDialog(getActivity());
        InitScreen();
        reloadCheckInStatus();
        loadPendingRequests();
        return binding.getRoot();
    }

    /**
     * Back from the questionnaire: the children it approved go on to the parent's signature; when
     * it approved none, the request ends there.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (questionnaireDone) {
            questionnaireDone = false;
            if (!requestChildren.isEmpty()) {
                confirmRequest();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Shows the selected child as AppSettings holds it: the photo greyed unless checkin_status is
     * "1", and the check-in time only while checked in. "HH:mm:ss" is shown as "h:mm am".
     */
    public void reloadCheckInStatus() {
        if (binding == null) return;
        ChildItem child = mAppGlobal.getSelectedChild();
        if (child == null) {
            binding.shadowCheckInTitle.setVisibility(View.GONE);
            return;
        }
        binding.shadowCheckInTitle.setVisibility(View.VISIBLE);
        binding.txtCheckInTitle.setText(child.getDisplayFullName());

        boolean checkedIn = "1".equals(child.getCheckin_status());
        if (checkedIn) {
            String time = DateUtils.formatDate(DateUtils.parseDate(child.getCheckIn_time(), "HH:mm:ss"), "h:mm a")
                    .toLowerCase(Locale.getDefault());
            binding.txtCheckInTitleContent.setText((getString(StringIds.checked_in) + " " + time).trim());
            binding.txtCheckInTitleContent.setVisibility(View.VISIBLE);
        } else {
            binding.txtCheckInTitleContent.setVisibility(View.GONE);
        }

        Glide.with(this).load(child.getImage_url()).into(binding.imgCheckInTitle);
        AppHelper.setGrayscale(binding.imgCheckInTitle, !checkedIn);
        reloadRequestList();
    }

    /**
     * One row a child: its name, and "requested" for a child with a request of today. The request
     * button names the picked children and what they are offered: check-out for a child checked
     * in, check-in for the others.
     */
    public void reloadRequestList() {
        if (binding == null) return;
        binding.llChildItemList.removeAllViews();
        List<String> names = new ArrayList<>();
        for (ChildItem child : mAppGlobal.getChildItems()) {
            View row = LayoutInflater.from(getContext()).inflate(LayoutIds.item_checkin_request_list1, binding.llChildItemList, false);
            ImageView imgChecked = row.findViewById(ViewIds.imgChildChecked);
            TextView txtName = row.findViewById(ViewIds.txtChildName);
            TextView txtStatus = row.findViewById(ViewIds.txtChildRequestStatus);
            FontHelper.setRegularText(txtName, 15f);
            FontHelper.setRegularText(txtStatus, 13f);
            txtName.setText(child.getDisplayFullName());

            boolean selected = selectedCids.contains(child.getCid());
            imgChecked.setImageResource(selected ? DrawableIds.checkbox_on : DrawableIds.checkbox_off);
            if (selected) names.add(child.getFirstName());

            if (pendingCheckIn.contains(child.getCid())) {
                txtStatus.setText(getString(StringIds.checkin_requested) + " - " + getString(StringIds.pending));
            } else if (pendingCheckOut.contains(child.getCid())) {
                txtStatus.setText(getString(StringIds.checkout_requested) + " - " + getString(StringIds.pending));
            } else {
                txtStatus.setText("1".equals(child.getCheckin_status()) ? getString(StringIds.checked_in) : "");
            }
            row.findViewById(ViewIds.rlCheckInChild).setOnClickListener(v -> actionSelectChild(child));
            binding.llChildItemList.addView(row);
        }

        binding.llRequestCheckIn.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
        binding.imgRequestCheckIn.setImageResource(requestCheckIn ? DrawableIds.kt_icon_checkin : DrawableIds.kt_icon_checkout);
        binding.txtRequestCheckIn.setText(getString(requestCheckIn ? StringIds.request_checkin_for : StringIds.request_checkout_for)
                + " " + TextUtils.join(", ", names));
    }

    /**
     * Picks or drops a child. A child already requested today can't be picked again; picking a
     * child offered the other request starts a new pick.
     */
    public void actionSelectChild(ChildItem child) {
        if (pendingCheckIn.contains(child.getCid()) || pendingCheckOut.contains(child.getCid())) {
            startActivityForResult(MyAlertView.createIntent(getActivity(), getString(StringIds.alert_),
                    getString(StringIds.already_requested)), REQUEST_ALERT);
            return;
        }
        boolean checkIn = !"1".equals(child.getCheckin_status());
        if (checkIn != requestCheckIn) {
            selectedCids.clear();
            requestCheckIn = checkIn;
        }
        if (!selectedCids.remove(child.getCid())) {
            selectedCids.add(child.getCid());
        }
        reloadRequestList();
    }

    /**
     * The request for the picked children. Where the centre asks for the health prescreening, a
     * check-in goes through the questionnaire first and only the children it approves go on.
     */
    public void actionRequestCheckInOut(View view) {
        requestChildren = new ArrayList<>();
        for (ChildItem child : mAppGlobal.getChildItems()) {
            if (selectedCids.contains(child.getCid())) requestChildren.add(child);
        }
        if (requestChildren.isEmpty()) return;
        requestDate = new Date();

        if (requestCheckIn && mAppGlobal.isGdprAccepted()) {
            QuestionnaireFragment questionnaire = QuestionnaireFragment.newInstance(requestChildren, requestDate);
            questionnaire.setTargetFragment(this, REQUEST_QUESTIONNAIRE);
            mParentActivity.showFragment(questionnaire);
        } else {
            confirmRequest();
        }
    }

    /** The parent confirms the request and signs it. */
    public void confirmRequest() {
        Intent intent = new Intent(getActivity(), ParentSignaturePopupView.class);
        intent.putExtra("title", getString(requestCheckIn ? StringIds.confirm_checkin_request : StringIds.confirm_checkout_request));
        intent.putExtra("description", getString(requestCheckIn ? StringIds.confirm_checkin_request_desc : StringIds.confirm_checkout_request_desc));
        putRequestData(intent);
        startActivityForResult(intent, REQUEST_SIGNATURE);
    }

    /** The request's day, time and children, as the popups show them. */
    private void putRequestData(Intent intent) {
        List<String> names = new ArrayList<>();
        for (ChildItem child : requestChildren) names.add(child.getDisplayFullName());
        intent.putExtra("data1", DateUtils.format(requestDate, "EEEE, MMMM dd, yyyy"));
        intent.putExtra("data2", DateUtils.format(requestDate, "h:mm a").toLowerCase(Locale.getDefault()));
        intent.putExtra("data3", TextUtils.join("\n", names));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == REQUEST_QUESTIONNAIRE) {
            // The questionnaire closes right after this; onResume goes on with what it approved.
            requestChildren = new Gson().fromJson(data.getStringExtra("KEY_RESULT"), new TypeToken<List<ChildItem>>(){}.getType());
            questionnaireDone = true;
        } else if (requestCode == REQUEST_SIGNATURE) {
            sendRequest(data.getStringExtra("signature"));
        }
    }

    /** The signed request goes to the server; the screen says it was submitted and lists the requests again. */
    public void sendRequest(String signaturePath) {
        final boolean checkIn = requestCheckIn;
        final CheckInReqRequest request = new CheckInReqRequest();
        String[] cids = new String[requestChildren.size()];
        for (int i = 0; i < cids.length; i++) cids[i] = requestChildren.get(i).getCid();
        request.setCIds(cids);
        request.setRequestedDate(DateUtils.format(requestDate, "yyyy-MM-dd HH:mm:ss"));
        request.setSignature(readSignature(signaturePath));
        final String token = getAppToken();

        progressDialog.show();
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                try {
                    AuthenticateV2Response response = checkIn
                            ? AppHelper.getApiClient().childrenCheckInRequestPost(request, token)
                            : AppHelper.getApiClient().childrenCheckOutRequestPost(request, token);
                    runOnParentUiThread(() -> onRequestSent(checkIn, response));
                } catch (Exception ex) {
                    runOnParentUiThread(() -> {
                        progressDialog.dismiss();
                        showAlert(getString(StringIds.api_call_failed));
                    });
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void onRequestSent(boolean checkIn, AuthenticateV2Response response) {
        progressDialog.dismiss();
        if ("403".equals(response.getStatus())) {
            KTCommon.Companion.handleForbidden(getContext(), getView());
        } else if ("200".equals(response.getStatus())) {
            selectedCids.clear();
            Intent intent = new Intent(getActivity(), AlertPopupView.class);
            intent.putExtra("title", getString(checkIn ? StringIds.checkin_request_submitted : StringIds.checkout_request_submitted));
            intent.putExtra("description", getString(checkIn ? StringIds.checkin_request_submitted_desc : StringIds.checkout_request_submitted_desc));
            putRequestData(intent);
            startActivityForResult(intent, REQUEST_ALERT);
            loadPendingRequests();
        } else {
            showAlert(response.getMessage());
        }
    }

    /** The signature as the server keeps it: the PNG in Base64 behind a data-URL prefix; "" unsigned. */
    private static String readSignature(String path) {
        if (path == null) return "";
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return "data:image/png;base64," + Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }

    /** Today's check-in and check-out requests of the parent's children, from the server. */
    public void loadPendingRequests() {
        final String date = DateUtils.format(new Date(), "yyyy-MM-dd");
        final String token = getAppToken();
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                try {
                    CheckinPendingResponse checkIns = AppHelper.getApiClient().childrenCheckinPendingGet(date, token);
                    CheckinPendingResponse checkOuts = AppHelper.getApiClient().childrenCheckoutPendingGet(date, token);
                    runOnParentUiThread(() -> {
                        if ("403".equals(checkIns.getStatus())) {
                            KTCommon.Companion.handleForbidden(getContext(), getView());
                        } else if ("1".equals(checkIns.getStatus()) && "1".equals(checkOuts.getStatus())) {
                            pendingCheckIn.clear();
                            pendingCheckIn.addAll(checkIns.getCids());
                            pendingCheckOut.clear();
                            pendingCheckOut.addAll(checkOuts.getCids());
                            reloadRequestList();
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void showAlert(String message) {
        startActivityForResult(MyAlertView.createIntent(getActivity(), getString(StringIds.alert_), message), REQUEST_ALERT);
    }

    /**
     * Opens the QR code that staff scan to check the child in or out.
     */
    public void actionQrCheckInRequest(View view) {
        mParentActivity.showFragment(QrCodeFragment.newInstance());
    }
}
