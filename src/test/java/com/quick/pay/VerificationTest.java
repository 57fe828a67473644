package com.quick.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.quick.pay.activity.homescreen.HomeActivity;
import com.quick.pay.activity.varification.TabVerificationActivity;
import com.quick.pay.session.Session;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VerificationTest extends AppTestBase {

    private TabVerificationActivity tabs;

    private TabVerificationActivity openAs(String uid) {
        new Session().setPreferences(app(), "uid", uid);
        tabs = open(TabVerificationActivity.class);
        settle();
        return tabs;
    }

    /** Taps a photo box and picks a new image file through the cropper. */
    private void pick(int box) throws IOException {
        File image = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tabs.findViewById(box).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        Intent chooser = shadowOf(cropper).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(cropper).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(cropper.isFinishing());
        shadowOf(tabs).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        settle();
    }

    private void send(int button) {
        tabs.findViewById(button).performClick();
        settle();
        frame();
    }

    /** Draws the pager once its scroll is over, as the screen's next frame would. */
    private void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewPager) tabs.findViewById(R.id.viewpager)).computeScroll();
    }

    private int page() {
        return ((ViewPager) tabs.findViewById(R.id.viewpager)).getCurrentItem();
    }

    @Test
    public void fourPagesUploadEveryDocument() throws IOException {
        openAs("3");
        send(R.id.bll5111111);
        assertEquals("upload your persnal photo", ShadowToast.getTextOfLatestToast());
        pick(R.id.bll2);
        assertTrue(tabs.findViewById(R.id.bankclickshow).isShown());
        assertFalse(tabs.findViewById(R.id.persnaluomsg).isShown());

        tabs.findViewById(R.id.bn).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("1990-1-5", ((EditText) tabs.findViewById(R.id.bn)).getText().toString());
        tabs.findViewById(R.id.brn).performClick();
        AlertDialog gender = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, gender.getListView().getCount());
        shadowOf(gender.getListView()).performItemClick(1);
        settle();
        assertEquals("Female", ((EditText) tabs.findViewById(R.id.brn)).getText().toString());

        Object[][] form = {{R.id.ifsc1, "enter first name", "Meena"}, {R.id.ifsc, "enter middle name", "S"},
                {R.id.ifsc111, "enter last name", "Iyer"}, {R.id.bn, "select dob", "1990-1-5"},
                {R.id.brn, "select gender ", "Female"}, {R.id.ban, "enter father name", "Suresh"},
                {R.id.fmn, "enter 10 digit contact", "9000000099"}, {R.id.mob, "enter mother name", "Lata"},
                {R.id.ad1, "enter address1", "12 Lake Road"}, {R.id.ad2, "enter address2", "Adyar"},
                {R.id.city, "enter city", "Chennai"}, {R.id.state, "enter state", "Tamil Nadu"},
                {R.id.pincode, "enter 6 digit pincode", "600020"}};
        for (Object[] field : form) {
            type(tabs, (int) field[0], field[0].equals(R.id.pincode) ? "6000" : "");
            send(R.id.bll5111111);
            assertEquals(field[1], error(tabs, (int) field[0]));
            type(tabs, (int) field[0], (String) field[2]);
        }
        send(R.id.bll5111111);
        assertEquals(1, page());
        Map<String, String> user = server.user("meena@example.com");
        assertEquals("Meena", user.get("uploadpersnal.fname"));
        assertEquals("600020", user.get("uploadpersnal.pincode"));
        assertEquals("1990-1-5", user.get("uploadpersnal.dob"));
        assertTrue(new File(user.get("uploadpersnal.image1")).length() > 0);

        pick(R.id.all1);
        pick(R.id.all2);
        type(tabs, R.id.an, "12345678901");
        send(R.id.all5);
        assertEquals("enter aadhar no.", error(tabs, R.id.an));
        type(tabs, R.id.an, "123456789012");
        send(R.id.all5);
        assertEquals(2, page());
        assertEquals("123456789012", user.get("uploadaadhar.aadharno"));
        assertTrue(user.containsKey("uploadaadhar.image2"));

        pick(R.id.ll2111);
        type(tabs, R.id.pcn11, "ABCDE1234F");
        send(R.id.ll511);
        assertEquals(3, page());
        assertEquals("ABCDE1234F", user.get("uploadpancard.aadharno"));
        assertEquals("1", user.get("pancard_detail"));

        pick(R.id.all1bb);
        pick(R.id.all2bb);
        Object[][] bank = {{R.id.bbbn, "enter bank name", "State Bank"}, {R.id.bbban, "enter holder name", "Meena Iyer"},
                {R.id.bbacn, "enter acount number", "123456789"}, {R.id.bbcacn, "can't match account no", "123456789"},
                {R.id.bbifsc, "enter IFSC code ", "SBIN0001"}};
        for (Object[] field : bank) {
            send(R.id.bll5bbb);
            assertEquals(field[1], error(tabs, (int) field[0]));
            type(tabs, (int) field[0], (String) field[2]);
        }
        send(R.id.bll5bbb);
        started(tabs, HomeActivity.class);
        assertTrue(tabs.isFinishing());
        assertEquals("yes", new Session().getPreferences(app(), "doc"));
        assertTrue(user.containsKey("uploadbank.image1") && user.containsKey("uploadbank.image2"));
        assertEquals("1", user.get("bankstatement_detail"));
        started(LoginTest.login("meena@example.com", "meena123"), HomeActivity.class);
    }

    private void bankPage(String uid) {
        openAs(uid);
        ((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(3).select();
        frame();
        type(tabs, R.id.bbbn, "Canara Bank");
        type(tabs, R.id.bbban, "Arjun Rao");
        type(tabs, R.id.bbacn, "5551234");
        type(tabs, R.id.bbcacn, "5551234");
        type(tabs, R.id.bbifsc, "CNRB0002");
    }

    @Test
    public void bankSendsOnlyThePhotosChosen() throws IOException {
        bankPage("4");
        pick(R.id.all2bb);
        send(R.id.bll5bbb);
        started(tabs, HomeActivity.class);
        Map<String, String> user = server.user("arjun@example.com");
        assertEquals("CNRB0002", user.get("uploadbank.ifsc"));
        assertTrue(user.containsKey("uploadbank.image2"));
        assertFalse(user.containsKey("uploadbank.image1"));

        bankPage("3");
        pick(R.id.all1bb);
        send(R.id.bll5bbb);
        started(tabs, HomeActivity.class);
        user = server.user("meena@example.com");
        assertTrue(user.containsKey("uploadbank.image1"));
        assertFalse(user.containsKey("uploadbank.image2"));

        bankPage("1");
        send(R.id.bll5bbb);
        started(tabs, HomeActivity.class);
        assertEquals("1", server.user("ravi@example.com").get("bankstatement_detail"));
        assertFalse(server.user("ravi@example.com").containsKey("uploadbank.image1"));
    }

    @Test
    public void rejectedUploadStaysOnThePage() {
        bankPage("999");
        send(R.id.bll5bbb);
        assertEquals("Sorry we don't found your detail", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tabs).getNextStartedActivity());
        assertFalse(tabs.isFinishing());
    }
}
