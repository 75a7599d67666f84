// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// a stream-mixing task.
package im.zego.zegoexpress.entity;

import java.util.ArrayList;

public class ZegoMixerTask {
    public String taskID;
    public ZegoMixerAudioConfig audioConfig = new ZegoMixerAudioConfig();
    public ZegoMixerVideoConfig videoConfig = new ZegoMixerVideoConfig();
    public ZegoWatermark watermark;
    public int backgroundColor;
    public String backgroundImageURL;
    public ArrayList<ZegoMixerInput> inputList = new ArrayList<>();
    public ArrayList<ZegoMixerOutput> outputList = new ArrayList<>();

    public ZegoMixerTask(String taskID) {
        this.taskID = taskID;
    }
}
