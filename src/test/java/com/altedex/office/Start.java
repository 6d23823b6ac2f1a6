package com.altedex.office;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altedex.office.ui.mine.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * Starts the app as Android does, under Robolectric, its host here: the backend stand-in on 127.0.0.1, then
 * App.onCreate and WelcomeActivity, with the main looper kept running in real time. Each screen or dialog that
 * comes up is printed with its visible texts. Standard input drives it: "tap <text>" taps the view showing that
 * text (or its hint: a field gets the focus), "type <text>" fills the focused field, "back" presses back, "quit" ends; without input it ends once the
 * app has been still for 15 seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);   // Robolectric leaves non-daemon threads behind
    }

    private final BlockingQueue<String> input = new LinkedBlockingQueue<>();
    private Activity top;
    private Dialog dialog;

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        System.out.println("backend stand-in: " + server.baseUrl());
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) input.add(line.trim());
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        show(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        for (int still = 0; still < 150; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                show(Robolectric.buildActivity(screen, next).setup().get());
                still = 0;
            } else if (ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()) {
                dialog = ShadowDialog.getLatestDialog();
                print("dialog", dialog.getWindow().getDecorView());
                still = 0;
            } else if (top.isFinishing()) {
                System.out.println("[" + top.getClass().getSimpleName() + " finished]");
                top = null;
                break;
            }
            String command = input.poll(100, TimeUnit.MILLISECONDS);
            if (command == null) still++;
            else if (command.equals("quit")) break;
            else act(command);
        }
        server.stop();
    }

    private void act(String command) {
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
        if (command.equals("back")) top.onBackPressed();
        else if (command.startsWith("tap ")) {
            View view = find(root, command.substring(4));
            while (view != null && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            if (view == null) System.out.println("no view shows \"" + command.substring(4) + "\"");
            else if (view instanceof TextView && ((TextView) view).getKeyListener() != null) view.requestFocus();
            else view.performClick();
        } else if (command.startsWith("type ") && root.findFocus() instanceof TextView) {
            ((TextView) root.findFocus()).setText(command.substring(5));
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (dialog == null || !dialog.isShowing()) print(top.getClass().getSimpleName(), top.getWindow().getDecorView());
    }

    private void show(Activity activity) {
        top = activity;
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + title + " ==\n  " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) text = ((TextView) view).getHint();
            if (text != null && text.length() > 0) texts.add(text.toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || text.contentEquals(String.valueOf(((TextView) view).getHint())))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
