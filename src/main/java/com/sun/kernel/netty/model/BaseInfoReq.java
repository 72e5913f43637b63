/*
 * Holds the request body's single string, params, which stays null until set.
 */
package com.sun.kernel.netty.model;

/**
 * 类描述：基础请求报文体
 */
public class BaseInfoReq {

    private String params;            //请求参数

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
