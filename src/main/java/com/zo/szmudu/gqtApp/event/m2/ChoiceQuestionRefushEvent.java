/*
 * Carries no fields; subscribers react to its type alone.
 */
package com.zo.szmudu.gqtApp.event.m2;

/**
 * EventBus 事件：重新测试，答题页面清空并重新加载题目。
 */
public class ChoiceQuestionRefushEvent {

    public ChoiceQuestionRefushEvent() {
    }
}
