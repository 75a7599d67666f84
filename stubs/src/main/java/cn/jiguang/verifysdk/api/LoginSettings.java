// Stand-in for the JiGuang JVerify SDK login settings (see JVerificationInterface).
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    private int timeout;

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
