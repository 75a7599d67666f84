// Stand-in for FaceUnity's demo module "faceunitylibrary" (never published; its Nama renderer is native):
// the hook that runs the beauty renderer on the call's outgoing video. Plain stand-in: the video
// goes out untouched.
package com.faceunity.preprocessing;

public class VideoPreProcessing {
    public void enablePreProcessing(boolean enable) {}
}
