package com.altedex.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.altedex.office.data.PreManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Base of the jobs' tests: the backend stand-in runs on 127.0.0.1 and the app points at it; each test starts
 * with fresh preferences. Screens are started the way Android starts them, and the main looper is run until
 * the backend's answers have reached them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected static final BackendServer server = BackendServer.start(0);

    /** RxJava tasks running now (the app's requests run on RxJava's io threads). */
    private static final AtomicInteger running = new AtomicInteger();

    static {
        System.setProperty("api.base.url", server.baseUrl());
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            running.incrementAndGet();
            try {
                task.run();
            } finally {
                running.decrementAndGet();
            }
        });
    }

    @Before
    public void freshPreferences() throws Exception {
        Field instance = PreManager.class.getDeclaredField("preManager");
        instance.setAccessible(true);
        instance.set(null, null);
        // ButterKnife blocks clicks until a posted runnable lifts the block; a test's reset looper may drop it
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // screens of earlier tests stay registered on the default bus and would take this test's events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Posts a JSON body to a backend endpoint as the app does (uid/cid headers, null for none): its whole answer. */
    public static JsonObject request(String path, String uid, String cid, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            if (uid != null) c.setRequestProperty("uid", uid);
            if (cid != null) c.setRequestProperty("cid", cid);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }

    private static final AtomicLong phones = new AtomicLong(13500000000L);

    /** A new account of this type (1 talent, 2 company) signed in by SMS code: its login data, with its "phone". */
    public static JsonObject account(int type) {
        String phone = Long.toString(phones.incrementAndGet());
        request("login/sendVerifyCode", null, null, "{\"phone\":\"" + phone + "\",\"type\":" + type + ",\"codeType\":1}");
        JsonObject data = request("login/phone", null, null, "{\"phone\":\"" + phone + "\",\"type\":" + type
                + ",\"code\":\"" + server.lastSmsCode(phone) + "\"}").getAsJsonObject("data");
        data.addProperty("phone", phone);
        return data;
    }

    protected PreManager prefs() {
        return PreManager.instance(RuntimeEnvironment.getApplication());
    }

    /** Starts a screen with these extras (none if null) and lets it load. */
    protected <T extends Activity> T launch(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The screen the app started last must be this one: it is started with the app's intent and returned. */
    protected <T extends Activity> T follow(Class<T> screen) {
        Intent intent = nextStarted();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The last intent the app started an activity with, or null; each call takes it off the list. */
    protected Intent nextStarted() {
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    /** Runs the main looper until no request is in flight and nothing is left to run. */
    protected void settle() {
        int quiet = 0, seen = -1;
        // counted in rounds: under Robolectric, System.currentTimeMillis is the looper's paused clock
        for (int round = 0; quiet < 12 && round < 500; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = server.activity();
            quiet = now == seen && running.get() == 0 ? quiet + 1 : 0;
            seen = now;
            sleep();
        }
    }

    /** Opens the screen and leaves it before the backend answers: the late answer crashes nothing. */
    protected void leaveBeforeAnswer(Class<? extends Activity> screen, Bundle extras) {
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
            if (extras != null) intent.putExtras(extras);
            Robolectric.buildActivity(screen, intent).create().start().resume().pause().stop().destroy();
            settle();
            assertEquals(List.of(), crashes);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** Runs the main looper until the condition holds (fails after 10 s). */
    protected void waitFor(BooleanSupplier condition) {
        for (int round = 0; round < 500; round++, sleep()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
        }
        fail("condition not met in 10 s");
    }

    /** Lets the app's clock run on (delayed posts, countdowns) and then settles. */
    protected void passTime(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        settle();
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        settle();
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
