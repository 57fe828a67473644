/*
 * Collects a new user's name, email, mobile number and password, checks them on the device, and
 * registers the account through the REST API. Tapping register first runs isValid, which fills the
 * string fields that the request then sends. The request goes out only when validation passes and
 * Utility reports a connection. A successful response stores the first returned record's id, name,
 * email and mobile in Session, along with login and doc flags, and opens TabVerificationActivity.
 * A checkbox switches both password boxes between masked and visible text, and pausing the
 * activity finishes it.
 */
package com.quick.pay.activity.login_signup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quick.pay.R;
import com.quick.pay.activity.varification.TabVerificationActivity;
import com.quick.pay.apiservices.ApiService;
import com.quick.pay.library.RestClient;
import com.quick.pay.newApiModel.Login;
import com.quick.pay.session.Session;
import com.quick.pay.session.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SinupActivity extends AppCompatActivity {

    private EditText edttxtEmail
            , edttxtPassword
            , edttxtConfirmPassword
            , edttxtName
            , edttxtMobile, edttxtContact;

    private CheckBox chkboxShowPassword;

    private Button btnRegister;

    /**
     * isValid fills these on each register tap and the request built right after reads them, so
     * they hold the last values checked.
     */
    private String contact, email, password, name, mob, dateOfBirth;

    /**
     * Kept so the anonymous listeners and Retrofit callbacks can pass the activity as a Context to
     * the connectivity check and alert dialogs.
     */
    private Context _context;

    /**
     * Shown while the registration call runs; it is not cancelable, so it stays up until a
     * callback dismisses it.
     */
    ProgressDialog progress;
    Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sinup);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        _context = this;

        // The link opens LoginActivity; starting it pauses this screen, and onPause then finishes
        // it, so sign-up is not left behind on the back stack.
        TextView tv = (TextView) findViewById(R.id.loginregi);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SinupActivity.this, LoginActivity.class));
            }
        });

        edttxtEmail = (EditText) findViewById(R.id.xedttxtEmail);
        edttxtPassword = (EditText) findViewById(R.id.xedttxtPassword);
        edttxtConfirmPassword = (EditText) findViewById(R.id.xedttxtConfirmPassword);
        chkboxShowPassword = (CheckBox) findViewById(R.id.xchkboxShowPassword);
        edttxtName = (EditText) findViewById(R.id.xedttxtName);
        edttxtMobile = (EditText) findViewById(R.id.xedttxtMobile);
        btnRegister = (Button) findViewById(R.id.xbtnRegister);

        session = new Session();
        progress = new ProgressDialog(this);
        progress.setTitle("loading...");
        progress.setCancelable(false);


        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValid must run first because it both marks bad fields and sets the name,
                // email, mob and password values sent below.
                if (isValid()) {
                    if (Utility.isConnectingToInternet(_context)) {
                        progress.show();

                        ApiService apiService =
                                new RestClient().getApiService();

                        // Arguments go in the order the ApiService method takes them: key, name,
                        // email, mobile, password. The reply is parsed as a list of Login records.
                        Call<List<Login>> objlist = apiService.registeruser("YOUR_API_KEY",
                                name, email, mob, password);

                        // enqueue runs the call in the background and delivers onResponse or
                        // onFailure back on the main thread, so the dialog stays up until then.
                        objlist.enqueue(new retrofit2.Callback<List<Login>>() {
                            @Override
                            public void onResponse(Call<List<Login>> call, Response<List<Login>> response) {
                                // Any 2xx status counts as success, and only the first Login in
                                // the body is read.
                                if (response.isSuccessful()) {
                                    progress.dismiss();
                                    // login=yes and doc=no are flags that MainActivity checks on
                                    // the next launch, and with these two values it routes to
                                    // HomeActivity.
                                    session.setPreferences(SinupActivity.this, "login", "yes");
                                    session.setPreferences(SinupActivity.this, "doc", "no");
                                    // Prefixing an empty string turns each value into text before
                                    // it is stored; a null getter result becomes the text null.
                                    session.setPreferences(SinupActivity.this, "uid", "" + response.body().get(0).getId());
                                    session.setPreferences(SinupActivity.this, "uname", "" + response.body().get(0).getName());
                                    session.setPreferences(SinupActivity.this, "email", "" + response.body().get(0).getEmail());
                                    session.setPreferences(SinupActivity.this, "mob", "" + response.body().get(0).getMobile());
                                    startActivity(new Intent(SinupActivity.this, TabVerificationActivity.class));
                                } else {
                                    Toast.makeText(SinupActivity.this, "Sorry are already registered ", Toast.LENGTH_SHORT).show();
                                    progress.dismiss();
                                }

                            }

                            @Override
                            public void onFailure(Call<List<Login>> call, Throwable t) {
                                // Network and parsing errors arrive here and get the same
                                // no-internet alert as the offline branch below.
                                progress.dismiss();
                                Utility.showAlertDialog(_context, getString(R.string.no_internet));
                            }
                        });
                    } else
                        Utility.showAlertDialog(_context, getString(R.string.no_internet));
                }
            }
        });

        // Both password boxes change together so the confirmation is shown the same way as the
        // password.
        chkboxShowPassword.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            edttxtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);                // show password
                            edttxtConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        } else {
                            edttxtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);  // hide password
                            edttxtConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);  // hide password
                        }
                    }
                }
        );

    }

    /**
     * Checks every field and sets an error on each failing one rather than stopping at the first.
     * Returns true only if all pass. The length minimums (name 1, mobile 10, password 6) hold for
     * the trimmed value, which is what gets sent.
     */
    private boolean isValid() {
        // Starts true and is only ever cleared, so one failing check is enough to return false.
        boolean bValid = true;

        email = edttxtEmail.getText().toString().trim();
        password = edttxtPassword.getText().toString().trim();

        name = edttxtName.getText().toString().trim();
        mob = edttxtMobile.getText().toString().trim();


        String confirmPassword = edttxtConfirmPassword.getText().toString().trim();

        if (TextUtils.isEmpty(name) ||
                (edttxtName.getText().toString().length() < 1)) {
            bValid = false;
            edttxtName.setError(getString(R.string.please_provide) + " " + getString(R.string.name));
        }
        if (TextUtils.isEmpty(email) ||
                !(email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"))) {
            bValid = false;
            edttxtEmail.setError(getString(R.string.please_provide) + " " + getString(R.string.email));
        }
        // Only the length is checked, so any ten or more characters pass, including ones that are
        // not digits.
        if (TextUtils.isEmpty(mob) ||
                (mob.length() < 10)) {
            bValid = false;
            edttxtMobile.setError(getString(R.string.please_provide) + " 10 digit mobile no.");
        }
        if (TextUtils.isEmpty(password) ||
                (password.length() < 6)) {
            bValid = false;
            edttxtPassword.setError(getString(R.string.please_provide) + " " + getString(R.string.password));
        }
        // An empty confirmation gets its own message; the mismatch check below skips that case, so
        // this error is not overwritten.
        if (TextUtils.isEmpty(confirmPassword)) {
            bValid = false;
            edttxtConfirmPassword.setError(getString(R.string.please_provide) + " " + getString(R.string.confirm_password));
        }

        // The two passwords are compared only when both are non-empty. A mismatch, for example
        // abc123 against abc124, marks both boxes and also shows a dialog.
        if (!TextUtils.isEmpty(confirmPassword) && (!TextUtils.isEmpty(password)) && !password.equals(confirmPassword)) {
            bValid = false;
            edttxtConfirmPassword.setError(getString(R.string.password_mismatch));
            edttxtPassword.setError(getString(R.string.password_mismatch));

            Utility.showAlertDialog(_context, getString(R.string.password_mismatch));
        }

        return bValid;
    }

    /**
     * Finishes on every pause, so opening LoginActivity or TabVerificationActivity, or leaving the
     * app, ends this screen and drops what was typed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

    @Override
    protected void onDestroy() {
        // a request may still be pending: its callback's dismiss then finds the dialog closed
        progress.dismiss();
        super.onDestroy();
    }
}
