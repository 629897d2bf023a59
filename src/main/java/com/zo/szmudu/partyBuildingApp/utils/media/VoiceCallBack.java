package com.zo.szmudu.partyBuildingApp.utils.media;

/**
 * 录音结果回调
 */
public interface VoiceCallBack {

    /**
     * 录音完成，返回录音文件的完整路径
     */
    void voicePath(String voicePath);

    /**
     * 一次录音结束（完成或取消）
     */
    void recFinish();
}
