package app.selmenix.di;

public enum CustomerMode {
    CustomerAdapter("customer_adapter"),
    CustomerSession("customer_session");

    /**
     * This fixed string, not the constant name, is what analytics report. Renaming a constant
     * leaves it unchanged.
     */
    private final String analyticsValue;
    private static final fu.a_2 ENTRIES = fu.b_2.a(values());

    private CustomerMode(String str) {
        this.analyticsValue = str;
    }

    public static fu.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getAnalyticsValue() {
        return analyticsValue;
    }
}
