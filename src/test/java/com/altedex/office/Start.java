package com.altedex.office;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altedex.office.ui.mine.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * Starts the app as Android does, under Robolectric, its host here: the backend stand-in on 127.0.0.1, then
 * App.onCreate and WelcomeActivity, with the main looper kept running in real time. The screens shown form a stack:
 * when the top one finishes, the one below comes back. Each screen, dialog and toast that comes up is printed with
 * its visible texts, and so is each intent for another app: a permission request waits for "allow" or "deny", the
 * system picker for "pick <file>..." or "back". Standard input drives it: "tap <text>" taps the view showing that
 * text (or its hint: a field gets the focus; or a picture's description, printed in brackets), "type <text>" fills
 * the focused field, "back" presses back, "quit"
 * ends, and the backend stand-in's console commands (approve, reject, blacklist, push, help) go to the stand-in.
 * The run ends when no screen is left, or once standard input has ended and the app has been still for 15 seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);   // Robolectric leaves non-daemon threads behind
    }

    /** A screen of the stack, with the request code it was started for (-1: no result wanted). */
    private record Screen(ActivityController<? extends Activity> controller, int requestCode) {
        Activity activity() {
            return controller.get();
        }
    }

    private final BlockingQueue<String> input = new LinkedBlockingQueue<>();
    private volatile boolean inputEnded;
    private final Deque<Screen> screens = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private Dialog dialog;
    private Activity dialogOwner;
    /** A permission request or the system picker, waiting for its answer to the screen that asked. */
    private Intent outside;
    private Activity asker;
    private int toasts;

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
            inputEnded = true;
        });
        reader.setDaemon(true);
        reader.start();
        open(new Intent(app, WelcomeActivity.class), -1);
        for (int still = 0; !screens.isEmpty() && (still < 150 || !inputEnded); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            screens.stream().skip(1).filter(s -> s.activity().isFinishing()).toList().forEach(s -> {
                s.controller().destroy();   // finished below the top (AppManager, or a finish right after a start)
                screens.remove(s);
            });
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                open(next, shadowOf(top()).getNextStartedActivityForResult().requestCode);
                still = 0;
            } else if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
                still = 0;
            } else if (ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()) {
                dialog = ShadowDialog.getLatestDialog();
                dialogOwner = top();
                print("dialog", dialog.getWindow().getDecorView());
                still = 0;
            } else if (top().isFinishing()) {
                close();
                still = 0;
            }
            if (screens.isEmpty()) break;
            String command = input.poll(100, TimeUnit.MILLISECONDS);
            if (command == null) still++;
            else if (command.equals("quit")) break;
            else if (!command.isEmpty()) {
                still = 0;
                if (!server.console(command)) act(command);
            }
        }
        server.stop();
    }

    private Activity top() {
        return screens.peek().activity();
    }

    private boolean dialogShown() {
        return dialog != null && dialog.isShowing() && dialogOwner == top();
    }

    /** Starts a screen of the app on top of the stack, or prints an intent meant for another app. */
    private void open(Intent intent, int requestCode) throws Exception {
        ComponentName component = intent.getComponent();
        if (component != null && component.getPackageName().equals(app.getPackageName())) {
            if (!screens.isEmpty()) screens.peek().controller().pause().stop();
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!screens.isEmpty()) screens.pop().controller().destroy();
            }
            Class<? extends Activity> screen = Class.forName(component.getClassName()).asSubclass(Activity.class);
            screens.push(new Screen(Robolectric.buildActivity(screen, intent).setup(), requestCode));
            show();
        } else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            outside = intent;
            asker = top();
            String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            System.out.println("[permission request] " + String.join(", ", names) + "  (allow | deny)");
        } else if (Intent.ACTION_GET_CONTENT.equals(intent.getAction())) {
            outside = intent;
            asker = top();
            System.out.println("[system picker] " + intent.getType() + "  (pick <file> [<file>...] | back)");
        } else {
            System.out.println("[intent for another app] " + intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData()));
        }
    }

    /** The top screen finished: it goes, and the one below comes back with the result, if it asked for one. */
    private void close() {
        Screen done = screens.pop();
        done.controller().pause().stop().destroy();
        System.out.println("[" + done.activity().getClass().getSimpleName() + " finished]");
        if (screens.isEmpty()) return;
        screens.peek().controller().restart();
        if (done.requestCode() >= 0) {
            shadowOf(top()).receiveResult(done.activity().getIntent(), shadowOf(done.activity()).getResultCode(),
                    shadowOf(done.activity()).getResultIntent());
        }
        screens.peek().controller().resume();
        show();
    }

    /** Answers the permission request or the system picker as Android's dialog or picker does. */
    private void answer(int resultCode, Intent data) {
        shadowOf(asker).receiveResult(outside, resultCode, data);
        outside = null;
    }

    private void act(String command) {
        boolean asking = outside != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(outside.getAction());
        boolean picking = outside != null && !asking;
        if (asking && (command.equals("allow") || command.equals("deny"))) {
            String[] names = outside.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            int[] results = new int[names.length];
            Arrays.fill(results, command.equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (command.equals("allow")) shadowOf(app).grantPermissions(names);
            answer(Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        } else if (picking && command.startsWith("pick ")) {
            Intent data = new Intent();
            for (String file : command.substring(5).trim().split("\\s+")) {
                ClipData.Item item = new ClipData.Item(Uri.fromFile(new File(file).getAbsoluteFile()));
                if (data.getClipData() == null) {
                    data.setData(item.getUri());
                    data.setClipData(new ClipData("files", new String[]{outside.getType()}, item));
                } else {
                    data.getClipData().addItem(item);
                }
            }
            answer(Activity.RESULT_OK, data);
        } else if (picking && command.equals("back")) {
            answer(Activity.RESULT_CANCELED, null);
        } else if (command.equals("back")) {
            if (dialogShown()) dialog.onBackPressed();
            else top().onBackPressed();
        } else if (command.startsWith("tap ")) {
            View view = find(root(), command.substring(4));
            if (view == null) System.out.println("no view shows \"" + command.substring(4) + "\"");
            else if (view instanceof TextView && ((TextView) view).getKeyListener() != null && view.isFocusable()) view.requestFocus();
            else view.performClick();
        } else if (command.startsWith("type ") && root().findFocus() instanceof TextView) {
            ((TextView) root().findFocus()).setText(command.substring(5));
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!dialogShown() && !top().isFinishing() && shadowOf(app).peekNextStartedActivity() == null) {
            print(top().getClass().getSimpleName(), top().getWindow().getDecorView());   // else the loop prints what comes
        }
    }

    private View root() {
        return dialogShown() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** Prints the top screen (and its dialog, if one shows); the running-task list names it, as Android reports it. */
    private void show() {
        Activity activity = top();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        if (dialogShown()) print("dialog", dialog.getWindow().getDecorView());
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
        } else if (view instanceof ImageView && view.isClickable() && view.getContentDescription() != null) {
            texts.add("[" + view.getContentDescription() + "]");   // a picture to tap
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The first view showing this text, hint or picture description that takes a tap: itself or its nearest clickable parent. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        boolean shows = view instanceof TextView && (text.equals(((TextView) view).getText().toString().replace('\n', ' '))
                || text.contentEquals(String.valueOf(((TextView) view).getHint())))
                || text.contentEquals(String.valueOf(view.getContentDescription()));
        for (View target = shows ? view : null; target != null; target = target.getParent() instanceof View ? (View) target.getParent() : null) {
            if (target.isClickable()) return target;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
