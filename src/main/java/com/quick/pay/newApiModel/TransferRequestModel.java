/*
 * Declares an empty model type with no fields or methods.
 */
package com.quick.pay.newApiModel;

public class TransferRequestModel {

}
