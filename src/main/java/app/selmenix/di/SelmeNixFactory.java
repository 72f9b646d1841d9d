/*
 * Holds fourteen ls.i_2 providers and, on each get(), reads thirteen of them, casts each value to
 * the matching parameter type of createSelmeNix and builds a com.stripe.android.selmenix.b_2. The
 * static create only wraps the constructor. createSelmeNix forwards its fourteen arguments
 * unchanged and in the same order to the b_2 constructor, so every get() call yields a new
 * instance.
 */
package app.selmenix.di;

import android.app.Application;

import java.util.Set;

import ls.e_2;

import qk.d_2;

import xp.h_2;

public final class SelmeNixFactory implements e_2 {
  public final ls.i_2 applicationProvider;

  public final ls.i_2 hostProvider;

  public final ls.i_2 paymentProvider;

  public final ls.i_2 configProvider;

  public final ls.i_2 sourceProvider;

  public final ls.i_2 clientProvider;

  public final ls.i_2 viewModelProvider;

  public final ls.i_2 billingProvider;

  public final ls.i_2 analyticsProvider;

  public final ls.i_2 uiProvider;

  public final ls.i_2 setProvider;

  public final ls.i_2 callbackProvider;

  public final ls.i_2 sessionProvider;

  public final ls.i_2 loggerProvider;

  public SelmeNixFactory(ls.i_2 applicationProvider,
      ls.i_2 hostProvider, ls.i_2 paymentProvider,
      ls.i_2 configProvider, ls.i_2 sourceProvider,
      ls.i_2 clientProvider, ls.i_2 viewModelProvider,
      ls.i_2 billingProvider, ls.i_2 analyticsProvider,
      ls.i_2 uiProvider, ls.i_2 setProvider,
      ls.i_2 callbackProvider, ls.i_2 sessionProvider,
      ls.i_2 loggerProvider) {
    // Stores the providers without checks, so a null provider other than paymentProvider surfaces
    // as a NullPointerException on the first get() call.
    this.applicationProvider = applicationProvider;
    this.hostProvider = hostProvider;
    this.paymentProvider = paymentProvider;
    this.configProvider = configProvider;
    this.sourceProvider = sourceProvider;
    this.clientProvider = clientProvider;
    this.viewModelProvider = viewModelProvider;
    this.billingProvider = billingProvider;
    this.analyticsProvider = analyticsProvider;
    this.uiProvider = uiProvider;
    this.setProvider = setProvider;
    this.callbackProvider = callbackProvider;
    this.sessionProvider = sessionProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Provider values are cast without checking, so a provider that returns an unexpected type
   * throws ClassCastException here. The reads follow the constructor's parameter order.
   */
  @Override
  public com.stripe.android.selmenix.b_2 get() {
    // The payment provider itself is handed over, not its current value.
    return createSelmeNix((Application) applicationProvider.get(), (h_2) hostProvider.get(), paymentProvider, (SheetConfiguration) configProvider.get(), (CustomerMode) sourceProvider.get(), (d_2) clientProvider.get(), (lo.f0_2) viewModelProvider.get(), (dl.b_2) billingProvider.get(), (cu.i_2) analyticsProvider.get(), (mu.a_2) uiProvider.get(), (Set) setProvider.get(), (oo.b_2.b_3) callbackProvider.get(), (Interactor) sessionProvider.get(), (jp.j_2) loggerProvider.get());
  }

  /**
   * Static factory that behaves exactly like the constructor, argument for argument.
   */
  public static SelmeNixFactory create(ls.i_2 applicationProvider,
      ls.i_2 hostProvider, ls.i_2 paymentProvider,
      ls.i_2 configProvider, ls.i_2 sourceProvider,
      ls.i_2 clientProvider, ls.i_2 viewModelProvider,
      ls.i_2 billingProvider, ls.i_2 analyticsProvider,
      ls.i_2 uiProvider, ls.i_2 setProvider,
      ls.i_2 callbackProvider, ls.i_2 sessionProvider,
      ls.i_2 loggerProvider) {
    return new SelmeNixFactory(applicationProvider, hostProvider, paymentProvider, configProvider, sourceProvider, clientProvider, viewModelProvider, billingProvider, analyticsProvider, uiProvider, setProvider, callbackProvider, sessionProvider, loggerProvider);
  }

  /**
   * Lets callers build the b_2 from values they have already resolved, with no providers involved.
   * It passes the arguments straight through in the order received.
   */
  public static com.stripe.android.selmenix.b_2 createSelmeNix(Application application,
      h_2 host, wt.a_2 paymentMethodService, SheetConfiguration configuration,
      CustomerMode customerMode, d_2 clientSecretProvider,
      lo.f0_2 viewModel, dl.b_2 customerSessionClientSecretInternalInteractor,
      cu.i_2 eventsRegistrar, mu.a_2 errorReporter, Set productUsage,
      oo.b_2.b_3 completionCallback, Interactor customerSessionProvider,
      jp.j_2 logger) {
    return new com.stripe.android.selmenix.b_2(application, host, paymentMethodService, configuration, customerMode, clientSecretProvider, viewModel, customerSessionClientSecretInternalInteractor, eventsRegistrar, errorReporter, productUsage, completionCallback, customerSessionProvider, logger);
  }
}
