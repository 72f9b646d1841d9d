/*
 * Wires the payment sheet's object graph by hand. A builder collects the Application, an x0_2
 * owner and the publishable key, then AppComponentImpl turns them into a web of Providers in two
 * init passes, ordered by their dependencies. ViewModelComponentBuilder yields a
 * ViewModelComponent per ViewModelArgumentsModule, and its getPaymentSheetComponent assembles the
 * final object. Anonymous providers and builders create the Link flow and handler subcomponents,
 * which read providers from the shared AppComponentImpl. Providers wrapped in DoubleCheck hold one
 * instance per component, while create-methods build fresh objects on every call.
 */
package app.di;

import android.app.Application;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.shoppay.ShopPayActivityContract;

import java.util.Set;

import account.LinkModule;
import account.PaymentMethodCreatorFactory;
import account.StatePickerFactory;
import accounts.ComponentFactory;
import accounts.LinkControllerFactory;
import analytics.EventRepository;
import cards.CardInfoRepository;
import cards.CardScannerFactory;
import confirmation.ConfirmationDefinition;
import confirmation.ConfirmationHandler;
import confirmation.ConfirmationRegistry;
import confirmationsetup.RegistryFactory;
import core.AnalyticsModule;
import core.ConnectionFactory;
import core.CoreSettingFactory;
import core.PaymentModule;
import core.RequestOptionsFactory;
import coroutines.WorkContext;
import customconfirm.ShippingCallbackFactory;
import customconfirm.ShippingController;
import customcpms.CpmsCallbackFactory;
import customers.LoggerFactory;
import customers.PaymentSheetStateFactory;
import devices.DataSourceFactory;
import elements.ElementsStateFactory;
import embedded.EmbeddedStateFactory;
import externalpm.AdapterDefaults;
import externalpm.PaymentMethodsAdapter;
import flow.FlowStateFactory;
import functions.ValueFunction;
import googlepay.GooglePayLauncherFactory;
import googlepay.GooglePayLauncherFactoryProvider;
import googlepay.NetworkModule;
import googlepay.RepositoryFactory;
import googlepayconfirm.CustomerHelper;
import inject.DoubleCheck;
import inject.InstanceFactory;
import inject.Preconditions;
import inject.Provider;
import inject.SetBuilder;
import intentconfirm.AddressCollector;
import intentconfirm.IntentCallbackFactory;
import intentconfirm.PaymentMethodHandlerFactory;
import intentconfirm.RouterFactory;
import linkcomponent.LinkEventsFactory;
import linkcomponent.LinkFlowComponent;
import linkcomponent.LinkHandlerComponent;
import linkcomponent.LinkScreenFactory;
import linkcomponent.LinkStoreFactory;
import linkcomponent.ScreenFactoryProvider;
import linkconfirm.ConfirmationHandlerFactory;
import linkconfirm.LinkConfirmationHandler;
import linkconfirmation.LinkController;
import linkflow.AddressControllerFactory;
import linkflow.CardWidgetControllerFactory;
import linkflow.LinkAccountCoordinator;
import linkflow.LinkAccountCoordinatorFactory;
import linkflow.LinkArguments;
import linkflow.LinkConfigurationFactory;
import linkflow.UiStateFactory;
import linkhandlers.HandlerExecutorFactory;
import linkhandlers.LinkHandler;
import linkhandlers.LinkHandlerFactory;
import linkinit.LinkInitializerFactory;
import linkinline.InlineDefinitionFactory;
import linkresult.ResultHandlerFactory;
import linkstate.DefaultsFactory;
import linkstate.LinkStateStore;
import linkstate.StateStoreFactory;
import linkui.ControllerFactory;
import linkui.CoordinatorFactory;
import linkui.EventTracker;
import linkui.EventTrackerFactory;
import linkui.LinkCoordinator;
import linkui.LinkSession;
import logging.Logger;
import requests.RequestHandler;
import requests.SessionFactory;
import settings.SheetSettings;
import sheetstate.AddressController;
import sheetstate.PaymentSheetLoader;
import sheetstate.SheetAddressControllerFactory;
import shoppay.ShopPayHandler;
import state.LinkStateFactory;
import state.Presenter;
import state.PresenterFactory;
import state.SelectionStateFactory;
import timing.TimerFactory;
import tracking.AnalyticsService;
import tracking.AnalyticsServiceFactory;

public abstract class PaymentSheetComponent {

    /**
     * Returns a new builder on each call; setApplication, setPublishableKey and
     * setViewModelStoreOwner must all be called before build, or build fails.
     */
    public static SheetViewModelComponent.Builder builder() {
        return new PaymentSheetComponentBuilder();
    }

    /**
     * Collects the three values AppComponentImpl needs; each field stays null until its setter
     * runs.
     */
    public static final class PaymentSheetComponentBuilder implements SheetViewModelComponent.Builder {
        public Application application;
        public androidx.lifecycle.x0_2 lifecycleOwner;
        public String publishableKey;

        public PaymentSheetComponentBuilder() {}

        @Override
        public SheetViewModelComponent build() {
            // Each requirement check fails if its field is still null and names the missing type;
            // because the setters reject null, a null here means that setter was never called.
            Preconditions.checkBuilderRequirement(application, Application.class);
            Preconditions.checkBuilderRequirement(lifecycleOwner, androidx.lifecycle.x0_2.class);
            Preconditions.checkBuilderRequirement(publishableKey, String.class);
            // Every build creates new module instances and a new AppComponentImpl, so two builds
            // share no providers and no DoubleCheck-held instances.
            return new AppComponentImpl(new NetworkModule(), new PaymentModule(), new AnalyticsModule(), new LinkModule(), new ViewModelModule(), application, lifecycleOwner, publishableKey);
        }

