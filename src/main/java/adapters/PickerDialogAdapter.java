/*
 * Backs a picker dialog's list: each row shows one string from items plus a selection indicator. A
 * row counts as selected when its position is in selectedPositions. Multi-select shows a checkbox,
 * single-select shows a green or grey dot, and hideIndicators removes both the indicator and its
 * padding. Rows are inflated once and reused through a PickerItemViewHolder kept in the view's
 * tag.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.util.ArrayList;

import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.LayoutIds;

public class PickerDialogAdapter extends ArrayAdapter {
    public final String[] items;

    public final Activity activity;

    /**
     * A raw list; contains(position) boxes the int as an Integer, so only Integer entries can
     * match.
     */
    public ArrayList selectedPositions;

    public boolean multiSelect;
    public boolean hideIndicators;

    public PickerDialogAdapter(Activity activity, String[] items, ArrayList positions, boolean isMultiSelect, boolean hide) {
        super(activity, LayoutIds.item_pickerdialog, items);

        this.activity = activity;
        this.items = items;
        this.selectedPositions = positions;
        this.multiSelect = isMultiSelect;
        this.hideIndicators = hide;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        // Fonts and height are the same for every row, so they are applied only when a fresh row
        // is inflated.
        if (rowView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            // With a null root, the layout_ attributes on the row's root element are not applied.
            rowView = inflater.inflate(LayoutIds.item_pickerdialog, null);

            PickerItemViewHolder viewHolder = new PickerItemViewHolder();

            viewHolder.label = rowView.findViewById(ViewIds.txtItem);
            viewHolder.indicator = rowView.findViewById(ViewIds.imgSelected);
            viewHolder.container = rowView.findViewById(ViewIds.container);
            viewHolder.radioPadding = rowView.findViewById(ViewIds.radioPadding);

            //Set fonts
            FontHelper.setLightText(viewHolder.label, 16.0f);

            ViewLayoutUtils.setScaledHeight(viewHolder.container, 75);

            rowView.setTag(viewHolder);
        }

        PickerItemViewHolder holder = (PickerItemViewHolder) rowView.getTag();

        holder.label.setText(items[position]);

        // For example, with selectedPositions holding Integer 2, row 2 gets checkbox_on in
        // multi-select mode and greendot otherwise; a Long 2 would not match.
        if (selectedPositions.contains(position)) {
            holder.indicator.setImageResource(multiSelect ? DrawableIds.checkbox_on : DrawableIds.greendot);
        } else {
            holder.indicator.setImageResource(multiSelect ? DrawableIds.checkbox_off : DrawableIds.greydot);
        }

        // Visibility is set on every call, so a change to hideIndicators shows on the next
        // getView, even for reused rows.
        holder.indicator.setVisibility(hideIndicators ? View.GONE : View.VISIBLE);
        holder.radioPadding.setVisibility(hideIndicators ? View.GONE : View.VISIBLE);

        return rowView;
    }

    public static class PickerItemViewHolder {
        public TextView label;
        public ImageView indicator;
        public View radioPadding;
        public LinearLayout container;
    }
}
