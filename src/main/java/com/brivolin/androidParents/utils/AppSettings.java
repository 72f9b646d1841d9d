/*
 * A lazily created singleton holds the parent's account, region and feature settings for the whole
 * process, all guarded by one shared lock. The constructor loads the persisted values from
 * PrefStore, and setters write the field and its key together. Children, setting items and billing
 * or feature flags live only in memory: they are rebuilt from server data by updateChildren and
 * updateSettingItems. Setting the region also switches the app locale through applyLocale. The
 * aliases near the end forward to the main accessors.
 */
package com.brivolin.androidParents.utils;

import com.brivolin.androidParents.MyApplication;
import com.brivolin.droidsdk.model.AuthenticateSettingItem;
import com.brivolin.droidsdk.model.ChildItem;

import app.common.MapValues;
import app.common.ObjectUtils;
import app.common.PrefStore;
import app.common.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

/**
 * The app settings
 *
 * <p>
 *     A process-wide singleton holding the parent's account settings; most values are
 *     persisted to the preferences store when they are set.
 * </p>
 */

public class AppSettings {

    /**
     * Assigned only inside getInstance. volatile ensures other threads see the fully constructed
     * object.
     */
    public static volatile AppSettings instance;
    /**
     * Static, so getInstance and every synchronized accessor share this one monitor.
     */
    public static final Object lock = new Object();

    public Region region;
    public String clientId;
    public String userId;
    public String lid;
    public String authToken;
    public String parentEmail;
    public String address;
    public String postcode;
    public String title;
    public String firstName;
    public String lastName;
    public String profileImageUrl;
    public String[] allowedTypes;
    public String[] selectedChildren;
    /**
     * Holds ChildItem objects; updateChildren replaces the list rather than clearing it.
     */
    public ArrayList children;
    /**
     * Holds AuthenticateSettingItem objects; rebuilt on each updateSettingItems call.
     */
    public ArrayList settingItems;
    /**
     * Persisted, and may point past the end of children, in which case getSelectedChild returns
     * null.
     */
    public int selectedChildIndex;

    public boolean autopaySwitch;
    public boolean qrCodeEnabled;
    public boolean loggedIn;
    public boolean babyBulletinEnabled;
    public boolean billingEnabled;
    public boolean refreshRequired;
    public boolean busy;
    public boolean gdprAccepted;

    /**
     * 0 to 2, taken from the "Online Billing" item; updateSettingItems turns any other value into
     * 0.
     */
    public int onlineBillingStatus;
    /**
     * Either 1 or 0, set from the billing item's "bankaccounts"; creditCard follows "creditcard"
     * in the same way.
     */
    public int bankAccounts;
    public int creditCard;

    public String billingCountry;

    /**
     * details and overrides are in-memory copies only and are never persisted.
     */
    public Map details;
    public Map overrides;