        @Override
        public PaymentSheetComponentBuilder setApplication(Application application){
            // checkNotNull rejects null at the setter, so a bad value fails here rather than later
            // at build.
            this.application = (Application) Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public PaymentSheetComponentBuilder setPublishableKey(String publishableKey){
            this.publishableKey = (String) Preconditions.checkNotNull(publishableKey);
            return this;
        }

        @Override
        public PaymentSheetComponentBuilder setViewModelStoreOwner(androidx.lifecycle.x0_2 viewModelStoreOwner){
            // The owner passed to setViewModelStoreOwner is stored in the field named
            // lifecycleOwner.
            this.lifecycleOwner = (androidx.lifecycle.x0_2) Preconditions.checkNotNull(viewModelStoreOwner);
            return this;
        }
    }

    /**
     * Root component: holds every app-wide Provider as a field, filled once by the constructor,
     * plus create-methods that assemble unscoped objects on demand. Subcomponents read these
     * fields directly, so a field must be assigned before any subcomponent that uses it is built.
     */
    public static final class AppComponentImpl implements SheetViewModelComponent {
        public Provider applicationProvider;
        public Provider workContextProvider;
        public Provider uiContextProvider;
        public Provider requestOptionsProvider;
        public Provider connectionProvider;
        public Provider sessionProvider;
        public Provider dataSourceProvider;
        public Provider ioContextProvider;
        public Provider analyticsProvider;
        public Provider requestHeadersProvider;
        public Provider loggerProvider;
        public Provider errorReporterProvider;
        public Provider publishableKeyProvider;
        public Provider defaultProvider;
        public Provider cardScannerProvider;
        public Provider paymentAnalyticsEventProvider;
        public Provider eventReporterProvider;
        public Provider sheetStoreProvider;
        public Provider requestFactoryProvider;
        public Provider stripeApiRepositoryProvider;
        public Provider paymentSheetStateProvider;
        public Provider paymentMethodCreatorProvider;
        public Provider statePickerProvider;
        public Provider linkControllerProvider;
        public Provider componentProvider;
        public Provider selectionStateProvider;
        public Provider linkComponentProvider;
        public Provider linkAccountCoordinatorProvider;
        public Provider linkStateProvider;
        public Provider analyticsRequestExecutorProvider;
        public Provider coreSettingProvider;
        public Provider paymentSheetProvider;
        public Provider flowStateProvider;
        public Provider viewModelFlowProvider;
        public Provider eventTrackerProvider;
        public Provider elementsStateProvider;
        public Provider sheetSettingsProvider;
        public Provider presenterProvider;
        public Provider addressControllerProvider;
        public Provider clockProvider;
        public Provider linkComponentBuilderProvider;
        public Provider linkConfigurationProvider;
        public Provider uiStateProvider;
        public Provider cardWidgetControllerProvider;
        public Provider addressControllerFactoryProvider;
        public Provider lifecycleOwnerProvider;
        public Provider linkSessionProvider;
        /**
         * The field initializer sets self before the constructor body runs, so the anonymous
         * providers created during init can already pass it to subcomponent builders.
         */
        public final AppComponentImpl self = this;
        /**
         * The raw inputs are kept next to their InstanceFactory providers because the
         * create-methods and ViewModelComponent read them directly.
         */
        public final Application application;
        public final androidx.lifecycle.x0_2 lifecycleOwner;
        public final String publishableKey;

        public AppComponentImpl(NetworkModule networkModule, PaymentModule paymentModule, AnalyticsModule analyticsModule, LinkModule linkModule, ViewModelModule viewModelModule, Application applicationParam, androidx.lifecycle.x0_2 lifecycleOwnerParam, String publishableKeyParam) {
            application = applicationParam;
            lifecycleOwner = lifecycleOwnerParam;
            publishableKey = publishableKeyParam;
            // initPaymentMethods must run first: initPaymentSheet passes fields it assigns, such
            // as componentProvider, paymentSheetStateProvider and connectionProvider, to later
            // factories, and a field read before its assignment would be captured as null.
            initPaymentMethods(networkModule, paymentModule, analyticsModule, linkModule, viewModelModule, applicationParam, lifecycleOwnerParam, publishableKeyParam);
            initPaymentSheet(networkModule, paymentModule, analyticsModule, linkModule, viewModelModule, applicationParam, lifecycleOwnerParam, publishableKeyParam);
        }

        /**
         * Builds a new RequestHandler on each call, taking its Logger from requestOptionsProvider
         * and its WorkContext from connectionProvider; both are DoubleCheck-held, so every handler
         * shares those two instances.
         */
        public final RequestHandler createRequestHandler() {
            return new RequestHandler((Logger) requestOptionsProvider.get(), (WorkContext) connectionProvider.get());
        }

        /**
         * Each call builds a new EventRepository with its own RequestHandler; the header Set comes
         * from the DoubleCheck-held requestHeadersProvider and so is shared.
         */
        public final EventRepository createStripeRepository() {
            return new EventRepository(application, (Set) requestHeadersProvider.get(), createRequestHandler());
        }

