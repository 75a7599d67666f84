/*
 * A producer-consumer queue that hands messages one at a time to a callback on a Handler's thread.
 * enqueue appends to a blocking deque, and the thread started by startWorker takes items, trims
 * the backlog to 200, posts each item to the handler and then sleeps. On the handler's thread,
 * dispatch delivers the item only while the queue is not exited and the context is still alive.
 * exit stops delivery and wakes the worker with exitToken. onError clears the backlog and, through
 * RestartObserver, calls startWorker again. setCallback and startWorker must run before any
 * message is delivered.
 */
package app.push.queue;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.log2.Log2;

import java.lang.ref.WeakReference;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.LinkedBlockingDeque;

public class MessageQueue<T> extends Observable {
    public static final String TAG = MessageQueue.class.getSimpleName();
    /**
     * Static, so the value set through setSleepInterval applies to every MessageQueue instance.
     */
    public static int sleepInterval = 100;

    public Thread worker;
    public LinkedBlockingDeque<T> queue = new LinkedBlockingDeque<>();
    public MessageCallback callback;
    public boolean exited = false;
    public Handler handler;
    public WeakReference<Context> contextRef;
    /**
     * A sentinel compared by identity (==) in the consumer, so an equal but distinct message does
     * not stop the worker.
     */
    public T exitToken;
    public MessageQueue<T>.RestartObserver observer;

    public MessageQueue(Context context, Handler handler, T exitToken) {
        this.contextRef = new WeakReference<>(context);
        this.handler = handler;
        // With a null token, a fresh Object is used; the cast is unchecked but always succeeds at
        // runtime because of erasure.
        this.exitToken = exitToken != null ? exitToken : (T) new Object();
        observer = new RestartObserver();
        this.addObserver(observer);
    }

    public void enqueue(T msg) {
        // This guard is needed because LinkedBlockingDeque.add throws on null.
        if (msg != null) {
            queue.add(msg);
        }
    }

    public void exit() {
        Log2.debug(TAG, "======== exit =======");
        exited = true;
        if (queue != null && queue.size() > 0) {
            queue.clear();
        }
        if (queue != null) {
            // The token wakes a worker blocked in take(); setting exited alone would leave it
            // waiting on an empty queue.
            queue.add(exitToken);
        }
        if (handler != null) {
            // The null token removes every pending post on this handler, including dispatches that
            // are already queued.
            handler.removeCallbacksAndMessages(null);
        }

        if (observer != null) {
            // Once the observer is removed, a later onError no longer restarts the worker.
            deleteObserver(observer);
        }
        if (callback != null) {
            callback = null;
        }
    }

    public final void onError(Exception e) {
        if (e != null) {
            String errorMessage = e.getMessage();
            TextUtils.isEmpty(errorMessage);
        }
        // When this runs on the worker thread, startWorker sees that thread as still alive and
        // starts none; the only effects are resetting exited and removing exitToken.
        if (queue != null && queue.size() > 0) {
            queue.clear();
        }
        // 通知观察者以重新启动工作线程
        setChanged();
        notifyObservers();
    }

    public void setCallback(MessageQueue.MessageCallback callback) {
        this.callback = callback;
    }

    public void setSleepInterval(int sleepInterval) {
        MessageQueue.sleepInterval = sleepInterval;
    }

    public void startWorker() {
        // A token left over from an earlier exit would make the new worker stop at once.
        queue.remove(exitToken);
        exited = false;
        // A new thread starts only if none exists or the previous one has terminated, so a live
        // worker is never doubled.
        if (worker == null) {
            worker = new Thread(new MessageQueue.QueueConsumer());
            worker.start();
        } else if (worker.getState() == Thread.State.TERMINATED) {
            worker = new Thread(new MessageQueue.QueueConsumer());
            worker.start();
        }
    }

    public interface MessageCallback<T> {
        public void onMessage(T msg);
    }

    public class QueueConsumer implements Runnable {

        public void run() {
            while (!exited) {
                Log2.debug("DaltaviaPushManager", "thread name ==" + Thread.currentThread().getName());
                Object msg = null;
                try {
                    msg = queue.take();
                    // If take() is interrupted, msg stays null, onError runs and nothing is
                    // posted.
                    if (msg == exitToken) {
                        Log2.debug(TAG, "\u53d6\u51faext\u6d88\u606f\u7ebf\u7a0b\u9000\u51fa");
                        return;
                    }

                    // 只保留最新的 200 条消息
                    int size = queue.size();
                    // add appends to the tail, so poll drops the oldest: with 205 waiting, 5 are
                    // removed and 200 remain. The message just taken is still dispatched.
                    if (size > 200) {
                        for (int i = 0; i < size - 200; i++) {
                            queue.poll();
                        }
                    }
                    Log2.debug(TAG, "\u6267\u884c ============ ");
                } catch (Exception e) {
                    onError(e);
                }

                if (msg != null) {
                    // Copied because msg is reassigned and cannot be captured by the lambda.
                    Object current = msg;
                    handler.post(() -> MessageQueue.QueueConsumer.this.dispatch(current));
                }

                synchronized (this) {
                    try {
                        // Sets the pace: at most one post per sleepInterval milliseconds, about 10
                        // per second at the default 100.
                        Thread.sleep(MessageQueue.sleepInterval);
                    } catch (Exception e) {
                        onError(e);
                    }
                }
            }
        }

        private void dispatch(Object msg) {
            // exit may run between the post and its execution, so the flag is checked again on the
            // handler's thread.
            if (exited) {
                return;
            }
            // If the context is not alive, setting exited also ends the worker loop after its
            // current sleep.
            if (!app.util.android.AppUtilKtKt.isContextAlive(contextRef.get())) {
                exited = true;
                return;
            }

            if (callback != null) {
                callback.onMessage(msg);
            }
        }
    }

    public class RestartObserver implements Observer {
        @Override
        public void update(Observable o, Object arg) {
            MessageQueue.this.startWorker();
        }
    }
}
