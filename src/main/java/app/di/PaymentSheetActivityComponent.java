/*
 * Component interface exposing a ViewModelSubcomponent builder; its Builder gathers allowed
 * country codes, an Application, a Context, a publishable key and a view-model store owner before
 * build().
 */
package app.di;

import android.app.Application;
import android.content.Context;

import java.util.Set;

public interface PaymentSheetActivityComponent {

    public interface Builder {
        PaymentSheetActivityComponent build();

        Builder setAllowedCountryCodes(Set allowedCountryCodes);

        Builder setApplication(Application application);

        Builder setContext(Context context);

        Builder setPublishableKey(String publishableKey);

        Builder setViewModelStoreOwner(androidx.lifecycle.x0_2 viewModelStoreOwner);
    }

    ViewModelSubcomponent.Builder getViewModelSubcomponentBuilder();
}
