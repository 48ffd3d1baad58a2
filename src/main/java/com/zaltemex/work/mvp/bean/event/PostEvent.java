/*
 * Adds nothing to BaseEvent; it exists only as a distinct event type.
 */
package com.zaltemex.work.mvp.bean.event;

public class PostEvent extends BaseEvent {
}
