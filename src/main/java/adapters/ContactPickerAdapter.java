/*
 * Fills a list whose entries are either header rows (String items) or contact rows (Contact
 * items). Headers show the string in bold with a rooms suffix. Contacts show a room label and a
 * checkbox icon. The checked array runs parallel to items. Tapping a contact row flips its flag,
 * and notifyDataSetChanged then redraws every row. getView inflates a new row on every call and
 * ignores the recycled view passed in.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivolin.droidsdk.model.Contact;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.util.List;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

public class ContactPickerAdapter extends ArrayAdapter {

    public final Activity activity;
    public final List items;
    /**
     * One flag per list position. It is sized from the list in the constructor, so it lines up
     * with items only while the list length stays the same.
     */
    public boolean[] checked;

    public ContactPickerAdapter(Activity context, List list) {
        super(context, LayoutIds.item_pickerdialog);

        activity = context;
        items = list;
        checked = new boolean[items.size()];
        for (int i=0; i<checked.length; i++) checked[i] = false;
    }

    public static class ContactPickerViewHolder {
        public ImageView checkbox;
        public TextView label;
        public LinearLayout container;
    }

    /**
     * Header positions also have a slot here, but header rows get no click listener, so their
     * flags never change.
     */
    public void toggleChecked (int index) {
        checked[index] = !checked[index];
        notifyDataSetChanged();
    }

    @Override
    public int getCount () {
        return items.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Object item = items.get(position);
        ContactPickerViewHolder holder = new ContactPickerViewHolder();
        View rowView;

        // An item counts as a header only when its class is exactly String. Header layouts have no
        // checkbox, so holder.checkbox stays null for them.
        if (item.getClass() == String.class) {
            rowView = activity.getLayoutInflater().inflate(LayoutIds.item_contact_picker_header, null);
        } else {
            rowView = activity.getLayoutInflater().inflate(LayoutIds.item_contact_picker, null);
            holder.checkbox = rowView.findViewById(ViewIds.imgSelected);
        }

        holder.label = rowView.findViewById(ViewIds.txtItem);

        holder.container = rowView.findViewById(ViewIds.container);
        ViewLayoutUtils.setHeight(holder.container, 75);

        if (item.getClass() == String.class) {
            FontHelper.setBoldText(holder.label,16);
            // The header text is followed directly by the localized rooms string, with no
            // separator added.
            holder.label.setText((String) item + activity.getString(StringIds.sRooms));
        } else {
            FontHelper.setLightText(holder.label,16);
            // The contact at position 0 shows only its room name. Every later contact shows "room
            // - program".
            if (position == 0) {
                holder.label.setText(((Contact) item).getRoomName());
            } else {
                holder.label.setText(((Contact) item).getRoomName() + " - " + ((Contact)item).getProgName());
            }
            // The icon is rebuilt from checked[position] on each getView call, so a redraw after
            // toggleChecked shows the new state.
            if (checked[position]) {
                holder.checkbox.setImageResource(DrawableIds.checkbox_on);
            } else {
                holder.checkbox.setImageResource(DrawableIds.checkbox_off);
            }

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactPickerAdapter.this.toggleChecked(position);
                }
            });
        }

        return rowView;
    }
}