        /**
         * First init pass: assigns the core providers (work, UI and io contexts, request options,
         * connection, session, analytics, headers, logger, key), then the payment method, state
         * and component providers built from them. Each create call receives the current field
         * values, so every line must come after the lines that assign the providers it passes.
         */
        public final void initPaymentMethods(NetworkModule networkModule, PaymentModule paymentModule, AnalyticsModule analyticsModule, LinkModule linkModule, ViewModelModule viewModelModule, Application applicationParam, androidx.lifecycle.x0_2 lifecycleOwnerParam, String publishableKeyParam) {
            // InstanceFactory wraps the given Application so it can be passed wherever a Provider
            // is expected; each get returns that same object.
            applicationProvider = InstanceFactory.create(applicationParam);
            workContextProvider = DoubleCheck.provider(WorkContextFactory.create());
            uiContextProvider = DoubleCheck.provider(UiContextFactory.create());
            // RequestOptionsFactory.create receives uiContextProvider's value at this moment; if
            // that line sat below this one, the factory would hold null from then on, because Java
            // passes the field's value, not the field.
            requestOptionsProvider = DoubleCheck.provider(RequestOptionsFactory.create(analyticsModule, uiContextProvider));
            connectionProvider = DoubleCheck.provider(ConnectionFactory.create(paymentModule));
            // Left unwrapped, unlike the DoubleCheck providers around it, so this component does
            // not hold the session as a single instance.
            sessionProvider = SessionFactory.create(requestOptionsProvider, connectionProvider);
            dataSourceProvider = DataSourceFactory.create(applicationProvider, connectionProvider, requestOptionsProvider);
            ioContextProvider = IoContextFactory.create(applicationProvider);
            // The ioContext provider is the input here; on each get, the ValueFunction comes from
            // CommonModule, the same path createAnalyticsRequestFactory takes directly.
            analyticsProvider = AnalyticsRequestFactory.create(ioContextProvider);
            requestHeadersProvider = DoubleCheck.provider(RequestHeadersFactory.create());
            loggerProvider = LoggerFactory.create(applicationProvider, analyticsProvider, requestHeadersProvider);
            errorReporterProvider = DoubleCheck.provider(ErrorReporterFactory.create());
            // The same key provider later feeds the default value, the Link configuration, the
            // address controller factory and the four callback factories in
            // ViewModelComponent.initialize.
            publishableKeyProvider = InstanceFactory.create(publishableKeyParam);
            defaultProvider = DefaultValueFactory.create(publishableKeyProvider);
            cardScannerProvider = CardScannerFactory.create(applicationProvider);
            paymentAnalyticsEventProvider = com.stripe.android.paymentsheet.analytics.b_2.a(applicationProvider, workContextProvider, sessionProvider, dataSourceProvider, loggerProvider, errorReporterProvider, defaultProvider, connectionProvider, TimerFactory.create(), cardScannerProvider);
            // Consumers use this wrapped field, so FlowStateFactory, PresenterFactory and
            // getPaymentSheetComponent share one EventReporter instance.
            eventReporterProvider = DoubleCheck.provider(paymentAnalyticsEventProvider);
            sheetStoreProvider = DoubleCheck.provider(SheetStoreFactory.create(applicationProvider, connectionProvider));
            // One AnalyticsServiceFactory object serves twice: as requestFactoryProvider, read by
            // many later factories and subcomponents, and as RepositoryFactory's last argument, so
            // both receive the same unwrapped factory.
            AnalyticsServiceFactory analyticsServiceFactory = AnalyticsServiceFactory.create(sessionProvider, loggerProvider);
            requestFactoryProvider = analyticsServiceFactory;
            stripeApiRepositoryProvider = RepositoryFactory.create(networkModule, applicationProvider, requestOptionsProvider, analyticsServiceFactory);
            // Takes seven providers, all assigned above; it is unwrapped and feeds the Link
            // controller, component, view-model, UI-state and Link initializer factories.
            paymentSheetStateProvider = PaymentSheetStateFactory.create(applicationProvider, analyticsProvider, connectionProvider, requestHeadersProvider, loggerProvider, sessionProvider, requestOptionsProvider);
            paymentMethodCreatorProvider = PaymentMethodCreatorFactory.create(linkModule);
            StatePickerFactory statePickerFactory = StatePickerFactory.create(applicationProvider);
            statePickerProvider = statePickerFactory;
            linkControllerProvider = LinkControllerFactory.create(paymentSheetStateProvider, ioContextProvider, connectionProvider, paymentMethodCreatorProvider, statePickerFactory);
            // DoubleCheck-held, so SelectionStateFactory, PresenterFactory and
            // getPaymentSheetComponent all see one component instance.
            componentProvider = DoubleCheck.provider(ComponentFactory.create(paymentSheetStateProvider, ioContextProvider, requestOptionsProvider, requestFactoryProvider, connectionProvider, requestHeadersProvider));
        }

