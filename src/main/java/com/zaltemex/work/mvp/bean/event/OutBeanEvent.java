/*
 * Empty serializable marker; receivers distinguish it purely by its class.
 */
package com.zaltemex.work.mvp.bean.event;

import java.io.Serializable;

public class OutBeanEvent implements Serializable {
}
