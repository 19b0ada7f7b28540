/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.selledex.shopc.application.my.deliveryaddr.pojo;

public class AddressEvent {

}
