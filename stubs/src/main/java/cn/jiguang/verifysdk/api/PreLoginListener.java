// Stand-in for the JiGuang JVerify SDK pre-login callback (see JVerificationInterface).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content, String operator, String securityNum);
}
