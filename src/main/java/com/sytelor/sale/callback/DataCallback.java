/*
 * Reports either a typed result with a message, or an int error code with a message.
 */
package com.sytelor.sale.callback;

public interface DataCallback<T> {

    void onSuccess(T result, String message);

    void onError(int code, String message);
}
