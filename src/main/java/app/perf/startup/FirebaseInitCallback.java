/*
 * Init listener that fetches the PerformanceMonitor singleton when the app-state tracker signals
 * init. If that throws IllegalStateException, it logs a warning instead of passing the exception
 * on.
 */
package app.perf.startup;

import appstate.AppStateTracker;

import perflog.PerfLogger;

public final class FirebaseInitCallback implements AppStateTracker.InitListener {
    public static final PerfLogger logger = PerfLogger.getInstance();

    @Override
    public void onInit() {
        try {
            PerformanceMonitor.getInstance();
        } catch (IllegalStateException e) {
            logger.warn("FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s", e);
        }
    }
}
