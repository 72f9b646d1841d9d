/*
 * Builds an e_2 from the user metadata. Through the callback given to deferredRegistrar.a, it
 * registers that e_2 under "firebase" on the object the callback delivers.
 */
package crashlytics.core;

import dg.p_2;

import ug.b_2;

/** Subscribes user metadata to RemoteConfig rollouts updates. */
public class RolloutsStateRegistrar {

  public final ug.a_2 deferredRegistrar;

  public RolloutsStateRegistrar(ug.a_2 deferredRegistrar) {
    this.deferredRegistrar = deferredRegistrar;
  }

  public void subscribeToUserMetadata(p_2 userMetadata) {
    // A null metadata logs a warning and registers nothing.
    if (userMetadata == null) {
      Logger.getLogger().logWarning("Didn't successfully register with UserMetadata for rollouts listener");
      return;
    }

    final e_2 eventListener = new e_2(userMetadata);
    deferredRegistrar.a(deferred -> registerRolloutsListener(eventListener, deferred));
  }

  public static void registerRolloutsListener(e_2 eventListener, b_2 rolloutsState) {
    ((uh.a_2) rolloutsState.get()).a("firebase", eventListener);
    Logger.getLogger().logDebug("Registering RemoteConfig Rollouts subscriber");
  }
}
