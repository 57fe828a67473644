/*
 * Splash screen that waits three seconds, picks the next screen from stored flags, and then
 * finishes itself. PrefManager is asked first whether this is a first launch, which goes to
 * WelcomeActivity. Otherwise the Session values login, doc and payed choose between LoginActivity,
 * HomeActivity and WarehouselogActivity. Finishing after startActivity keeps the splash off the
 * back stack, so back from the chosen screen does not return here.
 */
package com.quick.pay.activity.splashscreen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.quick.pay.R;
import com.quick.pay.activity.homescreen.HomeActivity;
import com.quick.pay.activity.introscreen.PrefManager;
import com.quick.pay.activity.introscreen.WelcomeActivity;
import com.quick.pay.activity.login_signup.LoginActivity;
import com.quick.pay.activity.warehouselogscreen.WarehouselogActivity;
import com.quick.pay.session.Session;

public class MainActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds before routing; 3000 is three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;

    private PrefManager prefManager;
    Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        prefManager = new PrefManager(this);
        session = new Session();

        // The Handler is bound to the looper of the thread that creates it, here the main thread,
        // so the routing runs on the UI thread after the delay.
        new Handler().postDelayed(new Runnable() {

                                      @Override
                                      public void run() {
                                          // First launch goes to WelcomeActivity. Otherwise,
                                          // login, doc and payed all equal to yes goes to
                                          // WarehouselogActivity; login yes with doc or payed not
                                          // yes goes to HomeActivity; any other login value goes
                                          // to LoginActivity. For example, right after sign-up
                                          // (login yes, doc no) the app opens HomeActivity.
                                          if (prefManager.isFirstTimeLaunch()) {
                                              Intent i = new Intent(MainActivity.this, WelcomeActivity.class);
                                              startActivity(i);
                                          }else {
                                              String login = session.getPreferences(MainActivity.this, "login");
                                              // equals is called on the stored value, so
                                              // getPreferences must return a string, not null, for
                                              // each key read here.
                                              if (login.equals("yes")) {
                                                  String doc = session.getPreferences(MainActivity.this, "doc");
                                                  if (doc.equals("yes")) {
                                                      String payed = session.getPreferences(MainActivity.this, "payed");
                                                      if (payed.equals("yes")) {
                                                          Intent i = new Intent(MainActivity.this, WarehouselogActivity.class);
                                                          startActivity(i);
                                                      } else {
                                                          Intent i = new Intent(MainActivity.this, HomeActivity.class);
                                                          startActivity(i);
                                                      }
                                                  } else {
                                                      Intent i = new Intent(MainActivity.this, HomeActivity.class);
                                                      startActivity(i);
                                                  }
                                              } else {
                                                  Intent i = new Intent(MainActivity.this, LoginActivity.class);
                                                  startActivity(i);
                                              }
                                          }

                                          // close this activity
                                          finish();
                                      }
                                  },

                SPLASH_TIME_OUT);

    }
}
