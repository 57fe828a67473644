/*
 * Shows the loans and transactions of the user whose id is stored under "uid" in Session, as two
 * plain text lists. onCreate checks the connection first and stops after the no-internet alert if
 * there is none. Otherwise it shows one progress dialog and enqueues two independent requests with
 * the same uid, and each reply fills its own ListView. The replies can arrive in either order. On
 * success only the loan reply dismisses the dialog; the transaction request dismisses it only when
 * it fails.
 */
package com.quick.pay.activity.warehouselogscreen;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quick.pay.R;
import com.quick.pay.apiservices.ApiService;
import com.quick.pay.library.RestClient;
import com.quick.pay.newApiModel.LoandetialsModel;
import com.quick.pay.newApiModel.TransctoinuipayModel;
import com.quick.pay.session.Session;
import com.quick.pay.session.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loan log: the stored user's loans and transactions.
 */
public class WarehouselogActivity extends AppCompatActivity {

    /**
     * Each list receives its adapter only when its own reply arrives, so until then getAdapter
     * returns null.
     */
    ListView loanlist, transactionlist;
    ProgressDialog progress;
    Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouselog);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Loan log");
        setSupportActionBar(toolbar);

        loanlist = (ListView) findViewById(R.id.loanlist);
        transactionlist = (ListView) findViewById(R.id.transactionlist);
        session = new Session();
        progress = new ProgressDialog(this);
        progress.setTitle("loading...");
        progress.setCancelable(false);
        // Returning here means neither request is sent and both lists keep no adapter.
        if (!Utility.isConnectingToInternet(this)) {
            Utility.showAlertDialog(this, getString(R.string.no_internet));
            return;
        }
        progress.show();
        // Read once and shared by both requests; a uid that was never stored reads as "".
        String uid = session.getPreferences(this, "uid");
        ApiService apiService = new RestClient().getApiService();
        apiService.getloandetails("YOUR_API_TOKEN", uid).enqueue(new Callback<List<LoandetialsModel>>() {
            @Override
            public void onResponse(Call<List<LoandetialsModel>> call, Response<List<LoandetialsModel>> response) {
                progress.dismiss();
                // Built before the status check, so an error reply still sets an empty adapter
                // rather than leaving the list without one.
                List<String> rows = new ArrayList<>();
                if (response.isSuccessful()) {
                    for (LoandetialsModel m : response.body()) {
                        // For example, loan 2 with total 10000 and due payment 5300 gives "Loan 2:
                        // Rs. 10000\nDue payment: Rs. 5300 on " followed by the due date and
                        // "\nStatus: " with the loan status.
                        rows.add("Loan " + m.getLoanid() + ": Rs. " + m.getTotalamt() + "\nDue payment: Rs. " + m.getDouepayment()
                                + " on " + m.getDoudate() + "\nStatus: " + m.getLoanstatus());
                    }
                }
                loanlist.setAdapter(new ArrayAdapter<>(WarehouselogActivity.this, android.R.layout.simple_list_item_1, rows));
            }

            @Override
            public void onFailure(Call<List<LoandetialsModel>> call, Throwable t) {
                progress.dismiss();
                Utility.showAlertDialog(WarehouselogActivity.this, getString(R.string.no_internet));
            }
        });
        apiService.getalltranction("YOUR_API_TOKEN", uid).enqueue(new Callback<List<TransctoinuipayModel>>() {
            @Override
            public void onResponse(Call<List<TransctoinuipayModel>> call, Response<List<TransctoinuipayModel>> response) {
                // Same pattern as the loan reply: an error status still yields an empty adapter. A
                // row reads like "Rs. 5150 (online)\nLoan 1 on " followed by the date.
                List<String> rows = new ArrayList<>();
                if (response.isSuccessful()) {
                    for (TransctoinuipayModel m : response.body()) {
                        rows.add("Rs. " + m.getLoanamt() + " (" + m.getPaymentType() + ")\nLoan " + m.getLoanid() + " on " + m.getDate());
                    }
                }
                transactionlist.setAdapter(new ArrayAdapter<>(WarehouselogActivity.this, android.R.layout.simple_list_item_1, rows));
            }

            @Override
            public void onFailure(Call<List<TransctoinuipayModel>> call, Throwable t) {
                // Only dismisses the dialog, with no alert, so when both requests fail the user
                // sees the single alert raised by the loan callback.
                progress.dismiss();
            }
        });
    }
}
