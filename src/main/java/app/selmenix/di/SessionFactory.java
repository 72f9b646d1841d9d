/*
 * Holds six ls.i_2 providers. On each get(), it reads all six, casts them to the parameter types
 * of createViewModel and returns a new SessionManager. The static create wraps the constructor.
 */
package app.selmenix.di;

import eo.d_2;

import ls.e_2;

import mu.l_2;

public final class SessionFactory implements e_2 {
  public final ls.i_2 uiProvider;

  public final ls.i_2 configProvider;

  public final ls.i_2 sourceProvider;

  public final ls.i_2 clientProvider;

  public final ls.i_2 billingProvider;

  public final ls.i_2 analyticsProvider;

  public SessionFactory(ls.i_2 uiProvider,
      ls.i_2 configProvider,
      ls.i_2 sourceProvider, ls.i_2 clientProvider,
      ls.i_2 billingProvider,
      ls.i_2 analyticsProvider) {
    this.uiProvider = uiProvider;
    this.configProvider = configProvider;
    this.sourceProvider = sourceProvider;
    this.clientProvider = clientProvider;
    this.billingProvider = billingProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SessionManager get() {
    // Arguments map by position: billingProvider fills the jp.j_2 logger slot and
    // analyticsProvider the cu.i_2 slot, so reordering parameters changes which value lands where.
    return createViewModel((mu.a_2) uiProvider.get(), (l_2) configProvider.get(), (np.e_2) sourceProvider.get(), (d_2) clientProvider.get(), (jp.j_2) billingProvider.get(), (cu.i_2) analyticsProvider.get());
  }

  public static SessionFactory create(ls.i_2 uiProvider,
      ls.i_2 configProvider,
      ls.i_2 sourceProvider, ls.i_2 clientProvider,
      ls.i_2 billingProvider,
      ls.i_2 analyticsProvider) {
    return new SessionFactory(uiProvider, configProvider, sourceProvider, clientProvider, billingProvider, analyticsProvider);
  }

  /**
   * Builds directly from resolved values. Each call creates a separate SessionManager.
   */
  public static SessionManager createViewModel(mu.a_2 uiContextElement,
      l_2 configuration,
      np.e_2 customerSessionSource,
      d_2 clientSecretProvider, jp.j_2 logger, cu.i_2 analyticsRequestFactory) {
    return new SessionManager(uiContextElement, configuration, customerSessionSource, clientSecretProvider, logger, analyticsRequestFactory);
  }
}
