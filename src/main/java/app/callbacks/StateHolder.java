/*
 * Holder that takes string actions and exposes current and pending state streams; its nested
 * factory builds one from a config, a stream and a task scope.
 */
package app.callbacks;

import coroutines.TaskScope;

import streams.StateStream;

public interface StateHolder {
    void onAction(String payload);
    StateStream getCurrentState();
    StateStream getPendingState();

    interface StateHolderFactory {
        StateHolder create(StateHolderConfig config, StateStream scope, TaskScope dispatcher);
    }
}
