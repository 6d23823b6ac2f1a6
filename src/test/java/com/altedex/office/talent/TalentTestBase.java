package com.altedex.office.talent;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.altedex.office.JobTestBase;
import com.altedex.office.ui.user.TalentMainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The talent's tests: a logged-in talent, and the home screen as Android shows it (its task on top). */
abstract class TalentTestBase extends JobTestBase {
    final Backend backend = new Backend(server);

    void login(String uid) {
        prefs().saveUserId(uid);
        prefs().saveState(1);
    }

    /** The home screen of a talent who has allowed location (the task hall asks for it). */
    TalentMainActivity home(String uid) {
        login(uid);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), TalentMainActivity.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(List.of(task));
        return launch(TalentMainActivity.class, null);
    }

    /** The screen started last, which must be this one with a "taskId" extra: that extra. */
    String startedTask(Class<?> screen) {
        Intent intent = nextStarted();
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("taskId");
    }
}
