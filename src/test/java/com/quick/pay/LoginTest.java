/*
 * Exercises LoginActivity and the password reset flow against the seeded server. It covers form
 * validation, refused accounts, routing after login by the stored session values, and the shape of
 * the login request. It also covers leaving during a pending login, an unreachable server, and a
 * reset through the mailed OTP. The helpers log in by filling both fields, tapping login and
 * settling, then read back what the app stored through Session. Each test gets a freshly seeded
 * server, so a password changed in one test does not carry into another.
 */
package com.quick.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quick.pay.activity.homescreen.HomeActivity;
import com.quick.pay.activity.login_signup.LoginActivity;
import com.quick.pay.activity.login_signup.OtpPasswordActivity;
import com.quick.pay.activity.varification.TabVerificationActivity;
import com.quick.pay.activity.warehouselogscreen.WarehouselogActivity;
import com.quick.pay.library.RestClient;
import com.quick.pay.session.Session;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    static LoginActivity login(String email, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.xedttxtEmail, email);
        type(login, R.id.xedttxtPassword, password);
        login.findViewById(R.id.xbtnLogin).performClick();
        // If validation stops the click before any progress dialog shows, settle returns after one
        // round.
        settle();
        return login;
    }

    static String stored(String key) {
        // A key that was never written reads as "", which the refused-login test relies on.
        return new Session().getPreferences(app(), key);
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void ok(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void invalidFormSendsNothing() {
        // Empty fields raise both errors, and an address without a domain suffix is also refused
        // as an email.
        LoginActivity login = login("", "");
        assertEquals("Please provide email", error(login, R.id.xedttxtEmail));
        assertEquals("Please provide password", error(login, R.id.xedttxtPassword));
        login = login("ravi@example", "x");
        assertEquals("Please provide email", error(login, R.id.xedttxtEmail));
        // No dialog of any kind means no progress dialog was shown, so no request was sent.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rejectedLoginsShowTheirToasts() {
        // Three seeded accounts are refused for different reasons, a wrong password, an unverified
        // account and a blocked account, each with its own toast.
        login("arjun@example.com", "wrong");
        assertEquals("Please enter valid Email and password ", ShadowToast.getTextOfLatestToast());
        login("ravi@example.com", "ravi123");
        assertEquals("Your account is not verified by admin ", ShadowToast.getTextOfLatestToast());
        Activity blocked = login("sunil@example.com", "sunil123");
        assertEquals("Your account has been blocked contact to admin", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(blocked).getNextStartedActivity());
        // The "login" key stays "" after every refusal, showing that nothing was stored.
        assertEquals("", stored("login"));
    }

    @Test
    public void loginRoutesByDocumentsAndRunningLoan() {
        // An account with incomplete documents goes to the verification tabs and stores doc "no"
        // with uid 3.
        started(login("meena@example.com", "meena123"), TabVerificationActivity.class);
        assertEquals("no", stored("doc"));
        assertEquals("3", stored("uid"));

        // Complete documents and no running loan lead home, with every session key filled from the
        // reply.
        started(login("arjun@example.com", "arjun123"), HomeActivity.class);
        assertEquals("yes", stored("login"));
        assertEquals("yes", stored("doc"));
        assertEquals("no", stored("payed"));
        assertEquals("4", stored("uid"));
        assertEquals("Arjun Rao", stored("uname"));
        assertEquals("arjun@example.com", stored("email"));
        assertEquals("9000000004", stored("mob"));

        // An account with a running loan stores payed "yes" and goes to the loan log.
        started(login("priya@example.com", "priya123"), WarehouselogActivity.class);
        assertEquals("yes", stored("payed"));
        started(login("kiran@example.com", "kiran123"), WarehouselogActivity.class);
    }

    @Test
    public void loginGoesOverHttpsWithThePasswordInTheBody() {
        // Clearing the property makes RestClient fall back to Constants.BASE_URL; request() builds
        // the OkHttp request without sending it, so only its scheme, method and empty query string
        // are checked.
        System.clearProperty("quickpay.base.url");
        Request request = new RestClient().getApiService().loginuser("YOUR_API_TOKEN", "arjun@example.com", "arjun123").request();
        assertEquals("https", request.url().scheme());
        assertEquals("POST", request.method());
        assertNull(request.url().query());
    }

    @Test
    public void leavingWhileLoggingInClosesTheProgressDialog() {
        // The controller is kept so the test can pause, stop and destroy the screen itself.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        type(screen.get(), R.id.xedttxtEmail, "priya@example.com");
        type(screen.get(), R.id.xedttxtPassword, "priya123");
        leaveWhilePending(screen, R.id.xbtnLogin, WarehouselogActivity.class);
    }

    @Test
    public void unreachableServerShowsNoInternet() {
        // With the server stopped the connection is refused, which reaches the failure callback.
        server.stop();
        login("arjun@example.com", "arjun123");
        assertEquals(app().getString(R.string.no_internet), message(ShadowDialog.getLatestDialog()));
    }

    private static EditText field(View view) {
        // Depth-first search for the first EditText, which finds the reset dialog's input without
        // knowing its id.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void askForReset(LoginActivity login, String email) {
        login.findViewById(R.id.xtxtvwForgetPassword).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        field(dialog.getWindow().getDecorView()).setText(email);
        ok(dialog);
    }

    @Test
    public void forgotPasswordChangesItWithTheMailedOtp() {
        LoginActivity login = open(LoginActivity.class);
        // A malformed address is refused with a toast.
        askForReset(login, "arjun@");
        assertEquals("Enter valid email address", ShadowToast.getTextOfLatestToast());
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        // The server prints the OTP mail to standard output, so capturing System.out lets the test
        // read the code; finally restores the stream even if the reset throws.
        System.setOut(new PrintStream(mail, true));
        try {
            askForReset(login, "arjun@example.com");
        } finally {
            System.setOut(out);
        }
        Intent next = started(login, OtpPasswordActivity.class);
        // The code is four digits taken from the captured mail text.
        Matcher otp = Pattern.compile("OTP for arjun@example.com: (\\d{4})").matcher(mail.toString());
        assertTrue(otp.find());

        OtpPasswordActivity reset = open(OtpPasswordActivity.class, next);
        // Picks a code certain to differ from the real one: 1001 if the OTP is 1000, otherwise
        // 1000.
        type(reset, R.id.otp, otp.group(1).equals("1000") ? "1001" : "1000");
        reset.findViewById(R.id.changepass).performClick();
        settle();
        assertEquals("invalid OTP", error(reset, R.id.otp));
        type(reset, R.id.otp, otp.group(1));
        reset.findViewById(R.id.changepass).performClick();
        settle();
        // After the right OTP the OTP field hides and the two password fields show.
        assertEquals(View.VISIBLE, reset.findViewById(R.id.til2).getVisibility());
        assertEquals(View.VISIBLE, reset.findViewById(R.id.til3).getVisibility());
        assertEquals(View.GONE, reset.findViewById(R.id.til1).getVisibility());

        type(reset, R.id.newpass, "fresh99");
        type(reset, R.id.conformpass, "fresh98");
        reset.findViewById(R.id.changepass).performClick();
        // No settle is needed because the mismatch is caught on the screen before any request.
        assertEquals("password not match", error(reset, R.id.conformpass));
        type(reset, R.id.conformpass, "fresh99");
        reset.findViewById(R.id.changepass).performClick();
        settle();
        ok(ShadowDialog.getLatestDialog());
        started(reset, LoginActivity.class);
        // Reads the record kept by the server to confirm that the new password was saved.
        assertEquals("fresh99", server.user("arjun@example.com").get("pass"));

        // The old password is refused afterwards and the new one leads home.
        login("arjun@example.com", "arjun123");
        assertEquals("Please enter valid Email and password ", ShadowToast.getTextOfLatestToast());
        started(login("arjun@example.com", "fresh99"), HomeActivity.class);
    }
}
