/*
 * Checks the home and loan log lists against the seeded server data, and the navigation from the
 * home and verification screens. Rows are compared as the exact strings the screens build, so a
 * change to the row formats in HomeActivity or WarehouselogActivity must be mirrored here.
 */
package com.quick.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.quick.pay.activity.homescreen.HomeActivity;
import com.quick.pay.activity.navigationscreens.FeeedbackActivity;
import com.quick.pay.activity.varification.DocVerificationActivity;
import com.quick.pay.activity.varification.TabVerificationActivity;
import com.quick.pay.activity.warehouselogscreen.WarehouselogActivity;
import com.quick.pay.session.Session;

import org.junit.Test;

public class ScreensTest extends AppTestBase {

    private static String row(ListView list, int position) {
        // The adapters hold the built row strings, so this returns each row's displayed text.
        return String.valueOf(list.getAdapter().getItem(position));
    }

    @Test
    public void homeListsPackagesAndOpensVerificationAndFeedback() {
        HomeActivity home = open(HomeActivity.class);
        settle();
        ListView packages = home.findViewById(R.id.packagelist);
        // The seed holds three packages, and the first row checks the format of every field.
        assertEquals(3, packages.getAdapter().getCount());
        assertEquals("Loan amount: Rs. 5000\nProcessing fee: Rs. 250\nDuration: 30 days\nInterest rate: 12%", row(packages, 0));
        home.findViewById(R.id.accountverification).performClick();
        started(home, DocVerificationActivity.class);
        home.findViewById(R.id.feedback).performClick();
        started(home, FeeedbackActivity.class);
    }

    @Test
    public void loanLogShowsTheStoredUsersLoansAndTransactions() {
        // Stored before opening because the screen reads uid once, in onCreate.
        new Session().setPreferences(app(), "uid", "5");
        WarehouselogActivity log = open(WarehouselogActivity.class);
        settle();
        ListView loans = log.findViewById(R.id.loanlist);
        ListView transactions = log.findViewById(R.id.transactionlist);
        assertEquals(2, loans.getAdapter().getCount());
        assertEquals("Loan 2: Rs. 10000\nDue payment: Rs. 5300 on 2026-12-30\nStatus: running", row(loans, 0));
        assertEquals(2, transactions.getAdapter().getCount());
        assertEquals("Rs. 5150 (online)\nLoan 1 on 2026-09-14", row(transactions, 0));

        // User 4 has no loans and no transactions, so both lists should end up with empty
        // adapters.
        new Session().setPreferences(app(), "uid", "4");
        log = open(WarehouselogActivity.class);
        settle();
        ListView none = log.findViewById(R.id.transactionlist);
        // settle waits only for the progress dialog, which the loan reply dismisses, so the
        // transaction list may still lack its adapter; this waits for it.
        waitUntil(() -> none.getAdapter() != null);
        assertEquals(0, ((ListView) log.findViewById(R.id.loanlist)).getAdapter().getCount());
        assertEquals(0, none.getAdapter().getCount());
    }

    @Test
    public void accountVerificationOpensTheTabsAndItsArrowCloses() {
        DocVerificationActivity verification = open(DocVerificationActivity.class);
        verification.findViewById(R.id.cverification).performClick();
        started(verification, TabVerificationActivity.class);
        Toolbar toolbar = verification.findViewById(R.id.toolbar);
        // The toolbar's navigation arrow is found as an ImageButton child and clicked, which
        // should finish the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(verification.isFinishing());
    }
}
