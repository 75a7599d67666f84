// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served; its ijkplayer core is native):
// the standard player view. Plain stand-in: nothing is decoded or drawn. It shows its layout,
// keeps the url and tag it is set up with, and on startPlayLogic reports the video as prepared and
// playing, as the player would once a stream is ready.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class StandardGSYVideoPlayer extends FrameLayout {
    protected String mPlayTag = "";
    protected String mUrl = "";
    protected int mPlayPosition = -22;
    protected boolean mLooping;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    private GSYSampleCallBack videoAllCallBack;
    private GSYVideoProgressListener progressListener;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this);
        mTitleTextView = new TextView(context);
        mBackButton = new ImageView(context);
    }

    public int getLayoutId() {
        return 0;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitleTextView.setText(title);
        return true;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    public void startPlayLogic() {
        if (videoAllCallBack != null) videoAllCallBack.onStartPrepared(mUrl);
        post(() -> {
            if (videoAllCallBack != null) videoAllCallBack.onPrepared(mUrl);
            setPlaying(true);
            changeUiToPlayingShow();
        });
    }

    public void onVideoPause() {
        setPlaying(false);
    }

    public void onVideoResume() {
        setPlaying(true);
    }

    private void setPlaying(boolean playing) {
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (manager instanceof GSYVideoBaseManager) ((GSYVideoBaseManager) manager).setPlaying(playing);
    }

    protected void changeUiToPlayingShow() {
    }

    protected void touchDoubleUp() {
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    protected boolean backFromFull(Context context) {
        return false;
    }

    protected int getFullId() {
        return 0;
    }

    protected int getSmallId() {
        return 0;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.initContext(getContext());
        return manager;
    }

    protected void releaseVideos() {
    }

    /** Lets go of this view's playback. */
    public void release() {
        releaseVideos();
    }
}
