/*
 * Holds one login reply as parsed by Gson. Each field is filled from the JSON key named in its
 * SerializedName annotation, and the getters expose the fields without setters. RestClient
 * registers GsonConverterFactory.create(), whose default Gson ignores Expose, so the annotation
 * does not limit which fields are read there.
 */
package com.quick.pay.newApiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login {

    /**
     * A key absent from the reply leaves its field null, so any getter can return null.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The four document fields and running_loan are kept as raw strings, and callers compare them
     * as text.
     */
    @SerializedName("personal_detail")
    @Expose
    private String personalDetail;
    @SerializedName("aadharcard_detail")
    @Expose
    private String aadharcardDetail;
    @SerializedName("pancard_detail")
    @Expose
    private String pancardDetail;
    @SerializedName("bankstatement_detail")
    @Expose
    private String bankstatementDetail;
    @SerializedName("running_loan")
    @Expose
    private String runningLoan;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }

    public String getPersonalDetail() {
        return personalDetail;
    }

    public String getAadharcardDetail() {
        return aadharcardDetail;
    }

    public String getPancardDetail() {
        return pancardDetail;
    }

    public String getBankstatementDetail() {
        return bankstatementDetail;
    }

    public String getRunningLoan() {
        return runningLoan;
    }

}
