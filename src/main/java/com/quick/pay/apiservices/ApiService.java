/*
 * Declares the app's HTTP calls to the loan server as a Retrofit interface. Retrofit generates the
 * implementation, and each method only builds a Call that sends nothing until execute() or
 * enqueue() is run on it. Every path sits under index.php/User_app, and every call carries the
 * caller's token in the Auth header. Form POSTs send @Field pairs, GETs send @Query pairs, and
 * uploads send multipart text parts plus file parts. Each reply body is read as a JSON array and
 * converted into a List of the named model type.
 */
package com.quick.pay.apiservices;

import com.quick.pay.newApiModel.AllpackageModel;
import com.quick.pay.newApiModel.ConformOtpModel;
import com.quick.pay.newApiModel.ForgetPssModel;
import com.quick.pay.newApiModel.LoandetialsModel;
import com.quick.pay.newApiModel.Login;
import com.quick.pay.newApiModel.RegisterModel;
import com.quick.pay.newApiModel.TransctoinuipayModel;
import com.quick.pay.newApiModel.TransferRequestModel;
import com.quick.pay.newApiModel.UplaoddocModel;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public  interface  ApiService {

    /**
     * Sends the four sign-up values as a form body and parses the reply as a list of Login, the
     * same type loginuser returns.
     */
    @FormUrlEncoded
    @POST("index.php/User_app/register")
    Call<List<Login>> registeruser(
            @Header("Auth") String auth,
            @Field("name") String  name ,
            @Field("email") String  email,
            @Field("mob") String  mob,
            @Field("pass") String  pass);


    @FormUrlEncoded
    @POST("index.php/User_app/login")
    Call<List<Login>> loginuser(
            @Header("Auth") String auth,
            @Field("email") String email,
            @Field("pass") String  pass);

    /**
     * The OTP goes in the URL query string rather than the body, so it is part of the request
     * line.
     */
    @GET("index.php/User_app/verifyotp")
    Call<List<ConformOtpModel>> conformo(
            @Header("Auth") String auth,
            @Query("otp") String otp);


    @FormUrlEncoded
    @POST("index.php/User_app/forgetpass")
    Call<List<ForgetPssModel>> sendmail(
            @Header("Auth") String auth,
            @Field("email") String  email);


    /**
     * The reply is read as TransferRequestModel, the same type payamt and subcribstionfee use, so
     * all three share one response shape.
     */
    @FormUrlEncoded
    @POST("index.php/User_app/changepasss")
    Call<List<TransferRequestModel>> chngep(
            @Header("Auth") String auth,
            @Field("email") String  email,
            @Field("pass") String  pass);


    @GET("index.php/User_app/getuserDetail")
    Call<List<RegisterModel>> getuserdetails(
            @Header("Auth") String auth,
            @Query("email") String email);



    @GET("index.php/User_app/getallpackege")
    Call<List<AllpackageModel>> getallpackege(
            @Header("Auth") String auth);


    /**
     * The Java parameter is named email, but its value goes out under the query key uid, so the
     * server sees uid=<value passed>.
     */
    @GET("index.php/User_app/getuserloan")
    Call<List<LoandetialsModel>> getloandetails(
            @Header("Auth") String auth,
            @Query("uid") String email);


    /**
     * As with getloandetails, the value passed as email is sent as uid. Each element of the reply
     * array becomes one TransctoinuipayModel.
     */
    @GET("index.php/User_app/getalltranction")
    Call<List<TransctoinuipayModel>> getalltranction(
            @Header("Auth") String auth,
            @Query("uid") String email);

    @Multipart
    @POST("index.php/User_app/uploadpersnal")
    Call<List<UplaoddocModel>> uploadpersoanalde(
            @Header("Auth") String token,
            @Part("uid") String uid,
            @Part("fname") String fname,
            @Part("mname") String mname,
            @Part("lname") String lname,
            @Part("dob") String dob,
            @Part("gender") String gender,
            @Part("fathername") String fathername,
            @Part("othermob") String othermob,
            @Part("mothername") String mothername,
            @Part("add1") String add1 , @Part("add2") String add2
            , @Part("city") String city
            , @Part("state") String state
            , @Part("pincode") String pincode,
            @Part MultipartBody.Part image);


    /**
     * The two file parts go into the body in parameter order, front then back, and each is named
     * by its own MultipartBody.Part.
     */
    @Multipart
    @POST("index.php/User_app/uploadaadhar")
    Call<List<UplaoddocModel>> uploadaadhar11(
            @Header("Auth") String token,
            @Part("uid") String uid,
            @Part("aadharno") String aadharno,
            @Part MultipartBody.Part aadharfront,
            @Part MultipartBody.Part aadharback);



    /**
     * The card number travels under the part key aadharno, so that is the key the request carries
     * for it.
     */
    @Multipart
    @POST("index.php/User_app/uploadpancard")
    Call<List<UplaoddocModel>> uploadpancard(
            @Header("Auth") String token,
            @Part("uid") String uid,
            @Part("aadharno") String aadharno,
            @Part MultipartBody.Part imgs);

    /**
     * First of four methods that post the same six text parts to uploadbank. This one attaches
     * only itrfile; the others attach only bankstatement, both files, or none. Pick the variant by
     * which files the user supplied.
     */
    @Multipart
    @POST("index.php/User_app/uploadbank")
    Call<List<UplaoddocModel>> uploadbankitrfile(
            @Header("Auth") String token,
            @Part("uid") String uid,
            @Part("bankname") String bankname,
            @Part("ahname") String ahname,
            @Part("acno") String acno,
            @Part("ifsc") String ifsc,
            @Part("upino") String upino,

            @Part MultipartBody.Part itrfile);


    @Multipart
    @POST("index.php/User_app/uploadbank")
    Call<List<UplaoddocModel>> uploadbankstatement(
            @Header("Auth") String token,
            @Part("uid") String uid,
            @Part("bankname") String bankname,
            @Part("ahname") String ahname,
            @Part("acno") String acno,
            @Part("ifsc") String ifsc,
            @Part("upino") String upino,
            @Part MultipartBody.Part bankstatement);


    /**
     * Attaches bankstatement before itrfile. The two are told apart by the names inside each
     * MultipartBody.Part, not by their order.
     */
    @Multipart
    @POST("index.php/User_app/uploadbank")
    Call<List<UplaoddocModel>> uploadbankall(
            @Header("Auth") String token,
            @Part("uid") String uid,
            @Part("bankname") String bankname,
            @Part("ahname") String ahname,
            @Part("acno") String acno,
            @Part("ifsc") String ifsc,
            @Part("upino") String upino,
            @Part MultipartBody.Part bankstatement,
            @Part MultipartBody.Part itrfile);

    /**
     * Text-only variant with no file part, for when neither document is sent.
     */
    @Multipart
    @POST("index.php/User_app/uploadbank")
    Call<List<UplaoddocModel>> uploadbankno(
            @Header("Auth") String token,
            @Part("uid") String uid,
            @Part("bankname") String bankname,
            @Part("ahname") String ahname,
            @Part("acno") String acno,
            @Part("ifsc") String ifsc,
            @Part("upino") String upino);




    @FormUrlEncoded
    @POST("index.php/User_app/applyloan")
    Call<List<TransferRequestModel>> payamt(
            @Header("Auth") String auth,
            @Field("userid") String userid,
            @Field("loanid") String loanid,
            @Field("totalamt") String totalamt,
            @Field("transactionid") String transactionid,
            @Field("douepayment") String douepayment,
            @Field("payment_type") String payment_type,
            @Field("online_payeremail") String online_payeremail,
            @Field("online_pay_amt") String online_pay_amt,
            @Field("online_transction") String online_transction,
            @Field("online_payment_status") String online_payment_status,
            @Field("offline_transction") String offline_transction,
            @Field("offline_payment_status") String offline_payment_status);


    @FormUrlEncoded
    @POST("index.php/User_app/paysubscribefee")
    Call<List<TransferRequestModel>> subcribstionfee(
            @Header("Auth") String auth,
            @Field("email") String email);


}
