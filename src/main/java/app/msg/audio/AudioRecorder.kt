/*
 * Records microphone audio into a time-named file and plays back or deletes the latest recording.
 * requestPermissionAndRecord starts recording once permission is granted; stopRecording ends it
 * and returns its length, and cancelRecording ends it and deletes the file. recordPath links these
 * steps: startRecording sets it, playRecording reads it and cancelRecording clears it. Recorder
 * and player are created lazily and set to null after release, so the next call builds a new one.
 */
package app.msg.audio

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.text.TextUtils
import common.ui.PathUtils
import core.permission.PermissionModule
import permission.module.RecordAudioPermission
import storage.kv.KvStore
import app.msg.MsgManager.logger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * @Description  录音工具类
 */
class AudioRecorder(var context: Context?) {

    private val TAG = "AudioRecorderUtils"


    private var recorder: MediaRecorder? = null
    // 音频路径
    private var recordPath: String? = null
    private var startTime: Long = 0
    private var stopTime: Long = 0
    private var player: MediaPlayer? = null
    private var recording = false
    val recordDir: String? = PathUtils.getMusicDirPath(context) + "record/"

    /**
     * Property initializers run before this block, so recordDir is already set here; the directory
     * has to exist before MediaRecorder can write a file into it.
     */
    init {
        val fileDir = File(recordDir)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
    }

    /**
     * If stop throws, as MediaRecorder does when stopped before any data is captured, a fresh
     * recorder replaces it so the release below still has an object. The file is then deleted and
     * recordPath set to empty.
     */
    fun cancelRecording() {
        if (null != recorder) {
            try { //不想要录音文件,可以直接取消
                recorder?.stop()
            } catch (e: java.lang.Exception) {
                recorder = null
                recorder = MediaRecorder()
            }
            recorder?.release()
            recorder = null
        }
        if (TextUtils.isEmpty(recordPath)){
            return
        }
        try {
            val recordFile = File(recordPath)
            // delete the record file
            if (recordFile.exists()) {
                recordFile.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        recordPath = ""
    }

    /**
     * Second resolution only: two recordings started within the same second get the same path.
     */
    private fun createFileName(): String {
        val format = SimpleDateFormat("yyyyMMddHHmmss")
        return format.format(Date(System.currentTimeMillis()))
    }

    fun getElapsedTime(): Long {
        return System.currentTimeMillis() - startTime
    }

    fun  isRecording(): Boolean {
        return recording
    }

    /**
     * Reached only after permission is granted. The MediaRecorder calls must run in this order,
     * source, format, encoder, output file, prepare, start, or the recorder rejects them. On
     * failure recording is reset to false, but startTime is still set.
     */
    private fun startRecording() {
        recording = true

        if (recorder == null) {
            recorder = MediaRecorder()
        }
        try {
            recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder?.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            recordPath =  "${recordDir}${createFileName()}.mp3"
            recorder?.setOutputFile(recordPath)
            recorder?.prepare()
            recorder?.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            recording = false
        }
        startTime = System.currentTimeMillis()
    }

    //播放自己的录音
    fun playRecording(onCompletion: ((MediaPlayer) -> Unit)? = null) {
        if (null == player) {
            player = MediaPlayer()
        }
        try {
            if (player?.isPlaying == true) {
                player?.stop()
            }
            player?.reset()

            // 设置播放录音
            player?.setDataSource(recordPath)
            player?.prepare()
            player?.start()
            player?.setOnCompletionListener {
                onCompletion?.invoke(it)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            logger.error(TAG, "----------播放录音失败----------")
        }
    }

    //权限检测
    fun requestPermissionAndRecord() {
        context?.let {
            PermissionModule.requests.requestModules(
                it,
                arrayOf(RecordAudioPermission.VoiceMessage)
            ) {
                onGranted {
                    startRecording()
                }
                onDenied {
                    recording = false
                }
            }
        }
    }

    /**
     * The path is saved under voice_path before the null check, so it is stored even when no
     * recorder exists and 0 is returned. Otherwise the result is milliseconds since
     * startRecording, e.g. a start at 1000 and a stop at 4500 give 3500.
     */
    fun stopRecording(): Long {
        KvStore.getPrimaryStore().putString("voice_path", recordPath)
        if (null == recorder) {
            return 0
        }
        stopTime = System.currentTimeMillis()
        try {
            recorder!!.stop()
        } catch (e: Exception) {
            recorder = null
            recorder = MediaRecorder()
        }
        recorder!!.release()
        recorder = null
        logger.info(TAG, "The path of audio data saved under - $recordPath")
        return stopTime - startTime
    }

    //释放资源
    fun releasePlayer() {
        player?.stop()
        player?.release()
        player = null
    }


}
