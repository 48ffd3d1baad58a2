/*
 * An empty Serializable class with no fields; instances carry no data.
 */
package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;

public class BannerImagView implements Serializable {
}
