/* Stand-in for the Aliyun SLS Android SDK (not served): keeps each posted log group in this process, by project and log store. */
package com.aliyun.sls.android.sdk;

public class LogException extends Exception {
    private final String errorCode;
    private final String requestId;

    public LogException(String code, String message, Throwable cause, String requestId) {
        super(message, cause);
        this.errorCode = code;
        this.requestId = requestId;
    }

    public String getErrorCode() { return errorCode; }
    public String getRequestId() { return requestId; }
}
