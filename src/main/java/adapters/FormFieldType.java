package adapters;

import fu.b_2;

public enum FormFieldType {
    NAME,
    LABEL,
    DATE,
    TIME,

    TEXT_SINGLE,
    TEXT_MULTI,
    RADIO,
    BOXES,
    SIGNATURE,
    UNKNOWN,
    ;

    /**
     * Built once from values() when the enum class loads.
     */
    private static final fu.a_2 entries = b_2.a(values());
    public static fu.a_2 getEntries() {
        return entries;
    }
}
