package com.sytelor.sale.beans;

/**
 * Envelope of every server reply: {code, message, data}. BaseApi treats code 200 as success and
 * hands data with message to the callback; other codes carry only the message.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
