/*
 * Binds the inbox layout's header, list, main container and empty-state views into an
 * InboxFragment. Taps on the header and on the folder icon go to folder selection, and taps on the
 * compose icon go to actionCompose. Only txtHeader is both a field and a click target; the other
 * two click views are kept here so that unbind can remove their listeners.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.pulltorefresh.PullToRefreshRecyclerView;

public class InboxFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees null and returns.
     */
    private InboxFragment target;

    private View viewTxtHeader;

    private View viewImgFolderSelect;

    private View viewImgCompose;

    public InboxFragment_ViewBinding(final InboxFragment inboxFragment, View view) {
        this.target = inboxFragment;
        // One lookup serves as both the header field and its click target, so tapping the title
        // opens the folder picker.
        View headerView = Utils.findRequiredView(view, R.id.txtHeader, "field 'txtHeader' and method 'actionSelectFolder'");
        viewTxtHeader = headerView;
        inboxFragment.txtHeader = Utils.castView(headerView, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        headerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                inboxFragment.actionSelectFolder();
            }
        });

        inboxFragment.listMessages = Utils.findRequiredViewAsType(view, R.id.listMessages, "field 'listMessages'", PullToRefreshRecyclerView.class);
        inboxFragment.llmainInbox = Utils.findRequiredViewAsType(view, R.id.llmainInbox, "field 'llmainInbox'", LinearLayout.class);
        inboxFragment.rlEmptyInbox = Utils.findRequiredViewAsType(view, R.id.rlEmptyInbox, "field 'rlEmptyInbox'", RelativeLayout.class);
        inboxFragment.txtEmptyInbox = Utils.findRequiredViewAsType(view, R.id.txtEmptyInbox, "field 'txtEmptyInbox'", TextView.class);

        // Wired to actionSelectFolder2, which delegates to actionSelectFolder, so the icon and the
        // header behave the same.
        viewImgFolderSelect = Utils.findRequiredView(view, R.id.imgFolderSelect, "method 'actionSelectFolder2'");
        viewImgFolderSelect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                inboxFragment.actionSelectFolder2();
            }
        });

        // The fragment has no field for the compose icon; only this listener ties the icon in.
        viewImgCompose = Utils.findRequiredView(view, R.id.imgCompose, "method 'actionCompose'");
        viewImgCompose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                inboxFragment.actionCompose();
            }
        });
    }

    public void unbind() {
        InboxFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.txtHeader = null;
        target.listMessages = null;
        target.llmainInbox = null;
        target.rlEmptyInbox = null;
        target.txtEmptyInbox = null;

        // Detaching the listeners drops the anonymous objects that capture the fragment.
        viewTxtHeader.setOnClickListener(null);
        viewTxtHeader = null;
        viewImgFolderSelect.setOnClickListener(null);
        viewImgFolderSelect = null;
        viewImgCompose.setOnClickListener(null);
        viewImgCompose = null;
    }
}
