package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.AppSettings;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.PrefStore;
import backend.StandInServer;

/**
 * The app as a parent starts it: MyApplication from the manifest, LoginActivity first, against the
 * backend stand-in (one per test class, found through api.base.url). The sign-in SDK stand-in signs
 * in the parent named by signin.email / signin.password.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class StartChainBase {

    protected static final String EMAIL = "parent@example.com";
    protected static final String PASSWORD = "acorns123";
    private static final String JVM_TEMP = System.getProperty("java.io.tmpdir");

    protected static StandInServer backend;
    protected MyApplication app;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = StandInServer.start(0);
        System.setProperty("api.base.url", backend.url());
    }

    /**
     * The backend stand-in starts again from its seed, on the same port, where the app's sign-in
     * already points: for a test that needs the seed's state whatever the tests before it stored.
     */
    protected static void restartBackendFromSeed() throws IOException {
        int port = URI.create(backend.url()).getPort();
        backend.stop();
        backend = StandInServer.start(port);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void newProcess() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        System.setProperty("signin.email", EMAIL);
        System.setProperty("signin.password", PASSWORD);
        forgetProcessMemory();
        // Android points java.io.tmpdir at the app's cache folder; Robolectric leaves the JVM's, where
        // every test's app would share its temporary files and its start-up clean-up with the others
        System.setProperty("java.io.tmpdir", app.getCacheDir().getPath());
    }

    /** Static state lives on in Robolectric's sandbox from test to test; a new process has none. */
    private static void forgetProcessMemory() {
        AppSettings.instance = null;
        AppHelper.apiClient = null;
        AppHelper.progressDialog = null;
    }

    /** The screens of this test close, so none of them polls the backend in the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that had already gone
            }
        }
        screens.clear();
    }

    @After
    public void jvmTempFolder() {
        System.setProperty("java.io.tmpdir", JVM_TEMP);
    }

    /** The app's process ends and starts again: memory and screens are gone, preferences stay. */
    protected void restartProcess() {
        closeScreens();
        forgetProcessMemory();
        app.readyForLogin = false;
        app.onCreate();
        idleMain();
    }

    protected static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the app's background work (HTTP to the backend) goes on. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            idleMain();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Activities the app started, oldest first (Robolectric hands them out newest first). */
    private final Deque<Intent> started = new ArrayDeque<>();

    private void collectStarted() {
        List<Intent> newestFirst = new ArrayList<>();
        for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            // the system's permission dialog is not one of the app's screens
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                newestFirst.add(intent);
            }
        }
        Collections.reverse(newestFirst);
        started.addAll(newestFirst);
    }

    /** The next activity the app starts, whatever it is. */
    protected Intent nextStarted() {
        waitUntil("an activity to start", () -> {
            collectStarted();
            return !started.isEmpty();
        });
        return started.poll();
    }

    /** Whether the app started no activity that the test has not looked at. */
    protected boolean noneStarted() {
        idleMain();
        collectStarted();
        return started.isEmpty();
    }

    protected void forgetStarted() {
        collectStarted();
        started.clear();
    }

    protected Intent assertStarted(Class<? extends Activity> expected) {
        Intent intent = nextStarted();
        assertNotNull("started " + intent, intent.getComponent());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected LoginActivity launchLogin() {
        return open(LoginActivity.class, null);
    }

    /** The parent taps Sign In and the hosted sign-in completes. */
    protected LoginActivity tapSignIn() {
        LoginActivity login = launchLogin();
        login.findViewById(R.id.btnSignIn).performClick();
        return login;
    }

    /** Signs in on a device where the first-run setup was done before: Home opens. */
    protected HomeActivity signInToHome() {
        PrefStore.putBoolean(app, PrefStore.firstLaunchKey, false);
        tapSignIn();
        Intent home = assertStarted(HomeActivity.class);
        HomeActivity activity = open(HomeActivity.class, home);
        idleMain();
        return activity;
    }

    /** Screens opened in this process. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The screen is rebuilt, as on a rotation: its fragments come back from its saved state. */
    protected <T extends Activity> T rebuild(T activity) {
        for (ActivityController<?> screen : screens) {
            if (screen.get() == activity) {
                screen.recreate();
                idleMain();
                return (T) screen.get();
            }
        }
        throw new AssertionError("not opened here: " + activity);
    }

    /** The dialog activity has finished: its result goes back to the activity that started it. */
    protected static void deliver(Activity caller, Intent started, Activity finished) {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idleMain();
    }

    /** Picks row {@code position} in the picker the caller opened, and hands the choice back. */
    protected void pick(Activity caller, Intent pickerIntent, int position) {
        PickerDialogActivity picker = open(PickerDialogActivity.class, pickerIntent);
        picker.binding.listView.performItemClick(null, position, position);
        deliver(caller, pickerIntent, picker);
    }

    /** Lets the screen draw a frame, so that views have their sizes and places. */
    protected static void drawFrame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Draws the screen with the view scrolled into sight, as a finger scrolls a scroll container; gives its name. */
    private static String scrollIntoSight(View view) {
        drawFrame();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        drawFrame();
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /**
     * The parent taps the view: the screen is drawn, a scroll container scrolls it into sight as a
     * finger would, and a view that is gone, of zero size or off the screen can't be tapped.
     */
    protected static void tap(View view) {
        String name = scrollIntoSight(view);
        if (!view.isShown()) {
            throw new AssertionError(name + " is not shown");
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " has no size: " + view.getWidth() + " x " + view.getHeight());
        }
        Rect onScreen = new Rect();
        View root = view.getRootView();
        if (!view.getGlobalVisibleRect(onScreen) || !onScreen.intersect(0, 0, root.getWidth(), root.getHeight())) {
            throw new AssertionError(name + " is off the screen, at " + onScreen);
        }
        if (!view.performClick()) {
            throw new AssertionError(name + " does nothing when tapped");
        }
        idleMain();
    }

    /**
     * The view as the parent reads it: a scroll container scrolls it into sight, and it must be
     * shown, of a size and whole on the screen, not cut off by the views around it.
     */
    protected static <T extends View> T shown(T view) {
        String name = scrollIntoSight(view);
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " is not shown: " + view.getWidth() + " x " + view.getHeight());
        }
        Rect onScreen = new Rect();
        View root = view.getRootView();
        if (!view.getGlobalVisibleRect(onScreen) || onScreen.width() < view.getWidth() || onScreen.height() < view.getHeight()
                || !new Rect(0, 0, root.getWidth(), root.getHeight()).contains(onScreen)) {
            throw new AssertionError(name + " is cut off: " + onScreen + " of " + view.getWidth() + " x " + view.getHeight());
        }
        return view;
    }

    /** The parent opens the drawer with the menu button and taps one of its rows. */
    protected static void tapInDrawer(HomeActivity home, int rowId) {
        openDrawer(home);
        tap(home.findViewById(rowId));
    }

    /** The parent opens the drawer with the menu button. */
    protected static void openDrawer(HomeActivity home) {
        tap(home.getMenuButton());
        // the drawer slides in, a step at each frame that is drawn
        View screen = home.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60 && !home.drawerLayout().isDrawerOpen(home.navDrawer()); frame++) {
            screen.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        }
    }

    protected static String bearer() {
        return "Bearer " + AppSettings.getInstance().getAuthToken();
    }
}
