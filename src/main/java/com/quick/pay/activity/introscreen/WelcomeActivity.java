/*
 * Welcome page with one action, the next button, which turns the first-launch flag off through
 * PrefManager, starts LoginActivity and finishes itself.
 */
package com.quick.pay.activity.introscreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.quick.pay.R;
import com.quick.pay.activity.login_signup.LoginActivity;

/**
 * Shown on the first launch only: going on records that the first launch is over and opens
 * LoginActivity.
 */
public class WelcomeActivity extends AppCompatActivity {

    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        prefManager = new PrefManager(this);
        Button btnNext = (Button) findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before leaving, so the welcome page is not shown again even if the user
                // never completes a login.
                prefManager.setFirstTimeLaunch(false);
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                // Removes the welcome page from the back stack, so Back from the login screen does
                // not return here.
                finish();
            }
        });
    }
}