        /**
         * Second init pass: builds the Link, view-model, flow, presenter, address and session
         * providers on top of the first pass's fields. Its two anonymous providers create a new
         * subcomponent builder on each get, not at init time.
         */
        public final void initPaymentSheet(NetworkModule networkModule, PaymentModule paymentModule, AnalyticsModule analyticsModule, LinkModule linkModule, ViewModelModule viewModelModule, Application applicationParam, androidx.lifecycle.x0_2 lifecycleOwnerParam, String publishableKeyParam) {
            selectionStateProvider = SelectionStateFactory.create(componentProvider);
            // Each get returns a new FlowControllerComponentBuilder bound to this component; the
            // caller must set LinkArguments before build.
            linkComponentProvider = new Provider() {
                @Override
                public LinkFlowComponent.Builder get() {
                    return new FlowControllerComponentBuilder(self);
                }
            };
            // The coordinator factory receives the builder provider itself; linkStateProvider,
            // SheetAddressControllerFactory and createCardWidgetController all read this one held
            // coordinator.
            linkAccountCoordinatorProvider = DoubleCheck.provider(LinkAccountCoordinatorFactory.create(linkComponentProvider));
            linkStateProvider = LinkStateFactory.create(linkAccountCoordinatorProvider);
            // Both analyticsProvider and this executor provider start from ioContextProvider;
            // PaymentSheetViewModelFactory and LinkInitializerFactory each receive both of them.
            analyticsRequestExecutorProvider = AnalyticsRequestExecutorFactory.create(ioContextProvider);
            coreSettingProvider = DoubleCheck.provider(CoreSettingFactory.create(analyticsModule));
            // The typed local lets one PaymentSheetViewModelFactory object serve as
            // paymentSheetProvider and as FlowStateFactory's second argument.
            PaymentSheetViewModelFactory paymentSheetViewModelFactory = PaymentSheetViewModelFactory.create(viewModelModule, applicationProvider, analyticsProvider, analyticsRequestExecutorProvider, paymentSheetStateProvider, connectionProvider, requestOptionsProvider, coreSettingProvider, requestFactoryProvider);
            paymentSheetProvider = paymentSheetViewModelFactory;
            // The flow state feeds ViewModelFlowFactory, which is in turn handed to the presenter,
            // so the presenter depends on this whole chain.
            flowStateProvider = FlowStateFactory.create(eventReporterProvider, paymentSheetViewModelFactory, connectionProvider, selectionStateProvider, linkAccountCoordinatorProvider, workContextProvider, requestOptionsProvider);
            viewModelFlowProvider = ViewModelFlowFactory.create(viewModelModule, flowStateProvider);
            eventTrackerProvider = DoubleCheck.provider(EventTrackerFactory.create(applicationProvider));
            elementsStateProvider = ElementsStateFactory.create(requestFactoryProvider);
            sheetSettingsProvider = DoubleCheck.provider(SheetSettingsFactory.create());
            // The presenter takes seventeen inputs, two of them from inline create calls rather
            // than fields; being DoubleCheck-held, there is one presenter per AppComponentImpl,
            // which getPaymentSheetComponent reads.
            presenterProvider = DoubleCheck.provider(PresenterFactory.create(sheetStoreProvider, stripeApiRepositoryProvider, linkControllerProvider, componentProvider, EmbeddedStateFactory.create(), requestOptionsProvider, eventReporterProvider, requestFactoryProvider, connectionProvider, selectionStateProvider, linkStateProvider, viewModelFlowProvider, eventTrackerProvider, DefaultsFactory.create(), elementsStateProvider, cardScannerProvider, sheetSettingsProvider));
            addressControllerProvider = DoubleCheck.provider(SheetAddressControllerFactory.create(linkAccountCoordinatorProvider));
            // createAddressCollector casts this provider's value to Boolean, so ClockFlagFactory
            // must supply a Boolean or that cast fails.
            clockProvider = DoubleCheck.provider(ClockFlagFactory.create());
            // Each get returns a new LinkSubcomponentBuilder for this component;
            // AddressControllerFactory is the only factory given this provider.
            linkComponentBuilderProvider = new Provider() {
                @Override
                public LinkHandlerComponent.Builder get() {
                    return new LinkSubcomponentBuilder(self);
                }
            };
            linkConfigurationProvider = LinkConfigurationFactory.create(publishableKeyProvider);
            // Typed locals again let each factory object fill its field and also be passed
            // straight on: uiStateFactory goes into CardWidgetControllerFactory, and that factory
            // goes into AddressControllerFactory.
            UiStateFactory uiStateFactory = UiStateFactory.create(paymentSheetStateProvider, requestFactoryProvider);
            uiStateProvider = uiStateFactory;
            CardWidgetControllerFactory cardWidgetControllerFactory = CardWidgetControllerFactory.create(linkConfigurationProvider, uiStateFactory, DefaultsFactory.create());
            cardWidgetControllerProvider = cardWidgetControllerFactory;
            addressControllerFactoryProvider = DoubleCheck.provider(AddressControllerFactory.create(linkComponentBuilderProvider, publishableKeyProvider, cardWidgetControllerFactory, eventTrackerProvider));
            // Only LinkSessionFactory reads lifecycleOwnerProvider; other code uses the
            // lifecycleOwner field directly.
            lifecycleOwnerProvider = InstanceFactory.create(lifecycleOwnerParam);
            linkSessionProvider = DoubleCheck.provider(LinkSessionFactory.create(lifecycleOwnerProvider));
        }

        /**
         * Calls the static provision directly instead of going through analyticsProvider, so the
         * module is asked again on each call, always with the same ioContextProvider.
         */
        public final ValueFunction createAnalyticsRequestFactory() {
            return AnalyticsRequestFactory.provideAnalyticsRequest(ioContextProvider);
        }

        public final ValueFunction createAnalyticsRequestExecutor() {
            return AnalyticsRequestExecutorFactory.provideAnalyticsRequestExecutor(ioContextProvider);
        }

