/*
 * Inflates four app layouts under an AppCompat light theme and checks that the view looked up in
 * each one is of the custom or library class that code casts it to. A layout that named a plain
 * widget instead would fail here rather than at a cast at runtime.
 */
package com.brivolin.androidParents.component;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.androidParents.component.avatarview.AvatarView;
import com.brivolin.androidParents.utils.pulltorefresh.PullToRefreshRecyclerView;
import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/** The layouts inflate with the view classes they name, as both the bindings and the older screens cast them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutViewsTest {

    private View inflate(int layout) {
        Application app = RuntimeEnvironment.getApplication();
        // The test runs with a bare Application (see @Config), so the context is wrapped in an
        // AppCompat theme first, since AppCompat-based views in these layouts may not inflate
        // without one. A null root only skips layout params from the XML root, which these type
        // checks don't use.
        return LayoutInflater.from(new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light)).inflate(layout, null);
    }

    @Test
    public void layoutsInflateWithTheirViewClasses() {
        View inbox = inflate(LayoutIds.fragment_inbox).findViewById(ViewIds.listMessages);
        // Both checks pass only if the layout names PullToRefreshRecyclerView and that class
        // extends RecyclerView.
        assertTrue(inbox instanceof RecyclerView);
        assertTrue(inbox instanceof PullToRefreshRecyclerView);
        assertTrue(inflate(LayoutIds.popup_signature).findViewById(ViewIds.parentSignature) instanceof SignatureView);
        assertTrue(inflate(LayoutIds.navigation_bar).findViewById(ViewIds.imgActivatedChild) instanceof AvatarView);
        assertTrue(inflate(LayoutIds.activity_picturefullscreen).findViewById(ViewIds.imageView) instanceof PhotoView);
    }
}
