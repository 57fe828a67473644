/*
 * Holds one loan package that Gson parses from the getallpackege reply array. Each @SerializedName
 * key fills its field, and a key missing from the JSON leaves that field null. Every value,
 * including amount, fee, duration and rate, is a String. Gson stores a JSON number such as 5000 as
 * the text "5000", so callers must parse it before doing arithmetic.
 */
package com.quick.pay.newApiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllpackageModel {


    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The JSON key loan_amt maps to loanAmt. Renaming the Java field is harmless, but changing the
     * annotation string breaks the mapping.
     */
    @SerializedName("loan_amt")
    @Expose
    private String loanAmt;
    @SerializedName("processfee")
    @Expose
    private String processfee;
    @SerializedName("timeduration")
    @Expose
    private String timeduration;
    @SerializedName("intrestofrate")
    @Expose
    private String intrestofrate;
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

    public String getLoanAmt() {
        return loanAmt;
    }

    public void setLoanAmt(String loanAmt) {
        this.loanAmt = loanAmt;
    }

    public String getProcessfee() {
        return processfee;
    }

    public void setProcessfee(String processfee) {
        this.processfee = processfee;
    }

    public String getTimeduration() {
        return timeduration;
    }

    public void setTimeduration(String timeduration) {
        this.timeduration = timeduration;
    }

    public String getIntrestofrate() {
        return intrestofrate;
    }

    public void setIntrestofrate(String intrestofrate) {
        this.intrestofrate = intrestofrate;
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
