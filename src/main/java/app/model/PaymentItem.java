/*
 * Read-only description of a form field: its type, its label, and whether it is enabled and
 * required.
 */
package app.model;

import adapters.FormFieldType;

public interface PaymentItem {
    FormFieldType getType();
    boolean getEnabled();
    boolean getRequired();
    String getLabel();
}
