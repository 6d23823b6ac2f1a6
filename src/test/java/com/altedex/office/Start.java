package com.altedex.office;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.NumberPicker;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * Starts the app as Android does, under Robolectric, its host here: the backend stand-in on 127.0.0.1, then
 * App.onCreate and WelcomeActivity, with the main looper kept running in real time. The screens shown form a stack:
 * when the top one finishes, the one below comes back. Each screen, dialog, popup and toast that comes up is printed
 * with its visible texts (again when they have changed and stayed so for two seconds), and so is each intent for another
 * app: a permission request waits for "allow" or "deny", the system picker for "pick <file>..." or "back". The top
 * window (the top screen's latest dialog or popup while it shows, else the screen) is drawn after each idle, as a
 * device does, so drawers slide. Standard input drives it: "tap <text>" taps the view showing that text (or its hint:
 * a field gets the focus; or a picture's description or id, printed in brackets), "type <text>" fills the focused
 * field, "enter" sends its keyboard action, "set <value>..." turns the wheels of the top window, "back" presses back,
 * "restart" closes every screen and opens the app again, "quit" ends, and the backend stand-in's console commands
 * (approve, reject, blacklist, push, help) go to the stand-in. The window is tall enough for long screens to lay out
 * every row.
 * The run ends when no screen is left, or once standard input has ended and the app has been still for 15 seconds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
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
    /** Each screen's latest dialog or popup, and the windows already printed. */
    private final Map<Activity, View> windows = new HashMap<>();
    private final Set<View> printed = new HashSet<>();
    private final Canvas canvas = new Canvas();
    /** The texts of the top window as last printed, and as last seen changed (with how many turns since). */
    private String shown = "";
    private String changed = "";
    private int steady;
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
            root().draw(canvas);
            View window;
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
            } else if ((window = unprintedWindow()) != null) {
                printed.add(window);
                windows.put(top(), window);
                printTop();
                still = 0;
            } else if (top().isFinishing()) {
                close();
                still = 0;
            } else if (changedSteadily()) {
                printTop();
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

    /** The top window: the top screen's dialog or popup while it shows, else the screen. */
    private View root() {
        View window = windows.get(top());
        return window != null && window.isShown() ? window : top().getWindow().getDecorView();
    }

    /** A dialog or popup that has come up and is not printed yet. */
    private View unprintedWindow() {
        List<View> roots = Arrays.stream(WindowManagerGlobal.getInstance().getViewRootNames())
                .map(WindowManagerGlobal.getInstance()::getRootView).toList();
        printed.retainAll(roots);
        return roots.stream().filter(v -> !printed.contains(v) && v.isShown()
                && params(v).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION   // not a screen
                && (params(v).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0)   // nor a field's error
                .findFirst().orElse(null);
    }

    private static WindowManager.LayoutParams params(View root) {
        return (WindowManager.LayoutParams) root.getLayoutParams();
    }

    /** Whether the top window's texts differ from those printed and have stayed the same for about two seconds. */
    private boolean changedSteadily() {
        String now = texts(root());
        if (now.equals(shown) || !now.equals(changed)) {
            changed = now;
            steady = 0;
            return false;
        }
        return ++steady == 20;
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

    private void act(String command) throws Exception {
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
            if (root() == top().getWindow().getDecorView()) top().onBackPressed();
            else for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                root().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));   // a dialog or popup takes the key
            }
        } else if (command.equals("restart")) {
            open(new Intent(app, WelcomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), -1);
            return;
        } else if (command.startsWith("tap ")) {
            View view = find(root(), command.substring(4));
            if (view == null) System.out.println("no view shows \"" + command.substring(4) + "\"");
            else if (view instanceof TextView && ((TextView) view).getKeyListener() != null && view.isFocusable()) view.requestFocus();
            else view.performClick();
        } else if (command.startsWith("type ") && root().findFocus() instanceof TextView field) {
            field.setError(null);   // typing clears a field's error, as on a device
            field.setText(command.substring(5));
        } else if (command.equals("enter") && root().findFocus() instanceof TextView field) {
            field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        } else if (command.startsWith("set ")) {
            List<NumberPicker> wheels = new ArrayList<>();
            wheels(root(), wheels);
            String[] values = command.substring(4).trim().split("\\s+");
            for (int i = 0; i < values.length && i < wheels.size(); i++) turn(wheels.get(i), values[i]);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!top().isFinishing() && shadowOf(app).peekNextStartedActivity() == null && unprintedWindow() == null) {
            printTop();   // else the loop prints what comes
        }
    }

    /** Prints the top screen (and its dialog or popup, if one shows); the running-task list names it, as Android reports it. */
    private void show() {
        Activity activity = top();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        if (root() != activity.getWindow().getDecorView()) printTop();
    }

    /** Prints the top window. */
    private void printTop() {
        View root = root();
        print(root == top().getWindow().getDecorView() ? top().getClass().getSimpleName()
                : params(root).type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL ? "popup" : "dialog", root);
    }

    private void print(String title, View root) {
        shown = texts(root);
        System.out.println("== " + title + " ==\n  " + shown);
    }

    private static String texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof NumberPicker wheel) {
            texts.add("wheel " + label(wheel, wheel.getValue()) + " (" + label(wheel, wheel.getMinValue()) + " … "
                    + label(wheel, wheel.getMaxValue()) + ")");
            return;
        }
        if (view instanceof TextView field) {
            CharSequence text = field.getText().length() > 0 ? field.getText() : field.getHint() == null ? "" : field.getHint();
            String error = field.getError() == null ? "" : " (error: " + field.getError() + ")";
            if (text.length() + error.length() > 0) texts.add(text.toString().replace('\n', ' ') + error);
        } else if (view instanceof ImageView && view.isClickable() && name(view) != null) {
            texts.add("[" + name(view) + "]");   // a picture to tap
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** A picture's description, else its view id's name. */
    private static String name(View view) {
        if (view.getContentDescription() != null) return view.getContentDescription().toString();
        return view instanceof ImageView && view.getId() > 0xffffff ? view.getResources().getResourceEntryName(view.getId()) : null;
    }

    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker wheel) found.add(wheel);
        else if (view instanceof ViewGroup group) for (int i = 0; i < group.getChildCount(); i++) wheels(group.getChildAt(i), found);
    }

    /** Turns the wheel to the value printed as this label. */
    private static void turn(NumberPicker wheel, String value) {
        for (int v = wheel.getMinValue(); v <= wheel.getMaxValue(); v++) {
            if (label(wheel, v).equals(value)) {
                wheel.setValue(v);
                return;
            }
        }
        System.out.println("no wheel shows \"" + value + "\"");
    }

    /** A wheel's value as it shows it: its displayed value, else its formatter's text. */
    private static String label(NumberPicker wheel, int value) {
        if (wheel.getDisplayedValues() != null) return wheel.getDisplayedValues()[value - wheel.getMinValue()];
        try {
            Method format = NumberPicker.class.getDeclaredMethod("formatNumber", int.class);
            format.setAccessible(true);
            return (String) format.invoke(wheel, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first view showing this text, hint or picture name that takes a tap: itself or its nearest clickable parent. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        boolean shows = view instanceof TextView && (text.equals(((TextView) view).getText().toString().replace('\n', ' '))
                || text.contentEquals(String.valueOf(((TextView) view).getHint())))
                || text.equals(name(view));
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
