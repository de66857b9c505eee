/*
 * Mutable holder for one request's address, timeout, retry count, request id and key, plus two
 * counters and a result flag. The counters rise only by one per add call. They return to zero,
 * together with result, only through reset, which leaves every other setting as it is. isDefault
 * marks whether defaultUrl is in use. defaultUrl starts as an empty string, so its getter gives ""
 * rather than null until it is set.
 */
package com.garlenix.caravelle.tv.http.model;

public class URLModel {
    private String defaultUrl = "";
    private String url;
    private int timeout;
    private int whatRequest;
    private String key;
    private int retryCount;


    private boolean isDefault = false;//是否使用默认的地址
    /**
     * Starts at zero, grows through addReturnNum, and only reset brings it back.
     */
    private int returnNum = 0;
    /**
     * Grows through addCurrentNum; it is independent of returnNum, and reset clears both together.
     */
    private int currentNum = 0;
    /**
     * Stored and returned only; nothing in this class uses it.
     */
    private long intervalTime;
    /**
     * False until setResult, and forced back to false by reset.
     */
    private boolean result = false;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getWhatRequest() {
        return whatRequest;
    }

    public void setWhatRequest(int whatRequest) {
        this.whatRequest = whatRequest;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getReturnNum() {
        return returnNum;
    }

    /**
     * Each call adds one to returnNum.
     */
    public void addReturnNum() {
        this.returnNum++;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    /**
     * Each call adds one to currentNum.
     */
    public void addCurrentNum() {
        this.currentNum++;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Clears result and both counters only; the urls, timeout, retry settings and isDefault keep
     * their values.
     */
    public void reset(boolean isClear) {
        result = false;
        returnNum = 0;
        currentNum = 0;
    }
}
