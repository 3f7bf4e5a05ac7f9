package com.jaldavo.printmanrec.net;

public interface ResponseCallback {
    /**
     * 成功后调用
     * @param result
     */
    void onSuccess(String result);

    /**
     * 失败后调用
     * @param result
     */
    void onFailure(String result);
}
