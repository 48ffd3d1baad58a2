/*
 * Empty serializable class; only its type carries the event's meaning.
 */
package com.zaltemex.work.mvp.bean.event;

import java.io.Serializable;

public class OrderAllEvent implements Serializable {
}
