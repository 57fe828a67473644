/*
 * Holds one borrower record as Gson maps it from JSON: its id, the owning user_id, the customer's
 * id, name and mobile, a total amount, the dou_pay value and a date. All values are Strings, so a
 * JSON number arrives as text and the caller must parse it. Any key absent from the JSON leaves
 * its field null. @Expose matters only to a Gson built to skip unannotated fields, and every field
 * here has it, so both setups read the same keys.
 */
package com.quick.pay.newApiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BorrowLIst {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    /**
     * Read from the JSON key c_name and exposed through getCName and setCName.
     */
    @SerializedName("c_name")
    @Expose
    private String cName;
    @SerializedName("c_mob")
    @Expose
    private String cMob;
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("dou_pay")
    @Expose
    private String douPay;
    @SerializedName("date")
    @Expose
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCName() {
        return cName;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public String getCMob() {
        return cMob;
    }

    public void setCMob(String cMob) {
        this.cMob = cMob;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getDouPay() {
        return douPay;
    }

    public void setDouPay(String douPay) {
        this.douPay = douPay;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
