// Stand-in for the NetEase NIM SDK (com.netease.nimlib, not served); see NimCloud.java.
package com.netease.nimlib.sdk;

/**
 * The pending result of a request; the callback is called on the main thread.
 */
public interface AbortableFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
