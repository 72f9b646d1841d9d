package app.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefStoreTest {

    @Test
    public void aValueIsReadBackUnderEveryNameOfItsKey() {
        Activity screen = Robolectric.buildActivity(Activity.class).create().get();
        Application app = RuntimeEnvironment.getApplication();

        // the welcome and account screens write the default page; HomeActivity and the old settings read it
        PrefStore.putString(screen, PrefStore.defaultHomePageKey, "Reports");
        assertEquals("Reports", PrefStore.getString2(app, PrefStore.KEY_DEFAULT_PAGE));
        assertEquals("Reports", PrefStore.getString(app, PrefStore.KEY_DEFAULT_HOME_PAGE));

        PrefStore.putBoolean(app, PrefStore.KEY_REMEMBER_ME, true);
        assertTrue(PrefStore.getBoolean2(screen, PrefStore.rememberMeKey));
        PrefStore.saveBoolean(screen, PrefStore.KEY_LOGGED_IN, true);
        assertTrue(PrefStore.getBoolean(app, PrefStore.loggedInKey));
        assertFalse(PrefStore.getBoolean(app, PrefStore.fingerprintKey));
        assertTrue(PrefStore.getBooleanWithDefault(app, PrefStore.firstLaunchKey, true));

        PrefStore.putStringArray(app, PrefStore.babyBulletinCidKey, new String[] {"9001", "9002"});
        assertArrayEquals(new String[] {"9001", "9002"}, PrefStore.getStringArray(app, PrefStore.babyBulletinCidKey));
        assertNull(PrefStore.getStringArray(app, PrefStore.allowedBrandsKey));
        assertFalse(PrefStore.hasKey(app, PrefStore.appRegionKey));
        PrefStore.putInt(app, PrefStore.appRegionKey, 1);
        assertEquals(1, PrefStore.getInt2(screen, PrefStore.appRegionKey));
    }
}
