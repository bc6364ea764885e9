package com.galnevik.mvvmhabit.http;

/**
 * The server's envelope {"code":…, "msg":"…", "data":…}. Code 200 is success; any other code
 * carries a readable msg.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public boolean isOk() {
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
