/* Stand-in for the Aliyun SLS Android SDK (not served): keeps each posted log group in this process, by project and log store. */
package com.aliyun.sls.android.sdk;

public class ClientConfiguration {
    public enum NetworkPolicy { WWAN_OR_WIFI, WIFI_ONLY }

    /**
     * LOGClient here takes this object but reads none of it, so these timeouts, retries and
     * network policy change nothing.
     */
    private int connectionTimeout;
    private int socketTimeout;
    private int maxConcurrentRequest;
    private int maxErrorRetry;
    private boolean cachable;
    private NetworkPolicy connectType = NetworkPolicy.WWAN_OR_WIFI;

    public int getConnectionTimeout() { return connectionTimeout; }
    public void setConnectionTimeout(int value) { connectionTimeout = value; }
    public int getSocketTimeout() { return socketTimeout; }
    public void setSocketTimeout(int value) { socketTimeout = value; }
    public int getMaxConcurrentRequest() { return maxConcurrentRequest; }
    public void setMaxConcurrentRequest(int value) { maxConcurrentRequest = value; }
    public int getMaxErrorRetry() { return maxErrorRetry; }
    public void setMaxErrorRetry(int value) { maxErrorRetry = value; }
    public void setCachable(boolean value) { cachable = value; }
    public NetworkPolicy getConnectType() { return connectType; }
    public void setConnectType(NetworkPolicy value) { connectType = value; }
}
