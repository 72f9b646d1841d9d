/*
 * Binds SheetModule's autocomplete callback as a Factory. Each get reads an
 * AutocompleteContract.a_2 from the held provider, hands it to the module and returns the module's
 * result after a null check that turns a missing value into an immediate failure.
 */
package app.di;

import com.stripe.android.paymentsheet.addresselement.AutocompleteContract;

import inject.Factory;
import inject.Preconditions;
import inject.Provider;

public final class AutocompleteCallbackFactory implements Factory {
    public final Provider autocompleteProvider;

    public AutocompleteCallbackFactory(Provider autocompleteProvider) {
        this.autocompleteProvider = autocompleteProvider;
    }

    public static AutocompleteCallbackFactory create(Provider autocompleteProvider) {
        return new AutocompleteCallbackFactory(autocompleteProvider);
    }

    public static com.stripe.android.paymentsheet.addresselement.h_2.c_2 provideAutocompleteCallback(AutocompleteContract.a_2 autocomplete) {
        return (com.stripe.android.paymentsheet.addresselement.h_2.c_2) Preconditions.checkNotNullFromProvides(SheetModule.Companion.provideAutocompleteCallback(autocomplete));
    }

    @Override
    public com.stripe.android.paymentsheet.addresselement.h_2.c_2 get() {
        // The provider is queried on every call, not once at construction.
        return provideAutocompleteCallback((AutocompleteContract.a_2) autocompleteProvider.get());
    }
}
