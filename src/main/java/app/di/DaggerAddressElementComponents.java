/*
 * Wires the address-element object graph. builder() returns a Builder that collects a Context and
 * an activity contract; its build() creates an ActivityComponent with new BaseModule, CommonModule
 * and AddressElementModule instances, and that component's initialize chains providers from flags
 * and network through validator, controller and presenter. Child components made by
 * AddressElementBuilderImpl and ViewModelComponentBuilderImpl keep a reference to that
 * ActivityComponent and read its presenter, logger, repository provider and activity contract
 * through static accessors, so view models from one parent draw on the same providers. Every
 * builder needs all its setters called before build().
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract;

public abstract class DaggerAddressElementComponents {

    /**
     * Root component that owns every provider in the graph; all fields except activityContract and
     * self are filled in by initialize during construction.
     */
    public static final class ActivityComponent implements AddressElementActivityComponent {
        private final AddressElementActivityContract.a_2 activityContract;
        private final ActivityComponent self;

        private ActivityComponent(core.BaseModule baseModule, core.CommonModule commonModule, AddressElementModule addressElementModule, Context context, AddressElementActivityContract.a_2 activityContract) {
            this.self = this;
            this.activityContract = activityContract;
            // Every Provider field is null until this call returns, so nothing earlier in the
            // constructor may read them.
            initialize(baseModule, commonModule, addressElementModule, context, activityContract);
        }

        /**
         * The anonymous builder providers pass this reference to each child builder, which binds
         * every child to this parent.
         */
        public static ActivityComponent getSelf(ActivityComponent activityComponent) {
            return activityComponent.self;
        }

        private app.serialization.Provider viewModelComponentBuilderProvider;
        private app.serialization.Provider addressElementComponentBuilderProvider;
        private app.serialization.Provider loggerProvider;
        private app.serialization.Provider flagProvider;
        private app.serialization.Provider networkProvider;
        private app.serialization.Provider retrofitProvider;
        private app.serialization.Provider combinedProvider;
        private app.serialization.Provider contextProvider;
        private app.serialization.Provider resourcesProvider;
        private app.serialization.Provider optionsProvider;
        private app.serialization.Provider countryCodesProvider;
        private app.serialization.Provider validatorProvider;
        private app.serialization.Provider controllerProvider;
        private app.serialization.Provider presenterProvider;
        private app.serialization.Provider activityContractProvider;
        private app.serialization.Provider viewModelFactoryProvider;

        /**
         * Lets ViewModelComponentImpl reach the parent's logger provider; the child components
         * hold no providers of their own and read them through these static accessors.
         */
        public static app.serialization.Provider getLoggerProvider(ActivityComponent activityComponent) {
            return activityComponent.loggerProvider;
        }

        /**
         * Each call makes a new c_2 from the current logger instance plus the two builder
         * providers themselves, so c_2 receives factories for child builders rather than finished
         * components.
         */
        @Override
        public com.stripe.android.paymentsheet.addresselement.c_2 createFormModel() {
            return new com.stripe.android.paymentsheet.addresselement.c_2((com.stripe.android.paymentsheet.addresselement.l_2) this.loggerProvider.get(), this.viewModelComponentBuilderProvider, this.addressElementComponentBuilderProvider);
        }

        /**
         * Order matters: each factory receives the provider fields as they stand at the moment of
         * the call, so a provider must be assigned before any line that passes it on; moving the
         * flagProvider line below networkProvider, for example, would hand CommonModuleFactory a
         * null.
         */
        private void initialize(core.BaseModule baseModule, core.CommonModule commonModule, AddressElementModule addressElementModule, Context context, AddressElementActivityContract.a_2 activityContract) {
            this.loggerProvider = app.serialization.CachedProvider.of(logging.LoggerFactory.create());
            // Every get() returns a new builder, each tied to this same parent component.
            this.viewModelComponentBuilderProvider = new app.serialization.Provider() {
                @Override
                public ViewModelComponent.Builder get() {
                    return new ViewModelComponentBuilderImpl(ActivityComponent.getSelf(ActivityComponent.this));
                }
            };
            this.addressElementComponentBuilderProvider = new app.serialization.Provider() {
                @Override
                public AddressElementComponent.Builder get() {
                    return new AddressElementBuilderImpl(ActivityComponent.getSelf(ActivityComponent.this));
                }
            };
            this.flagProvider = app.serialization.CachedProvider.of(AddressElementFlagFactory.create());
            this.networkProvider = app.serialization.CachedProvider.of(core.CommonModuleFactory.create(commonModule, this.flagProvider));
            this.retrofitProvider = app.serialization.CachedProvider.of(core.BaseModuleFactory.create(baseModule));
            this.combinedProvider = client.ClientFactory.create(this.networkProvider, this.retrofitProvider);
            // The context and the activity contract arrive as ready values, so InstanceProvider.of
            // wraps them as they are instead of going through a factory.
            this.contextProvider = app.serialization.InstanceProvider.of(context);
            this.resourcesProvider = ResourcesFactory.create(this.contextProvider);
            this.optionsProvider = OptionsFactory.create(this.resourcesProvider);
            this.countryCodesProvider = app.serialization.CachedProvider.of(AddressElementSetFactory.create(addressElementModule));
            // The validator draws on the context, the options derived from it through
            // ResourcesFactory and OptionsFactory, and the country codes from
            // AddressElementModule.
            this.validatorProvider = validation.ValidatorFactory.create(this.contextProvider, this.optionsProvider, this.countryCodesProvider);
            // The cast needs validatorProvider to be the unwrapped ValidatorFactory assigned on
            // the line above; wrapping that provider would make this line throw
            // ClassCastException.
            this.controllerProvider = app.serialization.CachedProvider.of(presentation.ControllerFactory.create(this.combinedProvider, (validation.ValidatorFactory) this.validatorProvider, this.retrofitProvider));
            // AddressElementComponentImpl and ViewModelComponentImpl both read this provider
            // through getPresenterProvider, so both kinds of view model get their presenter from
            // here.
            this.presenterProvider = app.serialization.CachedProvider.of(AddressElementPresenterFactory.create(addressElementModule, this.controllerProvider));
            this.activityContractProvider = app.serialization.InstanceProvider.of(activityContract);
            // The activity contract provider is cast to Factory for
            // AddressElementRepositoryFactory, so InstanceProvider.of must return a Factory or
            // construction fails at this line.
            this.viewModelFactoryProvider = app.serialization.CachedProvider.of(AddressElementRepositoryFactory.create(addressElementModule, this.contextProvider, (app.serialization.Factory) this.activityContractProvider));
        }

        public static app.serialization.Provider getPresenterProvider(ActivityComponent activityComponent) {
            return activityComponent.presenterProvider;
        }

        public static app.serialization.Provider getViewModelFactoryProvider(ActivityComponent activityComponent) {
            return activityComponent.viewModelFactoryProvider;
        }

        public static AddressElementActivityContract.a_2 getActivityContract(ActivityComponent activityComponent) {
            return activityComponent.activityContract;
        }
    }

    /**
     * Builder for the address-element child, holding the parent ActivityComponent supplied by
     * addressElementComponentBuilderProvider; both setters must be called before build().
     */
    public static final class AddressElementBuilderImpl implements AddressElementComponent.Builder {
        private Application application;
        private com.stripe.android.paymentsheet.addresselement.h_2.c_2 config;
        private final ActivityComponent parent;

        private AddressElementBuilderImpl(ActivityComponent activityComponent) {
            this.parent = activityComponent;
        }

        @Override
        public AddressElementBuilderImpl setApplication(Application application) {
            this.application = (Application) app.serialization.Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AddressElementBuilderImpl setConfig(com.stripe.android.paymentsheet.addresselement.h_2.c_2 config) {
            this.config = (com.stripe.android.paymentsheet.addresselement.h_2.c_2) app.serialization.Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        public AddressElementComponent build() {
            // checkRequired on both fields catches a build() where a setter was never called; only
            // after both pass is the child created with the parent and the two values.
            app.serialization.Preconditions.checkRequired(this.application, Application.class);
            app.serialization.Preconditions.checkRequired(this.config, com.stripe.android.paymentsheet.addresselement.h_2.c_2.class);
            return new AddressElementComponentImpl(this.parent, this.application, this.config);
        }
    }

    /**
     * Child component holding the Application and config next to its parent; it creates no
     * providers and uses the parent's.
     */
    public static final class AddressElementComponentImpl implements AddressElementComponent {
        private final com.stripe.android.paymentsheet.addresselement.h_2.c_2 config;
        private final Application application;
        private final ActivityComponent activityComponent;
        private final AddressElementComponentImpl self;

        private AddressElementComponentImpl(ActivityComponent activityComponent, Application application, com.stripe.android.paymentsheet.addresselement.h_2.c_2 config) {
            this.self = this;
            this.activityComponent = activityComponent;
            this.config = config;
            this.application = application;
        }

        /**
         * Every call constructs a new h_2 from the parent's repository and presenter providers
         * plus this child's config and application; the value from viewModelFactoryProvider is
         * cast to repository.Repository.
         */
        @Override
        public com.stripe.android.paymentsheet.addresselement.h_2 getAddressElementViewModel() {
            return new com.stripe.android.paymentsheet.addresselement.h_2((repository.Repository) ActivityComponent.getViewModelFactoryProvider(this.activityComponent).get(), this.config, (presentation.Presenter) ActivityComponent.getPresenterProvider(this.activityComponent).get(), this.application);
        }
    }

    /**
     * Entry builder for the root component; setContext and setActivityContract must both be called
     * before build().
     */
    public static final class Builder implements AddressElementActivityComponent.Builder {
        private AddressElementActivityContract.a_2 activityContract;
        private Context context;

        private Builder() {
        }

        @Override
        public Builder setActivityContract(AddressElementActivityContract.a_2 activityContract) {
            this.activityContract = (AddressElementActivityContract.a_2) app.serialization.Preconditions.checkNotNull(activityContract);
            return this;
        }

        @Override
        public Builder setContext(Context context) {
            this.context = (Context) app.serialization.Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public AddressElementActivityComponent build() {
            app.serialization.Preconditions.checkRequired(this.context, Context.class);
            app.serialization.Preconditions.checkRequired(this.activityContract, AddressElementActivityContract.a_2.class);
            // Every build() creates new module instances and so a separate ActivityComponent with
            // its own set of providers.
            return new ActivityComponent(new core.BaseModule(), new core.CommonModule(), new AddressElementModule(), this.context, this.activityContract);
        }
    }

    /**
     * Builder with no settings; build() just creates a ViewModelComponentImpl bound to the parent
     * it was given.
     */
    public static final class ViewModelComponentBuilderImpl implements ViewModelComponent.Builder {
        private final ActivityComponent parent;

        private ViewModelComponentBuilderImpl(ActivityComponent activityComponent) {
            this.parent = activityComponent;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelComponentImpl(this.parent);
        }
    }

    public static final class ViewModelComponentImpl implements ViewModelComponent {
        private final ActivityComponent activityComponent;
        private final ViewModelComponentImpl self;

        private ViewModelComponentImpl(ActivityComponent activityComponent) {
            this.self = this;
            this.activityComponent = activityComponent;
        }

        /**
         * Builds a new k_2 per call, reading the activity contract field directly and taking the
         * logger and presenter from the parent's providers at call time.
         */
        @Override
        public com.stripe.android.paymentsheet.addresselement.k_2 createViewModel() {
            return new com.stripe.android.paymentsheet.addresselement.k_2(ActivityComponent.getActivityContract(this.activityComponent), (com.stripe.android.paymentsheet.addresselement.a_2) ActivityComponent.getLoggerProvider(this.activityComponent).get(), (presentation.Presenter) ActivityComponent.getPresenterProvider(this.activityComponent).get());
        }
    }

    /**
     * Start of the graph: callers set the context and the activity contract on the returned
     * builder, then call build().
     */
    public static AddressElementActivityComponent.Builder builder() {
        return new Builder();
    }
}
