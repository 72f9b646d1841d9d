package com.brivolin.androidParents;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import adapters.ContactPickerAdapter;

import app.ui.binding.ActivityContactsDialogBinding;

import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.droidsdk.model.Contact;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.util.ArrayList;
import java.util.List;

import app.resources.StringIds;

/**
 * Recipient picker of the message screens. The caller passes "title" and "contacts" (a Contact[]
 * grouped by child). The list shows each child's name as a header followed by that child's rooms,
 * and OK returns "selected", one flag per list entry, in the order the callers rebuild the same
 * list; index 0 is read as the super-group flag.
 */
public class ContactsPickerActivity extends Activity {

    public ActivityContactsDialogBinding binding;
    public ContactPickerAdapter adapter;

    public void actionOK() {
        Intent intent = new Intent();
        intent.putExtra("selected", adapter.checked.clone());
        setResult(RESULT_OK, intent);
        finish();
    }

    public void actionCancel() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * A header string is added each time the child name changes: A(X), B(X), C(Y) gives
     * ["X", A, B, "Y", C]. The message screens rebuild the list the same way to read "selected".
     */
    private static List<Object> buildItems(Contact[] contacts) {
        List<Object> items = new ArrayList<Object>();
        if (contacts != null) {
            String child = "";
            for (Contact contact : contacts) {
                if (!contact.getDisplayChildName().equals(child)) {
                    child = contact.getDisplayChildName();
                    items.add(child);
                }
                items.add(contact);
            }
        }
        return items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityContactsDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.headerText.setText(KTCommon.Companion.stripHtml(getIntent().getStringExtra("title")));
        FontHelper.setRegularText(binding.headerText, 16.5f);
        ViewLayoutUtils.setHeight(binding.headerLayout, 75);

        binding.okButton.setText(getString(StringIds.ok).toUpperCase());
        FontHelper.setBoldText(binding.okButton, 14);
        ViewLayoutUtils.setWidth(binding.okButton, 145);
        ViewLayoutUtils.setHeight(binding.okButton, 56);
        ViewLayoutUtils.setMargin(binding.okButton, 36);

        binding.cancelButton.setText(getString(StringIds.cancel).toUpperCase());
        FontHelper.setBoldText(binding.cancelButton, 14);
        ViewLayoutUtils.setWidth(binding.cancelButton, 145);
        ViewLayoutUtils.setHeight(binding.cancelButton, 56);

        // Contact rows toggle themselves in the adapter; header rows do nothing.
        adapter = new ContactPickerAdapter(this, buildItems((Contact[]) getIntent().getSerializableExtra("contacts")));
        binding.listView.setAdapter(adapter);

        binding.okButton.setOnClickListener(v -> actionOK());
        binding.cancelButton.setOnClickListener(v -> actionCancel());
    }
}
