/*
 * An empty type that declares no fields or methods at all.
 */
package com.zaltemex.work.mvp.bean.other;

public class PayTypeBean {
}
