/*
 * Holds the base URL, which ends in a slash so relative endpoint paths resolve beneath it.
 */
package com.quick.pay.library;

public class Constants {


    public static final String BASE_URL = "  https://api-host.example/api_loanapp/";


}
