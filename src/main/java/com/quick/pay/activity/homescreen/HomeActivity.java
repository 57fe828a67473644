/*
 * Shows the loan packages returned by the server as a plain text list, and wires two buttons that
 * start the verification and feedback screens. onCreate sets up the toolbar and the buttons first.
 * Only when a network is connected does it show a non-cancelable progress dialog and enqueue the
 * package request. The Retrofit callback dismisses that dialog and then either fills packagelist
 * or reports the problem. With no connection no request is sent, only the no-internet alert
 * appears, and the list keeps no adapter.
 */
package com.quick.pay.activity.homescreen;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.quick.pay.R;
import com.quick.pay.activity.navigationscreens.FeeedbackActivity;
import com.quick.pay.activity.varification.DocVerificationActivity;
import com.quick.pay.apiservices.ApiService;
import com.quick.pay.library.RestClient;
import com.quick.pay.newApiModel.AllpackageModel;
import com.quick.pay.session.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: lists the loan packages and opens account verification and feedback.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Gets an adapter only inside the success branch of the callback, so it stays without one
     * after a failed or refused request.
     */
    ListView packagelist;
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Loan packages");
        setSupportActionBar(toolbar);

        packagelist = (ListView) findViewById(R.id.packagelist);
        ((Button) findViewById(R.id.accountverification)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, DocVerificationActivity.class));
            }
        });
        ((Button) findViewById(R.id.feedback)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, FeeedbackActivity.class));
            }
        });

        // Non-cancelable so the user cannot close it while the request runs; every callback path
        // dismisses it, so it does not outlive the reply.
        progress = new ProgressDialog(this);
        progress.setTitle("loading...");
        progress.setCancelable(false);
        if (Utility.isConnectingToInternet(this)) {
            progress.show();
            ApiService apiService = new RestClient().getApiService();
            Call<List<AllpackageModel>> objlist = apiService.getallpackege("YOUR_API_TOKEN");
            objlist.enqueue(new Callback<List<AllpackageModel>>() {
                @Override
                public void onResponse(Call<List<AllpackageModel>> call, Response<List<AllpackageModel>> response) {
                    progress.dismiss();
                    if (response.isSuccessful()) {
                        // One multi-line string per package; a package of 5000, 250, 30 and 12
                        // becomes "Loan amount: Rs. 5000\nProcessing fee: Rs. 250\nDuration: 30
                        // days\nInterest rate: 12%", shown in the single TextView of
                        // simple_list_item_1.
                        List<String> rows = new ArrayList<>();
                        for (AllpackageModel m : response.body()) {
                            rows.add("Loan amount: Rs. " + m.getLoanAmt() + "\nProcessing fee: Rs. " + m.getProcessfee()
                                    + "\nDuration: " + m.getTimeduration() + " days\nInterest rate: " + m.getIntrestofrate() + "%");
                        }
                        packagelist.setAdapter(new ArrayAdapter<>(HomeActivity.this, android.R.layout.simple_list_item_1, rows));
                    } else {
                        // A reply with a non-success HTTP status only raises this toast; the list
                        // is left without an adapter.
                        Toast.makeText(HomeActivity.this, "No loan packages found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<AllpackageModel>> call, Throwable t) {
                    progress.dismiss();
                    // Transport errors such as a refused connection land here and are reported as
                    // no internet; the alert is skipped if the screen is already finishing.
                    Utility.showAlertDialog(HomeActivity.this, getString(R.string.no_internet));
                }
            });
        } else {
            Utility.showAlertDialog(this, getString(R.string.no_internet));
        }
    }
}
