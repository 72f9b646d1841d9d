package app.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.resources.LayoutIds;

/**
 * Wraps a RecyclerView adapter and adds one footer row after its rows: the loading row
 * (item_load_more) while more pages may come, or the end row once loading more is off and the
 * end is reached. When the loading row comes into view, the listener is asked for the next page.
 */
public class ScrollEvents extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View types of the footer rows, far from the small numbers adapters use. */
    static final int TYPE_LOADING = Integer.MAX_VALUE - 1;
    static final int TYPE_END = Integer.MAX_VALUE - 2;

    /**
     * Asked for the next page when the loading row is shown (or tapped, without auto-load).
     */
    public interface Listener {
        void onLoadMore(LoadMoreEvent event);
    }

    /**
     * What the listener gets: whether loading more was on when the row asked.
     */
    public static class LoadMoreEvent {
        private final boolean loadMoreEnabled;

        LoadMoreEvent(boolean loadMoreEnabled) {
            this.loadMoreEnabled = loadMoreEnabled;
        }

        public boolean isLoadMoreEnabled() {
            return loadMoreEnabled;
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(ViewGroup parent, int layoutId) {
            super(ViewUtils.inflateView(parent, layoutId));
            ViewUtils.makeFullSpan(itemView);
        }
    }

    private final RecyclerView.Adapter inner;
    private Listener listener;
    private boolean autoLoad = true;
    private boolean loadMoreEnabled = true;
    private boolean loadEnd;
    private boolean loadFailed;
    private boolean showEnd;
    private int endLayout;

    public ScrollEvents(RecyclerView.Adapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start, count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                if (count == 1) {
                    notifyItemMoved(from, to);
                } else {
                    notifyDataSetChanged();
                }
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return inner;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * With auto-load the loading row asks for the next page as soon as it is shown; without, only
     * when it is tapped.
     */
    public void setAutoLoad(boolean enable) {
        autoLoad = enable;
    }

    /**
     * Switching loading more on also clears a failed load, so the loading row comes back.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        int before = footerType();
        loadMoreEnabled = enabled;
        if (enabled) {
            loadFailed = false;
        }
        footerChanged(before);
    }

    /**
     * Marks that the last page is in; the end row shows while loading more is off.
     */
    public void setLoadEnd(boolean end) {
        int before = footerType();
        loadEnd = end;
        footerChanged(before);
    }

    /**
     * A failed load hides the loading row, so it does not ask again, until loading more is
     * switched on again or this is set back to false.
     */
    public void setLoadFailed(boolean failed) {
        int before = footerType();
        loadFailed = failed;
        footerChanged(before);
    }

    /**
     * The callers pass here the layout of the row shown after the last page (LayoutIds.feed_end);
     * MessageListFragment's chain names the same step setEndLayout. 0 shows no end row.
     */
    public void setPageSize(int pageSize) {
        int before = footerType();
        endLayout = pageSize;
        footerChanged(before);
    }

    /**
     * Whether the end row shows once the last page is in (MessageListFragment: setShowEndEnabled).
     */
    public void setRefreshEnabled(boolean refreshEnabled) {
        int before = footerType();
        showEnd = refreshEnabled;
        footerChanged(before);
    }

    /**
     * 0 when there is no footer row.
     */
    private int footerType() {
        if (loadMoreEnabled) {
            return loadFailed ? 0 : TYPE_LOADING;
        }
        return loadEnd && showEnd && endLayout != 0 ? TYPE_END : 0;
    }

    private void footerChanged(int before) {
        int after = footerType();
        if (before == after) return;

        int position = inner.getItemCount();
        if (before == 0) {
            notifyItemInserted(position);
        } else if (after == 0) {
            notifyItemRemoved(position);
        } else {
            notifyItemChanged(position);
        }
    }

    private void requestMore() {
        if (listener != null && loadMoreEnabled && !loadFailed) {
            listener.onLoadMore(new LoadMoreEvent(loadMoreEnabled));
        }
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (footerType() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < inner.getItemCount() ? inner.getItemViewType(position) : footerType();
    }

    @Override
    public long getItemId(int position) {
        return position < inner.getItemCount() ? inner.getItemId(position) : Long.MIN_VALUE + footerType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            return new FooterHolder(parent, LayoutIds.item_load_more);
        }
        if (viewType == TYPE_END) {
            return new FooterHolder(parent, endLayout);
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof FooterHolder)) {
            inner.onBindViewHolder(holder, position);
            return;
        }
        if (holder.getItemViewType() == TYPE_LOADING) {
            holder.itemView.setOnClickListener(v -> requestMore());
            // Posted, so the listener may change the list outside this layout pass. An empty list
            // has no page to follow.
            if (autoLoad && inner.getItemCount() > 0) {
                holder.itemView.post(this::requestMore);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof FooterHolder) {
            onBindViewHolder(holder, position);
        } else {
            inner.onBindViewHolder(holder, position, payloads);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FooterHolder)) {
            inner.onViewRecycled(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FooterHolder)) {
            inner.onViewAttachedToWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FooterHolder)) {
            inner.onViewDetachedFromWindow(holder);
        }
    }
}