    public AppSettings() {

        // if the region preference key has not been set before
        // assume either NA or AU depending on the device country/region settings
        if (!PrefStore.hasKey(MyApplication.getInstance(), PrefStore.appRegionKey)) {

            // setRegion also persists the region, so this device-country guess is made only on the
            // first start. setRegion locks on lock, which getInstance already holds here; Java
            // monitors are reentrant, so this does not block.
            if (Locale.getDefault().getCountry().equalsIgnoreCase("AU")) {
                setRegion(Region.AU);
            } else {
                setRegion(Region.NA);
            }

        } else {

            int value = PrefStore.getInt2(MyApplication.getInstance(), PrefStore.appRegionKey);
            // A stored value that matches no Region falls back to NA.
            region = ObjectUtils.firstNonNull(Region.Companion.fromValue(value), Region.NA);
        }

        // Each field is read from the same key its setter writes, e.g. userId and userIdKey,
        // authToken and tokenKey. Keep both sides in step when changing a key.
        userId = PrefStore.getString2(MyApplication.getInstance(), PrefStore.userIdKey);
        clientId =  PrefStore.getString2(MyApplication.getInstance(), PrefStore.accountNameKey);
        address = PrefStore.getString2(MyApplication.getInstance(), PrefStore.objectKeyKey);
        postcode = PrefStore.getString2(MyApplication.getInstance(), PrefStore.objectSecretKey);
        authToken =  PrefStore.getString2(MyApplication.getInstance(), PrefStore.tokenKey);
        loggedIn = PrefStore.getBoolean2(MyApplication.getInstance(), PrefStore.loggedInKey);
        parentEmail = PrefStore.getString2(MyApplication.getInstance(), PrefStore.usernameKey);
        title =  PrefStore.getString2(MyApplication.getInstance(), PrefStore.passwordKey);
        firstName =  PrefStore.getString2(MyApplication.getInstance(), PrefStore.firstNameKey);
        lastName =  PrefStore.getString2(MyApplication.getInstance(), PrefStore.lastNameKey);
        profileImageUrl =  PrefStore.getString2(MyApplication.getInstance(), PrefStore.profilePicKey);
        lid =  PrefStore.getString2(MyApplication.getInstance(), PrefStore.lidKey);
        selectedChildIndex = PrefStore.getInt2(MyApplication.getInstance(), PrefStore.activeChildKey) ;
        selectedChildren =  PrefStore.getStringArray(MyApplication.getInstance(), PrefStore.babyBulletinCidKey);
        allowedTypes =  PrefStore.getStringArray(MyApplication.getInstance(), PrefStore.allowedBrandsKey);

        // These fields are not persisted, so they are reset on every process start and filled
        // later by updateChildren, updateSettingItems and the setters.
        refreshRequired = true;
        children = new ArrayList();
        settingItems = new ArrayList();
        autopaySwitch = false;
        qrCodeEnabled = false;
        babyBulletinEnabled = false;
        billingEnabled = false;

        onlineBillingStatus = 0;
        bankAccounts = 0;
        creditCard = 0;

        gdprAccepted = false;

        busy = false;
        billingCountry = "";
    }


    /**
     * Double-checked locking: the volatile field is read once into a local, then read again under
     * the lock, so only one thread ever constructs the instance.
     */
    public static AppSettings getInstance() {
        AppSettings localInstance = instance;

        if (localInstance == null) {
            synchronized (lock) {
                localInstance = instance;

                if (localInstance == null) {
                    instance = localInstance = new AppSettings();
                }
            }
        }

        return localInstance;
    }

    public boolean isBillingEnabled() {
        synchronized (lock) {
            return billingEnabled;
        }
    }

    public boolean isBabyBulletinEnabled() {
        synchronized (lock) {
            return babyBulletinEnabled;
        }
    }

    /** Whether a parent is signed in; kept across starts. */
    public boolean isLoggedIn() {
        synchronized (lock) {
            return loggedIn;
        }
    }

    public boolean isRefreshRequired() {
        synchronized (lock) {
            return refreshRequired;
        }
    }

    public boolean isBusy() {

        synchronized (lock) {
            return busy;
        }
    }

    public void setClientId(String value) {

        synchronized (lock) {
            clientId = value;

            PrefStore.putString(MyApplication.getInstance(), PrefStore.accountNameKey, value);
        }
    }

    public void setSelectedChildIndex(int value) {
        // Negative values are ignored; there is no upper-bound check here.
        if (value < 0) {
            return;
        }

        synchronized (lock) {
            selectedChildIndex = value;

            PrefStore.putInt(MyApplication.getInstance(), PrefStore.activeChildKey, value);
        }
    }

    public void setRegion(Region value) {

        synchronized (lock) {
            // The field is set before applyLocale because applyLocale reads region. value must not
            // be null, since getValue is called on it.
            region = value;
            applyLocale();

            PrefStore.putInt(MyApplication.getInstance(), PrefStore.appRegionKey, value.getValue());
        }
    }

    public void setAuthToken(String value) {
        synchronized (lock) {
            authToken = value;

            PrefStore.putString(MyApplication.getInstance(), PrefStore.tokenKey, value);
        }
    }

    public void setParentEmail(String value) {
        synchronized (lock) {

            // Becomes exactly whether the e-mail changed, so passing the same e-mail also clears an
            // earlier true. value must not be null.
            refreshRequired = !value.equals(parentEmail);
            parentEmail = value;
            PrefStore.putString(MyApplication.getInstance(), PrefStore.usernameKey, value);
        }
    }

    public void setSelectedChildren(String[] values) {

        synchronized (lock) {
            selectedChildren = values;

            PrefStore.putStringArray(MyApplication.getInstance(), PrefStore.babyBulletinCidKey, values);
        }
    }

