/*
 * Decodes binder transactions for this stub. Code 1 carries a Status followed by a PendingIntent,
 * which are read in that order and passed to d0.
 */
package auth.signin.internal;

import android.app.PendingIntent;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/** Binder stub that receives the sign-in intent callback. */
public abstract class SignInIntentCallbackStub extends q_2 implements a0_2 {

  public SignInIntentCallbackStub() {
    super("com.google.android.gms.auth.api.identity.internal.IGetSignInIntentCallback");
  }

  @Override
  public final boolean g(int code, Parcel parcel, Parcel reply, int flags) {
    if (code == 1) {
      Status status = (Status) r_2.a(parcel, Status.CREATOR);
      PendingIntent pendingIntent = (PendingIntent) r_2.a(parcel, PendingIntent.CREATOR);
      r_2.b(parcel);
      d0(status, pendingIntent);
      return true;
    } else {
      // Returning false leaves every code other than 1 unhandled.
      return false;
    }
  }
}
