/*
 * Lists kinds of form field, UNKNOWN among them, and exposes them as a Kotlin EnumEntries list
 * built once from values().
 */
package adapters;

import kotlin.enums.EnumEntriesKt;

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
    NUMBER,
    UNKNOWN,
    ;

    private static final kotlin.enums.EnumEntries<FormFieldType> entries = EnumEntriesKt.enumEntries(values());
    public static kotlin.enums.EnumEntries<FormFieldType> getEntries() {
        return entries;
    }
}
