/*
 * Runs a four-page account verification flow (personal details, Aadhaar, PAN card, bank account),
 * each page hosted as a fragment in a ViewPager with a matching tab. As a page scrolls into view,
 * the pager listener finds that page's views and attaches click handlers. Image taps launch the
 * crop screen and record a slot number; onActivityResult uses that slot to store the cropped file
 * path and show a preview. Submit handlers validate the fields and send a multipart Retrofit
 * upload, then move to the next page on success. The last page finishes by opening HomeActivity.
 */
package com.quick.pay.activity.varification;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quick.pay.R;
import com.quick.pay.activity.homescreen.HomeActivity;
import com.quick.pay.apiservices.ApiService;
import com.quick.pay.library.RestClient;
import com.quick.pay.newApiModel.UplaoddocModel;
import com.quick.pay.session.Session;
import com.quick.pay.session.Utility;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds every page's views and values as fields, so handlers set up on one page can read state
 * left by onActivityResult. The fields stay null until the pager listener has bound that page.
 */
public class TabVerificationActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate. The upload failure callbacks use it to read the
     * no-internet string resource.
     */
    Context ctx;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Icon order must match the fragment order in setupViewPager: profile, Aadhaar, PAN, bank.
     */
    private int[] tabIcons = {
            R.mipmap.iconprofile,
            R.mipmap.iconaadhar,
            R.mipmap.iconpancard,
            R.mipmap.iconbank
    };
    /**
     * Preview images and upload icons for each page. They are assigned in onPageScrolled and read
     * in onActivityResult to swap the upload icon for the cropped image.
     */
    ImageView pclickshowp,puploadiconp,aclickshowp1,aclickshowp2,auploadiconp1,auploadiconp2,panclickshowp,panuploadiconp,bclickshowp1,bclickshowp2,buploadiconp1,buploadiconp2;
    /**
     * Tappable layouts. Some open the cropper for one image slot, others submit a page's form.
     */
    LinearLayout pll1,panll1,bll1,bll2,pdetailsend1,adetailsend,all1,all2,panadetailsend,bdetailsend;
    /**
     * Input fields, found inside the pager pages by id rather than inflated by this activity.
     */
    EditText bbname,bhname,bacno,bcacno,bifsc,bupi,aadharno,panno,pfname,pmname,plname,pdob,pgender,
            pfathername,pothercontect,pmothername,padd1,padd2,pcity,pstate,ppincode;
    /**
     * Plain-string snapshots of the inputs, taken when a submit button is tapped and then
     * validated and sent.
     */
    String sbacno,sbbname,sbhname,sbcacno,sbifsc,sbupi,spfname,spmname,splname,spdob,spgender,spfathername,spothercontect,
            spmothername,spadd1,spadd2,spcity,spstate,sppincode;
            /**
             * Upload prompt texts, hidden once an image has been cropped for that slot.
             */
            TextView persnaluomsg,aadharuomsg1,aadharuomsg2,bankuomsg1,bankuomsg2,panuomsg;
    Toolbar toolbar;
    /**
     * Provides the stored "uid" sent with every upload, and stores the "profilephoto" and "doc"
     * preferences on success.
     */
    Session session;
    /**
     * A single dialog shared by all uploads and image loads. It is not cancelable, so it closes
     * only when a callback dismisses it.
     */
    ProgressDialog progress;
    // which image slot the next crop result is written to
    int imageSlot=0;
    /**
     * Cropped personal photo path, written by slot 1. It stays empty until a crop succeeds, and
     * personal submit is blocked while it is empty.
     */
    String path="";
    /**
     * Aadhaar front image path, written by slot 2. Aadhaar submit requires at least one character
     * here.
     */
    String apath11="";
    /**
     * Aadhaar back image path, written by slot 3.
     */
    String apath22="";
    String saadharno="";
    /**
     * PAN card image path, written by slot 4.
     */
    String panpath11="";
    String spanno="";
    /**
     * First bank image path, written by slot 5. Whether this and bpath22 are filled decides which
     * bank upload endpoint is called.
     */
    String bpath11="";
    /**
     * Second bank image path, written by slot 6.
     */
    String bpath22="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or the toolbar, pager and
        // tabs would not be found.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_verification);
        ctx=this;

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Account Verification");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        // The back arrow closes this activity without saving anything that has been entered.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        session = new Session();
        // Created once and reused. Each upload shows it before enqueueing and dismisses it in both
        // the response and failure callbacks.
        progress=new ProgressDialog(this);
        progress.setTitle("loading...");
        progress.setCancelable(false);
        // Set up the ViewPager with the sections adapter.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Install the adapter before the listener is added and before the tabs are linked, since
        // setupWithViewPager builds its tabs from this adapter.
        setupViewPager(viewPager);
        // Page views are bound lazily in onPageScrolled. The views live inside the fragments and
        // only exist once the pager has created those pages.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                // Position 0 is the personal details page. It is also reported when the pager
                // first settles on the initial page.
                if(position==0) {
                    // findViewById on the pager searches every page it currently holds, so these
                    // ids must be unique across the loaded fragments.
                    pfname = (EditText) viewPager.findViewById(R.id.ifsc1);
                    pmname = (EditText) viewPager.findViewById(R.id.ifsc);

                    plname = (EditText) viewPager.findViewById(R.id.ifsc111);
                    pdob = (EditText) viewPager.findViewById(R.id.bn);
                    pgender = (EditText) viewPager.findViewById(R.id.brn);
                    pfathername = (EditText) viewPager.findViewById(R.id.ban);
                    pothercontect = (EditText) viewPager.findViewById(R.id.fmn);
                    pmothername = (EditText) viewPager.findViewById(R.id.mob);
                    padd1 = (EditText) viewPager.findViewById(R.id.ad1);
                    padd2 = (EditText) viewPager.findViewById(R.id.ad2);
                    pcity = (EditText) viewPager.findViewById(R.id.city);
                    pstate = (EditText) viewPager.findViewById(R.id.state);
                    ppincode = (EditText) viewPager.findViewById(R.id.pincode);

                    pclickshowp=(ImageView)viewPager.findViewById(R.id.bankclickshow);
                    puploadiconp=(ImageView)viewPager.findViewById(R.id.bankiconup);
                    pll1=(LinearLayout)viewPager.findViewById(R.id.bll2);
                    pdetailsend1=(LinearLayout)viewPager.findViewById(R.id.bll5111111);
                    persnaluomsg=(TextView)viewPager.findViewById(R.id.persnaluomsg);
                    // A tap opens the date picker, which writes the chosen date as year-month-day.
                    pdob.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getDate(TabVerificationActivity.this,pdob);
                        }
                    });
                    // Also opens the picker when the field gains focus. A first tap that only
                    // moves focus into an EditText is delivered as a focus change rather than a
                    // click.
                    pdob.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean b) {
                            if(b)
                                getDate(TabVerificationActivity.this,pdob);

                        }
                    });
                    // Opens a single-choice gender dialog. The chosen label is copied into the
                    // field and the dialog closes.
                    pgender.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final CharSequence[] gender = {"Male", "Female","Other"};
                            AlertDialog.Builder alert = new AlertDialog.Builder(TabVerificationActivity.this);
                            alert.setTitle("Select Gender");
                            // -1 means no item is preselected. For example, picking index 1 writes
                            // "Female".
                            alert.setSingleChoiceItems(gender, -1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if(gender[which]=="Male")
                                    {
                                        pgender.setText("Male");

                                        dialog.dismiss();
                                    }
                                    else  if(gender[which]=="Female")
                                    {
                                        pgender.setText("Female");

                                        dialog.dismiss();
                                    }else  if(gender[which]=="Other")
                                    {
                                        pgender.setText("Other");

                                        dialog.dismiss();
                                    }
                                }
                            });
                            alert.show();
                        }
                    });
                    // Same gender dialog, shown when the field gains focus, so the first tap also
                    // opens it.
                    pgender.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean b) {
                            if(b)
                            {
                                final CharSequence[] gender = {"Male", "Female","Other"};
                                AlertDialog.Builder alert = new AlertDialog.Builder(TabVerificationActivity.this);
                                alert.setTitle("Select Gender");
                                alert.setSingleChoiceItems(gender, -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if(gender[which]=="Male")
                                        {
                                            pgender.setText("Male");

                                            dialog.dismiss();
                                        }
                                        else  if(gender[which]=="Female")
                                        {
                                            pgender.setText("Female");

                                            dialog.dismiss();
                                        }else  if(gender[which]=="Other")
                                        {
                                            pgender.setText("Other");

                                            dialog.dismiss();
                                        }
                                    }
                                });
                                alert.show();
                            }
                        }
                    });
                    // Marks slot 1 (personal photo) before starting the cropper, so
                    // onActivityResult knows where to store the result. The crop is requested at
                    // 400x400 with guidelines shown.
                    pll1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageSlot=1;
                            CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(400,400).start(TabVerificationActivity.this);

                        }
                    });
                    // Validates the personal form in a fixed order and uploads it. Only the first
                    // failing rule is reported, on its field or as a toast.
                    pdetailsend1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Appending "" turns the Editable into a String snapshot.
                            spfname=pfname.getText()+"";
                            spmname=pmname.getText()+"";
                            splname=plname.getText()+"";
                            spdob=pdob.getText()+"";
                            spgender=pgender.getText()+"";
                            spfathername=pfathername.getText()+"";
                            spothercontect=pothercontect.getText()+"";
                            spmothername=pmothername.getText()+"";
                            spadd1=padd1.getText()+"";
                            spadd2=padd2.getText()+"";
                            spcity=pcity.getText()+"";
                            spstate=pstate.getText()+"";
                            sppincode=ppincode.getText()+"";
                            // Each "equals("") && length()<1" test is true only for an empty
                            // string, so these rules just require some text. The photo check comes
                            // first, so a missing photo is reported before any field.
                            if(path.equals("")&&path.length()<2)
                                Toast.makeText(TabVerificationActivity.this,"upload your persnal photo",Toast.LENGTH_LONG).show();
                            else if(spfname.equals("")&&spfname.length()<1)
                                pfname.setError("enter first name");
                            else if(spmname.equals("")&&spmname.length()<1)
                                pmname.setError("enter middle name");
                            else if(splname.equals("")&&splname.length()<1)
                                plname.setError("enter last name");
                            else if(spdob.equals("")||spdob.length()<8)
                                pdob.setError("select dob");
                            else if(spgender.equals("")&&spgender.length()<1)
                                pgender.setError("select gender ");
                            else if(spfathername.equals("")&&spfathername.length()<1)
                                pfathername.setError("enter father name");
                            else if(spothercontect.equals("")||spothercontect.length()<10)
                                pothercontect.setError("enter 10 digit contact");
                            else if(spmothername.equals("")&&spmothername.length()<1)
                                pmothername.setError("enter mother name");
                            else if(spadd1.equals("")&&spadd1.length()<1)
                                padd1.setError("enter address1");
                            else if(spadd2.equals("")&&spadd2.length()<1)
                                padd2.setError("enter address2");
                            else if(spcity.equals("")&&spcity.length()<1)
                                pcity.setError("enter city");
                            else if(spstate.equals("")&&spstate.length()<1)
                                pstate.setError("enter state");
                            else if(sppincode.equals("")||sppincode.length()<6)
                                ppincode.setError("enter 6 digit pincode");
                            else
                            {
                                // Shown before the request. Each callback branch below dismisses
                                // it.
                                progress.show();
                                // The cropped file is read from the stored path and sent as a form
                                // part named "image1", with the file's own name.
                                File file =new File(path);
                                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                                MultipartBody.Part body = MultipartBody.Part.createFormData("image1",file.getName(),requestFile);

                                // A new client is built for each submit. The "uid" preference is
                                // turned into a String by concatenation.
                                ApiService apiService=new RestClient().getApiService();
                                // The text fields go to the endpoint in the same order as the
                                // form, followed by the photo part.
                                Call<List<UplaoddocModel>> objlist=apiService.uploadpersoanalde("YOUR_API_KEY",session.getPreferences(TabVerificationActivity.this,"uid")+"",
                                        spfname,spmname,splname,
                                        spdob,spgender,spfathername,spothercontect,spmothername,spadd1,spadd2,spcity,
                                        spstate,sppincode,body);
                                // The call runs asynchronously, and Retrofit on Android runs these
                                // callbacks on the main thread, so they can touch views directly.
                                objlist.enqueue(new retrofit2.Callback<List<UplaoddocModel>>() {
                                    @Override
                                    public void onResponse(Call<List<UplaoddocModel>> call, Response<List<UplaoddocModel>> response) {
                                        // Only the HTTP status is checked. The returned list body
                                        // is not read.
                                        if(response.isSuccessful())
                                        {
                                            progress.dismiss();
                                            // Success moves the pager to the Aadhaar page. The
                                            // photo's file name is then stored as "profilephoto".
                                            viewPager.setCurrentItem(1);
                                            session.setPreferences(TabVerificationActivity.this,"profilephoto",file.getName()+"");
                                        }
                                        else
                                        {
                                            progress.dismiss();
                                            // Shown for any non-2xx status.
                                            Toast.makeText(TabVerificationActivity.this,"Sorry we don't found your detail",Toast.LENGTH_LONG).show();


                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<UplaoddocModel>> call, Throwable t) {
                                        // Runs when the request could not complete or its response
                                        // could not be converted. The dialog is closed and a
                                        // no-internet alert is shown.
                                        progress.dismiss();

                                        Utility.showAlertDialog(TabVerificationActivity.this, ctx.getString(R.string.no_internet));
                                    }
                                });
                            }


                        }
                    });
                }
                // Position 1 is the Aadhaar page: two image slots (2 front, 3 back) and a number
                // field.
                if(position==1) {
                    aclickshowp1 = (ImageView) viewPager.findViewById(R.id.aiclickshow1);
                    auploadiconp1 = (ImageView) viewPager.findViewById(R.id.aiuicon1);

                    aclickshowp2 = (ImageView) viewPager.findViewById(R.id.aiclickshow2);
                    auploadiconp2 = (ImageView) viewPager.findViewById(R.id.aiuicon2);

                    all1 = (LinearLayout) viewPager.findViewById(R.id.all1);
                    all2 = (LinearLayout) viewPager.findViewById(R.id.all2);
                    adetailsend = (LinearLayout) viewPager.findViewById(R.id.all5);
                    aadharuomsg1 = (TextView) viewPager.findViewById(R.id.atu1);
                    aadharuomsg2 = (TextView) viewPager.findViewById(R.id.atu2);
                    aadharno=(EditText)viewPager.findViewById(R.id.an);


                    // Slot 2 stores into apath11 and previews in aclickshowp1.
                    all1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageSlot = 2;
                            CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(400, 400).start(TabVerificationActivity.this);
                        }
                    });
                    // Slot 3 stores into apath22 and previews in aclickshowp2.
                    all2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageSlot = 3;
                            CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(400, 400).start(TabVerificationActivity.this);

                        }
                    });
                    // Requires both Aadhaar images and a number of exactly 12 characters, in that
                    // order, before uploading.
                    adetailsend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            saadharno=aadharno.getText()+"";

                            if(apath11.length()<1)
                                Toast.makeText(TabVerificationActivity.this,"select aadhar card fornt photo",Toast.LENGTH_LONG).show();
                            else if(apath22.length()<1)
                                Toast.makeText(TabVerificationActivity.this,"select aadhar card back photo",Toast.LENGTH_LONG).show();
                            else if(saadharno.length()!=12)
                                aadharno.setError("enter aadhar no.");
                            else
                            {
                                // Both images are sent together, as parts "image1" (front) and
                                // "image2" (back).
                                progress.show();
                                File file1 =new File(apath11);
                                File file2 =new File(apath22);
                                RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"),file1);
                                RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"),file2);
                                MultipartBody.Part body1 = MultipartBody.Part.createFormData("image1",file1.getName(),requestFile1);
                                MultipartBody.Part body2 = MultipartBody.Part.createFormData("image2",file2.getName(),requestFile2);

                                ApiService apiService=new RestClient().getApiService();
                                // Sends the uid, the Aadhaar number and the two image parts.
                                Call<List<UplaoddocModel>> objlist=apiService.uploadaadhar11("YOUR_API_KEY",session.getPreferences(TabVerificationActivity.this,"uid")+"",
                                        saadharno,body1,body2);
                                objlist.enqueue(new retrofit2.Callback<List<UplaoddocModel>>() {
                                    @Override
                                    public void onResponse(Call<List<UplaoddocModel>> call, Response<List<UplaoddocModel>> response) {
                                        if(response.isSuccessful())
                                        {
                                            progress.dismiss();
                                            // Success moves on to the PAN page.
                                            viewPager.setCurrentItem(2);
                                        }
                                        else
                                        {
                                            progress.dismiss();
                                            Toast.makeText(TabVerificationActivity.this,"Sorry we don't found your detail",Toast.LENGTH_LONG).show();


                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<UplaoddocModel>> call, Throwable t) {
                                        progress.dismiss();

                                        Utility.showAlertDialog(TabVerificationActivity.this, ctx.getString(R.string.no_internet));
                                    }
                                });
                            }


                        }
                    });


                }
                // Position 2 is the PAN page: one image slot (4) and a card number field.
                if(position==2) {
                    panclickshowp = (ImageView) viewPager.findViewById(R.id.clickshow111);
                    panuploadiconp = (ImageView) viewPager.findViewById(R.id.uploadicon11);

                    panll1 = (LinearLayout) viewPager.findViewById(R.id.ll2111);
                    panadetailsend = (LinearLayout) viewPager.findViewById(R.id.ll511);
                    panuomsg = (TextView) viewPager.findViewById(R.id.msgt111);
                    panno=(EditText)viewPager.findViewById(R.id.pcn11);

                    // Slot 4 stores into panpath11 and previews in panclickshowp.
                    panll1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageSlot = 4;
                            CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(400, 400).start(TabVerificationActivity.this);
                        }
                    });
                    panadetailsend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            viewPager.setCurrentItem(3);
                        }
                    });

                    // Requires the PAN image and a non-empty number, then uploads them as one
                    // "image1" part.
                    panadetailsend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            spanno=panno.getText()+"";
                            if(panpath11.length()<1)
                                Toast.makeText(TabVerificationActivity.this,"upload pancard photo ",Toast.LENGTH_LONG).show();
                            else if(spanno.equals("")&&spanno.length()<1)
                                panno.setError("enter pancard number");
                            else
                            {


                                progress.show();
                                File file1 =new File(panpath11);

                                RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"),file1);


                                MultipartBody.Part body1 = MultipartBody.Part.createFormData("image1",file1.getName(),requestFile1);


                                ApiService apiService=new RestClient().getApiService();
                                // Sends the uid, the PAN number and the single image part.
                                Call<List<UplaoddocModel>> objlist=apiService.uploadpancard("YOUR_API_KEY",session.getPreferences(TabVerificationActivity.this,"uid")+"",
                                        spanno,body1);
                                objlist.enqueue(new retrofit2.Callback<List<UplaoddocModel>>() {
                                    @Override
                                    public void onResponse(Call<List<UplaoddocModel>> call, Response<List<UplaoddocModel>> response) {
                                        if(response.isSuccessful())
                                        {
                                            progress.dismiss();
                                            // Success moves to the bank page, the last one.
                                            viewPager.setCurrentItem(3);
                                        }
                                        else
                                        {
                                            progress.dismiss();
                                            Toast.makeText(TabVerificationActivity.this,"Sorry we don't found your detail",Toast.LENGTH_LONG).show();


                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<UplaoddocModel>> call, Throwable t) {
                                        progress.dismiss();

                                        Utility.showAlertDialog(TabVerificationActivity.this, ctx.getString(R.string.no_internet));
                                    }
                                });
                            }


                        }
                    });

                }

                // Position 3 is the bank page: two optional image slots (5 and 6) and the account
                // fields.
                if(position==3)
                {
                    bclickshowp1 = (ImageView) viewPager.findViewById(R.id.aiclickshow1bb);
                    buploadiconp1 = (ImageView) viewPager.findViewById(R.id.aiuicon1bb);
                    bclickshowp2 = (ImageView) viewPager.findViewById(R.id.aiclickshow2cc);
                    buploadiconp2 = (ImageView) viewPager.findViewById(R.id.aiuicon2cc);
                    bll1 = (LinearLayout) viewPager.findViewById(R.id.all1bb);
                    bll2 = (LinearLayout) viewPager.findViewById(R.id.all2bb);
                    bdetailsend = (LinearLayout) viewPager.findViewById(R.id.bll5bbb);
                    bankuomsg1 = (TextView) viewPager.findViewById(R.id.atu1bb);
                    bankuomsg2 = (TextView) viewPager.findViewById(R.id.atu2cc);

                    bbname=(EditText)viewPager.findViewById(R.id.bbbn);
                    bhname=(EditText)viewPager.findViewById(R.id.bbban);
                    bacno=(EditText)viewPager.findViewById(R.id.bbacn);
                    bcacno=(EditText)viewPager.findViewById(R.id.bbcacn);
                    bifsc=(EditText)viewPager.findViewById(R.id.bbifsc);
                    bupi=(EditText)viewPager.findViewById(R.id.bbmob);

                    // Slot 5 stores into bpath11 and previews in bclickshowp1.
                    bll1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageSlot = 5;
                            CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(400, 400).start(TabVerificationActivity.this);
                        }
                    });
                    // Slot 6 stores into bpath22 and previews in bclickshowp2.
                    bll2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageSlot = 6;
                            CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(400, 400).start(TabVerificationActivity.this);

                        }
                    });
                    // Validates the bank fields, then picks one of four endpoints depending on
                    // which of the two optional images have been cropped.
                    bdetailsend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(TabVerificationActivity.this,"done",Toast.LENGTH_LONG).show();
                            sbbname=bbname.getText()+"";
                            sbhname=bhname.getText()+"";
                            sbacno=bacno.getText()+"";
                            sbcacno=bcacno.getText()+"";
                            sbifsc=bifsc.getText()+"";
                            // The UPI field value is sent as is, with no check.
                            sbupi=bupi.getText()+"";
                            // Bank and holder names only need to be non-empty. The account number
                            // and IFSC need at least 3 characters.
                            if(sbbname.length()<1)
                                bbname.setError("enter bank name");
                            else if(sbhname.length()<1)
                                bhname.setError("enter holder name");
                            else if(sbacno.length()<3)
                                bacno.setError("enter acount number");
                            else if(!sbcacno.equals(sbacno)) {
                                bacno.setError("can't match account no");
                                bcacno.setError("can't match account no");
                            }
                            else if(sbifsc.length()<3)
                                bifsc.setError("enter IFSC code ");

                            else if(bpath11.length()>3&&bpath22.length()>3){
                                progress.show();
                                File file1 =new File(bpath11);
                                File file2 =new File(bpath22);
                                RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"),file1);
                                RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"),file2);

                                MultipartBody.Part body1 = MultipartBody.Part.createFormData("image1",file1.getName(),requestFile1);
                                MultipartBody.Part body2 = MultipartBody.Part.createFormData("image2",file2.getName(),requestFile2);

                                ApiService apiService=new RestClient().getApiService();
                                // Sends the bank fields plus "image1" and "image2".
                                Call<List<UplaoddocModel>> objlist=apiService.uploadbankall("YOUR_API_KEY",session.getPreferences(TabVerificationActivity.this,"uid")+"",
                                        sbbname,sbhname,sbacno,sbifsc,sbupi,body1,body2);
                                objlist.enqueue(new retrofit2.Callback<List<UplaoddocModel>>() {
                                    @Override
                                    public void onResponse(Call<List<UplaoddocModel>> call, Response<List<UplaoddocModel>> response) {
                                        if(response.isSuccessful())
                                        {
                                            progress.dismiss();
                                            // Marks documents as submitted in the session, then
                                            // opens HomeActivity. finish removes this screen from
                                            // the back stack.
                                            session.setPreferences(TabVerificationActivity.this,"doc","yes");
                                            startActivity(new Intent(TabVerificationActivity.this, HomeActivity.class));
                                            finish();
                                        }
                                        else
                                        {
                                            progress.dismiss();
                                            Toast.makeText(TabVerificationActivity.this,"Sorry we don't found your detail",Toast.LENGTH_LONG).show();


                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<UplaoddocModel>> call, Throwable t) {
                                        progress.dismiss();

                                        Utility.showAlertDialog(TabVerificationActivity.this, getString(R.string.no_internet));
                                    }
                                });





                            }else if(bpath11.length()>3&&bpath22.length()<2)
                            {
                                // Only the first bank image is set, so it goes alone as "image1"
                                // to the statement endpoint.
                                progress.show();
                                File file1 =new File(bpath11);
                                RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"),file1);
                                MultipartBody.Part body1 = MultipartBody.Part.createFormData("image1",file1.getName(),requestFile1);
                                ApiService apiService=new RestClient().getApiService();
                                // Same bank fields as the combined call, with only the first image
                                // part.
                                Call<List<UplaoddocModel>> objlist=apiService.uploadbankstatement("YOUR_API_KEY",session.getPreferences(TabVerificationActivity.this,"uid")+"",
                                        sbbname,sbhname,sbacno,sbifsc,sbupi,body1);
                                objlist.enqueue(new retrofit2.Callback<List<UplaoddocModel>>() {
                                    @Override
                                    public void onResponse(Call<List<UplaoddocModel>> call, Response<List<UplaoddocModel>> response) {
                                        if(response.isSuccessful())
                                        {
                                            progress.dismiss();
                                            // Same completion as the combined upload: mark "doc"
                                            // as "yes", go home, close this screen.
                                            session.setPreferences(TabVerificationActivity.this,"doc","yes");
                                            startActivity(new Intent(TabVerificationActivity.this, HomeActivity.class));
                                            finish();
                                        }
                                        else
                                        {
                                            progress.dismiss();
                                            Toast.makeText(TabVerificationActivity.this,"Sorry we don't found your detail",Toast.LENGTH_LONG).show();


                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<UplaoddocModel>> call, Throwable t) {
                                        progress.dismiss();

                                        Utility.showAlertDialog(TabVerificationActivity.this, getString(R.string.no_internet));
                                    }
                                });



                            }else if(bpath11.length()<2&&bpath22.length()>3)
                            {
                                // Only the second bank image is set. It is still sent under the
                                // part name "image2".
                                progress.show();
                                File file2 =new File(bpath22);
                                RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"),file2);

                                MultipartBody.Part body2 = MultipartBody.Part.createFormData("image2",file2.getName(),requestFile2);

                                ApiService apiService=new RestClient().getApiService();
                                // Same bank fields, with only the second image part.
                                Call<List<UplaoddocModel>> objlist=apiService.uploadbankitrfile("YOUR_API_KEY",session.getPreferences(TabVerificationActivity.this,"uid")+"",
                                        sbbname,sbhname,sbacno,sbifsc,sbupi,body2);
                                objlist.enqueue(new retrofit2.Callback<List<UplaoddocModel>>() {
                                    @Override
                                    public void onResponse(Call<List<UplaoddocModel>> call, Response<List<UplaoddocModel>> response) {
                                        if(response.isSuccessful())
                                        {
                                            progress.dismiss();
                                            // Same completion as the other bank uploads.
                                            session.setPreferences(TabVerificationActivity.this,"doc","yes");
                                            startActivity(new Intent(TabVerificationActivity.this, HomeActivity.class));
                                            finish();
                                        }
                                        else
                                        {
                                            progress.dismiss();
                                            Toast.makeText(TabVerificationActivity.this,"Sorry we don't found your detail",Toast.LENGTH_LONG).show();


                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<UplaoddocModel>> call, Throwable t) {
                                        progress.dismiss();

                                        Utility.showAlertDialog(TabVerificationActivity.this, getString(R.string.no_internet));
                                    }
                                });



                            }else if(bpath11.length()<2&&bpath22.length()<3)
                            {
                                // Neither bank image is set, so only the text fields are sent.
                                progress.show();
                                ApiService apiService=new RestClient().getApiService();
                                // No multipart body parts are passed on this endpoint.
                                Call<List<UplaoddocModel>> objlist=apiService.uploadbankno("YOUR_API_KEY",session.getPreferences(TabVerificationActivity.this,"uid")+"",
                                        sbbname,sbhname,sbacno,sbifsc,sbupi);
                                objlist.enqueue(new retrofit2.Callback<List<UplaoddocModel>>() {
                                    @Override
                                    public void onResponse(Call<List<UplaoddocModel>> call, Response<List<UplaoddocModel>> response) {
                                        if(response.isSuccessful())
                                        {
                                            progress.dismiss();
                                            // Same completion as the other bank uploads.
                                            session.setPreferences(TabVerificationActivity.this,"doc","yes");
                                            startActivity(new Intent(TabVerificationActivity.this, HomeActivity.class));
                                            finish();
                                        }
                                        else
                                        {
                                            progress.dismiss();
                                            Toast.makeText(TabVerificationActivity.this,"Sorry we don't found your detail",Toast.LENGTH_LONG).show();


                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<UplaoddocModel>> call, Throwable t) {
                                        progress.dismiss();

                                        Utility.showAlertDialog(TabVerificationActivity.this, getString(R.string.no_internet));
                                    }
                                });



                            }
                        }
                    });
                }

            }

            // Sets the toolbar title for the selected page.
            @Override
            public void onPageSelected(int position) {
                // imageSlot is overwritten whenever a page is selected. Each crop launch sets
                // imageSlot again before starting, so the value set here is replaced before any
                // crop result arrives.
                switch (position)
                {
                    case 0:
                        toolbar.setTitle("Personal deitals ");
                        imageSlot=0;
                        break;
                    case 1:
                        toolbar.setTitle("Aadhaar Verification");
                        imageSlot=3;
                        break;
                    case 2:
                        toolbar.setTitle("PAN Card Verification");
                        imageSlot=1;
                        break;
                    case 3:
                        toolbar.setTitle("Bank A/C Verification");
                        imageSlot=2;
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the personal details page.
        viewPager.setCurrentItem(0);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Creates one tab per adapter page, using the adapter's page titles. It must run before
        // setupTabIcons, which reads those tabs.
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();

    }

    /**
     * Puts icon i on tab i. This assumes the four tabs created by setupWithViewPager, and getTabAt
     * would return null for a missing index.
     */
    private void setupTabIcons() {

        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);

    }

    /**
     * The order of the addFragment calls sets page positions 0 to 3, which the pager listener's
     * position checks and the tab icons rely on.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ParsnaldetialFragment(), "PARSONAL DEITLAS");
        adapter.addFragment(new AadharFragment(), "AADHAAR");
        adapter.addFragment(new PanFragment(), "PAN CARD");
        adapter.addFragment(new BankFragment(), "BANK");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists, so index i in each belongs to the same
     * page.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Both lists are appended only by addFragment, which keeps them the same length.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Returns the instance added at that index. FragmentPagerAdapter keeps fragments it has
         * already created, so this is asked once per position.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adds the fragment and its title together, keeping the two lists aligned.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Receives the cropper's result. The imageSlot recorded when the crop was launched chooses
     * which path field and which preview views get updated.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handle result of the crop activity
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
           // Read before the result code is checked, so both the success and error branches can
           // use it.
           CropImage.ActivityResult  result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Each slot's block relies on the view fields bound in onPageScrolled for the page
                // that launched the crop.
                if(imageSlot==1)
                {
                    // Stores the file path of the cropped image's Uri. The submit handler later
                    // opens it as a File.
                    path=""+result.getUri().getPath();

                    // Hides the prompt and upload icon and shows the preview in their place.
                    persnaluomsg.setVisibility(View.GONE);
                    puploadiconp.setVisibility(View.GONE);
                    pclickshowp.setVisibility(View.VISIBLE);

                    // The dialog stays up while Picasso decodes the image, and both Picasso
                    // callbacks close it.
                    progress.show();
                    // A placeholder shows until the image loads. On error, a no-data image
                    // replaces the preview, but the stored path is kept.
                    Picasso.with(this).load(result.getUri()).placeholder(R.drawable.loadimg).into(pclickshowp, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            progress.dismiss();
                        }
                        @Override
                        public void onError() {
                            progress.dismiss();
                            pclickshowp.setImageResource(R.drawable.nodata);
                        }
                    });
                }
                if(imageSlot==2)
                {
                    // Front Aadhaar image, slot 2.
                    apath11=""+result.getUri().getPath();

                    aadharuomsg1.setVisibility(View.GONE);
                    auploadiconp1.setVisibility(View.GONE);
                    aclickshowp1.setVisibility(View.VISIBLE);

                    progress.show();
                    Picasso.with(this).load(result.getUri()).placeholder(R.drawable.loadimg).into(aclickshowp1, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            progress.dismiss();
                        }
                        @Override
                        public void onError() {
                            progress.dismiss();
                            aclickshowp1.setImageResource(R.drawable.nodata);
                        }
                    });

                }
                if(imageSlot==3)
                {
                    // Back Aadhaar image, slot 3.
                    apath22=""+result.getUri().getPath();


                    aadharuomsg2.setVisibility(View.GONE);
                    auploadiconp2.setVisibility(View.GONE);
                    aclickshowp2.setVisibility(View.VISIBLE);
                    progress.show();
                    Picasso.with(this).load(result.getUri()).placeholder(R.drawable.loadimg).into(aclickshowp2, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            progress.dismiss();
                        }
                        @Override
                        public void onError() {
                            progress.dismiss();
                            aclickshowp2.setImageResource(R.drawable.nodata);
                        }
                    });
                }
                if(imageSlot==4)
                {
                    // PAN card image, slot 4.
                    panpath11=""+result.getUri().getPath();


                    panuomsg.setVisibility(View.GONE);
                    panclickshowp.setVisibility(View.VISIBLE);
                    panuploadiconp.setVisibility(View.GONE);
                    progress.show();
                    Picasso.with(this).load(result.getUri()).placeholder(R.drawable.loadimg).into(panclickshowp, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            progress.dismiss();
                        }
                        @Override
                        public void onError() {
                            progress.dismiss();
                            panclickshowp.setImageResource(R.drawable.nodata);
                        }
                    });


                }
                if(imageSlot==5)
                {
                    // First bank image, slot 5. A non-empty path here selects an upload endpoint
                    // that includes "image1".
                    bpath11=""+result.getUri().getPath();

                    bankuomsg1.setVisibility(View.GONE);
                    bclickshowp1.setVisibility(View.VISIBLE);
                    buploadiconp1.setVisibility(View.GONE);
                    progress.show();
                    Picasso.with(this).load(result.getUri()).placeholder(R.drawable.loadimg).into(bclickshowp1, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            progress.dismiss();
                        }
                        @Override
                        public void onError() {
                            progress.dismiss();
                            bclickshowp1.setImageResource(R.drawable.nodata);
                        }
                    });


                }
                if(imageSlot==6)
                {
                    // Second bank image, slot 6. A non-empty path here selects an upload endpoint
                    // that includes "image2".
                    bpath22=""+result.getUri().getPath();

                    bankuomsg2.setVisibility(View.GONE);
                    bclickshowp2.setVisibility(View.VISIBLE);
                    buploadiconp2.setVisibility(View.GONE);
                    progress.show();
                    Picasso.with(this).load(result.getUri()).placeholder(R.drawable.loadimg).into(bclickshowp2, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            progress.dismiss();
                        }
                        @Override
                        public void onError() {
                            progress.dismiss();
                            bclickshowp2.setImageResource(R.drawable.nodata);
                        }
                    });
                }

            }if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Shows the cropper's error text. The result codes differ, so only one of the two
                // branches runs.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Returns the cropped personal photo path, which is empty until a slot 1 crop has succeeded.
     */
    public String getMyData() {
        return path;
    }

    /**
     * Opens a date picker that starts on today's date and writes the picked date into the given
     * field. It is static, so the caller passes the context.
     */
    public static void getDate(Context context, final EditText edttxtdate) {
        // Calendar.getInstance gives the current date and time in the default time zone, and only
        // its day, month and year are used.
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        try {

                            // Year, month and day are joined with dashes; the picker's months
                            // start at 0, so 1 is added. For example, 1990, 0, 5 gives "1990-1-5",
                            // which is 8 characters, the shortest this can produce, so any picked
                            // date passes the DOB length check.
                            edttxtdate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                            // Clears any "select dob" error left by an earlier failed submit.
                            edttxtdate.setError(null);

                        } catch (Exception e) {
                            // Any exception while setting the text is printed and otherwise
                            // ignored.
                            e.printStackTrace();
                        }

                    }
                }, year, month, day);
        // The dialog is modal. The field changes only when the user confirms a date.
        datePickerDialog.show();
    }

}