        /**
         * Each call builds a new PaymentAnalyticsRequestFactory from a newly requested analytics
         * ValueFunction and the shared header Set.
         */
        public final PaymentAnalyticsRequestFactory createPaymentAnalyticsRequestFactory() {
            return new PaymentAnalyticsRequestFactory(application, createAnalyticsRequestFactory(), (Set) requestHeadersProvider.get());
        }

        /**
         * Chains two create-methods, so each AnalyticsService gets its own RequestHandler and
         * request factory; getPaymentSheetComponent, createCpmsHandler, createAddressController,
         * createAddressCollector and createShippingController each call this separately.
         */
        public final AnalyticsService createStripeAnalyticsService() {
            return new AnalyticsService(createRequestHandler(), createPaymentAnalyticsRequestFactory());
        }

        public final CardInfoRepository createCardInfoRepository() {
            return new CardInfoRepository(application);
        }

        /**
         * Gathers seven inputs, three built by create-methods;
         * createPaymentAnalyticsRequestFactory calls createAnalyticsRequestFactory again, so one
         * call here asks the module for an analytics request ValueFunction twice and builds one
         * RequestHandler.
         */
        public final com.stripe.android.networking.a_2 createStripeApiRepository() {
            return new com.stripe.android.networking.a_2(application, createAnalyticsRequestFactory(), (WorkContext) connectionProvider.get(), (Set) requestHeadersProvider.get(), createPaymentAnalyticsRequestFactory(), createRequestHandler(),
                    (Logger) requestOptionsProvider.get());
        }

        /**
         * Each call returns a new ViewModelComponentBuilder tied to this component; setModule must
         * be called before build.
         */
        @Override
        public ViewModelSubcomponent.Builder getSheetComponentBuilder() {
            return new ViewModelComponentBuilder(self);
        }
    }

    /**
     * Link handler subcomponent built by LinkSubcomponentBuilder: its executor and handler
     * providers are DoubleCheck-wrapped per instance, so each build yields a separate handler
     * chain, while the app providers it reads stay shared.
     */
    public static final class LinkSubcomponentImpl implements LinkHandlerComponent {
        public Provider paymentHandlerFactory;
        public Provider paymentHandlerProvider;
        public Provider handlerFactory;
        public Provider handlerProvider;
        public final LinkSubcomponentImpl self = this;
        public final AppComponentImpl appComponent;

        public LinkSubcomponentImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
            initialize();
        }

        private void initialize() {
            // Reads six app providers at construction, so it must not be built before
            // initPaymentMethods has assigned them.
            paymentHandlerFactory = HandlerExecutorFactory.create(appComponent.sessionProvider, appComponent.loggerProvider, appComponent.requestFactoryProvider,
                    appComponent.connectionProvider, appComponent.requestOptionsProvider, appComponent.errorReporterProvider);
            paymentHandlerProvider = DoubleCheck.provider(paymentHandlerFactory);
            // The handler factory is given the held executor provider, not the raw factory, so it
            // sees the single executor of this subcomponent.
            handlerFactory = LinkHandlerFactory.create(paymentHandlerProvider);
            handlerProvider = DoubleCheck.provider(handlerFactory);
        }

        @Override
        public LinkHandler getHandler() {
            return (LinkHandler) handlerProvider.get();
        }
    }

    /**
     * Link flow subcomponent, one per LinkArguments: it builds its own initializer, executor,
     * coordinator, state store, controller, confirmation handler and screen factory providers on
     * top of the app component, and its getters expose them. All of these are DoubleCheck-wrapped
     * except the state picker and the screen factory provider.
     */
    public static final class FlowControllerComponentImpl extends LinkFlowComponent {
        public Provider argumentsProvider;
        public Provider linkEventsProvider;
        public Provider linkInitializerFactory;
        public Provider paymentSheetInitializerProvider;
        public Provider paymentHandlerFactory;
        public Provider paymentHandlerExecutorProvider;
        public Provider coordinatorFactory;
        public Provider coordinatorProvider;
        public Provider presenterFactory;
        public Provider presenterProvider;
        public Provider linkStoreProvider;
        public Provider statePickerProvider;
        public Provider linkControllerFactory;
        public Provider linkControllerProvider;
        public Provider confirmationHandlerFactory;
        public Provider confirmationHandlerProvider;
        public ResultHandlerFactory resultHandlerFactory;
        public Provider tempPaymentResultHandlerProvider;
        public final FlowControllerComponentImpl self = this;
        public final AppComponentImpl appComponent;
        public final LinkArguments arguments;

        public FlowControllerComponentImpl(AppComponentImpl appComponent, LinkArguments arguments) {
            this.appComponent = appComponent;
            this.arguments = arguments;
            initialize(arguments);
        }

