/*
 * Adapts FlowViewModelFactory to FlowViewModel.Factory by forwarding createViewModel to it. The
 * static create wraps a new adapter in an ObjectProvider through InstanceFactories so it can be
 * injected.
 */
package app.flow;

import factories.InstanceFactories;
import factories.ObjectProvider;

public final class FlowViewModelProvider implements FlowViewModel.Factory {
    public final FlowViewModelFactory delegate;

    public FlowViewModelProvider(FlowViewModelFactory delegate) {
        this.delegate = delegate;
    }

    public static ObjectProvider create(FlowViewModelFactory delegate) {
        return InstanceFactories.create(new FlowViewModelProvider(delegate));
    }

    @Override
    public FlowViewModel createViewModel(FlowState saver) {
        return this.delegate.createViewModel(saver);
    }
}
