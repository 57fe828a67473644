/*
 * Signs a user in and routes them by account state, and lets them ask for a password reset. The
 * login button validates both fields and checks connectivity. It then sends the credentials
 * through RestClient's ApiService and reads only the first record of the returned list. That
 * record's status decides acceptance, its document flags and running-loan code pick the next
 * screen, and session preferences are written before navigating. The forgot-password link collects
 * an email in a dialog and, on a successful reply, opens OtpPasswordActivity with that email. One
 * progress dialog is shared by both requests, and the activity finishes itself whenever it is
 * paused.
 */
package com.quick.pay.activity.login_signup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quick.pay.R;
import com.quick.pay.activity.homescreen.HomeActivity;
import com.quick.pay.activity.varification.TabVerificationActivity;
import com.quick.pay.activity.warehouselogscreen.WarehouselogActivity;
import com.quick.pay.apiservices.ApiService;
import com.quick.pay.library.RestClient;
import com.quick.pay.newApiModel.ForgetPssModel;
import com.quick.pay.newApiModel.Login;
import com.quick.pay.session.Session;
import com.quick.pay.session.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    /**
     * Holds the activity itself once onCreate runs; the connectivity check and the alert dialogs
     * inside callbacks use it.
     */
    private Context _context;
    private EditText edttxtEmail, edttxtPassword;
    private TextView txtvwForgetPassword;
    private Button btnLogin;
    /**
     * Filled by isValid with the trimmed field text; the login request reads these fields, so
     * isValid must run before every request.
     */
    private String email, password;
    private static final int REQUEST_CODE_ENABLE = 11;
    /**
     * Shared by both requests and not cancelable, so the user cannot close it while waiting; every
     * callback branch that ends a request dismisses it.
     */
    ProgressDialog progress;
    /**
     * Preference store written after a successful login so later screens can read the user's id,
     * name, email and mobile.
     */
    Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this._context = this;
        this.edttxtEmail = (EditText) this.findViewById(R.id.xedttxtEmail);
        this.edttxtPassword = (EditText) this.findViewById(R.id.xedttxtPassword);
        this.btnLogin = (Button) this.findViewById(R.id.xbtnLogin);
        this.txtvwForgetPassword = (TextView) this.findViewById(R.id.xtxtvwForgetPassword);
        session = new Session();
        TextView tv = (TextView) findViewById(R.id.resigterlog);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening sign-up pauses this activity, and onPause finishes it, so Back from
                // sign-up does not return here.
                startActivity(new Intent(LoginActivity.this, SinupActivity.class));
            }
        });
        progress = new ProgressDialog(this);
        progress.setTitle("loading...");
        progress.setCancelable(false);
        this.txtvwForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder alert = new AlertDialog.Builder(LoginActivity.this);
                alert.setMessage("Forget password");
                alert.setCancelable(false);
                // This local EditText shadows the email field; the Ok handler reads the dialog's
                // input, not the login form.
                final EditText email = new EditText(LoginActivity.this);
                email.setInputType(InputType.TYPE_CLASS_TEXT);
                email.setHint("Enter Email address");
                alert.setView(email);
                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        final String s = email.getText().toString().trim();
                        if (!TextUtils.isEmpty(s) && s.matches("[a-zA-Z0-9._-]+" + "@" + "[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                            progress.show();
                            ApiService apiService = new RestClient().getApiService();
                            // Only the email is sent; any successful HTTP status counts as sent,
                            // and the body is never read.
                            Call<List<ForgetPssModel>> objlist = apiService.sendmail("YOUR_API_TOKEN", s);
                            objlist.enqueue(new Callback<List<ForgetPssModel>>() {
                                @Override
                                public void onResponse(Call<List<ForgetPssModel>> call, Response<List<ForgetPssModel>> response) {
                                    if (response.isSuccessful()){
                                        progress.dismiss();
                                        // The email travels as the "ee" extra; OtpPasswordActivity
                                        // later sends it with the new password.
                                        startActivity(new Intent(LoginActivity.this, OtpPasswordActivity.class).putExtra("ee", s));
                                    }else {
                                        progress.dismiss();
                                        Toast.makeText(LoginActivity.this, "invalid email address", Toast.LENGTH_LONG).show();
                                        // Logs the Response object's string form under the tag
                                        // "bug".
                                        Log.d("bug", response + "");
                                    }

                                }

                                @Override
                                public void onFailure(Call<List<ForgetPssModel>> call, Throwable t) {
                                    progress.dismiss();
                                    // Any call failure, whether network or response conversion,
                                    // shows the same no-internet alert.
                                    Utility.showAlertDialog(LoginActivity.this, getString(R.string.no_internet));
                                }
                            });



                        } else {
                            Toast.makeText(LoginActivity.this, "Enter valid email address", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                alert.show();
            }
        });
        this.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValid also stores email and password; when it fails, inline errors show and
                // nothing is sent.
                if (isValid()) {
                    // Checked before the progress dialog is shown, so an offline tap gets only the
                    // alert and no spinner.
                    if (Utility.isConnectingToInternet(_context)) {
                        progress.show();
                        ApiService apiService = new RestClient().getApiService();
                        Call<List<Login>> objlist = apiService.loginuser("YOUR_API_TOKEN", email, password);


                        objlist.enqueue(new Callback<List<Login>>() {
                            @Override
                            public void onResponse(Call<List<Login>> call, Response<List<Login>> response) {
                                if (response.isSuccessful()) {
                                    // Status "0" means not yet verified and "1" means accepted;
                                    // any other value falls to the blocked-account branch below.
                                    if (response.body().get(0).getStatus().toString().equals("0")) {
                                        progress.dismiss();
                                        Toast.makeText(LoginActivity.this, "Your account is not verified by admin ", Toast.LENGTH_SHORT).show();
                                        return;
                                    } else if (response.body().get(0).getStatus().toString().equals("1")) {

                                        // "login" set to "yes" marks the user signed in; the id
                                        // and name are appended to "" so they are stored as
                                        // strings.
                                        session.setPreferences(LoginActivity.this, "login", "yes");
                                        session.setPreferences(LoginActivity.this, "uid", response.body().get(0).getId() + "");
                                        session.setPreferences(LoginActivity.this, "uname", response.body().get(0).getName() + "");
                                        session.setPreferences(LoginActivity.this, "email", response.body().get(0).getEmail());
                                        session.setPreferences(LoginActivity.this, "mob", response.body().get(0).getMobile());
                                        progress.dismiss();

                                        // All documents must be submitted before the user can leave verification
                                        if (!response.body().get(0).getPersonalDetail().equals("0") &&
                                                !response.body().get(0).getAadharcardDetail().equals("0") && !response.body().get(0).getPancardDetail().equals("0") && !response.body().get(0).getBankstatementDetail().equals("0")) {

                                            // The running-loan code picks the destination: "0"
                                            // goes to HomeActivity with payed "no", "3" to
                                            // WarehouselogActivity with payed "Yes", and "1" or
                                            // "2" to WarehouselogActivity with payed "yes". For
                                            // any other code the dialog is already dismissed,
                                            // nothing navigates and the login screen stays.
                                            if (response.body().get(0).getRunningLoan().equals("0") || response.body().get(0).getRunningLoan().equals("3")) {
                                                if (response.body().get(0).getRunningLoan().equals("0")){
                                                session.setPreferences(LoginActivity.this, "doc", "yes");
                                                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                                                session.setPreferences(LoginActivity.this, "payed", "no");
                                                finish();
                                            } else {
                                                    session.setPreferences(LoginActivity.this, "doc", "yes");
                                                    startActivity(new Intent(LoginActivity.this, WarehouselogActivity.class));
                                                    session.setPreferences(LoginActivity.this, "payed", "Yes");
                                                    finish();
                                                }

                                            } else if (response.body().get(0).getRunningLoan().equals("1") || response.body().get(0).getRunningLoan().equals("2")) {
                                                session.setPreferences(LoginActivity.this, "doc", "yes");
                                                startActivity(new Intent(LoginActivity.this, WarehouselogActivity.class));
                                                session.setPreferences(LoginActivity.this, "payed", "yes");
                                                finish();
                                            }

                                        } else {
                                            // Reached when any of the four document flags is "0";
                                            // doc is set to "no" and payed is left unwritten.
                                            session.setPreferences(LoginActivity.this, "doc", "no");
                                            startActivity(new Intent(LoginActivity.this, TabVerificationActivity.class));

                                            finish();
                                        }

                                    } else {
                                        progress.dismiss();
                                        Toast.makeText(LoginActivity.this, "Your account has been blocked contact to admin", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    progress.dismiss();
                                    // Any non-2xx reply is reported as wrong credentials.
                                    Toast.makeText(LoginActivity.this, "Please enter valid Email and password ", Toast.LENGTH_SHORT).show();
                                }


                            }

                            @Override
                            public void onFailure(Call<List<Login>> call, Throwable t) {
                                progress.dismiss();
                                Utility.showAlertDialog(_context, getString(R.string.no_internet));
                            }
                        });

                    } else {
                        // Shown without any request when no connection is detected.
                        Utility.showAlertDialog(_context, getString(R.string.no_internet));
                    }
                }
            }
        });

    }

    /**
     * Returns true only when both checks pass. It checks both fields instead of stopping at the
     * first failure, so both errors can appear at once. As a side effect it stores the trimmed
     * values for the login request.
     */
    private boolean isValid() {
        boolean bValid = true;
        this.email = this.edttxtEmail.getText().toString().trim();
        this.password = this.edttxtPassword.getText().toString().trim();

        if (TextUtils.isEmpty(this.email) || !this.email.matches("[a-zA-Z0-9._-]+" + "@" + "[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
            this.edttxtEmail.setError(this.getString(R.string.please_provide) + " " + this.getString(R.string.email));
            bValid = false;
        }

        // The password only has to be non-empty after trimming, and the trimmed value is what gets
        // sent, so leading and trailing spaces are dropped.
        if (TextUtils.isEmpty(this.password)) {
            this.edttxtPassword.setError(this.getString(R.string.please_provide) + " " + this.getString(R.string.password));
            bValid = false;
        }
        return bValid;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on every pause means starting sign-up or leaving the app also ends this
        // screen.
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // a request may still be pending: its callback's dismiss then finds the dialog closed
        progress.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
