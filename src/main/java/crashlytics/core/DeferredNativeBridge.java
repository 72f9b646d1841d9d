/*
 * Stands in for an a_2 component that arrives later through componentProvider; the constructor
 * registers a callback that stores the delivered component in nativeComponent. Until then, d and b
 * return false and a returns NO_OP_FILES. c instead hands its arguments to componentProvider.a,
 * and forwardOpenSession then calls c on the delivered component.
 */
package crashlytics.core;

import eg.f0_2;
import eg.g0_2;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/** Native component that forwards calls to the real component once it becomes available. */
public final class DeferredNativeBridge implements a_2 {

  /**
   * Every getter of this shared instance returns null, so callers of a must handle null
   * directories and session files.
   */
  public static final SessionFileProvider NO_OP_FILES = new NoOpSessionFiles();

  public final ug.a_2 componentProvider;
  public final AtomicReference<a_2> nativeComponent =
      new AtomicReference<>(null);

  public DeferredNativeBridge(ug.a_2 componentProvider) {
    this.componentProvider = componentProvider;
    componentProvider.a(
        deferred -> DeferredNativeBridge.this.onNativeComponentAvailable(deferred));
  }

  @Override
  public boolean d(String sessionId) {
    // The reference is read once into a local, so the null check and the call use the same
    // component even if it is set in between.
    final a_2 component = nativeComponent.get();
    return component != null && component.d(sessionId);
  }

  @Override
  public boolean b() {
    final a_2 component = nativeComponent.get();
    return component != null && component.b();
  }

  @Override
  public void c(
      final String sessionId,
      final String generator,
      final long startedAtSeconds,
      final g0_2 appData) {
    Logger.getLogger().logVerbose("Deferring native open session: " + sessionId);

    componentProvider.a(
        deferred ->
            forwardOpenSession(sessionId, generator, startedAtSeconds, appData, deferred));
  }

  /**
   * Uses the component passed to the callback rather than nativeComponent, so forwarding does not
   * depend on whether onNativeComponentAvailable has already stored it.
   */
  public static void forwardOpenSession(
      String sessionId,
      String generator,
      long startedAtSeconds,
      g0_2 appData,
      ug.b_2 nativeComponent) {
    ((a_2) nativeComponent
        .get())
        .c(sessionId, generator, startedAtSeconds, appData);
  }

  @Override
  public SessionFileProvider a(String sessionId) {
    final a_2 component = nativeComponent.get();
    return component == null ? NO_OP_FILES : component.a(sessionId);
  }

  public final void onNativeComponentAvailable(ug.b_2 deferred) {
    Logger.getLogger().logDebug("Crashlytics native component now available.");
    nativeComponent.set((a_2) deferred.get());
  }

  public static final class NoOpSessionFiles implements SessionFileProvider {

    @Override
    public File getAppDataDir() {
      return null;
    }

    @Override
    public File getCacheDir() {
      return null;
    }

    @Override
    public f0_2.a_2 getSessionFiles() {
      return null;
    }

    @Override
    public File getMetadataDir() {
      return null;
    }

    @Override
    public File getEventsDir() {
      return null;
    }

    @Override
    public File getMinidumpDir() {
      return null;
    }

    @Override
    public File getNativeSessionDir() {
      return null;
    }
  }
}
