/*
 * Component interface yielding the address-element view model; its Builder takes an Application
 * and a config, then build() creates the component.
 */
package app.di;

import android.app.Application;

public interface AddressElementComponent {

    public interface Builder {
        AddressElementComponent build();

        Builder setApplication(Application application);

        Builder setConfig(com.stripe.android.paymentsheet.addresselement.h_2.c_2 config);
    }

    com.stripe.android.paymentsheet.addresselement.h_2 getAddressElementViewModel();
}
