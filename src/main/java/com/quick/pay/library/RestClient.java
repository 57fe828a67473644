/*
 * Builds a Retrofit-backed ApiService for each new RestClient, so every screen that constructs one
 * gets its own client. The base URL comes from the system property read in the constructor. A
 * property set later therefore affects only clients built after it.
 */
package com.quick.pay.library;

import com.quick.pay.apiservices.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the ApiService on Constants.BASE_URL, or on the base URL that the system property
 * "quickpay.base.url" names.
 */
public class RestClient {
    private ApiService apiService;

    public RestClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("quickpay.base.url", Constants.BASE_URL))
                // scalars first, so String parts are sent as plain text rather than JSON strings
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Returns the instance built in the constructor; repeated calls on one RestClient share it.
     */
    public ApiService getApiService() {
        return apiService;
    }
}
