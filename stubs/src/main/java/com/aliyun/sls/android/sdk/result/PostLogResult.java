/* Stand-in for the Aliyun SLS Android SDK (not served): keeps each posted log group in this process, by project and log store. */
package com.aliyun.sls.android.sdk.result;

public class PostLogResult {
    private final int statusCode;

    public PostLogResult(int statusCode) { this.statusCode = statusCode; }

    public int getStatusCode() { return statusCode; }
}
