/*
 * Builds the autocomplete object graph. builder() returns a factory whose createComponent checks
 * the Application and args, then creates an AutocompleteComponentImpl with new CommonModule and
 * BaseModule instances. Its initialize links providers from the application and args through data
 * source, repository, network, validator, controller and presenter, and getViewModel assembles a
 * new h_2 from those providers on each call.
 */
package app.di;

import android.app.Application;

import com.stripe.android.paymentsheet.addresselement.AutocompleteContract;

public abstract class GeneratedAutocompleteComponents {

    public static final class AutocompleteComponentImpl implements AutocompleteComponent {
        private final Application application;
        private app.serialization.Provider clientProvider;
        private app.serialization.Provider apiProvider;
        private app.serialization.Provider countryCodesProvider;
        private app.serialization.Provider retrofitProvider;
        private app.serialization.Provider validatorProvider;
        private app.serialization.Provider controllerProvider;
        private app.serialization.Provider presenterProvider;
        private final AutocompleteComponentImpl self;

        /**
         * The provider fields stay null until initialize, the last constructor step, fills them
         * in.
         */
        private AutocompleteComponentImpl(core.CommonModule commonModule, core.BaseModule baseModule, Application application, AutocompleteContract.a_2 args) {
            this.self = this;
            this.application = application;
            initialize(commonModule, baseModule, application, args);
        }

        private app.serialization.Provider applicationProvider;
        private app.serialization.Provider dataSourceProvider;
        private app.serialization.Provider repositoryProvider;
        private app.serialization.Provider configProvider;
        private app.serialization.Provider interactorProvider;

        @Override
        public com.stripe.android.paymentsheet.addresselement.h_2 getViewModel() {
            // Every call creates a new h_2; the interactor provider's value is cast to the h_2.c_2
            // config type, so InteractorFactory has to yield that type.
            return new com.stripe.android.paymentsheet.addresselement.h_2((repository.Repository) this.repositoryProvider.get(), (com.stripe.android.paymentsheet.addresselement.h_2.c_2) this.interactorProvider.get(), (presentation.Presenter) this.presenterProvider.get(), this.application);
        }

        /**
         * Providers are assigned in dependency order because each factory receives the field's
         * value at call time: dataSourceProvider and configProvider must exist before
         * repositoryProvider, and networkProvider and retrofitProvider before clientProvider.
         */
        private void initialize(core.CommonModule commonModule, core.BaseModule baseModule, Application application, AutocompleteContract.a_2 args) {
            this.applicationProvider = app.serialization.InstanceProvider.of(application);
            this.dataSourceProvider = app.serialization.CachedProvider.of(DataSourceFactory.create(this.applicationProvider));
            this.configProvider = app.serialization.InstanceProvider.of(args);
            this.repositoryProvider = app.serialization.CachedProvider.of(RepositoryFactory.create(this.dataSourceProvider, (app.serialization.Factory) this.configProvider));
            this.interactorProvider = app.serialization.CachedProvider.of(InteractorFactory.create(this.configProvider));
            this.networkProvider = app.serialization.CachedProvider.of(core.CommonModuleFactory.create(commonModule, AutocompleteFlagFactory.create()));
            this.retrofitProvider = app.serialization.CachedProvider.of(core.BaseModuleFactory.create(baseModule));
            this.clientProvider = client.ClientFactory.create(this.networkProvider, this.retrofitProvider);
            // The data source provider stands where ContextConfigFactory expects a Context
            // provider; its get() casts the value to Context, so the data source must yield a
            // Context.
            this.apiProvider = app.serialization.CachedProvider.of(ContextConfigFactory.create(this.dataSourceProvider));
            // Country codes come from the single DefaultSetFactory instance, which reads its Set
            // from SharedModule.
            this.countryCodesProvider = app.serialization.CachedProvider.of(DefaultSetFactory.getInstance());
            this.validatorProvider = validation.ValidatorFactory.create(this.dataSourceProvider, this.apiProvider, this.countryCodesProvider);
            // The cast needs validatorProvider to be the unwrapped ValidatorFactory assigned just
            // above.
            this.controllerProvider = app.serialization.CachedProvider.of(presentation.ControllerFactory.create(this.clientProvider, (validation.ValidatorFactory) this.validatorProvider, this.retrofitProvider));
            this.presenterProvider = app.serialization.CachedProvider.of(AutocompletePresenterFactory.create(this.controllerProvider));
        }

        /**
         * Declared after initialize but assigned inside it; with no initializer, its place among
         * the fields has no effect on construction.
         */
        private app.serialization.Provider networkProvider;
    }

    public static final class Builder implements AutocompleteComponent.Factory {
        private Builder() {
        }

        @Override
        public AutocompleteComponent createComponent(Application application, AutocompleteContract.a_2 args) {
            // Both arguments go through checkNotNull; its return values are unused and the
            // original references are passed on.
            app.serialization.Preconditions.checkNotNull(application);
            app.serialization.Preconditions.checkNotNull(args);
            // Each call creates new module instances, so every component gets its own providers.
            return new AutocompleteComponentImpl(new core.CommonModule(), new core.BaseModule(), application, args);
        }
    }

    public static AutocompleteComponent.Factory builder() {
        return new Builder();
    }
}
