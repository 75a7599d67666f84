/*
 * Declares the Retrofit endpoints that fetch the page configuration, the channel package tabs and
 * the pre-install login page, plus a raw file download. Each method returns a Call, which makes no
 * request until it is executed or enqueued.
 */
package app.refresh.api;

import com.daltavia.core.uikit.view.configure_ui.bean.ChannelConfigureWrapper;
import com.daltavia.core.uikit.view.configure_ui.bean.ConfigureWrapper;
import com.daltavia.core.uikit.view.configure_ui.bean.LoginPageConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface ConfigApi {

    /**
     * 获取动态页面配置接口
     *
     * @return 动态页面配置
     */
    @GET("v3/page_config/getPageConfig")
    Call<ConfigureWrapper> getPageConfig();

    /**
     * 获取频道-切换套餐的tab信息
     *
     * @return tab配置
     */
    @GET("v3/config/getChannelPackageTab")
    Call<ChannelConfigureWrapper> getChannelTabConfig();

    /**
     * 安装前获取登录页配置
     *
     * @return 登录页配置
     */
    @GET("v3/app/install/before")
    Call<LoginPageConfig> getInstallConfig();

    /**
     * 下载文件
     *
     * @param fileUrl 文件路径
     * @return 文件
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String fileUrl);


}
