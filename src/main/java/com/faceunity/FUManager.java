/*
 * Drives the faceunity native library for face beauty and effect rendering. A single worker thread
 * runs setup, beauty-item creation, parameter changes and teardown in the order they were
 * submitted, while effect items load on the caller's thread into a position-to-handle map. Each
 * render copies up to eight handles from that map into the front slots of a shared handle array,
 * whose last slot holds the beauty item, and passes the array to the native renderer for a texture
 * or a YUV frame. getInstance must run first so the weak context is stored and setup is queued;
 * loadItems then creates the beauty item, and destroyItems queues teardown behind any pending
 * work.
 */
package com.faceunity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.faceunity.fulivedemo.FUBeautyActivity;
import com.faceunity.utils.Constant;
import com.faceunity.wrapper.faceunity;

import storage.kv.KvStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Holds all state in static fields; the instance only anchors setup and exposes the instance-level
 * calls, so the static loaders and setters act on shared state whether or not an instance exists.
 */
public class FUManager {
    public static final int TYPE_DALTAVIA = 0;
    public static final int TYPE_OBDAVEX = 1;

    private static FUManager instance = null;
    /**
     * Native handle of the beauty item; it is 0 until loadItems' queued task creates it and is set
     * back to 0 by destroyItems.
     */
    private static int faceBeautyItem;
    private static final String[] ITEM_NAMES = new String[]{""};
    /**
     * Weak, so this class does not keep an Activity alive; a non-null reference can still hold a
     * cleared Context.
     */
    private static volatile WeakReference<Context> context = null;
    /**
     * Frame counter for the YUV path only; loadItems resets it, while the texture path counts with
     * mFrameId.
     */
    private static int frameId = 0;
    private static final int MAX_DISPLAY_COUNT = 8;
    /**
     * Maps a caller-chosen position to a native item handle; insertion order decides which render
     * slot each item gets. The constructor argument is an initial capacity, not a limit.
     */
    private static volatile Map<Integer, Integer> effectIdHandleMap = new LinkedHashMap<>(MAX_DISPLAY_COUNT);
    /**
     * Nine slots: indexes 0 to 7 hold effects and index 8 holds the beauty item, which
     * resetEffectItemArray leaves untouched.
     */
    private static volatile int[] effectItemArray = new int[MAX_DISPLAY_COUNT + 1];
    /**
     * Nothing shown here changes this flag, so both bundle getters read from assets.
     */
    private static boolean useLocalV3BundleFile = true;
    /**
     * Last rotation passed to the YUV path; at the starting value of 0, setEffectRotation uses
     * mode 3.0 and angle 270.0.
     */
    private static volatile int rotation = 0;
    public static final String[] FILTERS = {
            "nature", "delta", "electric", "slowlived", "tokyo", "warm"
    };
    /**
     * Compared by exact string with the path given to loadGaussianItem to decide whether blur
     * parameters are applied.
     */
    private static String GAUSSION_BUNDLE = "gaussian.bundle";

