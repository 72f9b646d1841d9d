package app.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * An abstract class containing utility methods related to views and layouts.
 */
public abstract class ViewUtils {

    /**
     * Inflates a view from the given layout ID.
     *
     * @param parent The parent view group of the layout.
     * @param layoutId The ID of the layout to be inflated.
     * @return The inflated view.
     */
    public static View inflateView(ViewGroup parent, int layoutId) {
        // Passing the parent lets its layout params be generated without adding the view, so a
        // StaggeredGridLayoutManager parent yields the params makeFullSpan expects; RecyclerView
        // adds the child itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
    /**
     * Makes the given view span all columns when it is laid out by a StaggeredGridLayoutManager.
     *
     * @param view The view that needs to be made full span.
     */
    public static void makeFullSpan(View view) {
        // Null when the view was made without a parent; instanceof is then false, so the call does
        // nothing, as it does under any other layout manager.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }
}
