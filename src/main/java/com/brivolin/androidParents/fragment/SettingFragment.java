/*
 * Shows the settings screen and saves its choices: two sign-in toggles (remember me and
 * fingerprint) that are never both left on, the active child, and the default home page.
 * onCreateView binds the views, builds the home-page options from the authenticate settings held
 * by mAppGlobal, reads the saved flags from PrefStore, and checks biometric support. When neither
 * the biometric nor the fingerprint permission is held, it asks for one. Picking a child or a home
 * page opens PickerDialogActivity with request code 1002 or 1003, and onActivityResult applies the
 * returned index. The permission answer for code 1001 comes back through
 * onRequestPermissionsResult, which checks support again. Toggle changes go through setRememberMe
 * and setFingerPrintEnabled, which write PrefStore and redraw both toggles.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.PickerDialogActivity;
import com.brivolin.androidParents.R;
import com.brivolin.droidsdk.model.AuthenticateSettingItem;
import com.brivolin.droidsdk.model.ChildItem;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;
import app.common.PrefStore;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.imgButtonRememberMe)
    public ImageView imgButtonRememberMe;
    @BindView(R.id.imgButtonFingerPrint)
    public ImageView imgButtonFingerPrint;
    @BindView(R.id.txtChildren)
    public TextView txtChildren;
    @BindView(R.id.txtHomePage)
    public TextView txtHomePage;
    @BindView(R.id.txtHeader)
    public TextView txtHeader;

    /**
     * Mirrors PrefStore.KEY_REMEMBER_ME; setting either sign-in flag true through its setter
     * forces the other one false.
     */
    public boolean rememberMe;
    public boolean fingerPrintEnabled;
    /**
     * Index into mAppGlobal's child list; it is sent to the child picker as the starting position
     * and replaced by the picker's result.
     */
    public int selectedChildIndex;
    /**
     * Position of the saved default home page within homePageOptions; it stays 0 when the saved
     * name is not among the options.
     */
    public int defaultHomePageIndex;
    /**
     * Names of the authenticate settings with type 1 and status "1", in list order; the home-page
     * picker shows them and defaultHomePageIndex points into them.
     */
    public ArrayList<String> homePageOptions;

    /**
     * Only sets heights and fonts on each settings row and fills in no values, so onCreateView
     * sets the texts and toggles after calling it.
     */
    public final void InitScreen(View view) {
        FontHelper.applyTextFont(txtHeader, 16f);

        ViewLayoutUtils.setHeight(view.findViewById(R.id.rlHeader), 53);

        ViewLayoutUtils.setHeight(view.findViewById(R.id.txtSignInSettings), 100);
        FontHelper.applyTitleFont(view.findViewById(R.id.txtSignInSettings), 14.5f);

        ViewLayoutUtils.setHeight(view.findViewById(R.id.rlRememberMe), 150);
        FontHelper.applyTitleFont(view.findViewById(R.id.txtRememberMe), 16f);
        FontHelper.applyTextFont(view.findViewById(R.id.txtPassword), 16f);

        ViewLayoutUtils.setHeight(view.findViewById(R.id.rlFingerPrintSignIn), 150);
        FontHelper.applyTitleFont(view.findViewById(R.id.txtFingerPrintSignIn), 16f);
        FontHelper.applyTextFont(view.findViewById(R.id.txtEnableFingerprint), 16f);

        ViewLayoutUtils.setHeight(view.findViewById(R.id.llChildToView), 175);
        FontHelper.applyTitleFont(view.findViewById(R.id.txtChildToView), 16f);
        FontHelper.applyTextFont(view.findViewById(R.id.txtChildToViewTip), 16f);
        ViewLayoutUtils.setHeight(view.findViewById(R.id.rlChildrenContainer), 80);
        ViewLayoutUtils.setHeight(view.findViewById(R.id.rlChildren), 60);
        FontHelper.applyValueFont(view.findViewById(R.id.txtChildren), 15f);

        ViewLayoutUtils.setHeight(view.findViewById(R.id.llDefaultHomePage), 175);
        FontHelper.applyTitleFont(view.findViewById(R.id.txtDefaultHomePage), 16f);
        FontHelper.applyTextFont(view.findViewById(R.id.txtDefaultHomePageTip), 16f);
        ViewLayoutUtils.setHeight(view.findViewById(R.id.rlDefaultHomePageContainer), 80);
        ViewLayoutUtils.setHeight(view.findViewById(R.id.rlDefaultHomePage), 60);
        FontHelper.applyValueFont(view.findViewById(R.id.txtHomePage), 15f);

        ViewLayoutUtils.setHeight(view.findViewById(R.id.txtNEN), 100);
        FontHelper.applyValueFont(view.findViewById(R.id.txtNEN), 14.5f);

        ViewLayoutUtils.setHeight(view.findViewById(R.id.llNE), 136);
        FontHelper.applyTitleFont(view.findViewById(R.id.txtNE), 16f);
        FontHelper.applyTextFont(view.findViewById(R.id.txtNETip), 16f);

        ViewLayoutUtils.setHeight(view.findViewById(R.id.llNewsFeed), 136);
        FontHelper.applyTitleFont(view.findViewById(R.id.txtNewsFeed), 16f);
        FontHelper.applyTextFont(view.findViewById(R.id.txtNewsFeedTip), 16f);
    }

    /**
     * Stores the fingerprint flag. Turning it on also turns remember me off, both in memory and in
     * PrefStore; turning it off leaves remember me as it is. Both toggle images are then redrawn
     * from the fields.
     */
    public final void setFingerPrintEnabled(boolean e) {

        fingerPrintEnabled = e;

        PrefStore.putBoolean(getActivity(), PrefStore.KEY_FINGERPRINT_ENABLED, e);

        if (e) {
            rememberMe = false;
            PrefStore.putBoolean(getActivity(), PrefStore.KEY_REMEMBER_ME, false);
        }

        updateToggleImages();
    }

    @OnClick(R.id.rlChildren)
    public void actionActiveChildSelection() {

        // Picker labels are the children's first names in list order, so a picked position maps
        // back to the same index in mAppGlobal; if reading a name throws, that slot stays null and
        // the loop continues.
        List<ChildItem> childItems = mAppGlobal.getChildItems();

        String[] randArray = new String[childItems.size()];

        for (int i = 0; i < childItems.size(); i++) {
            try {
                randArray[i] = childItems.get(i).getC_firstname();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Intent intent = new Intent(getActivity(), PickerDialogActivity.class);
        intent.putExtra("contents", randArray);
        intent.putExtra("title", getResources().getString(R.string.default_child));
        intent.putExtra("index", selectedChildIndex);

        // Request code 1002 sends the picked index to the child branch of onActivityResult.
        startActivityForResult(intent, 1002);
    }

    @OnClick(R.id.rlDefaultHomePage)
    public void actionDefaultHomePageSelection() {

        Intent intent = new Intent(getActivity(), PickerDialogActivity.class);
        // The picker gets the options as an array, and the returned index is read against
        // homePageOptions, so the list must stay unchanged while the picker is open.
        intent.putExtra("contents", homePageOptions.toArray(new String[0]));
        intent.putExtra("title", getResources().getString(R.string.defaulthomepage));
        intent.putExtra("index", defaultHomePageIndex);

        // Request code 1003 sends the result to the home-page branch of onActivityResult.
        startActivityForResult(intent, 1003);
    }

    @OnClick(R.id.imgButtonFingerPrint)
    public void actionFingerPrint() {
        // Flips the flag through the setter so the preference and the images stay in step; turning
        // fingerprint on switches remember me off.
        setFingerPrintEnabled(!fingerPrintEnabled);
    }

    /**
     * The cast requires the host activity to be a HomeActivity, which then replaces this screen
     * with the news-feed settings.
     */
    @OnClick(R.id.llNewsFeed)
    public void actionNewsFeed() {

        ((HomeActivity) getActivity()).showFragment(new SettingNewsFeedFragment());
    }

    @OnClick(R.id.llNE)
    public void actionNotificationsEmails() {

        ((HomeActivity) getActivity()).showFragment(new SettingNotificationFragment());
    }

    @OnClick(R.id.imgButtonRememberMe)
    public void actionRememberMe() {
        // Goes through the setter, so turning remember me on also turns fingerprint off.
        setRememberMe(!rememberMe);
    }

    /**
     * Mirror of setFingerPrintEnabled. Turning remember me on clears the fingerprint flag and its
     * preference; turning it off leaves fingerprint untouched.
     */
    public final void setRememberMe(boolean e) {

        rememberMe = e;

        PrefStore.putBoolean(getActivity(), PrefStore.KEY_REMEMBER_ME, e);

        if (e) {
            fingerPrintEnabled = false;
            PrefStore.putBoolean(getActivity(), PrefStore.KEY_FINGERPRINT_ENABLED, false);
        }

        updateToggleImages();
    }

    /**
     * Draws each toggle only from the two fields, so callers change a field first and then call
     * this.
     */
    public final void updateToggleImages() {

        if (rememberMe) {
            imgButtonRememberMe.setImageResource(R.mipmap.toggle_on);
        } else {
            imgButtonRememberMe.setImageResource(R.mipmap.toggle_off);
        }

        if (fingerPrintEnabled) {
            imgButtonFingerPrint.setImageResource(R.mipmap.toggle_on);
        } else {
            imgButtonFingerPrint.setImageResource(R.mipmap.toggle_off);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns another result code and leaves the current selection
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 1002) {

                // A missing extra falls back to index 0, the first child.
                selectedChildIndex = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);

                // The global active child is updated first, and the label is read back from
                // mAppGlobal rather than from the picker's labels.
                mAppGlobal.setActiveChildIndex(selectedChildIndex);

                ChildItem childItem = mAppGlobal.getActiveChild();

                if (childItem != null) {
                    txtChildren.setText(childItem.getC_firstname());
                }
            }

            if (requestCode == 1003) {

                // Saves the chosen option's name, not its index, so onCreateView still matches it
                // by name if the order changes. Example: with options [A, B, C], picking 2 saves
                // "C"; if the list later becomes [C, A], onCreateView finds "C" at index 0.
                defaultHomePageIndex = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);
                txtHomePage.setText(homePageOptions.get(defaultHomePageIndex));

                PrefStore.putString(getActivity(), PrefStore.KEY_DEFAULT_HOME_PAGE, homePageOptions.get(defaultHomePageIndex));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);

        // The options are rebuilt each time the view is created, so they follow the authenticate
        // settings mAppGlobal holds at that moment.
        homePageOptions = new ArrayList();
        defaultHomePageIndex = 0;

        // Any exception in this block is printed and the view is still returned, with the
        // remaining steps skipped. With no qualifying options, the final homePageOptions.get(0)
        // throws and ends up here, leaving the home-page label unset.
        try {
            String defaultHomePage = PrefStore.getString(getActivity(), PrefStore.KEY_DEFAULT_HOME_PAGE);

            List<AuthenticateSettingItem> authenticateSettings = mAppGlobal.getAuthenticateSettings();

            if (authenticateSettings != null) {

                for (int i = 0; i < authenticateSettings.size(); i++) {
                    AuthenticateSettingItem authenticateSettingItem = authenticateSettings.get(i);
                    // Only settings of type 1 whose status is the string "1" become home-page
                    // options.
                    if (authenticateSettingItem.getType() == 1 && authenticateSettingItem.getStatus().equals("1")) {
                        try {
                            String homepage = authenticateSettingItem.getName();

                            homePageOptions.add(homepage);

                            // If the saved name appears more than once, indexOf returns its first
                            // position, so the earliest duplicate is selected.
                            if (homepage.equals(defaultHomePage)) {
                                defaultHomePageIndex = homePageOptions.indexOf(homepage);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            InitScreen(view);

            // The saved flags are loaded into the fields here but drawn only when the setters
            // below run.
            rememberMe = PrefStore.getBoolean(getActivity(), PrefStore.KEY_REMEMBER_ME);
            fingerPrintEnabled = PrefStore.getBoolean(getActivity(), PrefStore.KEY_FINGERPRINT_ENABLED);

            selectedChildIndex = mAppGlobal.getActiveChildIndex();

            // Stays false below API 23 and while a permission request is pending, which disables
            // the fingerprint toggle.
            boolean isFingerPrintEnabled = false;

            // Fingerprint
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // With USE_BIOMETRIC granted, BiometricManager decides; a canAuthenticate() result
                // of 0 equals BIOMETRIC_SUCCESS.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_BIOMETRIC) ==
                        PackageManager.PERMISSION_GRANTED) {
                    BiometricManager fingerprintManagerCompat = BiometricManager.from(getActivity());

                    isFingerPrintEnabled = (fingerprintManagerCompat.canAuthenticate() == 0);

                } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_FINGERPRINT) !=
                        PackageManager.PERMISSION_GRANTED) {

                    String[] permissions = null;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        permissions = new String[]{Manifest.permission.USE_BIOMETRIC};
                    } else {
                        permissions = new String[]{Manifest.permission.USE_FINGERPRINT};
                    }

                    requestPermissions(permissions, 1001);

                } else {
                    // USE_FINGERPRINT is granted but USE_BIOMETRIC is not, so the framework
                    // FingerprintManager must report both hardware and at least one enrolled
                    // fingerprint.
                    FingerprintManager fingerprintManager = (FingerprintManager)
                            getActivity().getSystemService(Context.FINGERPRINT_SERVICE);

                    isFingerPrintEnabled = (fingerprintManager != null && fingerprintManager.isHardwareDetected()
                            && fingerprintManager.hasEnrolledFingerprints());
                }
            }

            // A disabled toggle does not fire its click, so actionFingerPrint cannot turn
            // fingerprint on without support.
            imgButtonFingerPrint.setEnabled(isFingerPrintEnabled);

            // Show the saved Remember Me setting on its toggle
            setRememberMe(rememberMe);

            // Runs after setRememberMe, so when both flags were saved true, fingerPrintEnabled is
            // already false and false is stored. Example: saved remember me true and fingerprint
            // true end as remember me on, fingerprint off. Without device support, the saved
            // fingerprint flag is also written back as false.
            setFingerPrintEnabled(fingerPrintEnabled && isFingerPrintEnabled);

            // Looks the child up by the stored index; a null result leaves the child label as
            // inflated.
            ChildItem childItem = mAppGlobal.getChildAt(selectedChildIndex);

            if (childItem != null) {
                txtChildren.setText(childItem.getC_firstname());
            }

            txtHomePage.setText(homePageOptions.get(defaultHomePageIndex));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Other request codes go to the superclass unchanged.
        if (requestCode != 1001) {

            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // The permissions and grantResults arrays are not read; the current permission state is
        // queried again instead.
        boolean isFingerPrintEnabled = false;

        // Fingerprint
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_BIOMETRIC) ==
                    PackageManager.PERMISSION_GRANTED) {
                BiometricManager fingerprintManagerCompat = BiometricManager.from(getActivity());

                isFingerPrintEnabled = (fingerprintManagerCompat.canAuthenticate() == 0);

            } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_FINGERPRINT) ==
                    PackageManager.PERMISSION_GRANTED) {

                FingerprintManager fingerprintManager = (FingerprintManager)
                        getActivity().getSystemService(Context.FINGERPRINT_SERVICE);

                isFingerPrintEnabled = (fingerprintManager != null && fingerprintManager.isHardwareDetected()
                        && fingerprintManager.hasEnrolledFingerprints());

            }

        }

        imgButtonFingerPrint.setEnabled(isFingerPrintEnabled);

        // Writes the support result straight into the flag. On a device with an enrolled
        // biometric, a granted permission turns fingerprint on and remember me off; without
        // support, false is stored.
        setFingerPrintEnabled(isFingerPrintEnabled);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
