package com.quick.pay;

import static com.quick.pay.LoginTest.message;
import static com.quick.pay.LoginTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quick.pay.activity.login_signup.LoginActivity;
import com.quick.pay.activity.login_signup.OtpPasswordActivity;
import com.quick.pay.activity.login_signup.SinupActivity;
import com.quick.pay.activity.varification.TabVerificationActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignupTest extends AppTestBase {

    static SinupActivity signUp(String name, String email, String mobile, String password, String confirm) {
        SinupActivity signup = open(SinupActivity.class);
        type(signup, R.id.xedttxtName, name);
        type(signup, R.id.xedttxtEmail, email);
        type(signup, R.id.xedttxtMobile, mobile);
        type(signup, R.id.xedttxtPassword, password);
        type(signup, R.id.xedttxtConfirmPassword, confirm);
        signup.findViewById(R.id.xbtnRegister).performClick();
        settle();
        return signup;
    }

    @Test
    public void eachInvalidFieldGetsItsError() {
        SinupActivity signup = signUp("", "neha@", "98765", "abc", "");
        assertEquals("Please provide name", error(signup, R.id.xedttxtName));
        assertEquals("Please provide email", error(signup, R.id.xedttxtEmail));
        assertEquals("Please provide 10 digit mobile no.", error(signup, R.id.xedttxtMobile));
        assertEquals("Please provide password", error(signup, R.id.xedttxtPassword));
        assertEquals("Please provide confirm password", error(signup, R.id.xedttxtConfirmPassword));
        assertNull(ShadowDialog.getLatestDialog());

        signup = signUp("Neha", "neha@example.com", "9876543210", "secret1", "secret2");
        String mismatch = app().getString(R.string.password_mismatch);
        assertEquals(mismatch, error(signup, R.id.xedttxtConfirmPassword));
        assertEquals(mismatch, message(ShadowDialog.getLatestDialog()));
        assertNull(server.user("neha@example.com"));
    }

    @Test
    public void newUserIsRegisteredAndSentToVerification() {
        SinupActivity signup = signUp("Neha Singh", "neha@example.com", "9876543210", "secret1", "secret1");
        started(signup, TabVerificationActivity.class);
        Map<String, String> user = server.user("neha@example.com");
        assertEquals("Neha Singh", user.get("name"));
        assertEquals("9876543210", user.get("mobile"));
        assertEquals("secret1", user.get("pass"));
        assertEquals("yes", stored("login"));
        assertEquals("no", stored("doc"));
        assertEquals(user.get("id"), stored("uid"));
        assertEquals("Neha Singh", stored("uname"));
        assertEquals("neha@example.com", stored("email"));
        assertEquals("9876543210", stored("mob"));

        signUp("Neha S", "neha@example.com", "9876543211", "secret3", "secret3");
        assertEquals("Sorry are already registered ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressWithSubdomainDigitsHyphensAndCapitalsIsAccepted() {
        String address = "Neha.S@Mail-2.Example.co.in";
        started(signUp("Neha", address + " ", "9876543210", "secret1", "secret1"), TabVerificationActivity.class);
        assertEquals("Neha", server.user(address).get("name"));
        started(LoginTest.login(address + " ", "secret1"), TabVerificationActivity.class);
        LoginActivity login = open(LoginActivity.class);
        LoginTest.askForReset(login, address + " ");
        assertEquals(address, started(login, OtpPasswordActivity.class).getStringExtra("ee"));
    }

    @Test
    public void leavingWhileRegisteringClosesTheProgressDialog() {
        ActivityController<SinupActivity> screen = Robolectric.buildActivity(SinupActivity.class).setup();
        type(screen.get(), R.id.xedttxtName, "Neha");
        type(screen.get(), R.id.xedttxtEmail, "neha@example.com");
        type(screen.get(), R.id.xedttxtMobile, "9876543210");
        type(screen.get(), R.id.xedttxtPassword, "secret1");
        type(screen.get(), R.id.xedttxtConfirmPassword, "secret1");
        leaveWhilePending(screen, R.id.xbtnRegister, TabVerificationActivity.class);
    }

    @Test
    public void showPasswordBoxAndLoginLink() {
        SinupActivity signup = open(SinupActivity.class);
        EditText password = signup.findViewById(R.id.xedttxtPassword);
        ((CheckBox) signup.findViewById(R.id.xchkboxShowPassword)).setChecked(true);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        ((CheckBox) signup.findViewById(R.id.xchkboxShowPassword)).setChecked(false);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        signup.findViewById(R.id.loginregi).performClick();
        started(signup, LoginActivity.class);
    }
}
