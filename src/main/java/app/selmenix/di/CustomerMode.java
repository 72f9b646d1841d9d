/*
 * Defines two customer modes, each holding a fixed string returned by getAnalyticsValue, plus a
 * Kotlin EnumEntries list of every constant built once from values().
 */
package app.selmenix.di;

public enum CustomerMode {
    CustomerAdapter("customer_adapter"),
    CustomerSession("customer_session");

    private final String analyticsValue;
    private static final kotlin.enums.EnumEntries<CustomerMode> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private CustomerMode(String str) {
        this.analyticsValue = str;
    }

    public static kotlin.enums.EnumEntries<CustomerMode> getEntries() {
        return ENTRIES;
    }

    public final String getAnalyticsValue() {
        return analyticsValue;
    }
}
