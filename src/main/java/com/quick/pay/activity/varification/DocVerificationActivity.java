/*
 * Screen titled Account Verification, with a back arrow that finishes it and a button that opens
 * TabVerificationActivity. onCreate looks up four ImageView and TextView pairs by id and prepares
 * a Session and a non-cancelable progress dialog for later use.
 */
package com.quick.pay.activity.varification;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quick.pay.R;
import com.quick.pay.session.Session;

public class DocVerificationActivity extends AppCompatActivity {

    ImageView emaili, pani, banki, aadhari;
    TextView emailt, pant, bankt, aadhart;
    Button cverification;

    ProgressDialog progress;
    Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_verification);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Account Verification");
        setSupportActionBar(toolbar);
        // Enable the Up button
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        // Finishing returns to whichever screen is below this one on the back stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        session = new Session();
        // Built once here with a title and setCancelable(false), so once shown it cannot be
        // dismissed with the back key.
        progress = new ProgressDialog(this);
        progress.setTitle("loading...");
        progress.setCancelable(false);

        emaili = (ImageView) findViewById(R.id.emailvi);
        pani = (ImageView) findViewById(R.id.panvi);
        banki = (ImageView) findViewById(R.id.bankvi);
        aadhari = (ImageView) findViewById(R.id.aadharvi);

        emailt = (TextView) findViewById(R.id.emailvt);
        pant = (TextView) findViewById(R.id.panvt);
        bankt = (TextView) findViewById(R.id.bankvt);
        aadhart = (TextView) findViewById(R.id.aadharvt);

        cverification = (Button) findViewById(R.id.cverification);
        cverification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished here, so pressing back in TabVerificationActivity
                // returns to it.
                startActivity(new Intent(DocVerificationActivity.this, TabVerificationActivity.class));
            }
        });
    }
}
