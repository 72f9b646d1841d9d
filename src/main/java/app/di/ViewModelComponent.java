/*
 * Component interface built by a Builder with no setters; it creates k_2 view models.
 */
package app.di;

public interface ViewModelComponent {

    public interface Builder {
        ViewModelComponent build();
    }

    com.stripe.android.paymentsheet.addresselement.k_2 createViewModel();
}
