/*
 * Injection factory holding nine providers. For each createViewModel call it calls get on every
 * provider, casts each result to the parameter type newInstance expects, and passes them with the
 * given FlowState to a new FlowViewModel. The static create and newInstance mirror the
 * constructors so wiring code can call them directly. A provider that yields the wrong type fails
 * with ClassCastException only when a view model is created, not when the factory is built.
 */
package app.flow;

import events.EventChannel;

import factories.ObjectProvider;

import flowservices.FlowAnalytics;
import flowservices.FlowConfig;
import flowservices.Navigator;
import flowservices.Resolver;
import flowservices.StateStore;

import repository.FlowRepository;

import routing.NativeRouter;

public final class FlowViewModelFactory {
    public final ObjectProvider analyticsProvider;
    public final ObjectProvider configProvider;
    public final ObjectProvider eventsProvider;
    /**
     * Its value is passed as newInstance's args parameter.
     */
    public final ObjectProvider hostProvider;
    public final ObjectProvider navigatorProvider;
    /**
     * Its value is passed as newInstance's NativeRouter argument.
     */
    public final ObjectProvider paramsProvider;
    public final ObjectProvider repositoryProvider;
    public final ObjectProvider resolverProvider;
    public final ObjectProvider stateProvider;

    /**
     * Arguments are assigned to fields by name, not in declaration order, e.g. state goes to
     * stateProvider and host goes to hostProvider.
     */
    public FlowViewModelFactory(ObjectProvider state, ObjectProvider repository, ObjectProvider analytics, ObjectProvider navigator, ObjectProvider config, ObjectProvider events, ObjectProvider resolver, ObjectProvider host, ObjectProvider params) {
        this.stateProvider = state;
        this.repositoryProvider = repository;
        this.analyticsProvider = analytics;
        this.navigatorProvider = navigator;
        this.configProvider = config;
        this.eventsProvider = events;
        this.resolverProvider = resolver;
        this.hostProvider = host;
        this.paramsProvider = params;
    }

    public static FlowViewModelFactory create(ObjectProvider state, ObjectProvider repository, ObjectProvider analytics, ObjectProvider navigator, ObjectProvider config, ObjectProvider events, ObjectProvider resolver, ObjectProvider host, ObjectProvider params) {
        return new FlowViewModelFactory(state, repository, analytics, navigator, config, events, resolver, host, params);
    }

    public static FlowViewModel newInstance(FlowState handle, StateStore state, FlowRepository repository, FlowAnalytics analytics, Navigator navigator, FlowConfig config, EventChannel events, Resolver resolver, com.stripe.android.financialconnections.a_2.c_2 args, NativeRouter nativeRouter) {
        return new FlowViewModel(handle, state, repository, analytics, navigator, config, events, resolver, args, nativeRouter);
    }

    public FlowViewModel createViewModel(FlowState handle) {
        // Arguments follow newInstance's order: state, repository, analytics, navigator, config,
        // events and resolver, then the host provider's value as args and the params provider's
        // value as the router.
        return newInstance(handle, (StateStore) this.stateProvider.get(), (FlowRepository) this.repositoryProvider.get(), (FlowAnalytics) this.analyticsProvider.get(), (Navigator) this.navigatorProvider.get(), (FlowConfig) this.configProvider.get(), (EventChannel) this.eventsProvider.get(), (Resolver) this.resolverProvider.get(), (com.stripe.android.financialconnections.a_2.c_2) this.hostProvider.get(), (NativeRouter) this.paramsProvider.get());
    }
}
