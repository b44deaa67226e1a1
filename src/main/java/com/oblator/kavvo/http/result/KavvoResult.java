/*
 * Generic reply envelope made of an integer status, a message and a payload of type T. When
 * printed, the payload appears through its own toString.
 */
package com.oblator.kavvo.http.result;

/**
 * 表盘服务器返回：errorCode 0 成功，其他失败（errorMsg 说明原因）
 */
public class KavvoResult<T> {
    private int errorCode;
    private String errorMsg;
    /**
     * Its type is fixed by whoever declares the envelope, for example KavvoResult<LoginData> for a
     * login reply.
     */
    private T data;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "KavvoResult{errorCode=" + errorCode + ", errorMsg='" + errorMsg + "', data=" + data + '}';
    }
}
