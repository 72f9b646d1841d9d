/*
 * Connects QuestionnaireFragment's bound fields and click handlers to views found under a given
 * root. The constructor assigns each field from source, failing when a required view is missing or
 * has the wrong type. It then attaches debounced click listeners to rlSubmit and rlCancel that
 * call actionSubmit and actionCancel. unbind reverses this by nulling the fields and removing both
 * listeners.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class QuestionnaireFragment_ViewBinding implements Unbinder {
    private QuestionnaireFragment target;

    /**
     * Kept so unbind can detach the submit listener; viewCancel serves the same purpose for
     * cancel.
     */
    private View viewSubmit;

    private View viewCancel;

    public QuestionnaireFragment_ViewBinding(final QuestionnaireFragment target, View source) {
        this.target = target;

        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        target.txtQuestionnaireDesc = Utils.findRequiredViewAsType(source, R.id.txtQuestionnaireDesc, "field 'txtQuestionnaireDesc'", TextView.class);
        target.txtChildName = Utils.findRequiredViewAsType(source, R.id.txtChildName, "field 'txtChildName'", TextView.class);
        target.txtReqDateTime = Utils.findRequiredViewAsType(source, R.id.txtReqDateTime, "field 'txtReqDateTime'", TextView.class);
        target.llQuestionnaireContainer = Utils.findRequiredViewAsType(source, R.id.llQuestionnaireContainer, "field 'llQuestionnaireContainer'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rlSubmit, "method 'actionSubmit'");
        viewSubmit = view;
        // ButterKnife's debouncing listener drops a click that arrives right after another, so a
        // quick double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlCancel, "method 'actionCancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionCancel();
            }
        });
    }

    @Override
    public void unbind() {
        QuestionnaireFragment target = this.target;
        // target is cleared before anything else, so a second unbind call returns here and does
        // nothing.
        if (target == null) return;
        this.target = null;

        target.txtHeader = null;
        target.txtQuestionnaireDesc = null;
        target.txtChildName = null;
        target.txtReqDateTime = null;
        target.llQuestionnaireContainer = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
