/*
 * Fills the four view fields of an absence row holder by finding each child of the inflated row by
 * id and casting it to its widget type. ButterKnife.bind in the holder constructor finds this
 * class by name; a missing or mistyped view makes the lookup throw with the quoted field name.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class SettingAbsencesAdapter$MyViewHolder_ViewBinding implements Unbinder
{
    public SettingAbsencesAdapter$MyViewHolder_ViewBinding(SettingAbsencesAdapter.MyViewHolder target, View source)
    {
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
        target.txtAbsenceReason = Utils.findRequiredViewAsType(source, R.id.txtAbsenceReason, "field 'txtAbsenceReason'", TextView.class);
        target.txtAbsenceDate = Utils.findRequiredViewAsType(source, R.id.txtAbsenceDate, "field 'txtAbsenceDate'", TextView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind()
    {
    }
}
