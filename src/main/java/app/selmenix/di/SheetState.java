/*
 * Abstract read-only sheet state: subclasses supply its payment methods, selection, configuration,
 * session, error list and failure.
 */
package app.selmenix.di;

import fo.g_2;

import java.util.List;

import xp.h_2;

public abstract class SheetState {
    public abstract List getPaymentMethods();

    public abstract Selection getSelection();

    public abstract g_2 getConfiguration();

    public abstract h_2 getSession();

    public abstract List getErrors();

    public abstract Throwable getFailure();
}
