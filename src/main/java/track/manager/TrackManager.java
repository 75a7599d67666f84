/*
 * Buffers tracking events and hands them to an UploadCallback in batches, either when the buffer
 * reaches the configured size or on a 5-second timer driven by a main-looper Handler. Every change
 * to the pending list runs on a single-thread executor, so adds, copies and clears happen in
 * submission order without locks. Timer message 1 calls flush, which uploads and then re-posts
 * message 1, giving a repeating tick. release uploads once without re-posting, and later posts
 * message 2 to clear the handler's queue. Events stay buffered while no uploader is set.
 */
package track.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import track.TrackApi.UploadConfig;
import track.model.EventExtras;
import track.model.TrackEvent;
import track.upload.UploadCallback;
import verify.log.RpLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TrackManager {
    private static final String TAG = "RPTrackManager";
    /**
     * Read and written on the executor thread; uploadPending clears it only after an uploader has
     * been handed the copy.
     */
    public List<TrackEvent> pending = new ArrayList<>();
    public TrackHandler handler;
    public UploadConfig config;
    public EventExtras extras;
    public ExecutorService executor;
    public UploadCallback uploader;
    public static boolean debugEnabled = false;

    public TrackManager() {
        handler = new TrackHandler(this);
        config = createDefaultConfig();
        // One core thread, one maximum thread and an unbounded queue, so submitted tasks run one
        // at a time in submission order.
        executor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static TrackManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public EventExtras getExtras() {
        return extras;
    }

    public void init(Context context, UploadConfig config) {
        this.config = config == null ? createDefaultConfig() : config;


        // Removing first keeps repeated init calls from stacking several timers.
        handler.removeMessages(1);
        Message message = Message.obtain();
        message.what = 1;
        handler.sendMessageDelayed(message, 5000);
    }

    public void release() {
        if (debugEnabled) {
            RpLogger.error(TAG, "release");
        }

        uploadNow(true);

        Message message = new Message();
        message.what = 2;
        handler.sendMessageDelayed(message, 5000);
    }

    public void setExtras(EventExtras extras) {
        this.extras = extras;
    }

    public void setUploader(UploadCallback uploader) {
        this.uploader = uploader;
    }

    public void track(final TrackEvent event) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                pending.add(event);
                // Starts the 5-second timer when none is queued, for example after release has
                // stopped it.
                if (!handler.hasMessages(1)) {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessageDelayed(message, 5000);
                }

                int size = pending.size();
                // With the default size of 10, the tenth buffered event triggers an upload without
                // waiting for the timer.
                if (size >= config.getMaxBatchSize()) {
                    uploadPending();
                }
            }
        });
    }

    public void flush() {
        uploadNow(false);
    }

    public final void cancelScheduled() {
        if (debugEnabled) {
            RpLogger.error(TAG, "remove time handler");
        }

        handler.removeCallbacksAndMessages(null);
    }

    public final void uploadNow(final boolean release) {
        if (debugEnabled) {
            RpLogger.logChunked(TAG, "uploadNow: " + release + " size: " + pending.size());
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!pending.isEmpty()) {
                    if (debugEnabled) {
                        RpLogger.logChunked(TAG, "uploadNow: " + pending.size() + " release： " + release);
                    }
                    uploadPending();
                }
                // Runs after the upload inside the same task, so the next tick is counted from
                // when this batch was handed off; when release is true the timer is stopped
                // instead.
                scheduleUpload(release);
            }
        });
    }

    public final void scheduleUpload(boolean release) {
        handler.removeMessages(1);
        if (!release) {
            Message message = new Message();
            message.what = 1;
            handler.sendMessageDelayed(message, 5000);
        }
    }

    public final void uploadPending() {
        if (pending.isEmpty()) {
            return;
        }

        if (debugEnabled) {
            for (TrackEvent event : pending) {
                RpLogger.logChunked(TAG, "uploadNow: " + event.getType());
            }
        }

        // Arrays.asList over a null array gives a list already sized to pending, which
        // Collections.copy requires; for example, 3 pending events yield a 3-slot list that is
        // then filled in order. The uploader gets this separate list, so clearing pending
        // afterwards leaves it intact.
        List<TrackEvent> result = new ArrayList<>(Arrays.asList(new TrackEvent[pending.size()]));
        Collections.copy(result, pending);

        // Without an uploader the events are kept and tried again on the next tick or batch.
        if (uploader != null) {
            uploader.upload(result);
            pending.clear();
        }
    }

    public final UploadConfig createDefaultConfig() {
        UploadConfig.UploadConfigBuilder builder = new UploadConfig.UploadConfigBuilder();
        builder.setMaxBatchSize(10);
        return builder.build();
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Holder-class idiom: INSTANCE is created when this holder class is first initialized.
     */
    public static final class SingletonHolder {
        public static final TrackManager INSTANCE = new TrackManager();

        public static TrackManager getInstance() {
            return INSTANCE;
        }
    }

    public static class TrackHandler extends Handler {
        public final TrackManager manager;

        public TrackHandler(TrackManager manager) {
            // Bound to the main looper, so handleMessage runs on the UI thread while the upload
            // work itself is pushed to the executor.
            super(Looper.getMainLooper());
            this.manager = manager;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1: 定时上传, 2: 释放后清除所有消息
            switch (msg.what) {
                case 1:
                    manager.flush();
                    break;
                case 2:
                    manager.cancelScheduled();
                    break;
            }
        }
    }
}
