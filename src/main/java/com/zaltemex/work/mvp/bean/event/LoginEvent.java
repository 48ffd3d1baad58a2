/*
 * Field-less event; its class alone is the signal.
 */
package com.zaltemex.work.mvp.bean.event;

import java.io.Serializable;

public class LoginEvent implements Serializable {
}