    /**
     * Update the local children object
     * @param items An array of ChildItem coming from the data layer
     * @return false when the children are unchanged, true otherwise
     */
    public boolean updateChildren(ChildItem[] items) {
        // The comparison runs outside the lock against a snapshot; an equal list returns false and
        // changes nothing.
        ChildItem[] localItems = (ChildItem[]) children.toArray(new ChildItem[] {});

        if (KTCommon.Companion.areChildListsEqual(items, localItems)) {
            return false;
        }
        synchronized (lock) {
            // Only a non-empty array replaces the list. A new list is made rather than clearing
            // the old one, so a list already handed out by getChildren keeps its old contents.
            if (items != null && items.length > 0) {
                children = new ArrayList();
                children.addAll(Arrays.asList(items));
            }

            //reset the selected child index when it is out of range
            if (selectedChildIndex >= children.size()) {
                setSelectedChildIndex(0);
            }
        }
        return true;
    }


    /**
     * Kept only in memory, like busy, so it is false again on each start.
     */
    public void setGdprAccepted(boolean _flag) {
        synchronized (lock) {
            gdprAccepted = _flag;
        }
    }

    public void setLoggedIn(boolean flag) {

        synchronized (lock) {
            loggedIn = flag;

            PrefStore.putBoolean(MyApplication.getInstance(), PrefStore.loggedInKey, flag);
        }
    }

    public void setDetails(Map items) {
        synchronized (lock) {
            // Stores a shallow copy, so later changes to the caller's map don't show here; items
            // must not be null.
            details = new HashMap(items);
        }
    }

    public void setOverrides(Map items) {
        synchronized (lock) {
            overrides = new HashMap(items);
        }
    }

    public void setBusy(boolean value) {
        synchronized (lock) {
            busy = value;
        }
    }

    public void setRefreshRequired(boolean value) {
        synchronized (lock) {
            refreshRequired = value;
        }
    }

    /**
     * Update the local settingItems object
     *
     * it also updates settings e.g. billing, baby bulletin, qrcode
     *
     * @param items An array of MAP coming from the data layer
     */
    public void updateSettingItems(Map[] items) {
        synchronized (lock) {
            // A fresh list is built on each call, but flags whose names are missing from items
            // keep the values from earlier calls.
            settingItems = new ArrayList();

            if (items != null) {

                for (Map item: items) {
                    // Missing keys fall back to "" or 0, and an item with an empty name is
                    // skipped.
                    String name = MapValues.optStringValue(item, "name", "");
                    int status = MapValues.optIntegerValue(item, "status", 0);
                    //Type: 0 online billing, 1 features, 2 Autopay
                    int type = MapValues.optIntegerValue(item, "type", 0);

                    if (StringUtils.isEmpty(name)) {
                        continue;
                    }

                    // Type 0 items are never added to the list. For example, {name "Online
                    // Billing", type 0, status 5, bankaccounts 1} sets onlineBillingStatus 0,
                    // bankAccounts 1 and creditCard 0.
                    if (type == 0) {
                        if ("Online Billing".equals(name)) {
                            if (status < 0 || status > 2) {
                                status = 0;
                            }
                            onlineBillingStatus = status;

                            int value = MapValues.optIntegerValue(item, "bankaccounts", 0);
                            bankAccounts = (value == 1) ? 1 : 0;

                            value = MapValues.optIntegerValue(item, "creditcard", 0);
                            creditCard = (value == 1) ? 1 : 0;

                            billingCountry = MapValues.optStringValue(item, "country", "");
                        }

                        continue;
                    } else if (type == 1) {
                        // A type 1 name outside these three sets no flag but is still listed.
                        switch (name) {
                            case "QRCode":
                                qrCodeEnabled = status == 1;
                                break;
                            case "Baby Bulletin":
                                babyBulletinEnabled = (status == 1);
                                break;
                            case "Billing":
                                billingEnabled = (status == 1);
                                break;
                        }
                    } else if (type == 2) {
                        // The "Autopay Switch" item sets its flag and is not listed; any other
                        // type 2 item is listed.
                        if ("Autopay Switch".equals(name)) {
                            autopaySwitch = (status == 1);

                            continue;
                        }
                    }

                    // Status is stored as text, so 1 becomes "1".
                    AuthenticateSettingItem settingItem = new AuthenticateSettingItem(type, name, "" + status);
                    settingItems.add(settingItem);
                }
            }
        }
    }


