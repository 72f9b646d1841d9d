package auth.signin.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import zb.f_2;

/** Client proxy for the credential saving service. */
public final class CredentialSavingServiceProxy extends a_2 implements IInterface {

  public CredentialSavingServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.auth.api.identity.internal.ICredentialSavingService");
  }

  /**
   * Sends a credential saving request to the service.
   *
   * @param request the request to send
   * @param callback the callback passed along with the request
   */
  public final void saveCredential(c0_2 request, f_2 callback) {
    Parcel parcel = g();
    r_2.d(parcel, request);
    r_2.c(parcel, callback);

    // Transaction code 2 selects the save call; the request is written before the callback, the
    // order in which it must be read.
    h(2, parcel);
  }
}
