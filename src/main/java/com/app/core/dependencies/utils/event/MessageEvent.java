/*
 * Immutable EventBus message that pairs an int type with an optional payload o; the shown tests
 * post types 1, 2 and 3, all with a null payload.
 */
package com.app.core.dependencies.utils.event;

/**
 * EventBus 消息：type 区分消息类型，o 为消息内容
 */
public class MessageEvent {
    public final int type;
    public final Object o;

    public MessageEvent(int type, Object o) {
        this.type = type;
        this.o = o;
    }

    public int getType() {
        return type;
    }
}
