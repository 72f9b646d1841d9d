package com.brivolin.androidParents.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.CheckInOutBinding;

import app.common.DateUtils;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import app.resources.StringIds;

import com.bumptech.glide.Glide;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.droidsdk.model.ChildItem;

import java.util.Locale;

/**
 * Check-in screen: the selected child's check-in status, and the QR code check-in when the
 * centre's "QRCode" setting is on. HomeActivity calls reloadCheckInStatus after each poll of the
 * children that changed them.
 */
public class CheckInOutFragment extends BaseFragment {

    public CheckInOutBinding binding;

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

        // Not shown: the request for a staff check-in (no server operation stands behind it) and
        // the layout's views that this screen has no content for.
        binding.imgQRCode.setVisibility(View.GONE);
        binding.txtAvailable.setVisibility(View.GONE);
        binding.txtAvailableDescription.setVisibility(View.GONE);
        binding.llRequestCheckIn.setVisibility(View.GONE);
        binding.rlRequestChildBody.setVisibility(View.GONE);
        binding.shadowCheckInRequest.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CheckInOutBinding.inflate(inflater, container, false);
        InitScreen();
        reloadCheckInStatus();
        return binding.getRoot();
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
    }

    /**
     * Opens the QR code that staff scan to check the child in or out.
     */
    public void actionQrCheckInRequest(View view) {
        mParentActivity.showFragment(QrCodeFragment.newInstance());
    }
}
