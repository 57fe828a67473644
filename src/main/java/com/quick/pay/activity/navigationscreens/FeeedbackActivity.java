/*
 * Shows a feedback form with title and comment boxes and a send card. When both boxes have text, a
 * confirmation dialog appears, and its Ok button closes the screen. The entered text is only
 * checked for being non-empty before the dialog is shown.
 */
package com.quick.pay.activity.navigationscreens;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.quick.pay.R;

public class FeeedbackActivity extends AppCompatActivity {

    CardView sendfeedback;
    Toolbar toolbar;
    EditText comment, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feeedback);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Feedback");
        setSupportActionBar(toolbar);
        // Enable the Up button
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        // The back arrow just finishes, which returns to whichever screen started this one.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sendfeedback = (CardView) findViewById(R.id.sendfeedback);
        comment = (EditText) findViewById(R.id.comment);
        title = (EditText) findViewById(R.id.title);

        sendfeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first empty box, so only one error shows
                // at a time. Whitespace alone counts as filled because the text is not trimmed.
                if (title.getText().length()<1){
                    title.setError("enter title");
                }
                else if (comment.getText().length()<1){
                    comment.setError("enter comment ");
                }
                else {
                    AlertDialog.Builder alert1 = new AlertDialog.Builder(FeeedbackActivity.this);
                    alert1.setTitle("Successfully submited.");
                    alert1.setMessage("Thank you for giving your feedback.");
                    alert1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The dialog is dismissed before finish so it is not left attached to
                            // the closing activity.
                            dialogInterface.dismiss();
                            finish();
                        }
                    });
                    alert1.show();
                }
            }
        });
    }
}
