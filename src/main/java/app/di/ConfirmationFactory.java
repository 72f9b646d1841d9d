/*
 * Produces a confirmation request by reading ConfirmationParams from the stored provider and
 * handing them to PaymentSheetModule.provideConfirmationRequest, with the result passed through
 * checkProvided. The static create and provideConfirmationRequest let callers build the factory or
 * a request directly.
 */
package app.di;

public final class ConfirmationFactory implements app.serialization.Factory {
    private final PaymentSheetModule module;
    private final app.serialization.Provider paramsProvider;

    public ConfirmationFactory(PaymentSheetModule module, app.serialization.Provider paramsProvider) {
        this.module = module;
        this.paramsProvider = paramsProvider;
    }

    public static ConfirmationFactory create(PaymentSheetModule module, app.serialization.Provider paramsProvider) {
        return new ConfirmationFactory(module, paramsProvider);
    }

    public static confirmation.ConfirmationRequest provideConfirmationRequest(PaymentSheetModule module, confirmation.ConfirmationParams params) {
        return (confirmation.ConfirmationRequest) app.serialization.Preconditions.checkProvided(module.provideConfirmationRequest(params));
    }

    @Override
    public confirmation.ConfirmationRequest get() {
        // Params are fetched anew on every get(), so each call uses whatever the provider returns
        // at that moment; a value that is not ConfirmationParams fails the cast here.
        return provideConfirmationRequest(this.module, (confirmation.ConfirmationParams) this.paramsProvider.get());
    }
}
