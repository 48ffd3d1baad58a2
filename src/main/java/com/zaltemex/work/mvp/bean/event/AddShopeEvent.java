/*
 * Empty serializable marker class; its type alone carries the event.
 */
package com.zaltemex.work.mvp.bean.event;

import java.io.Serializable;

public class AddShopeEvent implements Serializable {
}
