package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A builder class for creating instances of RecyclerView adapters.
 */
public class AdapterBuilder {

    // The ScrollEvents instance that wraps the adapter passed to this builder
    public final ScrollEvents helper;

    /**
     * Constructs an AdapterBuilder with the specified ScrollEvents.
     *
     * @param helper the ScrollEvents instance to be used
     */
    public AdapterBuilder(ScrollEvents helper) {
        this.helper = helper;
    }

    /**
     * Creates a new instance of AdapterBuilder with the specified RecyclerView adapter.
     *
     * @param baseAdapter the RecyclerView adapter to be used
     * @return a new instance of AdapterBuilder
     */
    public static AdapterBuilder create(RecyclerView.Adapter baseAdapter) {
        // Every call wraps the adapter in a new ScrollEvents, so builders never share state.
        ScrollEvents helper = new ScrollEvents(baseAdapter);
        return new AdapterBuilder(helper);
    }

    /**
     * Sets the ScrollEvents instance as the adapter of the specified RecyclerView,
     * after copying the stable-id setting of the wrapped adapter.
     *
     * @param recyclerView the RecyclerView to which the adapter will be set
     * @return the ScrollEvents instance
     */
    public ScrollEvents attachTo(RecyclerView recyclerView) {
        // Must run before setAdapter, because RecyclerView refuses a stable-id change once the
        // adapter has observers.
        helper.setHasStableIds(helper.getInnerAdapter().hasStableIds());
        recyclerView.setAdapter(helper);
        return helper;
    }

    /**
     * Sets the listener for the ScrollEvents instance.
     *
     * @param listener the Listener to set for the ScrollEvents instance
     * @return the current instance of AdapterBuilder
     */
    public AdapterBuilder setListener(ScrollEvents.Listener listener) {
        helper.setListener(listener);
        return this;
    }

    /**
     * Sets the auto-load flag of the ScrollEvents instance.
     *
     * @param enable the flag value
     */
    public void setAutoLoad(boolean enable) {
        // Returns void, so this call has to end a setter chain.
        helper.setAutoLoad(enable);
    }

    /**
     * Sets whether loading more is enabled; when disabled, the end of loading is also marked.
     *
     * @param loadMoreEnabled true to enable loading more items, false otherwise
     * @return the current instance of AdapterBuilder
     */
    public AdapterBuilder setLoadMoreEnabled(boolean loadMoreEnabled) {
        helper.setLoadMoreEnabled(loadMoreEnabled);
        if (!loadMoreEnabled) {
            // Re-enabling never clears the end mark here, so passing true after false leaves
            // loading marked as ended.
            helper.setLoadEnd(true);
        }
        return this;
    }

    /**
     * Sets the page size of the ScrollEvents instance.
     *
     * @param pageSize the page size to set
     * @return the current instance of AdapterBuilder
     */
    public AdapterBuilder setPageSize(int pageSize) {
        helper.setPageSize(pageSize);
        return this;
    }

    /**
     * Sets the refresh flag of the ScrollEvents instance.
     *
     * @param refreshEnabled the boolean value indicating whether refresh is enabled or not.
     * @return the current instance of AdapterBuilder
     */
    public AdapterBuilder setRefreshEnabled(boolean refreshEnabled) {
        helper.setRefreshEnabled(refreshEnabled);
        return this;
    }

    /**
     * Marks the last load as failed: the loading row goes until loading more is switched on again.
     *
     * @param failed true after a failed load
     */
    public void setLoadFailed(boolean failed) {
        helper.setLoadFailed(failed);
    }
}
