/*
 * Startup wiring done entirely in the constructor. It gives PerfConfig the app context, registers
 * the app-state tracker with a FirebaseInitCallback, starts app-start tracing on the executor when
 * a startup signal is present, and then begins gauge collection.
 */
package app.perf.startup;

import android.content.Context;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

import appcore.CoreApp;
import appcore.StartupSignal;

import appstate.AppStateTracker;

import perfconfig.PerfConfig;

public class PerformanceInitializer {

    public PerformanceInitializer(
            CoreApp firebaseApp,
            StartupSignal startupSignal,
            Executor executor) {
        Context context = firebaseApp.getContext();
        PerfConfig.getInstance().setContext(context);
        AppStateTracker stateTracker = AppStateTracker.getInstance();
        stateTracker.register(context);
        stateTracker.addInitListener(new FirebaseInitCallback());
        // With a null startupSignal, app-start tracing is skipped and the executor is never used.
        if (startupSignal != null) {
            AppStartTrace appStartTrace = AppStartTrace.m();
            appStartTrace.x(context);
            executor.execute(new AppStartTrace.c_2(appStartTrace));
        }
        SessionManager.getInstance().initializeGaugeCollection();
    }
}
