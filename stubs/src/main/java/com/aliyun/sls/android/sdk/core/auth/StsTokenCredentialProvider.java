/* Stand-in for the Aliyun SLS Android SDK (not served): keeps each posted log group in this process, by project and log store. */
package com.aliyun.sls.android.sdk.core.auth;

public class StsTokenCredentialProvider {
    public final String accessKeyId;
    public final String secretKeyId;
    public final String securityToken;

    public StsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.secretKeyId = secretKeyId;
        this.securityToken = securityToken;
    }
}
