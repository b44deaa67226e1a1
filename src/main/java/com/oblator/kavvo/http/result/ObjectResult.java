/*
 * Generic reply envelope with the same shape as KavvoResult but different field names. Here a
 * status of 0 means failure, where in KavvoResult 0 means success.
 */
package com.oblator.kavvo.http.result;

/**
 * 服务器返回：resultCode 1 成功，其他失败（resultMsg 说明原因）
 */
public class ObjectResult<T> {
    private int resultCode;
    private String resultMsg;
    /**
     * Printed through the payload's own toString, so a LoginData payload shows its hand-built
     * text.
     */
    private T data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ObjectResult{resultCode=" + resultCode + ", resultMsg='" + resultMsg + "', data=" + data + '}';
    }
}
