/*
 * Has no fields, so posting any instance is the whole signal.
 */
package com.zo.szmudu.gqtApp.event.m2;

/**
 * EventBus 事件：测试或竞赛已完成，学习列表需要刷新。
 */
public class StudyMaterialRefushEvent {

    public StudyMaterialRefushEvent() {
    }
}
