/*
 * A settings screen with two sign-in toggles, saved as PrefStore booleans under rememberMeKey and
 * fingerprintKey, and two pickers, one for the selected child and one for the default home page.
 * onCreateView builds the home page list from the authenticate settings and styles the views. It
 * then reads the stored toggles and checks whether biometric or fingerprint sign-in can be used,
 * asking for the permission when neither is granted. Each toggle setter writes its preference at
 * once, and turning one toggle on turns the other off. Picker choices come back from
 * PickerDialogActivity through onActivityResult, keyed by the request codes.
 */
package com.brivolin.androidParents.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.FontHelper;
import app.common.PrefStore;
import app.common.ViewLayoutUtils;
import app.resources.DrawableIds;
import app.resources.StringIds;
import app.ui.binding.SettingsFragmentBinding;

import com.brivolin.androidParents.PickerDialogActivity;
import com.brivolin.droidsdk.model.AuthenticateSettingItem;
import com.brivolin.droidsdk.model.ChildItem;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.Insets;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.WindowInsetsCompat;

import androidx.biometric.BiometricManager;

public class AccountSettingsFragment extends BaseFragment {
    /**
     * The permission request is tagged with this code so that onRequestPermissionsResult can tell
     * its answer apart from other permission results.
     */
    public final int requestCodePermission = 1001;
    public SettingsFragmentBinding binding;
    /**
     * The child and home page picker codes are matched in onActivityResult to decide which
     * selection the returned index updates.
     */
    public final int requestCodeChildPicker = 1002;
    public final int requestCodeHomePagePicker = 1003;
    /**
     * A raw list that holds only String names, so reads need the casts seen at the setText and
     * putString calls.
     */
    public ArrayList homePageNames;
    /**
     * An index into mAppGlobal's children. It is sent to the child picker as the preselected row.
     */
    public int selectedChildIndex;
    /**
     * An index into homePageNames. It stays 0 when the stored home page name matches no listed
     * entry.
     */
    public int selectedHomePageIndex;
    /**
     * Mirrors the boolean stored under rememberMeKey.
     */
    public boolean autopayEnabled;
    /**
     * Mirrors the boolean stored under fingerprintKey.
     */
    public boolean incidentalEnabled;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = SettingsFragmentBinding.inflate(inflater, container, false);
        // The list and index are rebuilt on every view creation, so a recreated view never keeps
        // names from an earlier pass.
        homePageNames = new ArrayList();
        selectedHomePageIndex = 0;
        try {
            String pageName = PrefStore.getString2(getActivity(),PrefStore.defaultHomePageKey);
            List<AuthenticateSettingItem> settingItems = mAppGlobal.getAuthenticateSettings();
            if (settingItems != null) {
                for (int i = 0; i < settingItems.size(); i++) {
                    AuthenticateSettingItem settingItem = settingItems.get(i);
                    // Only settings of type 1 whose status is the string "1" become home page
                    // choices.
                    if (settingItem.getType() == 1) {
                        String name;
                        String status = settingItem.getStatus();
                        if (status.equals("1")) {
                            // The inner try guards only the name lookup and add, so one bad item
                            // is skipped and the loop goes on.
                            try {
                                name = settingItem.getName();
                                homePageNames.add(name);
                                // indexOf returns the first match. If the same name appears twice,
                                // the earlier position is selected.
                                if (name.equals(pageName)) selectedHomePageIndex = homePageNames.indexOf(name);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
            InitScreen();
            autopayEnabled = PrefStore.getBoolean2(getActivity(), PrefStore.rememberMeKey);
            incidentalEnabled = PrefStore.getBoolean2(getActivity(), PrefStore.fingerprintKey);
            selectedChildIndex = mAppGlobal.getSelectedChildIndex();
            // Records whether device sign-in can be used right now. It gates both the toggle's
            // button and its stored value.
            boolean e = true;
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_BIOMETRIC) == PackageManager.PERMISSION_GRANTED) {
                // canAuthenticate() returning 0 is BiometricManager.BIOMETRIC_SUCCESS, meaning
                // usable hardware with an enrolled biometric.
                e = BiometricManager.from(getActivity()).canAuthenticate() == 0;
            } else {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                    FingerprintManager mFingerprintManager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
                    // All three conditions must hold: the service exists, the hardware is present,
                    // and at least one fingerprint is enrolled.
                    e = mFingerprintManager != null && mFingerprintManager.isHardwareDetected() && mFingerprintManager.hasEnrolledFingerprints();
                } else {
                    // With neither permission granted, the toggle stays off until the answer
                    // arrives in onRequestPermissionsResult, which rechecks the same way.
                    e = false;
                    String[] perm;
                    // Android 9 (API 28) and later ask for USE_BIOMETRIC; earlier versions ask for
                    // USE_FINGERPRINT.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        perm = new String[] { Manifest.permission.USE_BIOMETRIC };
                    } else {
                        perm = new String[] { Manifest.permission.USE_FINGERPRINT };
                    }
                    requestPermissions(perm, requestCodePermission);
                }
            }
            binding.imgButtonFingerPrint.setEnabled(e);
            setAutopayEnabled(autopayEnabled);
            setIncidentalEnabled(incidentalEnabled && e);
            // If no child exists at the selected index, the label keeps its layout text.
            ChildItem child = mAppGlobal.getChild(selectedChildIndex);
            if (child != null) {
                binding.txtChildren.setText(child.getFirstName());
            }
            // With an empty name list this get throws IndexOutOfBoundsException. The catch below
            // prints it, and the root view is still returned.
            binding.txtHomePage.setText((CharSequence) homePageNames.get(selectedHomePageIndex));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == requestCodeChildPicker) {
                // The picked row index comes back under EXTRA_PICKER_CODE and defaults to 0 when
                // the extra is absent.
                selectedChildIndex = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);
                // The index is stored globally first, and the label then reads the child back
                // through getSelectedChild.
                mAppGlobal.setSelectedChildIndex(selectedChildIndex);
                ChildItem info = mAppGlobal.getSelectedChild();
                if (info != null) {
                    binding.txtChildren.setText(info.getFirstName());
                }
            }
            else if(requestCode == requestCodeHomePagePicker) {
                selectedHomePageIndex = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);
                binding.txtHomePage.setText((CharSequence) homePageNames.get(selectedHomePageIndex));
                // The name, not the index, is saved, so the next onCreateView finds the selection
                // again by matching names.
                PrefStore.putString(getActivity(),PrefStore.defaultHomePageKey, (String ) homePageNames.get(selectedHomePageIndex));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pad the scroll view for the system bars and consume the insets
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Only side and bottom insets become padding. The top padding is set to 0.
            v.setPadding(bars.left, 0, bars.right, bars.bottom);
            // Returning CONSUMED stops the insets from reaching the scroll view's children.
            return WindowInsetsCompat.CONSUMED;
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Other request codes go to the superclass unchanged.
        if (requestCode == requestCodePermission) {
            boolean e = true;
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_BIOMETRIC) == PackageManager.PERMISSION_GRANTED) {
                e = BiometricManager.from(getActivity()).canAuthenticate() == 0;
            } else {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                    FingerprintManager mFingerprintManager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
                    e = mFingerprintManager != null && mFingerprintManager.isHardwareDetected() && mFingerprintManager.hasEnrolledFingerprints();
                } else {
                    e = false;
                }
            }
            binding.imgButtonFingerPrint.setEnabled(e);
            // The toggle is switched on whenever the recheck finds sign-in usable, and that also
            // turns the rememberMeKey toggle off.
            setIncidentalEnabled(e);
        }
        else {
            super.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, any method that reads binding, such as updateToggleImages, needs a fresh
        // onCreateView first.
        binding = null;
    }

    private void InitScreen() {
        FontHelper.setRegularText(binding.txtHeader, 16);
        ViewLayoutUtils.setHeight(binding.rlHeader, 53);

        ViewLayoutUtils.setHeight(binding.txtSignInSettings, 100);
        FontHelper.setMediumText(binding.txtSignInSettings, 14.5f);

        ViewLayoutUtils.setHeight(binding.rlRememberMe, 150);
        FontHelper.setMediumText(binding.txtRememberMe, 16);
        FontHelper.setRegularText(binding.txtPassword, 16);

        ViewLayoutUtils.setHeight(binding.rlFingerPrintSignIn, 150);
        FontHelper.setMediumText(binding.txtFingerPrintSignIn, 16);
        FontHelper.setRegularText(binding.txtEnableFingerprint, 16);

        ViewLayoutUtils.setHeight(binding.llChildToView, 175);
        FontHelper.setMediumText(binding.txtChildToView, 16);
        FontHelper.setRegularText(binding.txtChildToViewTip, 16);

        ViewLayoutUtils.setHeight(binding.rlChildrenContainer, 80);
        ViewLayoutUtils.setHeight(binding.rlChildren, 60);
        FontHelper.setBoldText(binding.txtChildren, 15);

        ViewLayoutUtils.setHeight(binding.llDefaultHomePage, 175);
        FontHelper.setMediumText(binding.txtDefaultHomePage, 16);
        FontHelper.setRegularText(binding.txtDefaultHomePageTip, 16);

        ViewLayoutUtils.setHeight(binding.rlDefaultHomePageContainer, 80);
        ViewLayoutUtils.setHeight(binding.rlDefaultHomePage, 60);
        FontHelper.setBoldText(binding.txtHomePage, 15);

        ViewLayoutUtils.setHeight(binding.txtNEN, 100);
        FontHelper.setBoldText(binding.txtNEN, 14.5f);


        ViewLayoutUtils.setHeight(binding.llNE, 136);
        FontHelper.setMediumText(binding.txtNE, 16);
        FontHelper.setRegularText(binding.txtNETip, 16);

        ViewLayoutUtils.setHeight(binding.llNewsFeed, 136);
        FontHelper.setMediumText(binding.txtNewsFeed, 16);
        FontHelper.setRegularText(binding.txtNewsFeedTip, 16);

        // Each tap flips or opens exactly one setting. The two toggles go through setters that
        // keep them mutually exclusive.
        binding.imgButtonRememberMe.setOnClickListener(this::onAutopayToggleClicked);
        binding.imgButtonFingerPrint.setOnClickListener(this::onIncidentalToggleClicked);
        binding.rlChildren.setOnClickListener(this::onChildClicked);
        binding.rlDefaultHomePage.setOnClickListener(p -> openHomePagePicker());
        binding.llNE.setOnClickListener(p -> openNotificationScreen());
        binding.llNewsFeed.setOnClickListener(p -> openAccessScreen());
    }

    private void onAutopayToggleClicked(View v) {
        toggleAutopay();
    }

    private void onIncidentalToggleClicked(View v) {
        toggleEmails();
    }

    private void onChildClicked(View v) {
        openChildPicker();
    }

    public void openChildPicker() {
        List<ChildItem> childInfos = mAppGlobal.getChildren();
        // The array has one slot per child. A slot stays null if reading that child's first name
        // throws.
        String[] childNamesArray = new String[childInfos.size()];
        for (int i = 0; i < childInfos.size(); i++) {
            try {
                childNamesArray[i] = childInfos.get(i).getFirstName();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        Intent intent = new Intent(getActivity(), PickerDialogActivity.class);
        intent.putExtra("contents", childNamesArray);
        intent.putExtra("title",getResources().getString(StringIds.default_child));
        // "index" preselects the current choice in the picker. "contents" and "title" fill its
        // list and heading.
        intent.putExtra("index", selectedChildIndex);
        startActivityForResult(intent, requestCodeChildPicker);
    }

    public void openHomePagePicker() {
        Intent intent = new Intent(getActivity(), PickerDialogActivity.class);
        // Passing a String[0] makes toArray return a String[] sized to the list.
        String[] homePageNamesArray = (String[])homePageNames.toArray(new String[0]);
        intent.putExtra("contents", homePageNamesArray);
        intent.putExtra("title",getResources().getString(StringIds.defaulthomepage));
        intent.putExtra("index", selectedHomePageIndex);
        startActivityForResult(intent, requestCodeHomePagePicker);
    }

    public void toggleEmails() {
        // Flips the value stored under fingerprintKey.
        setIncidentalEnabled(!incidentalEnabled);
    }

    public void openAccessScreen() {
        mParentActivity.showFragment(new FeatureGridFragment());
    }

    public void openNotificationScreen() {
        mParentActivity.showFragment(new SettingsNotificationFragment());
    }

    public void toggleAutopay() {
        // Flips the value stored under rememberMeKey.
        setAutopayEnabled(!autopayEnabled);
    }

    private void setIncidentalEnabled(boolean incidentalEnabled) {
        this.incidentalEnabled = incidentalEnabled;
        PrefStore.putBoolean(getActivity(),PrefStore.fingerprintKey, incidentalEnabled);
        // Only turning on clears the other toggle. Turning off leaves the other toggle as it was.
        if (incidentalEnabled) {
            autopayEnabled = false;
            PrefStore.putBoolean(getActivity(),PrefStore.rememberMeKey, autopayEnabled);
        }
        updateToggleImages();
    }

    private void setAutopayEnabled(boolean autopayEnabled) {
        this.autopayEnabled = autopayEnabled;
        PrefStore.putBoolean(getActivity(),PrefStore.rememberMeKey, autopayEnabled);
        // This mirrors setIncidentalEnabled, so at most one of the two stored flags ends up true.
        if (autopayEnabled) {
            incidentalEnabled = false;
            PrefStore.putBoolean(getActivity(),PrefStore.fingerprintKey, incidentalEnabled);
        }
        updateToggleImages();
    }

    private void updateToggleImages() {
        // The images are redrawn from both fields because either setter may have changed both of
        // them.
        if (autopayEnabled) {
            binding.imgButtonRememberMe.setImageResource(DrawableIds.toggle_on);
        } else {
            binding.imgButtonRememberMe.setImageResource(DrawableIds.toggle_off);
        }
        if (incidentalEnabled) {
            binding.imgButtonFingerPrint.setImageResource(DrawableIds.toggle_on);
        } else {
            binding.imgButtonFingerPrint.setImageResource(DrawableIds.toggle_off);
        }
    }
}
