/*
 * Holds one transaction from the getalltranction reply array. The id, user, loan and amount keys,
 * payment_type and date are Strings. payType, the online payer and payment fields, the offline
 * fields and status are typed Object, so Gson picks the Java type from the JSON value itself. The
 * online_* and offline_* keys match the form field names payamt posts. A key that is missing or
 * null in the JSON leaves its field null.
 */
package com.quick.pay.newApiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransctoinuipayModel {


    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("loanid")
    @Expose
    private String loanid;
    @SerializedName("userloanid")
    @Expose
    private String userloanid;
    @SerializedName("loanamt")
    @Expose
    private String loanamt;
    /**
     * payment_type and pay_type are separate keys, and only payment_type is declared as a String.
     */
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    /**
     * Because payType is an Object, a JSON string becomes a String, a number a Double, true or
     * false a Boolean, and an object or array a map or list. For example, 500 reads back as 500.0,
     * so toString() gives "500.0", not "500".
     */
    @SerializedName("pay_type")
    @Expose
    private Object payType;
    @SerializedName("online_payername")
    @Expose
    private Object onlinePayername;
    @SerializedName("online_payeremail")
    @Expose
    private Object onlinePayeremail;
    @SerializedName("online_payermob")
    @Expose
    private Object onlinePayermob;
    /**
     * Like the other online fields, online_pay_amt is an Object. Check its type or convert it
     * before arithmetic, since casting it to String throws if the JSON held a number.
     */
    @SerializedName("online_pay_amt")
    @Expose
    private Object onlinePayAmt;
    @SerializedName("online_transction")
    @Expose
    private Object onlineTransction;
    @SerializedName("online_payment_status")
    @Expose
    private Object onlinePaymentStatus;
    @SerializedName("offline_payer_name")
    @Expose
    private Object offlinePayerName;
    @SerializedName("offline_transction")
    @Expose
    private Object offlineTransction;
    @SerializedName("offline_payment_status")
    @Expose
    private Object offlinePaymentStatus;
    /**
     * status is an Object here, while AllpackageModel and LoandetialsModel declare it String, so
     * it may arrive as a number or Boolean as well as text.
     */
    @SerializedName("status")
    @Expose
    private Object status;
    @SerializedName("date")
    @Expose
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLoanid() {
        return loanid;
    }

    public void setLoanid(String loanid) {
        this.loanid = loanid;
    }

    public String getUserloanid() {
        return userloanid;
    }

    public void setUserloanid(String userloanid) {
        this.userloanid = userloanid;
    }

    public String getLoanamt() {
        return loanamt;
    }

    public void setLoanamt(String loanamt) {
        this.loanamt = loanamt;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Returns whatever Gson produced, with no conversion. Comparisons with equals must match the
     * runtime type: Double 1.0 never equals the String "1".
     */
    public Object getPayType() {
        return payType;
    }

    public void setPayType(Object payType) {
        this.payType = payType;
    }

    public Object getOnlinePayername() {
        return onlinePayername;
    }

    public void setOnlinePayername(Object onlinePayername) {
        this.onlinePayername = onlinePayername;
    }

    public Object getOnlinePayeremail() {
        return onlinePayeremail;
    }

    public void setOnlinePayeremail(Object onlinePayeremail) {
        this.onlinePayeremail = onlinePayeremail;
    }

    public Object getOnlinePayermob() {
        return onlinePayermob;
    }

    public void setOnlinePayermob(Object onlinePayermob) {
        this.onlinePayermob = onlinePayermob;
    }

    public Object getOnlinePayAmt() {
        return onlinePayAmt;
    }

    public void setOnlinePayAmt(Object onlinePayAmt) {
        this.onlinePayAmt = onlinePayAmt;
    }

    public Object getOnlineTransction() {
        return onlineTransction;
    }

    public void setOnlineTransction(Object onlineTransction) {
        this.onlineTransction = onlineTransction;
    }

    public Object getOnlinePaymentStatus() {
        return onlinePaymentStatus;
    }

    public void setOnlinePaymentStatus(Object onlinePaymentStatus) {
        this.onlinePaymentStatus = onlinePaymentStatus;
    }

    public Object getOfflinePayerName() {
        return offlinePayerName;
    }

    public void setOfflinePayerName(Object offlinePayerName) {
        this.offlinePayerName = offlinePayerName;
    }

    public Object getOfflineTransction() {
        return offlineTransction;
    }

    public void setOfflineTransction(Object offlineTransction) {
        this.offlineTransction = offlineTransction;
    }

    public Object getOfflinePaymentStatus() {
        return offlinePaymentStatus;
    }

    public void setOfflinePaymentStatus(Object offlinePaymentStatus) {
        this.offlinePaymentStatus = offlinePaymentStatus;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