        private void initialize(LinkArguments arguments) {
            // As a provider, the arguments reach CoordinatorFactory, StateStoreFactory,
            // ConfirmationHandlerFactory and ResultHandlerFactory, which all read the same
            // LinkArguments.
            argumentsProvider = InstanceFactory.create(arguments);
            linkEventsProvider = DoubleCheck.provider(LinkEventsFactory.create(appComponent.requestOptionsProvider, appComponent.connectionProvider));
            // Takes nearly the inputs of PaymentSheetViewModelFactory, but with no module and with
            // this subcomponent's linkEventsProvider instead of requestOptionsProvider.
            linkInitializerFactory = LinkInitializerFactory.create(appComponent.applicationProvider, appComponent.analyticsProvider, appComponent.analyticsRequestExecutorProvider,
                    appComponent.paymentSheetStateProvider, linkEventsProvider, appComponent.connectionProvider, appComponent.coreSettingProvider, appComponent.requestFactoryProvider);
            paymentSheetInitializerProvider = DoubleCheck.provider(linkInitializerFactory);
            // A separate executor chain from the Link handler subcomponents: each
            // FlowControllerComponentImpl holds its own executor, which its coordinator and result
            // handler share.
            paymentHandlerFactory = HandlerExecutorFactory.create(appComponent.sessionProvider, appComponent.loggerProvider, appComponent.requestFactoryProvider,
                    appComponent.connectionProvider, appComponent.requestOptionsProvider, appComponent.errorReporterProvider);
            paymentHandlerExecutorProvider = DoubleCheck.provider(paymentHandlerFactory);
            // linkSessionProvider is DoubleCheck-held at app level, so every flow subcomponent's
            // coordinator receives the same session.
            coordinatorFactory = CoordinatorFactory.create(appComponent.linkSessionProvider, argumentsProvider, paymentSheetInitializerProvider,
                    paymentHandlerExecutorProvider, appComponent.requestFactoryProvider);
            coordinatorProvider = DoubleCheck.provider(coordinatorFactory);
            // Named presenterFactory and presenterProvider but built from StateStoreFactory;
            // getStateStore returns this held value as a LinkStateStore.
            presenterFactory = StateStoreFactory.create(argumentsProvider);
            presenterProvider = DoubleCheck.provider(presenterFactory);
            linkStoreProvider = DoubleCheck.provider(LinkStoreFactory.create(appComponent.applicationProvider));
            // A second StatePickerFactory, separate from the app-level statePickerProvider, built
            // from the same application provider and left unwrapped.
            statePickerProvider = StatePickerFactory.create(appComponent.applicationProvider);
            linkControllerFactory = ControllerFactory.create(presenterProvider, coordinatorProvider, linkStoreProvider, appComponent.requestFactoryProvider, statePickerProvider);
            linkControllerProvider = DoubleCheck.provider(linkControllerFactory);
            // Depends on the held state store, controller, link store and coordinator, so it must
            // follow the lines assigning all four.
            confirmationHandlerFactory = ConfirmationHandlerFactory.create(presenterProvider, linkControllerProvider, linkStoreProvider, coordinatorProvider,
                    argumentsProvider, appComponent.requestFactoryProvider, appComponent.connectionProvider);
            confirmationHandlerProvider = DoubleCheck.provider(confirmationHandlerFactory);
            // The concrete ResultHandlerFactory goes straight to ScreenFactoryProvider.create;
            // unlike the coordinator, the resulting provider is not DoubleCheck-held.
            resultHandlerFactory = ResultHandlerFactory.create(argumentsProvider, coordinatorProvider, paymentHandlerExecutorProvider, appComponent.requestOptionsProvider);
            tempPaymentResultHandlerProvider = ScreenFactoryProvider.create(resultHandlerFactory);
        }

        @Override
        public LinkArguments getArguments() {
            return arguments;
        }

        @Override
        public LinkScreenFactory getScreenFactory() {
            return (LinkScreenFactory) tempPaymentResultHandlerProvider.get();
        }

        @Override
        public LinkCoordinator getCoordinator() {
            return (LinkCoordinator) coordinatorProvider.get();
        }

        @Override
        public LinkConfirmationHandler getConfirmationHandler() {
            return (LinkConfirmationHandler) confirmationHandlerProvider.get();
        }

        @Override
        public LinkStateStore getStateStore() {
            return (LinkStateStore) presenterProvider.get();
        }
    }

    /**
     * Per-view-model subcomponent: initialize builds the callback, launcher and Google Pay
     * providers from the publishable key and app providers, and the create-methods assemble the
     * confirmation registry and the final sheet object from newly built parts on each call.
     */
    public static final class ViewModelComponent implements ViewModelSubcomponent {
        public Provider intentCallbackProvider;
        public Provider paymentMethodHandlerProvider;
        public com.stripe.android.payments.paymentlauncher.j_2 paymentLauncherFactory;
        public Provider paymentLauncherProvider;
        public Provider shippingCallbackProvider;
        public Provider cpmsCallbackProvider;
        public com.stripe.android.googlepaylauncher.m_2 googlePayLauncherFactory;
        public Provider googlePayLauncherProvider;
        public final ViewModelComponent self = this;
        public final AppComponentImpl appComponent;
        public final ViewModelArgumentsModule viewModelModule;

        public ViewModelComponent(AppComponentImpl appComponent, ViewModelArgumentsModule viewModelModule) {
            this.appComponent = appComponent;
            this.viewModelModule = viewModelModule;
            initialize(viewModelModule);
        }

        @Override
        public com.stripe.android.paymentsheet.h_2 getPaymentSheetComponent() {
            // Each call builds a new object; its arguments come from the module, from held
            // app-level providers (event reporter, presenter, component, address controller, sheet
            // settings) and from freshly built parts, including a confirmation factory whose
            // registry holds all eight definitions from createLauncherSet.
            return new com.stripe.android.paymentsheet.h_2(ArgumentsFactory.provideArguments(viewModelModule), (EventReporter) appComponent.eventReporterProvider.get(),
                    (Presenter) appComponent.presenterProvider.get(), (com.stripe.android.paymentsheet.repositories.b_2) appComponent.componentProvider.get(), createPaymentSheetLoader(),
                    (Logger) appComponent.requestOptionsProvider.get(), (WorkContext) appComponent.connectionProvider.get(), appComponent.lifecycleOwner,
                    (AddressController) appComponent.addressControllerProvider.get(), createAddressController(), appComponent.createStripeRepository(),
                    appComponent.createStripeAnalyticsService(), (SheetSettings) appComponent.sheetSettingsProvider.get(), EventLoggerFactory.provideLoggerFactory());
        }

