/*
 * Supplies temporary credentials to the Alibaba Cloud OSS SDK by fetching them through a Retrofit
 * call whenever getFederationToken is invoked. The access key id, secret, security token and
 * expiration from the response data become an OSSFederationToken. Any IOException, including one
 * thrown for a non-successful HTTP status, is logged and turns into a null token.
 */
package app.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.obdavex.member.data.bean.OssAuthData;
import com.daltavia.base.network.legacy.bean.ResponseWrapper;

import java.io.IOException;
import java.util.Map;

import app.log2.Log2;
import retrofit2.Response;

public class OssCredentialProvider extends OSSFederationCredentialProvider {
    /**
     * Keeps the constructor's map by reference, so later changes the caller makes to it show here.
     */
    public Map<String, String> extraParams;

    public static final String TAG = "e";

    public OssCredentialProvider(String accoutEndpoint, Context context,
                                 Map<String, String> params) {
        super();
        this.extraParams = params;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        try {
            Response<ResponseWrapper<OssAuthData>> response = OssUploader.INSTANCE.fetchOssAuth().getRaw();
            // A non-2xx status throws into the catch below, so the caller receives null instead of
            // a token.
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);
            OssAuthData result = response.body().getData();
            Log2.debug(TAG, "getFederationToken() result : expiration=" + result.getExpiration());
            String akId = result.getAccess_key_id();
            String token = result.getSecurity_token();
            String akSecret = result.getAccess_key_secret();
            Long expiredMillis = result.getExpiration();
            // The constructor takes id, secret, token in that order; a null expiration raises
            // NullPointerException on unboxing, which the IOException handler does not catch.
            return new OSSFederationToken(akId, akSecret, token, expiredMillis.longValue());
        } catch (IOException e) {
            e.printStackTrace();
            Log2.debug("GetSTSTokenFail", e.toString());
            return null;
        }

    }
}
