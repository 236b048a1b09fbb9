/*
 * Holds one public success flag, false until something assigns it.
 */
package com.fenbenix.com.model;

/**
 * 订单校验
 */
public class YSOrderCheckBean {

    public boolean success;

}
