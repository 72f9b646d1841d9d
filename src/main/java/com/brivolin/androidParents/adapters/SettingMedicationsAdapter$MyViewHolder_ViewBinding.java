/*
 * Fills the five view fields of a medication row holder by finding each child of the inflated row
 * by id and casting it to the field's widget type. ButterKnife.bind in the holder constructor runs
 * this class by name; each lookup throws, naming the quoted field, if a view is absent or of
 * another type.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class SettingMedicationsAdapter$MyViewHolder_ViewBinding implements Unbinder
{
    public SettingMedicationsAdapter$MyViewHolder_ViewBinding(SettingMedicationsAdapter.MyViewHolder target, View source)
    {
        target.txtMedicationName = Utils.findRequiredViewAsType(source, R.id.txtMedicationName, "field 'txtMedicationName'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        target.rlSeperator = Utils.findRequiredViewAsType(source, R.id.rlSeperator, "field 'rlSeperator'", RelativeLayout.class);
    }

    @Override
    public void unbind()
    {
    }
}