    public void setFirstName(String firstName) {
        synchronized (lock) {
            this.firstName = firstName;

            PrefStore.putString(MyApplication.getInstance(), PrefStore.firstNameKey, firstName);
        }
    }

    public void setUserId(String value) {

        synchronized (lock) {
            userId = value;

            PrefStore.putString(MyApplication.getInstance(), PrefStore.userIdKey, value);
        }
    }

    public void setLastName(String lastName) {
        synchronized (lock) {
            this.lastName = lastName;

            PrefStore.putString(MyApplication.getInstance(), PrefStore.lastNameKey, lastName);
        }
    }

    public void setLid(String lid) {
        synchronized (lock) {
            this.lid = lid;

            PrefStore.putString(MyApplication.getInstance(), PrefStore.lidKey, lid);
        }
    }

    public void setProfileImageUrl(String profileImageUrl) {

        synchronized (lock) {
            this.profileImageUrl = profileImageUrl;

            PrefStore.putString(MyApplication.getInstance(), PrefStore.profilePicKey, profileImageUrl);
        }
    }

    public void setAllowedTypes(String[] values) {

        synchronized (lock) {
            allowedTypes = values;

            PrefStore.putStringArray(MyApplication.getInstance(), PrefStore.allowedBrandsKey, values);
        }
    }

