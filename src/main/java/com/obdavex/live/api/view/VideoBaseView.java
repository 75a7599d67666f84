/*
 * Abstract RelativeLayout that shows one live member's video; subclasses supply the container and
 * the loading UI. refreshVideo compares the requested member and mode with the stored liveMember
 * and cdnMode. In RTC mode a new member clears the container and adds a TextureView that
 * IRtcService returns for a uid derived from the member id. In CDN mode a new member only shows
 * loading and posts a hide after 500 ms. The main-looper handler holds that pending hide until
 * clearVideoViews cancels it.
 */
package com.obdavex.live.api.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.daltavia.core.common.bean.member.Member;
import com.daltavia.core.rtc.service.IRtcService;

import app.log2.Log2;
import app.util.android.CryptoUtil;

/**
 * 直播间 - 视频基类 View
 */
public abstract class VideoBaseView extends RelativeLayout {

    private static final String TAG = VideoBaseView.class.getSimpleName();

    /**
     * 是否是CDN模式
     */
    public boolean cdnMode = false;

    /**
     * The member currently shown. isBeforeMember compares against it, refreshVideo sets it and
     * clearVideoViews nulls it.
     */
    public Member liveMember;

    /**
     * Bound to the main looper so the delayed hide runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public VideoBaseView(Context context) {
        super(context);
    }

    public VideoBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi
    public VideoBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 显示加载动画。
     */
    public abstract void showLoading();

    /**
     * 显示加载动画。
     *
     * @param member 当前显示的成员
     */
    public abstract void showLoading(Member member);

    /**
     * 隐藏加载动画
     */
    public abstract void hideLoading();

    public abstract void showMuteVideoView(boolean enable, String muteType);

    /**
     * 返回视图的容器，用来添加RTC的SurfaceView
     */
    public abstract LinearLayout getVideoLayout();

    public abstract void setBreakRule(boolean breakRule);

    /**
     * 清除视图
     */
    public void clearVideoViews() {
        // Forgetting the member makes the next refresh treat any member as new, and removing
        // callbacks cancels a pending CDN hide.
        getVideoLayout().removeAllViews();
        liveMember = null;
        hideLoading();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置视频 需要显示的成员
     */
    public void refreshVideo(boolean cdnMode, Member liveMember, final IRtcService rtcService) {
        if (this.cdnMode != cdnMode) {  // 切换CDN模式
            // Clearing also nulls liveMember, so isBeforeMember below returns false and the member
            // is handled as new.
            clearVideoViews();
        }
        boolean needLoading = false;
        // A null member also counts as new here, so the hide is posted even though showLoading
        // below is skipped. No video view is added in CDN mode.
        if (cdnMode && !isBeforeMember(liveMember)) {    // CDN处理&&liveMember是新成员
            needLoading = true;
            handler.postDelayed(cdnLoadingRunnable, 500);
        }
        // A member with the same id keeps its existing view and shows no loading.
        if (!cdnMode && liveMember != null && !isBeforeMember(liveMember)) {
            Log2.d(TAG, "refreshVideo :: cdnmode=" + cdnMode + "this.cdnMode = " + this.cdnMode + ", isBeforeMember = false");
            needLoading = true;
            String memberId = liveMember.getId();
            int uid = CryptoUtil.getUid(memberId, CryptoUtil.CryptoMode.MEMBER);
            // Clearing first keeps at most one video in the container. It also nulls liveMember,
            // which is stored again below.
            clearVideoViews();
            // 设置RTC视频信号
            TextureView surfaceView = rtcService.getSurfaceView(uid, null);
            getVideoLayout().addView(surfaceView);

            // Only LinearLayout params are widened to fill the container; any other params keep
            // their size.
            if (surfaceView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) surfaceView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    surfaceView.setLayoutParams(layoutParams);
                }
            }
        }
        // Stored after the checks, so isBeforeMember above compared against the previous member.
        this.liveMember = liveMember;
        this.cdnMode = cdnMode;

        if (needLoading && liveMember != null) {
            showLoading(liveMember);
        }

    }

    /**
     * 是否与当前显示的成员相同
     */
    public boolean isBeforeMember(Member newMember) {
        // Members with a null or empty id never match, so they are always treated as new.
        if (newMember == null || TextUtils.isEmpty(newMember.getId())) {
            return false;
        }
        if (liveMember == null || TextUtils.isEmpty(liveMember.getId())) {
            return false;
        }
        return newMember.getId().equals(liveMember.getId());
    }

    /**
     * type 为 0 时显示加载动画，否则隐藏
     */
    public void toggleLoading(int type, Member member) {
        // Any non-zero type hides the loading.
        if (type == 0) {
            showLoading(member);
        } else {
            hideLoading();
        }
    }

    /**
     * Posted only from the CDN branch of refreshVideo; it hides the loading 500 ms later unless
     * clearVideoViews cancels it.
     */
    private Runnable cdnLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoading();
        }
    };
}
