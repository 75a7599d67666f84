/* Stand-in for the Aliyun SLS Android SDK (not served): keeps each posted log group in this process, by project and log store. */
package com.aliyun.sls.android.sdk;

import android.content.Context;
import com.aliyun.sls.android.sdk.core.auth.StsTokenCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;
import java.util.ArrayList;
import java.util.List;

public class LOGClient {
    private static final List<PostLogRequest> POSTED = new ArrayList<>();
    private final StsTokenCredentialProvider credentialProvider;

    public LOGClient(Context context, String endpoint, StsTokenCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.credentialProvider = credentialProvider;
    }

    /** Stores the request's log group and answers at once; a request without credentials fails. */
    public void asyncPostLog(PostLogRequest request, CompletedCallback<PostLogRequest, PostLogResult> callback) {
        if (credentialProvider == null || credentialProvider.accessKeyId == null || credentialProvider.accessKeyId.isEmpty()) {
            callback.onFailure(request, new LogException("Unauthorized", "no access key", null, ""));
            return;
        }
        synchronized (POSTED) {
            POSTED.add(request);
        }
        callback.onSuccess(request, new PostLogResult(200));
    }

    /** The requests stored so far in this process, oldest first. */
    public static List<PostLogRequest> posted() {
        synchronized (POSTED) {
            return new ArrayList<>(POSTED);
        }
    }
}
