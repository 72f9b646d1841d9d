/*
 * Checks that the resource numbers in the app.resources id classes are the ones the build gave the
 * resources. A layout inflated by its LayoutIds number must contain the views found by ViewIds
 * numbers, that number must resolve to the expected resource name, and StringIds must agree with
 * R.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

/** The numbers of app/resources/*Ids.java are the ones aapt gave the resources (res/values/public.xml). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void layoutInflatedThroughLayoutIdsFindsItsViewsThroughViewIds() {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(app).inflate(LayoutIds.activity_alert, null);
        // findViewById returns null when no view has the id, and instanceof on null is false, so a
        // wrong ViewIds number fails the assertion here instead of throwing.
        assertTrue(root.findViewById(ViewIds.txtHeader) instanceof TextView);
        assertTrue(root.findViewById(ViewIds.btnOK) instanceof Button);
        assertEquals("com.brivolin.androidParents:layout/activity_alert", app.getResources().getResourceName(LayoutIds.activity_alert));
        assertEquals(R.string.app_name, StringIds.app_name);
    }
}
