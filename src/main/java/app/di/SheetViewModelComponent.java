/*
 * Component interface offering a SheetComponent builder; its Builder takes an Application, a
 * publishable key and a view-model store owner before build().
 */
package app.di;

import android.app.Application;

public interface SheetViewModelComponent {

    public interface Builder {
        SheetViewModelComponent build();

        Builder setApplication(Application application);

        Builder setPublishableKey(String publishableKey);

        Builder setViewModelStoreOwner(androidx.lifecycle.x0_2 viewModelStoreOwner);
    }

    SheetComponent.Builder getSheetComponentBuilder();
}
