/*
 * Runs a two-step password reset, opened from LoginActivity with the email in the "ee" extra. One
 * button serves both steps, and the co flag selects which one runs. In the first step the entered
 * OTP is sent for confirmation. On success the OTP field is hidden, the new and confirm password
 * fields are shown, the button is relabelled and co becomes "yes". In the second step the email
 * and the new password are sent, and an alert's Ok button then returns to a fresh LoginActivity.
 */
package com.quick.pay.activity.login_signup;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.quick.pay.R;
import com.quick.pay.apiservices.ApiService;
import com.quick.pay.library.RestClient;
import com.quick.pay.newApiModel.ConformOtpModel;
import com.quick.pay.newApiModel.TransferRequestModel;
import com.quick.pay.session.Session;
import com.quick.pay.session.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpPasswordActivity extends AppCompatActivity {
    Session session;
    /**
     * OTP input, new password and confirmation; np and cp are made visible only after the OTP is
     * accepted.
     */
    EditText otp, np, cp;
    Button changepass;
    String pass = "";
    /**
     * Hold the text read from the fields at click time.
     */
    String otps = "";
    String newpass = "";
    String conp = "";
    String email = "";
    // "no" while the OTP is being checked, "yes" once the new password can be entered
    String co = "no";
    ProgressDialog progress;
    /**
     * til1 is hidden together with the OTP field, and til2 and til3 are shown with np and cp once
     * the OTP is accepted.
     */
    TextInputLayout til1, til2, til3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_password);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Forget password");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LoginActivity finishes itself on pause, so none is left to go back to and a new
                // one is started.
                finish();
                startActivity(new Intent(OtpPasswordActivity.this, LoginActivity.class));
            }
        });
        session = new Session();
        progress = new ProgressDialog(this);
        progress.setTitle("loading...");
        progress.setCancelable(false);
        this.otp = (EditText) findViewById(R.id.otp);
        this.np = (EditText) findViewById(R.id.newpass);
        this.cp = (EditText) findViewById(R.id.conformpass);


        this.changepass = (Button) findViewById(R.id.changepass);

        til1 = (TextInputLayout) findViewById(R.id.til1);
        til2 = (TextInputLayout) findViewById(R.id.til2);
        til3 = (TextInputLayout) findViewById(R.id.til3);

        changepass.setText("Send OTP");
        // Appending "" turns a missing "ee" value into the text "null". getExtras() itself must be
        // non-null, so this activity must be started with extras, as LoginActivity does.
        email = getIntent().getExtras().getString("ee") + "";
        changepass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (co.equals("no")) {
                    otps = otp.getText() + "";
                    // Only the length is checked: "123" is rejected, while "1234" and "12345" are
                    // sent.
                    if (otps.length() < 4) {
                        otp.setError("enter 4 digit valid otp");

                    } else {

                        progress.show();
                        ApiService apiService = new RestClient().getApiService();
                        // Only the OTP is sent; the email is not part of this request.
                        Call<List<ConformOtpModel>> objlist = apiService.conformo("YOUR_API_TOKEN", otps);

                        objlist.enqueue(new Callback<List<ConformOtpModel>>() {
                            @Override
                            public void onResponse(Call<List<ConformOtpModel>> call, Response<List<ConformOtpModel>> response) {
                                // Any 2xx reply counts as a valid OTP, and the body is not read.
                                if (response.isSuccessful()) {

                                    progress.dismiss();
                                    changepass.setText("Change Password");
                                    otp.setVisibility(View.GONE);
                                    til1.setVisibility(View.GONE);
                                    til2.setVisibility(View.VISIBLE);
                                    til3.setVisibility(View.VISIBLE);

                                    np.setVisibility(View.VISIBLE);
                                    cp.setVisibility(View.VISIBLE);

                                    // co changes inside the callback, which runs after onClick
                                    // returns, so the check below in the same click still sees
                                    // "no". The password step runs on the next click.
                                    co = "yes";
                                } else {
                                    progress.dismiss();
                                    otp.setError("invalid OTP");
                                    Toast.makeText(OtpPasswordActivity.this, "OTP invalied ", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<List<ConformOtpModel>> call, Throwable t) {
                                progress.dismiss();
                                Utility.showAlertDialog(OtpPasswordActivity.this, getString(R.string.no_internet));
                            }
                        });

                    }
                }
                // A separate if rather than else-if, but because co changes only in the callback,
                // one click runs at most one step.
                if (co.equals("yes")) {
                    newpass = np.getText() + "";
                    conp = cp.getText() + "";
                    // An empty new password gets an inline error and nothing is sent.
                    if (newpass.equals("") || newpass.equals(null)) {
                        np.setError("enter new password");
                    } else if (!conp.equals("") && !conp.equals(null)) {
                            if (!newpass.equals(conp)) {
                                np.setError("password not match");
                                cp.setError("password not match");
                            } else {
                                progress.show();
                                ApiService apiService = new RestClient().getApiService();
                                // Sends the email from the extra and the new password, read again
                                // from np.
                                Call<List<TransferRequestModel>> objlist = apiService.chngep("YOUR_API_TOKEN", email, np.getText() + "");

                                objlist.enqueue(new Callback<List<TransferRequestModel>>() {
                                    @Override
                                    public void onResponse(Call<List<TransferRequestModel>> call, Response<List<TransferRequestModel>> response) {
                                        if (response.isSuccessful()) {
                                            progress.dismiss();
                                            final AlertDialog.Builder alert = new AlertDialog.Builder(OtpPasswordActivity.this);
                                            alert.setTitle("alert.. ");
                                            alert.setMessage("Your password is changed. Login and continue with your account.");
                                            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();

                                                    // Finishing first keeps this reset screen out of the
                                                    // back stack behind the new login screen.
                                                    finish();
                                                    startActivity(new Intent(OtpPasswordActivity.this, LoginActivity.class));

                                                }
                                            });
                                            alert.show();

                                        } else {
                                            progress.dismiss();
                                            // Any non-2xx reply to the change request shows this
                                            // message, and the fields stay as entered.
                                            Toast.makeText(OtpPasswordActivity.this, "have some problem with your account contact to support team", Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<TransferRequestModel>> call, Throwable t) {
                                        progress.dismiss();
                                        Utility.showAlertDialog(OtpPasswordActivity.this, getString(R.string.no_internet));
                                    }
                                });

                            }
                    }
                }
            }
        });

    }
}
