// Stand-in for the JiGuang JVerify SDK callback (see JVerificationInterface).
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T result);
}
