/*
 * Static entry point that forwards every call to the shared TrackManager instance, so callers
 * never hold the manager themselves. A typical sequence is: init starts the periodic upload timer,
 * setUploader gives batches somewhere to go, track is called for each event, flush forces an
 * upload, and release sends what is left and stops the timer. UploadConfig holds the batch size
 * that triggers an immediate upload, and its builder carries the same single value.
 */
package track;

import android.content.Context;

import track.manager.TrackManager;
import track.model.EventExtras;
import track.model.TrackEvent;
import track.upload.UploadCallback;

import java.io.Serializable;

/**
 * 事件跟踪API
 */
public class TrackApi {

    /**
     * 初始化跟踪服务
     *
     * @param context 上下文
     */
    public static void init(Context context){
        // Passing null makes the manager fall back to its default config, which has a batch size
        // of 10.
        TrackManager.getInstance().init(context, null);
    }

    /**
     * 释放跟踪服务
     */
    public static void release(){
        TrackManager.getInstance().release();
    }

    public static void setExtras(final EventExtras extras){
        TrackManager.getInstance().setExtras(extras);
    }

    public static EventExtras getExtras(){
        return TrackManager.getInstance().getExtras();
    }

    /**
     * 设置上传回调
     *
     * @param uploader 上传回调
     */
    public static void setUploader(final UploadCallback uploader) {
        TrackManager.getInstance().setUploader(uploader);
    }

    /**
     * 跟踪事件
     *
     * @param event 事件
     */
    public static void track(TrackEvent event) {
        TrackManager.getInstance().track(event);
    }

    /**
     * 立即上传
     */
    public static void flush() {
        TrackManager.getInstance().flush();
    }


    public static class UploadConfig implements Serializable {
        public int maxBatchSize;

        public UploadConfig(int maxBatchSize) {
            this.maxBatchSize = maxBatchSize;
        }

        public int getMaxBatchSize() {
            return maxBatchSize;
        }

        public static class UploadConfigBuilder implements Serializable {
            public int maxBatchSize;

            public UploadConfigBuilder setMaxBatchSize(int maxBatchSize) {
                this.maxBatchSize = maxBatchSize;
                return this;
            }

            public UploadConfig build() {
                return new UploadConfig(maxBatchSize);
            }
        }
    }
}
