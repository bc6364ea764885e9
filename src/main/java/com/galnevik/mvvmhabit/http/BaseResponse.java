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

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
