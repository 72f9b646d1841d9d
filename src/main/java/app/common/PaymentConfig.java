package app.common;

import com.brivolin.androidParents.utils.KTCommon;

/**
 * Keys and pages of payment and support, from settings (system properties).
 *
 * <P>The pages live on the backend the app talks to (KTCommon.getApiBaseUrl): support at &lt;base&gt;/support, supplies at
 * &lt;base&gt;/parent_hub/supply/childSupply.php. The keys are payment.publishable.key and plaid.key, with
 * test placeholders by default. All are read once, when the class is first used.</P>
 */
public final class PaymentConfig {

    private static final String BASE_URL = KTCommon.Companion.getApiBaseUrl().replaceAll("/+$", "");

    /** The payment SDK's publishable key. */
    public static final String publishableKey = System.getProperty("payment.publishable.key", "pk_test_placeholder");
    public static final String PAYMENT_PUBLISHABLE_KEY = publishableKey;

    /** The bank-link page's key. */
    public static final String plaidKey = System.getProperty("plaid.key", "plaid_test_placeholder");

    /** The support page; it is POSTed kAuth=&lt;token&gt;. */
    public static final String supportUrl = BASE_URL + "/support";
    public static final String SUPPORT_URL = supportUrl;

    /** The supplies page; it is POSTed kAuth=&lt;token&gt;. */
    public static final String SUPPLY_URL = BASE_URL + "/parent_hub/supply/childSupply.php";

    private PaymentConfig() {
    }
}
