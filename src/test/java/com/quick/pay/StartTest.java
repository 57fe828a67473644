package com.quick.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.DialogInterface;

import com.quick.pay.activity.homescreen.HomeActivity;
import com.quick.pay.activity.introscreen.PrefManager;
import com.quick.pay.activity.introscreen.WelcomeActivity;
import com.quick.pay.activity.login_signup.LoginActivity;
import com.quick.pay.activity.navigationscreens.FeeedbackActivity;
import com.quick.pay.activity.splashscreen.MainActivity;
import com.quick.pay.activity.warehouselogscreen.WarehouselogActivity;
import com.quick.pay.session.Session;
import com.quick.pay.session.SessionManager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestBase {

    private static void routesTo(Class<? extends Activity> expected) {
        MainActivity splash = open(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        started(splash, expected);
        assertTrue(splash.isFinishing());
    }

    private static void stored(String login, String doc, String payed) {
        SessionManager prefs = new SessionManager(app());
        prefs.setFirstTime(false);
        prefs.saveValue("login", login);
        prefs.saveValue("doc", doc);
        prefs.saveValue("payed", payed);
    }

    @Test
    public void splashRoutesFromStoredState() {
        routesTo(WelcomeActivity.class);
        stored("", "", "");
        routesTo(LoginActivity.class);
        stored("yes", "yes", "yes");
        routesTo(WarehouselogActivity.class);
        stored("yes", "yes", "no");
        routesTo(HomeActivity.class);
        stored("yes", "no", "");
        routesTo(HomeActivity.class);
    }

    @Test
    public void welcomeEndsFirstLaunchAndOpensLogin() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        welcome.findViewById(R.id.btn_next).performClick();
        started(welcome, LoginActivity.class);
        assertFalse(new PrefManager(app()).isFirstTimeLaunch());
        routesTo(LoginActivity.class);
    }

    @Test
    public void sessionAndPrefManagerStoreInSessionManagersFile() {
        new Session().setPreferences(app(), "uid", "42");
        new PrefManager(app()).setFirstTimeLaunch(false);
        SessionManager prefs = new SessionManager(app());
        assertEquals("42", prefs.getValue("uid"));
        assertFalse(prefs.getFirstTime());
        assertEquals("", new Session().getPreferences(app(), "never-stored"));
    }

    @Test
    public void feedbackNeedsTitleThenComment() {
        FeeedbackActivity feedback = open(FeeedbackActivity.class);
        feedback.findViewById(R.id.sendfeedback).performClick();
        assertEquals("enter title", error(feedback, R.id.title));
        type(feedback, R.id.title, "Fast");
        feedback.findViewById(R.id.sendfeedback).performClick();
        assertEquals("enter comment ", error(feedback, R.id.comment));
        type(feedback, R.id.comment, "Loan came in a day");
        feedback.findViewById(R.id.sendfeedback).performClick();
        android.app.AlertDialog thanks = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Thank you for giving your feedback.", shadowOf(thanks).getMessage());
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(feedback.isFinishing());
    }
}