        public final PaymentMethodsAdapter createPaymentMethodsAdapter() {
            return new PaymentMethodsAdapter(AdapterDefaults.create());
        }

        public final ConfirmationRegistry createConfirmationRegistry() {
            // Builds the launcher set first, so every call constructs all eight definitions anew
            // before RegistryFactory takes them.
            return RegistryFactory.provideRegistry(createLauncherSet());
        }

        public final com.stripe.android.paymentelement.confirmation.cpms.a_2 createCpmsHandler() {
            // The cpms handler receives cpmsCallbackProvider itself, not its value, plus the raw
            // publishable key and a new analytics service.
            return new com.stripe.android.paymentelement.confirmation.cpms.a_2(appComponent.publishableKey, cpmsCallbackProvider, appComponent.createStripeAnalyticsService());
        }

        /**
         * Builds a ConfirmationHandler.Factory from a new registry, the lifecycleOwner value, a
         * new analytics service and the shared WorkContext; getPaymentSheetComponent is its
         * caller.
         */
        public final ConfirmationHandler.Factory createAddressController() {
            return new ConfirmationHandler.Factory(createConfirmationRegistry(), appComponent.lifecycleOwner, appComponent.createStripeAnalyticsService(),
                    (WorkContext) appComponent.connectionProvider.get());
        }

        /**
         * Takes seven inputs: a new API repository and analytics service, the two callback
         * providers themselves, the Boolean from clockProvider, and newly requested analytics
         * request and executor ValueFunctions.
         */
        public final AddressCollector createAddressCollector() {
            return new AddressCollector(appComponent.createStripeApiRepository(), appComponent.createStripeAnalyticsService(),
                    intentCallbackProvider, paymentMethodHandlerProvider,
                    (Boolean) appComponent.clockProvider.get(), appComponent.createAnalyticsRequestFactory(), appComponent.createAnalyticsRequestExecutor());
        }

        public final ShippingController createShippingController() {
            return new ShippingController(appComponent.publishableKey, shippingCallbackProvider, appComponent.createStripeAnalyticsService());
        }

        public final CustomerHelper createCustomerHelper() {
            // Reads the Google Pay launcher factory from the unwrapped provider set up in
            // initialize and pairs it with a new CardInfoRepository.
            return new CustomerHelper((GooglePayLauncherFactory) googlePayLauncherProvider.get(), appComponent.createCardInfoRepository());
        }

        /**
         * Called once from the constructor; the create-methods read these fields, so none of them
         * may run before it finishes.
         */
        public final void initialize(ViewModelArgumentsModule viewModelModule) {
            intentCallbackProvider = IntentCallbackFactory.create(appComponent.publishableKeyProvider);
            paymentMethodHandlerProvider = PaymentMethodHandlerFactory.create(appComponent.publishableKeyProvider);
            // paymentLauncherFactory is kept in its own field and also wrapped into
            // paymentLauncherProvider, which createPaymentSheetRouter reads.
            paymentLauncherFactory = com.stripe.android.payments.paymentlauncher.j_2.a(appComponent.uiContextProvider, appComponent.requestHeadersProvider);
            paymentLauncherProvider = com.stripe.android.payments.paymentlauncher.i_2.b(paymentLauncherFactory);
            shippingCallbackProvider = ShippingCallbackFactory.create(appComponent.publishableKeyProvider);
            cpmsCallbackProvider = CpmsCallbackFactory.create(appComponent.publishableKeyProvider);
            googlePayLauncherFactory = com.stripe.android.googlepaylauncher.m_2.a(appComponent.applicationProvider, appComponent.stripeApiRepositoryProvider,
                    appComponent.loggerProvider, appComponent.sessionProvider);
            googlePayLauncherProvider = GooglePayLauncherFactoryProvider.create(googlePayLauncherFactory);
        }

        public final LinkController createLinkController() {
            // Combines three held app-level values, the address controller factory, the event
            // tracker and the Link session, so every LinkController built here shares them.
            return new LinkController((com.stripe.android.link.g_2) appComponent.addressControllerFactoryProvider.get(), (EventTracker) appComponent.eventTrackerProvider.get(),
                    (LinkSession) appComponent.linkSessionProvider.get());
        }

        public final PaymentSheetLoader createPaymentSheetLoader() {
            // The loader is requested from SheetStateFactory on every call, using the module, the
            // Application and the shared WorkContext.
            return SheetStateFactory.provideSheetState(viewModelModule, appComponent.application, (WorkContext) appComponent.connectionProvider.get());
        }

        public final ConfirmationDefinition createPaymentSheetRouter() {
            // The router combines a new AddressCollector, the launcher from
            // paymentLauncherProvider, the module's launcher setting and the io context provider
            // itself.
            return RouterFactory.provideRouter(createAddressCollector(), (com.stripe.android.payments.paymentlauncher.h_2) paymentLauncherProvider.get(),
                    viewModelModule.getLauncherSetting(), appComponent.ioContextProvider);
        }

