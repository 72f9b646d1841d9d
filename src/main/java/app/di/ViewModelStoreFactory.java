/*
 * Supplies a SheetViewModel for a view-model store owner by reading the owner from the stored
 * provider and passing it to ViewModelModule.INSTANCE.provideViewModel, with the result checked by
 * checkProvided. The owner is read again on every get(), so the SheetViewModel returned depends on
 * what that provider yields at the moment of the call.
 */
package app.di;

public final class ViewModelStoreFactory implements app.serialization.Factory {
    private final app.serialization.Provider viewModelStoreOwnerProvider;

    public ViewModelStoreFactory(app.serialization.Provider viewModelStoreOwnerProvider) {
        this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    }

    public static ViewModelStoreFactory create(app.serialization.Provider viewModelStoreOwnerProvider) {
        return new ViewModelStoreFactory(viewModelStoreOwnerProvider);
    }

    public static viewmodel.SheetViewModel provideViewModel(androidx.lifecycle.x0_2 viewModelStoreOwner) {
        return (viewmodel.SheetViewModel) app.serialization.Preconditions.checkProvided(ViewModelModule.INSTANCE.provideViewModel(viewModelStoreOwner));
    }

    @Override
    public viewmodel.SheetViewModel get() {
        // A provider value that is not an x0_2 owner fails this cast with ClassCastException.
        return provideViewModel((androidx.lifecycle.x0_2) this.viewModelStoreOwnerProvider.get());
    }
}
