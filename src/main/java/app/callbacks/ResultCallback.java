/*
 * Callback contract that receives a result together with its scope and a cancellation flag.
 */
package app.callbacks;

import results.ResultScope;

public interface ResultCallback {
    void onResult(CallbackResult result, ResultScope scope, boolean cancelled);
}
