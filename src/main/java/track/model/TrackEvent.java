/*
 * Describes one tracked event and provides static factories for each kind of event reported: call
 * start and end, photo capture, face-capture stages, network requests, crashes and others. Each
 * factory creates a blank event and sets its type. The richer factories also set source, module,
 * description, JSON data and a result code. Positional string slots live in a fields list that is
 * lazily filled with ten empty strings, and the factories write slot values after the other
 * attributes.
 */
package track.model;

import verify.util.JsonUtils;
import track.TrackApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackEvent implements Serializable {
    /**
     * Event kind that TrackManager reads for debug logging; simple factories set it directly, and
     * the others set it through setType.
     */
    public String type;
    /**
     * Null until a slot is first written; ensureFields then gives it ten empty-string entries.
     */
    public List<String> fields;

    public TrackEvent() {
        System.currentTimeMillis();
    }

    public static TrackEvent dynamicApiBeginEvent(String path, String source, String param) {
        TrackEvent event = new TrackEvent();
        event.type = "dynamicApiBegin";
        return event;
    }

    public static TrackEvent dynamicApiEndEvent(String path, String source, String param) {
        TrackEvent event = new TrackEvent();
        event.type = "dynamicApiEnd";
        return event;
    }

    /**
     * Builds a start-begin event in module identity with source sdk; the method name is reused
     * both in the data JSON and in slot 0.
     */
    public static TrackEvent startBeginEvent(String method, String from, boolean isCustomUI) {
        TrackEvent event = new TrackEvent();
        //单独事件类型
        event.setSource("sdk");
        event.setModule("identity");
        event.setType("startBegin");
        // The data JSON records the start method, the caller origin, and the custom-UI flag as a
        // number, so true becomes 1 and false becomes 0.
        Map<String, Object> map = new HashMap<>();
        map.put("startType", method);
        map.put("fromSouce", from);
        map.put("isCustomUi", isCustomUI ? 1 : 0);
        String s = JsonUtils.toJsonString(map);
        event.setData(s);
        event.setDescription("call start");
        event.setExtraJson("");
        //也带上slot0
        event.setSlot0(method);
        return event;
    }

    /**
     * Builds a start-end event: the method goes into the data JSON, the result into the
     * description, the current extras into the extra JSON, elapsed milliseconds into the duration,
     * and method, code and bizToken into slots 0 to 2.
     */
    public static TrackEvent startEndEvent(String method, String result, long created, String code, String bizToken) {
        TrackEvent event = new TrackEvent();
        //单独事件类型
        event.setSource("sdk");
        event.setModule("identity");
        event.setType("startEnd");
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("startType", method);
        String data = JsonUtils.toJsonString(dataMap);
        event.setData(data);
        event.setDescription(result);
        Map<String, Object> extraInfo = new HashMap<>();
        // Embeds the extras currently set on the shared TrackManager as JSON, so setExtras must be
        // called before this event is built for them to be included.
        extraInfo.put("exitInfo", JsonUtils.toJson(TrackApi.getExtras()));
        String json = JsonUtils.toJson(extraInfo);
        event.setExtraJson(json);
        // created is an epoch-millisecond timestamp from the caller; a start 1500 ms ago gives a
        // duration of 1500.
        long duration = System.currentTimeMillis() - created;
        event.setDuration(duration);
        //也带上slot0,slot1,slot2
        event.setSlot0(method);
        event.setSlot1(code);
        event.setSlot2(bizToken);
        // Slots were written in order 0, 1, 2 on a fresh list, and each setSlot inserts, so fields
        // ends as method, code, bizToken followed by ten empty strings: 13 entries.
        return event;
    }

    public static TrackEvent exceptionEvent(String className, String field, String face) {
        TrackEvent event = new TrackEvent();
        event.type = "exception";
        return event;
    }

    /**
     * 拍照结束事件
     */
    public static TrackEvent takePhotoFinishEvent(ExtendedTrackEvent event, boolean resultCode) {
        TrackEvent finishEvent = new TrackEvent();

        //设置基本信息
        finishEvent.setSource("sdk");
        finishEvent.setModule("takePhoto");
        finishEvent.setType("finish");

        //设置携带的扩展信息
        String json = JsonUtils.toJson(event);
        // The whole ExtendedTrackEvent is serialized as extra JSON, so its fields travel with the
        // finish event; the result flag then maps success to 0 and failure to -1.
        finishEvent.setExtraJson(json);

        //设置结果状态
        finishEvent.setResultCode(resultCode ? 0 : -1);

        return finishEvent;
    }

    /**
     * 拍照上传结束事件
     */
    public static TrackEvent takePhotoUploadFinishEvent(ExtendedTrackEvent event) {
        TrackEvent uploadFinishEvent = new TrackEvent();

        //设置基本信息
        uploadFinishEvent.setSource("sdk");
        uploadFinishEvent.setModule("takePhoto");
        uploadFinishEvent.setType("uploadFinish");

        return uploadFinishEvent;
    }

    /**
     * 拍照开始事件
     */
    public static TrackEvent takePhotoStartEvent() {
        TrackEvent startEvent = new TrackEvent();

        //设置基本定位
        startEvent.setSource("sdk");
        startEvent.setModule("takePhoto");
        startEvent.setType("start");
        return startEvent;
    }

    /**
     * 隐私协议页面事件
     */
    public static TrackEvent privacyPageEvent(String stage) {
        TrackEvent event = new TrackEvent();
        //设置基本定位
        event.setSource("sdk");
        event.setModule("biometrics");
        event.setType("privacyPage");
        // The stage string is passed to setData as is, without wrapping it in JSON.
        event.setData(stage);
        return event;
    }

    /**
     * 算法开始事件
     */
    public static TrackEvent algoStartEvent(String stage) {
        TrackEvent event = new TrackEvent();
        //设置基本定位
        event.setSource("sdk");
        event.setModule("biometrics");
        event.setType("algoStart");
        event.setData(stage);
        return event;
    }

    /**
     * 引导页面事件
     */
    public static TrackEvent guidePageEvent(String stage) {
        TrackEvent event = new TrackEvent();
        //设置基本定位
        event.setSource("sdk");
        event.setModule("biometrics");
        event.setType("guidePage");
        event.setData(stage);
        return event;
    }

    /**
     * 相机结束事件
     */
    public static TrackEvent cameraFinishEvent(String stage) {
        TrackEvent event = new TrackEvent();
        //设置基本定位
        event.setSource("sdk");
        event.setModule("biometrics");
        event.setType("cameraFinish");
        event.setData(stage);
        return event;
    }

    /**
     * 相机开始事件
     */
    public static TrackEvent cameraStartEvent(String stage) {
        TrackEvent event = new TrackEvent();
        //设置基本定位
        event.setSource("sdk");
        event.setModule("biometrics");
        event.setType("cameraStart");
        event.setData(stage);
        return event;
    }

    /**
     * 人脸采集结束事件
     */
    public static TrackEvent biometricsExitEvent(String isSuccess) {
        TrackEvent finishEvent = new TrackEvent();
        //设置基本信息
        finishEvent.setSource("sdk");
        finishEvent.setModule("biometrics");
        finishEvent.setType("exit");
        // The success flag arrives as a string and is passed through as the description.
        finishEvent.setDescription(isSuccess);
        return finishEvent;
    }

    /**
     * 进入人脸采集事件
     */
    public static TrackEvent biometricsEnterEvent(String stage) {
        TrackEvent enterEvent = new TrackEvent();
        enterEvent.setSource("sdk");
        enterEvent.setModule("biometrics");
        enterEvent.setType("enter");
        // Here the stage goes to the description, whereas the page and camera factories pass it as
        // data.
        enterEvent.setDescription(stage);
        return enterEvent;
    }

    /**
     * 人脸采集显色事件
     */
    public static TrackEvent colorfulBioEvent() {
        TrackEvent colorfulEvent = new TrackEvent();
        colorfulEvent.setSource("sdk");
        colorfulEvent.setModule("biometrics");
        colorfulEvent.setType("colorfulBio");
        return colorfulEvent;
    }

    /**
     * 异常事件
     *
     * @param exceptionCode 异常值
     * @param msg           异常信息
     * @return 人脸采集异常事件
     */
    public static TrackEvent biometricsExceptionEvent(int exceptionCode, String msg) {
        TrackEvent event = new TrackEvent();

        //set basic information
        event.setSource("sdk");
        event.setModule("biometrics");
        event.setType("exception");
        // The exception code goes into slot 0 as decimal text, so 1002 becomes "1002", and the
        // message goes into the description.
        event.setSlot0(String.valueOf(exceptionCode));
        event.setDescription(msg);

        return event;
    }

    /**
     * 人脸采集开始
     *
     * @return 采集开始事件
     */
    public static TrackEvent biometricsStartEvent() {
        TrackEvent event = new TrackEvent();

        //set basic information
        event.setSource("sdk");
        event.setModule("biometrics");
        event.setType("start");

        return event;
    }

    /**
     * 人脸采集上传开始
     *
     * @return 上传开始事件
     */
    public static TrackEvent biometricsUploadStartEvent() {
        TrackEvent event = new TrackEvent();

        //set basic information
        event.setSource("sdk");
        event.setModule("biometrics");
        event.setType("uploadStart");

        return event;
    }

    /**
     * 人脸采集上传结束
     *
     * @return 上传结束事件
     */
    public static TrackEvent biometricsUploadFinishEvent(ExtendedTrackEvent event, boolean resultCode) {
        // Counterpart of takePhotoFinishEvent for module biometrics with type uploadFinish.
        TrackEvent uploadFinishEvent = new TrackEvent();
        //设置基本信息
        uploadFinishEvent.setSource("sdk");
        uploadFinishEvent.setModule("biometrics");
        uploadFinishEvent.setType("uploadFinish");
        //设置携带的扩展信息
        String json = JsonUtils.toJson(event);
        uploadFinishEvent.setExtraJson(json);
        // Same mapping as the photo finish event: true gives 0 and false gives -1.
        uploadFinishEvent.setResultCode(resultCode ? 0 : -1);
        return uploadFinishEvent;
    }

    public static TrackEvent loadEvent(String method, String source, String param) {
        TrackEvent event = new TrackEvent();
        event.type = "load";
        return event;
    }

    public static TrackEvent errorEvent(String cls, String method, String value) {
        TrackEvent event = new TrackEvent();
        event.type = "error";
        return event;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFields(List<String> fields) {
        this.fields = fields;
    }

    public void setModule(String module) {
    }

    public void setSource(String sdk) {
    }

    public void setDescription(String privacyAccepted) {
    }

    public void setExtraJson(String json) {
    }

    public void setDuration(long duration) {
    }

    public void setResultCode(int resultCode) {
    }

    public void setSlot0(String method) {
        ensureFields();
        // fields.add inserts at the index rather than replacing, so each call shifts later entries
        // right and grows the list by one; on a fresh list this call yields 11 entries with the
        // value first.
        fields.add(0, method);
    }

    public void setSlot1(String code) {
        ensureFields();
        // Index 1 is always in range because ensureFields guarantees at least ten entries.
        fields.add(1, code);
    }

    public void setSlot2(String bizToken) {
        ensureFields();
        fields.add(2, bizToken);
    }

    public void setData(String data) {
    }

    public void setSlot8(String value) {
        ensureFields();
        // Index 8 is valid because the list never has fewer than ten entries; inserting here
        // pushes the previous eighth entry to index 9.
        fields.add(8, value);
    }

    public void setSlot9(String value) {
        ensureFields();
        // Index 9 is within the ten-entry minimum; inserting here moves the previous ninth entry
        // to index 10.
        fields.add(9, value);
    }

    public static TrackEvent simpleExceptionEvent(String msg) {
        TrackEvent event = new TrackEvent();
        event.type = "exception";
        return event;
    }

    public void setTag(String tag) {
    }

    /**
     * Once fields exists it is left unchanged, so successive slot writes build on one list; a new
     * list starts with exactly ten empty strings at indexes 0 to 9.
     */
    public final void ensureFields() {
        if (fields == null) {
            fields = new ArrayList<>(10);
            fields.addAll(Arrays.asList(new String[]{"", "", "", "", "", "", "", "", "", ""}));
        }
    }

    /**
     * The type is set to the empty string rather than to a named kind.
     */
    public static TrackEvent classMethodEvent(String cls, String method, String from) {
        Map<String, Object> map = new HashMap<>();
        map.put("class", cls);
        map.put("method", method);
        map.put("extras", from);

        TrackEvent event = new TrackEvent();
        event.type = "";
        JsonUtils.toJson(map);
        return event;
    }


    /**
     * 网络请求
     */
    public static TrackEvent httpRequestEvent(String tag) {
        TrackEvent event = new TrackEvent();
        event.type = "httpRequest";
        return event;
    }

    /**
     * 网络请求
     */
    public static TrackEvent httpUrlConnectionEvent(String tag) {
        TrackEvent event = new TrackEvent();
        event.type = "httpUrlConnection";
        return event;
    }

    /**
     * 网络请求
     */
    public static TrackEvent uploadFileApiBeginEvent(String tag) {
        TrackEvent event = new TrackEvent();
        event.type = "uploadFileApiBegin";
        return event;
    }

    /**
     * 网络请求
     */
    public static TrackEvent uploadFileApiEndEvent(String isSuccess, String data, long delta) {
        TrackEvent event = new TrackEvent();
        event.type = "uploadFileApiEnd";
        // delta is passed through as the duration without recalculation, unlike startEndEvent,
        // which derives its duration from a timestamp.
        event.setDuration(delta);
        return event;
    }

    /**
     * 网络请求
     */
    public static TrackEvent rpOkHttpEvent(String data, String stamp) {
        TrackEvent event = new TrackEvent();
        event.type = "rpOkHttp";
        return event;
    }

    /**
     * 程序异常崩溃
     */
    public static TrackEvent crashEvent(String host) {
        TrackEvent event = new TrackEvent();
        event.type = "crash";
        return event;
    }

    public static TrackEvent soundSwitchEvent(String isSoundSwitchCloseEvent) {
        TrackEvent event = new TrackEvent();
        event.type = "soundSwitch";
        return event;
    }

    public static TrackEvent enterEvent(String msg) {
        TrackEvent event = new TrackEvent();
        event.type = "enter";
        return event;
    }

    public static TrackEvent exitEvent() {
        TrackEvent event = new TrackEvent();
        event.type = "exit";
        return event;
    }
}