        public final ConfirmationDefinition createCardWidgetController() {
            // Passes a new ViewModelLinkComponentBuilder bound to both components; each of its
            // builds creates a LinkComponentImpl that holds this view-model subcomponent.
            return InlineDefinitionFactory.provideDefinition((EventTracker) appComponent.eventTrackerProvider.get(),
                    (LinkAccountCoordinator) appComponent.linkAccountCoordinatorProvider.get(), new ViewModelLinkComponentBuilder(appComponent, self));
        }

        public final Set createLauncherSet() {
            // The builder is sized for the eight definitions added, and each add runs a
            // create-method, so every call rebuilds all of them, including three new analytics
            // services through the router, shipping and cpms paths.
            return SetBuilder.newSetBuilder(8)
                .add(createPaymentSheetRouter())
                .add(createCardWidgetController())
                .add(createPaymentMethodsAdapter())
                .add(createShippingController())
                .add(createCpmsHandler())
                .add(createCustomerHelper())
                .add(createLinkController())
                .add(createShopPayHandler())
                .build();
        }

        public final ShopPayActivityContract createShopPayContract() {
            return new ShopPayActivityContract(appComponent.publishableKey);
        }

        /**
         * Wraps a new ShopPayActivityContract, built from the raw publishable key, on each call.
         */
        public final ShopPayHandler createShopPayHandler() {
            return new ShopPayHandler(createShopPayContract());
        }
    }

    /**
     * The same handler chain as LinkSubcomponentImpl, but built through
     * ViewModelLinkComponentBuilder and also holding the ViewModelComponent it came from; each
     * instance gets its own DoubleCheck-held executor and handler.
     */
    public static final class LinkComponentImpl implements LinkHandlerComponent {
        public Provider paymentHandlerFactory;
        public Provider paymentHandlerProvider;
        public Provider handlerFactory;
        public Provider handlerProvider;
        public final LinkComponentImpl self = this;
        public final AppComponentImpl appComponent;
        public final ViewModelComponent viewModelComponent;

        public LinkComponentImpl(AppComponentImpl appComponent, ViewModelComponent viewModelComponent) {
            this.appComponent = appComponent;
            this.viewModelComponent = viewModelComponent;
            initialize();
        }

        private void initialize() {
            paymentHandlerFactory = HandlerExecutorFactory.create(appComponent.sessionProvider, appComponent.loggerProvider, appComponent.requestFactoryProvider,
                    appComponent.connectionProvider, appComponent.requestOptionsProvider, appComponent.errorReporterProvider);
            paymentHandlerProvider = DoubleCheck.provider(paymentHandlerFactory);
            handlerFactory = LinkHandlerFactory.create(paymentHandlerProvider);
            handlerProvider = DoubleCheck.provider(handlerFactory);
        }

        @Override
        public LinkHandler getHandler() {
            return (LinkHandler) handlerProvider.get();
        }
    }

    /**
     * Builds one new LinkSubcomponentImpl per build call for the stored app component; no further
     * inputs are needed.
     */
    public static final class LinkSubcomponentBuilder implements LinkHandlerComponent.Builder {
        public final AppComponentImpl parentComponent;

        public LinkSubcomponentBuilder(AppComponentImpl appComponent) {
            this.parentComponent = appComponent;
        }

        @Override
        public LinkHandlerComponent build() {
            return new LinkSubcomponentImpl(parentComponent);
        }
    }

    public static final class FlowControllerComponentBuilder implements LinkFlowComponent.Builder {
        public LinkArguments arguments;
        public final AppComponentImpl appComponent;

        public FlowControllerComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FlowControllerComponentBuilder setArguments(LinkArguments arguments){
            this.arguments = (LinkArguments) Preconditions.checkNotNull(arguments);
            return this;
        }

        @Override
        public LinkFlowComponent build() {
            Preconditions.checkBuilderRequirement(arguments, LinkArguments.class);
            // Each build makes a new flow subcomponent, so two builds with the same arguments
            // still get separate coordinators and state stores.
            return new FlowControllerComponentImpl(appComponent, arguments);
        }
    }

    /**
     * Handed out by createCardWidgetController; each build creates a new LinkComponentImpl for the
     * pair of components it was given.
     */
    public static final class ViewModelLinkComponentBuilder implements LinkHandlerComponent.Builder {
        public final AppComponentImpl appComponent;
        public final ViewModelComponent viewModelComponent;

        public ViewModelLinkComponentBuilder(AppComponentImpl appComponent, ViewModelComponent viewModelComponent) {
            this.appComponent = appComponent;
            this.viewModelComponent = viewModelComponent;
        }

        @Override
        public LinkHandlerComponent build() {
            return new LinkComponentImpl(appComponent, viewModelComponent);
        }
    }

    /**
     * Obtained from getSheetComponentBuilder; calling setModule and then build yields a
     * ViewModelComponent, and build fails if no module was set.
     */
    public static final class ViewModelComponentBuilder implements ViewModelSubcomponent.Builder {
        public ViewModelArgumentsModule viewModelModule;
        public final AppComponentImpl parentComponent;

        public ViewModelComponentBuilder(AppComponentImpl appComponent) {
            parentComponent = appComponent;
        }

        @Override
        public ViewModelComponentBuilder setModule(ViewModelArgumentsModule module){
            viewModelModule = (ViewModelArgumentsModule) Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ViewModelSubcomponent build() {
            Preconditions.checkBuilderRequirement(viewModelModule, ViewModelArgumentsModule.class);
            return new ViewModelComponent(parentComponent, viewModelModule);
        }
    }
}