    /**
     * The license is read on the caller's thread; everything else runs on the worker, so any task
     * queued after construction runs after fuSetup.
     */
    private FUManager(Context context) {
        final byte[] authData = AuthManager.getLicense(context);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Created on the executor thread, which is the one thread that all later
                    // queued tasks also use.
                    faceunity.fuCreateEGLContext();

                    if (context == null) {
                        return;
                    }
                    InputStream v3Stream = getV3BundleStream(context);
                    byte[] v3Data = new byte[v3Stream.available()];
                    v3Stream.read(v3Data);
                    v3Stream.close();
                    // The v3 bundle is read with a single read sized by available(), which suits
                    // asset and local-file streams.
                    faceunity.fuSetup(v3Data, null, authData);
                    faceunity.fuSetMaxFaces(4);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns 0 when the context is missing, the read fails or fuCheckDebugItem returns non-zero;
     * otherwise it returns a new handle already set for Android and for the current rotation.
     */
    private static int createEffectItem(String effectPath, boolean isAssets) {
        int effectItem = 0;
        try {
            InputStream inputStream;
            if (isAssets) {
                if (context == null) {
                    return 0;
                }
                inputStream = context.get().getAssets().open(effectPath);
            } else {
                inputStream = new FileInputStream(new File(effectPath));
            }
            byte[] itemData = new byte[inputStream.available()];
            inputStream.read(itemData);
            inputStream.close();
            // Only an item that passes this check is created; any other result leaves effectItem
            // at 0.
            if (faceunity.fuCheckDebugItem(itemData) == 0) {
                effectItem = faceunity.fuCreateItemFromPackage(itemData);
                faceunity.fuItemSetParam(effectItem, "isAndroid", 1.0);
                setEffectRotation(effectItem);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return effectItem;
    }

    /**
     * Destroys only the effect items in the map; the beauty item is not in the map, so it and its
     * array slot are left intact.
     */
    public static void destroyAllFaceGiftItems() {
        if (effectIdHandleMap == null || effectIdHandleMap.isEmpty()) {
            return;
        }
        for (Map.Entry<Integer, Integer> integerIntegerEntry : effectIdHandleMap.entrySet()) {
            destroyEffectItem(integerIntegerEntry.getValue());
        }
        effectIdHandleMap.clear();
    }

    /**
     * Handle 0 marks a failed or empty load, so it is skipped instead of being passed to
     * fuDestroyItem.
     */
    private static void destroyEffectItem(int itemHandle) {
        if (itemHandle != 0) {
            faceunity.fuDestroyItem(itemHandle);
        }
    }

    /**
     * Negative ids and unknown positions are ignored; a found entry is destroyed natively and then
     * removed from the map.
     */
    public static void destroyItem(int effectId) {
        if (effectId < 0 || effectIdHandleMap == null) {
            return;
        }
        Integer itemHandle = effectIdHandleMap.get(effectId);
        if (itemHandle != null) {
            destroyEffectItem(itemHandle);
            effectIdHandleMap.remove(effectId);
        }
    }


    /**
     * Returns the numeric error code as a string, without the text that loadItems appends.
     */
    public static String fuGetSystemError() {
        return faceunity.fuGetSystemError() + "";
    }

    /**
     * Reads face_beautification.bundle from assets, or from filesDir/faceu_init when the
     * local-file flag is off.
     */
    public static InputStream getBeautificationBundleStream(Context context) throws IOException {
        InputStream v3Stream;
        if (useLocalV3BundleFile) {
            v3Stream = context.getAssets().open("face_beautification.bundle");
        } else {
            String v3BundlePath = context.getFilesDir().getAbsolutePath() + File.separator + "faceu_init" + File.separator + "face_beautification.bundle";
            v3Stream = new FileInputStream(v3BundlePath);
        }
        return v3Stream;
    }

    /**
     * Every call replaces the weak context and resets the texture frame counter, but setup and
     * Constant.init run only on the first call with a live context, or on the first call after
     * destroyItems.
     */
    public static FUManager getInstance(Context context) {
        FUManager.context = new WeakReference<>(context);
        mFrameId = 0;
        if (instance == null && FUManager.context.get() != null) {
            instance = new FUManager(FUManager.context.get());
            Constant.init(context);
        }
        return instance;
    }

    /**
     * Same source rule as the beautification bundle, for v3.bundle, which fuSetup consumes.
     */
    public static InputStream getV3BundleStream(Context context) throws IOException {
        InputStream v3Stream;
        if (useLocalV3BundleFile) {
            v3Stream = context.getAssets().open("v3.bundle");
        } else {
            String v3BundlePath = context.getFilesDir().getAbsolutePath() + File.separator + "faceu_init" + File.separator + "v3.bundle";
            v3Stream = new FileInputStream(v3BundlePath);
        }
        return v3Stream;
    }

    /**
     * Runs on the calling thread. An existing item at the position is destroyed first, so
     * reloading moves the position to the end of the insertion order; for example, loading 3, then
     * 1, then 3 again renders 1 in slot 0 and 3 in slot 1.
     */
    public static int loadAssetsItem(int position, String itemPath) {
        if (effectIdHandleMap.containsKey(position)) {
            destroyItem(position);
        }
        // A failed load still stores handle 0 under the position, which then fills a render slot
        // with 0.
        int itemHandle = FUManager.createEffectItem(itemPath, true);
        effectIdHandleMap.put(position, itemHandle);
        return itemHandle;
    }

    /**
     * Loads from assets with the same replace-then-insert rule as loadAssetsItem.
     */
    public static int loadGaussianItem(int position, String itemPath, float value) {
        if (effectIdHandleMap.containsKey(position)) {
            destroyItem(position);
        }
        int itemHandle = FUManager.createEffectItem(itemPath, true);
        effectIdHandleMap.put(position, itemHandle);
        // Only the Gaussian bundle gets blur_level set to the given value and a fixed blend_alpha
        // of 0.5; any other path is loaded with no extra parameters.
        if (GAUSSION_BUNDLE.equals(itemPath)) {
            faceunity.fuItemSetParam(itemHandle, "blur_level", value);
            faceunity.fuItemSetParam(itemHandle, "blend_alpha", 0.5);
        }
        return itemHandle;
    }

    /**
     * 从文件路径加载道具
     */
    public static int loadItem(int descPosition, String itemPath) {
        // Same as loadAssetsItem, except that itemPath is a file-system path opened with
        // FileInputStream.
        if (effectIdHandleMap.containsKey(descPosition)) {
            destroyItem(descPosition);
        }
        int itemHandle = FUManager.createEffectItem(itemPath, false);
        effectIdHandleMap.put(descPosition, itemHandle);
        return itemHandle;
    }

    /**
     * Rebuilds the slot array from the map on every frame, so loads and removals take effect on
     * the next call; the frame id grows by one per call.
     */
    public static int onTextureProcess(int tex, int w, int h, int tex_out) {
        fillEffectItemArray();
        return faceunity.fuRenderToTexture(tex, w, h, mFrameId++, effectItemArray, tex_out);
    }


    /**
     * Frame counter for the texture path; getInstance and destroyItems reset it to 0.
     */
    public static int mFrameId = 0;

    /**
     * Single-threaded, so queued tasks never overlap and run in submission order, which teardown
     * and parameter setters depend on.
     */
    private static Executor executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "FUManager");
        }
    });

    /**
     * 对YUV数据处理
     */
    public static void renderItemsToYUVFrame(final long y, final long u, final long v, final int ystride, final int ustride,
                                             final int vstride, final int w, final int h, final int rotation) {
        // Skipped once destroyItems has cleared the context, so no render is queued after teardown
        // starts.
        if (context == null) {
            return;
        }
        // The caller holds the class monitor while it queues the task, then releases it inside
        // wait(), which lets the worker enter its own synchronized block and render.
        synchronized (FUManager.class) {
            final boolean[] rendered = new boolean[1];
            try {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (FUManager.class) {
                            try {
                                if (FUManager.rotation != rotation) {//判断横竖屏切换，切换效果渲染方向
                                    FUManager.rotation = rotation;
                                    // A change of rotation, for example from 90 to 270, updates
                                    // every loaded item to mode 1.0 and angle 90.0.
                                    if (effectIdHandleMap.size() != 0) {
                                        for (int itemKey : effectIdHandleMap.keySet()) {
                                            setEffectRotation(effectIdHandleMap.get(itemKey));
                                        }
                                    }
                                }

                                // This fills only the effect slots; the last slot keeps the beauty
                                // item.
                                fillEffectItemArray();
                                faceunity.fuRenderToYUVImage(y, u, v, ystride, ustride, vstride, w, h, frameId++, effectItemArray);
                            } finally {
                                // Set in finally, so the waiting caller wakes even if rendering
                                // throws.
                                rendered[0] = true;
                                // 唤醒等待渲染完成的调用线程
                                FUManager.class.notifyAll();
                            }
                        }
                    }
                });
                // The loop guards against spurious wakeups and against notifications from other
                // renders, so the call returns only after this frame has been rendered.
                while (!rendered[0]) {
                    FUManager.class.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Puts the effects in the effect slots. The map is a LinkedHashMap, so slots fill in insertion
     * order; entries beyond MAX_DISPLAY_COUNT are not rendered.
     */
    private static void fillEffectItemArray() {
        resetEffectItemArray();
        int i = 0;
        for (int itemKey : effectIdHandleMap.keySet()) {
            // Map entries past the eighth get no slot; slot 8 is reserved for the beauty item.
            if (i >= MAX_DISPLAY_COUNT) {
                break;
            }
            effectItemArray[i] = effectIdHandleMap.get(itemKey);
            i++;
        }
    }

    /**
     * Clears only the effect slots, so the beauty handle in the last slot survives each refill.
     */
    private static void resetEffectItemArray() {
        for (int i = 0; i < MAX_DISPLAY_COUNT; i++) {
            effectItemArray[i] = 0;
        }
    }

    /**
     * Passes the level unscaled, unlike the progress/max setters.
     */
    public static void setBlurLevel(final int level) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                faceunity.fuItemSetParam(faceBeautyItem, "blur_level", level);
            }
        });
    }

    /**
     * Sends progress/max as a float; for example, 30 of 100 gives 0.3. A max of 0 gives Infinity,
     * or NaN when progress is also 0.
     */
    public static void setCheekThinning(final int progress, final int max) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                faceunity.fuItemSetParam(faceBeautyItem, "cheek_thinning", (float) progress / max);
            }
        });
    }

    public static void setColorLevel(final int progress, final int max) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                faceunity.fuItemSetParam(faceBeautyItem, "color_level", (float) progress / max);
            }
        });
    }

    // 根据屏幕方向设置道具的渲染方向
    private static void setEffectRotation(int itemHandle) {
        // Rotation 270 maps to mode 1.0 and angle 90.0; every other rotation, including 0, maps to
        // mode 3.0 and angle 270.0.
        faceunity.fuItemSetParam(itemHandle, "default_rotation_mode", rotation == 270 ? 1.0 : 3.0);
        faceunity.fuItemSetParam(itemHandle, "rotationAngle", rotation == 270 ? 90.0 : 270.0);
    }

    public static void setEyeEnlarging(final int progress, final int max) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                faceunity.fuItemSetParam(faceBeautyItem, "eye_enlarging", (float) progress / max);
            }
        });
    }

    public static void setFaceShape(final int level) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                faceunity.fuItemSetParam(faceBeautyItem, "face_shape", level);
            }
        });
    }

    public static void setFaceShapeLevel(final int progress, final int max) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                faceunity.fuItemSetParam(faceBeautyItem, "face_shape_level", (float) progress / max);
            }
        });
    }

    /**
     * 全屏参数
     */
    public static void setFullVideoParams() {
        try {
            // Each value comes from the primary key-value store, with the default shown used when
            // no value is stored; any exception stops the remaining parameters from being set.
            float blur_level = KvStore.getPrimaryStore().getFloat("blur_level", 3);
            faceunity.fuItemSetParam(faceBeautyItem, "blur_level", blur_level);//磨皮
            float cheek_thinning = KvStore.getPrimaryStore().getFloat("cheek_thinning", 1);
            faceunity.fuItemSetParam(faceBeautyItem, "cheek_thinning", cheek_thinning);//瘦脸
            float eye_enlarging = KvStore.getPrimaryStore().getFloat("eye_enlarging", 0.7f);
            faceunity.fuItemSetParam(faceBeautyItem, "eye_enlarging", eye_enlarging);//大眼
            float color_level = KvStore.getPrimaryStore().getFloat("color_level", 0.8f);
            faceunity.fuItemSetParam(faceBeautyItem, "color_level", color_level);//美白
            float intensity_chin = KvStore.getPrimaryStore().getFloat("intensity_chin", (float) 0.64);
            faceunity.fuItemSetParam(faceBeautyItem, "intensity_chin", intensity_chin);
            float intensity_forehead = KvStore.getPrimaryStore().getFloat("intensity_forehead", (float) 0.64);
            faceunity.fuItemSetParam(faceBeautyItem, "intensity_forehead", intensity_forehead);

            float filter_level = KvStore.getPrimaryStore().getFloat("filter_level", 0);//滤镜
            faceunity.fuItemSetParam(faceBeautyItem, "filter_level", filter_level);

            String filter_name = KvStore.getPrimaryStore().getStringOrDefault("filter_name", "");
            faceunity.fuItemSetParam(faceBeautyItem, "filter_name", filter_name);
            Log.i("mydata", "filter_name:" + filter_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies directly on the calling thread, unlike the queued beauty setters, and to whatever
     * handle is passed in.
     */
    public static void setGaussionLevel(int itemHandle, float value) {
        faceunity.fuItemSetParam(itemHandle, "blur_level", value);
    }

    public static void setRedLevel(final int progress, final int max) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                faceunity.fuItemSetParam(faceBeautyItem, "red_level", (float) progress / max);
            }
        });
    }

    /**
     * The context and instance are cleared immediately, so renders stop being queued and a later
     * getInstance builds a new instance; its setup task then runs after this teardown on the same
     * thread.
     */
    public void destroyItems() {
        context = null;
        instance = null;
        executor.execute(new Runnable() {
            //将这部分destroy逻辑传入同一个单一线程中，保证执行顺序
            @Override
            public void run() {
                faceunity.fuDestroyAllItems();
                resetEffectItemArray();
                effectIdHandleMap.clear();
                mFrameId = 0;
                faceBeautyItem = 0;

                /** 销毁faceunity相关的资源 */
                faceunity.fuDone();
                /** 销毁Nama相关的资源 */
                faceunity.fuOnDeviceLost();
            }
        });
    }

    public String getSdkVersion() {
        return faceunity.fuGetVersion();
    }

    /**
     * Type 0 is TYPE_DALTAVIA, so this overload applies the fixed defaults.
     */
    public String loadItems() {  //默认正常模式
        return loadItems(0);
    }

    /**
     * The length value travels as the "length" extra, and the result returns to the given Activity
     * under the request code.
     */
    public void startRecord(Activity context, int REQUEST_CODE_RECORD, int vedioLength) {
        Intent intent = new Intent(context, FURenderToNV21ImageExampleActivity.class);
        intent.putExtra("length", vedioLength);
        context.startActivityForResult(intent, REQUEST_CODE_RECORD);
    }

    public void takePhotoOrRecordVideo(Activity context, int REQUEST_CODE_RECORD, boolean recordVideo) {
        Intent intent = new Intent(context, FUBeautyActivity.class);
        intent.putExtra("recordVideo", recordVideo);
        context.startActivityForResult(intent, REQUEST_CODE_RECORD);
    }

    public String loadItems(int type) {  //type为TYPE_FEIYU时使用全屏参数
        // Resets the YUV frame counter at once, on the caller's thread, before the beauty item
        // exists.
        frameId = 0;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (context == null) {
                        return;
                    }
                    Context cxt = context.get();
                    if (cxt == null) {
                        return;
                    }
                    InputStream beautyBundle = getBeautificationBundleStream(cxt);
                    byte[] beauty = new byte[beautyBundle.available()];
                    beautyBundle.read(beauty);
                    beautyBundle.close();
                    faceBeautyItem = faceunity.fuCreateItemFromPackage(beauty);
                    // Places the beauty handle in the slot that resetEffectItemArray never clears,
                    // so it is rendered with every frame after this.
                    effectItemArray[effectItemArray.length - 1] = faceBeautyItem;
                    // TYPE_OBDAVEX applies the stored values via setFullVideoParams; any other type
                    // uses the fixed defaults below.
                    if (type == TYPE_OBDAVEX) {
                        setFullVideoParams();
                    } else {
                        faceunity.fuItemSetParam(faceBeautyItem, "blur_level", 6.0);
                        faceunity.fuItemSetParam(faceBeautyItem, "color_level", 0.7);
                        faceunity.fuItemSetParam(faceBeautyItem, "red_level", 0.5);
                        faceunity.fuItemSetParam(faceBeautyItem, "face_shape", 2.0);
                        faceunity.fuItemSetParam(faceBeautyItem, "face_shape_level", 0.7);
                        faceunity.fuItemSetParam(faceBeautyItem, "cheek_thinning", 0.7);
                        faceunity.fuItemSetParam(faceBeautyItem, "eye_enlarging", 0.7);
                        faceunity.fuItemSetParam(faceBeautyItem, "tooth_whiten", 0.7);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // Read on the caller's thread right after queuing, so the result can reflect state from
        // before the queued beauty load has run.
        int errorCode = faceunity.fuGetSystemError();
        return errorCode + "  " + faceunity.fuGetSystemErrorString(errorCode);
    }

    /**
     * Same as the Activity overload, except that the result is delivered to the given Fragment.
     */
    public void takePhotoOrRecordVideo(final Context context, Fragment fragment, int requestCode, boolean recordVideo) {
        Intent intent = new Intent(context, FUBeautyActivity.class);
        intent.putExtra("recordVideo", recordVideo);
        fragment.startActivityForResult(intent, requestCode);
    }


}
