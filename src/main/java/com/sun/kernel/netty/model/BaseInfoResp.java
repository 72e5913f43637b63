/*
 * Holds the response body's single string, message, which stays null until set.
 */
package com.sun.kernel.netty.model;

/**
 * 类描述：基础响应报文体
 */
public class BaseInfoResp {

    private String message;           //返回信息

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
