/*
 * Runs the splash screen and where it leads: the consent dialog, the guide pages, the role choice
 * and login, or a main screen for a saved role. Routing depends on values kept in prefs(), namely
 * the first-start flag, the saved role and the saved user or company id. It also waits on a splash
 * delay, which the tests pass with four seconds of passTime. Most tests check which activity was
 * started next instead of running it.
 */
package com.altedex.office.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.altedex.office.JobTestBase;
import com.altedex.office.R;
import com.altedex.office.ui.WebActivity;
import com.altedex.office.ui.company.CompanyMainActivity;
import com.altedex.office.ui.company.SelectedUserActivity;
import com.altedex.office.ui.mine.GuideActivity;
import com.altedex.office.ui.mine.LoginActivity;
import com.altedex.office.ui.mine.WelcomeActivity;
import com.altedex.office.ui.user.TalentMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The first start, the guide, the role choice and the agreement pages. */
public class StartJobsTest extends JobTestBase {

    @Test
    public void firstStartAsksConsentThenShowsGuideThenRoleChoice() {
        // On a first start, the splash shows the consent dialog before anything else.
        WelcomeActivity welcome = launch(WelcomeActivity.class, null);
        Dialog consent = lastDialog();
        assertTrue(consent.isShowing());
        // After consent is accepted and four seconds pass, the splash finishes and the guide
        // opens.
        consent.findViewById(R.id.btn_apply).performClick();
        passTime(Duration.ofSeconds(4));
        assertTrue(welcome.isFinishing());

        GuideActivity guide = follow(GuideActivity.class);
        assertFalse(guide.isFinishing());   // the backend holds guide pages, so the guide shows
        ViewGroup pages = (ViewGroup) ((ViewGroup) guide.findViewById(R.id.banner_guide_background)).getChildAt(0);
        waitFor(() -> ((ImageView) pages.getChildAt(0)).getDrawable() != null);   // the served picture
        // Entering from the guide opens the role choice and clears the first-start flag.
        guide.findViewById(R.id.btn_guide_enter).performClick();
        follow(SelectedUserActivity.class);
        assertFalse(prefs().getFristApp());
    }

    @Test
    public void declinedConsentClosesAndAsksAgainNextStart() {
        WelcomeActivity welcome = launch(WelcomeActivity.class, null);
        // Cancelling closes the splash, and the next launch shows the dialog again.
        lastDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(welcome.isFinishing());
        launch(WelcomeActivity.class, null);
        assertTrue(lastDialog().isShowing());
    }

    @Test
    public void laterStartRoutesBySavedRoleAndId() {
        // Once the first start is done, the route follows the saved role and id: no role leads to
        // the role choice, role 1 with a user id to the talent main screen, and role 2 with a
        // company id to the company main screen.
        prefs().saveFristApp(false);
        assertEquals(SelectedUserActivity.class.getName(), routeFromWelcome());
        prefs().saveState(1);
        prefs().saveUserId("7");
        assertEquals(TalentMainActivity.class.getName(), routeFromWelcome());
        prefs().saveState(2);
        prefs().saveCompanyId("3");
        assertEquals(CompanyMainActivity.class.getName(), routeFromWelcome());
    }

    /**
     * Launches a new splash, lets the delay pass, and returns the class name of the activity it
     * started.
     */
    private String routeFromWelcome() {
        launch(WelcomeActivity.class, null);
        passTime(Duration.ofSeconds(4));
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void leavingTheSplashDuringTheDelayOpensNothing() {
        prefs().saveFristApp(false);
        // Built with a controller so the splash can be backed out of and destroyed before its
        // delay ends; once the delay has passed, nothing has been started.
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        settle();
        welcome.get().onBackPressed();
        welcome.pause().stop().destroy();
        passTime(Duration.ofSeconds(4));
        assertNull(nextStarted());
    }

    @Test
    public void roleChoiceOpensLoginForThatRole() {
        SelectedUserActivity choice = launch(SelectedUserActivity.class, null);
        // btn_zr opens login with type 2 and finishes the role choice.
        click(choice, R.id.btn_zr);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, login.getIntExtra("type", 0));
        assertTrue(choice.isFinishing());
    }

    @Test
    public void agreementLinkShowsThePageTheBackendHolds() {
        launch(WelcomeActivity.class, null);
        // tv2 in the consent dialog opens a web page titled "隐私政策", whose HTML is loaded as data
        // with a base URL rather than fetched from a link.
        lastDialog().findViewById(R.id.tv2).performClick();
        WebActivity web = follow(WebActivity.class);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        String html = shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("隐私"));
    }
}
