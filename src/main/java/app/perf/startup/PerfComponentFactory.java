/*
 * Injection factory holding seven suppliers. On each get it reads one value from every supplier,
 * casts it to the matching parameter type, and builds a PerformanceMonitor through newInstance.
 * The static create mirrors the constructor for wiring code. The casts follow newInstance's
 * parameter types, not the field names: the clock and settings values become LazyProvider, and the
 * trace supplier's value becomes an InstallationsService.
 */
package app.perf.startup;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import appcore.CoreApp;

import factories.ObjectFactory;

import installations.InstallationsService;

import perfconfig.PerfConfig;

import providers.LazyProvider;

import suppliers.ValueSupplier;

public final class PerfComponentFactory implements ObjectFactory {
    public final ValueSupplier appProvider;
    public final ValueSupplier clockProvider;
    public final ValueSupplier configResolverProvider;
    public final ValueSupplier remoteConfigProvider;
    public final ValueSupplier sessionManagerProvider;
    public final ValueSupplier settingsProvider;
    public final ValueSupplier traceProvider;

    /**
     * Parameter order is app, clock, trace, settings, remote config, config resolver, then session
     * manager, the same order get passes to newInstance.
     */
    public PerfComponentFactory(ValueSupplier app, ValueSupplier clock, ValueSupplier trace, ValueSupplier settings, ValueSupplier remoteConfig, ValueSupplier configResolver, ValueSupplier sessionManager) {
        this.appProvider = app;
        this.clockProvider = clock;
        this.traceProvider = trace;
        this.settingsProvider = settings;
        this.remoteConfigProvider = remoteConfig;
        this.configResolverProvider = configResolver;
        this.sessionManagerProvider = sessionManager;
    }

    public static PerfComponentFactory create(ValueSupplier app, ValueSupplier clock, ValueSupplier trace, ValueSupplier settings, ValueSupplier remoteConfig, ValueSupplier configResolver, ValueSupplier sessionManager) {
        return new PerfComponentFactory(app, clock, trace, settings, remoteConfig, configResolver, sessionManager);
    }

    public static PerformanceMonitor newInstance(CoreApp app, LazyProvider clock, InstallationsService trace, LazyProvider settings, RemoteConfigManager remoteConfigManager, PerfConfig configResolver, SessionManager sessionManager) {
        return new PerformanceMonitor(app, clock, trace, settings, remoteConfigManager, configResolver, sessionManager);
    }

    @Override
    public PerformanceMonitor get() {
        // A supplier that yields the wrong type fails here with ClassCastException, at the moment
        // the monitor is requested.
        return newInstance((CoreApp) this.appProvider.get(), (LazyProvider) this.clockProvider.get(), (InstallationsService) this.traceProvider.get(), (LazyProvider) this.settingsProvider.get(), (RemoteConfigManager) this.remoteConfigProvider.get(), (PerfConfig) this.configResolverProvider.get(), (SessionManager) this.sessionManagerProvider.get());
    }
}