    /**
     * setRegion calls this under the lock; it reads region without taking the lock itself. For
     * example, an "en-GB" device with region AU switches to "en-AU", while a "fr-FR" device is
     * left as it is.
     */
    public void applyLocale() {
        // 'en-US' by default and 'en-AU' for Australia
        String languageTag = region == Region.AU ? "en-AU" : "en-US";
        // Uses the first entry of the adjusted default locale list.
        Locale locale = LocaleListCompat.getAdjustedDefault().get(0);

        // leave a non-English locale untouched
        if (locale == null || locale.getLanguage().equals("en")) {

            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageTag));
        }
    }

    /** The centre's account id (client_id of the account metadata). */
    public String getClientId() {
        synchronized (lock) {
            return clientId;
        }
    }

    public int getSelectedChildIndex() {
        synchronized (lock) {
            return selectedChildIndex;
        }
    }

    public ChildItem getSelectedChild() {
        ChildItem value;

        synchronized (lock) {
            // Returns null when there are no children or the stored index is past the end.
            if (children.size() <= 0 || selectedChildIndex >= children.size()) {
                return null;
            }
            value = (ChildItem) children.get(selectedChildIndex);
        }

        return value;
    }

    public Region getRegion() {
        synchronized (lock) {
            return region;
        }
    }

    /** The session's access token, sent as "Bearer <token>". */
    public String getAuthToken() {
        synchronized (lock) {
            return authToken;
        }
    }

    public String getParentEmail() {
        synchronized (lock) {
            return parentEmail;
        }
    }

    public String[] getSelectedChildren() {
        synchronized (lock) {
            return selectedChildren;
        }
    }

    public String getBillingCountry() {
        synchronized (lock) {
            return billingCountry;
        }
    }

    /**
     * Return a ChildItem by the specified index
     * @param index The child index
     * @return The ChildItem object or null
     */
    public ChildItem getChild(int index) {
        ChildItem value;

        synchronized (lock) {
            if (children.size() == 0 || index >= children.size()) {
                return null;
            }

            value = (ChildItem) children.get(index);
        }

        return value;
    }

    public List getChildren() {
        synchronized (lock) {
            // Returns the live list rather than a copy; updateChildren swaps in a new list, so a
            // caller holding this one keeps the old children.
            return children;
        }
    }

    public int getBankAccounts() {
        synchronized (lock) {
            return bankAccounts;
        }
    }

    public int getOnlineBillingStatus() {
        synchronized (lock) {
            return onlineBillingStatus;
        }
    }

    public int getCreditCard() {
        synchronized (lock) {
            return creditCard;
        }
    }

    public List getSettingItems() {

        synchronized (lock) {
            return settingItems;
        }
    }

    public String getFirstName() {
        synchronized (lock) {
            return firstName;
        }
    }

    public String getFullName() {
        synchronized (lock) {
            // Null names are rendered as the text "null"; for example, with only firstName set,
            // the result ends in " null".
            return String.format("%s %s", firstName, lastName);
        }
    }

    /** The parent's user id (uid of the account metadata). */
    public String getUserId() {
        synchronized (lock) {
            return userId;
        }
    }

    public String getLastName() {
        synchronized (lock) {
            return lastName;
        }
    }

    /** The centre location id (lid of the account metadata). */
    public String getLid() {
        synchronized (lock) {
            return lid;
        }
    }

    public String getProfileImageUrl() {
        synchronized (lock) {
            return profileImageUrl;
        }
    }

    public String[] getAllowedTypes() {
        synchronized (lock) {
            return allowedTypes;
        }
    }

    public boolean hasPaymentMethod() {

        synchronized (lock) {
            // True when either flag equals 1.
            return bankAccounts == 1 || creditCard == 1;
        }
    }

    public boolean isAutopaySwitch() {

        synchronized (lock) {
            return autopaySwitch;
        }
    }

    public boolean isQrCodeEnabled() {
        synchronized (lock) {
            return qrCodeEnabled;
        }
    }

    public boolean isGdprAccepted() {
        synchronized (lock) {
            return gdprAccepted;
        }
    }

    // ---- the names other screens use for the values above ----

    /** The account name sent with a check-in code request: the centre's account id. */
    public String getAccName() {
        return getClientId();
    }

    public String getUserKey() {
        return getUserId();
    }

    public String getUserID() {
        return getUserId();
    }

    public String getUnitId() {
        return getLid();
    }

    public String getUserName() {
        return getFullName();
    }

    public String getUserDisplayName() {
        return getFullName();
    }

    public String getAccessToken() {
        return getAuthToken();
    }

    public ChildItem getCurrentChild() {
        return getSelectedChild();
    }

    public ChildItem getActiveChild() {
        return getSelectedChild();
    }

    public ChildItem getChildAt(int index) {
        return getChild(index);
    }

    public int getCurrentChildIndex() {
        return getSelectedChildIndex();
    }

    public int getActiveChildIndex() {
        return getSelectedChildIndex();
    }

    public void setActiveChildIndex(int value) {
        setSelectedChildIndex(value);
    }

    public List<ChildItem> getChildList() {
        // An unchecked cast; the list holds only ChildItem because updateChildren adds nothing
        // else.
        return (List<ChildItem>) getChildren();
    }

    public List<ChildItem> getChildItems() {
        return (List<ChildItem>) getChildren();
    }

    public List<AuthenticateSettingItem> getAuthenticateSettings() {
        return (List<AuthenticateSettingItem>) getSettingItems();
    }

    /** The children (cid) whose baby bulletin this parent shares. */
    public List<String> getBabyBulletinCids() {
        String[] cids = getSelectedChildren();
        // A stored array comes back as a fixed-size list view of that array; a null array gives a
        // new empty list.
        return cids == null ? new ArrayList<>() : Arrays.asList(cids);
    }

    /** The payment-service notice is shown once, after the first sign-in. */
    public boolean shouldShowKinderPayNotice() {
        // Uses a literal key rather than a PrefStore constant; returns true until
        // setShowKinderPayNotice stores a value.
        return PrefStore.getBooleanWithDefault(MyApplication.getInstance(), "SHOW_KINDERPAY_NOTICE", true);
    }

    public void setShowKinderPayNotice(boolean show) {
        PrefStore.putBoolean(MyApplication.getInstance(), "SHOW_KINDERPAY_NOTICE", show);
    }

    /** The intro slides are shown once, after the payment-service notice. */
    public boolean shouldShowIntro() {
        // Also a literal key; returns true until setShowIntro stores a value.
        return PrefStore.getBooleanWithDefault(MyApplication.getInstance(), "SHOW_INTRO", true);
    }

    public void setShowIntro(boolean show) {
        PrefStore.putBoolean(MyApplication.getInstance(), "SHOW_INTRO", show);
    }

    public boolean isPaymentMethodEnabled() {
        return hasPaymentMethod();
    }

    public boolean canAddPaymentMethod() {
        return hasPaymentMethod();
    }

    public boolean isAutopayEnabled() {
        return isAutopaySwitch();
    }

    public boolean isAutoPayOptional() {
        return isAutopaySwitch();
    }

    public int getCardPaymentEnabled() {
        return getCreditCard();
    }

    public int getBankPaymentEnabled() {
        return getBankAccounts();
    }

    public String getCountryCode() {
        return getBillingCountry();
    }
}
