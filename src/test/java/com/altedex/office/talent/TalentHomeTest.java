/*
 * Robolectric tests of the talent home screen: switching between the task hall, the mine tab and
 * the resume tab, the periodic push poll that opens an offer screen, and the hall's location
 * client stopping when the home is destroyed. Each test seeds data through `backend`, then opens
 * the home with `home`, which logs in, grants location and fakes Android's running task. Clicks,
 * `passTime` and `settle` from the base classes then drive the home. Assertions read the visible
 * fragment, the intent started next and the selected item of the static bottom navigation.
 */
package com.altedex.office.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.altedex.office.R;
import com.altedex.office.ui.mine.MineFragment;
import com.altedex.office.ui.mine.PushMsgActivity;
import com.altedex.office.ui.user.ResumeEditActivity;
import com.altedex.office.ui.user.ResumeFragment;
import com.altedex.office.ui.user.TalentMainActivity;
import com.altedex.office.ui.user.UserTaskFragment;
import com.altedex.office.ui.user.UserTaskInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class TalentHomeTest extends TalentTestBase {

    /**
     * Walks the fragment manager's fragments in order and returns the first visible one, or null
     * if none is visible; if several tabs were visible at once, the one added earliest would win.
     */
    private static Fragment shown(TalentMainActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    /** The task hall first; the mine tab; the resume tab without a resume goes back to the hall and opens the editor, with one shows it. */
    @Test
    public void homeSwitchesTabsAndSendsANewTalentToTheResumeEditor() {
        // The argument is the invite code; the empty string registers a talent with no referrer,
        // and no resume is created until `backend.resume` is called.
        String uid = backend.talent("");
        TalentMainActivity home = home(uid);
        assertTrue(shown(home) instanceof UserTaskFragment);

        click(home, R.id.tab_fz);
        assertTrue(shown(home) instanceof MineFragment);

        click(home, R.id.tab_home);
        // With no resume yet, pressing the resume tab starts the editor instead of showing the
        // resume.
        assertEquals(ResumeEditActivity.class.getName(), nextStarted().getComponent().getClassName());
        // `navigation` is static on TalentMainActivity, so this reads the bar of the most recently
        // created home; the selection falls back to the hall tab.
        assertEquals(R.id.tab_mall, TalentMainActivity.navigation.getSelectedItemId());
        assertTrue(shown(home) instanceof UserTaskFragment);

        backend.resume(uid, "张三");
        // The same click, now that a resume exists, shows ResumeFragment in place of the editor.
        click(home, R.id.tab_home);
        assertTrue(shown(home) instanceof ResumeFragment);
    }

    /** The alias is set; the 5-second poll opens a pushed offer once; the offer leads to the task and the hall. */
    @Test
    public void pollOpensAPushedOfferOnceAndItLeadsToTheTask() {
        String uid = backend.talent("");
        String taskId = backend.task(backend.company(Backend.unique("推送餐厅"), 0), 1, 1, 0);
        TalentMainActivity home = home(uid);
        // The push alias must already be registered by the time the home finishes launching.
        assertTrue(prefs().getAlis());

        // The fake server must accept the pushed offer for this talent before time is advanced.
        assertTrue(server.queuePush(uid, taskId));
        // Five seconds is one poll period, enough for the queued offer to be fetched and its
        // screen started.
        passTime(Duration.ofSeconds(5));
        PushMsgActivity offer = follow(PushMsgActivity.class);
        assertEquals("为你推荐：服务员", ((TextView) offer.findViewById(R.id.tv_push_title)).getText().toString());
        // Fifteen more seconds covers three more polls; starting nothing proves the same push is
        // not opened a second time.
        passTime(Duration.ofSeconds(15));
        assertNull(nextStarted());

        // Moving to the mine tab first makes the later hall-tab check prove that the offer's
        // button reselects the hall.
        click(home, R.id.tab_fz);
        click(offer, R.id.btn_look);
        assertEquals(taskId, startedTask(UserTaskInfoActivity.class));
        assertTrue(offer.isFinishing());
        assertEquals(R.id.tab_mall, TalentMainActivity.navigation.getSelectedItemId());
        assertTrue(shown(home) instanceof UserTaskFragment);
    }

    /** The task hall's location, started once location is allowed, stops when the home screen goes. */
    @Test
    public void locationStopsWhenTheHomeGoes() {
        // This call only performs the login, permission and running-task setup; a second home is
        // built with a controller so its lifecycle can be driven to destroy.
        home(backend.talent(""));
        ActivityController<TalentMainActivity> controller = Robolectric.buildActivity(TalentMainActivity.class).setup();
        settle();
        UserTaskFragment hall = (UserTaskFragment) shown(controller.get());
        assertTrue(hall.mLocationClient.isStarted());
        controller.pause().stop().destroy();
        // The condition is retried rather than checked once, so a client that stops shortly after
        // destroy returns still passes.
        waitFor(() -> !hall.mLocationClient.isStarted());
    }
}
