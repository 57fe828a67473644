/*
 * Holds one loan from the getloandetails reply array, with Gson filling each field from the key in
 * its annotation. The userid, loanid, totalamt, transactionid and douepayment keys match the form
 * field names payamt posts. doudate, processingfee and loanstatus appear only in this model. All
 * values are Strings: a JSON number such as 12000 becomes "12000", and a missing key leaves null.
 */
package com.quick.pay.newApiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoandetialsModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("loanid")
    @Expose
    private String loanid;
    @SerializedName("totalamt")
    @Expose
    private String totalamt;
    @SerializedName("transactionid")
    @Expose
    private String transactionid;
    /**
     * douepayment and doudate are separate keys whose spellings are close. Keep each annotation
     * exact, because Gson matches keys character for character.
     */
    @SerializedName("douepayment")
    @Expose
    private String douepayment;
    @SerializedName("doudate")
    @Expose
    private String doudate;
    @SerializedName("processingfee")
    @Expose
    private String processingfee;
    /**
     * loanstatus and status are read as two independent keys, and nothing here derives one from
     * the other.
     */
    @SerializedName("loanstatus")
    @Expose
    private String loanstatus;
    @SerializedName("status")
    @Expose
    private String status;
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

    public String getTotalamt() {
        return totalamt;
    }

    public void setTotalamt(String totalamt) {
        this.totalamt = totalamt;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }

    public String getDouepayment() {
        return douepayment;
    }

    public void setDouepayment(String douepayment) {
        this.douepayment = douepayment;
    }

    public String getDoudate() {
        return doudate;
    }

    public void setDoudate(String doudate) {
        this.doudate = doudate;
    }

    public String getProcessingfee() {
        return processingfee;
    }

    public void setProcessingfee(String processingfee) {
        this.processingfee = processingfee;
    }

    public String getLoanstatus() {
        return loanstatus;
    }

    public void setLoanstatus(String loanstatus) {
        this.loanstatus = loanstatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
