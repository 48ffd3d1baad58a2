/*
 * An empty type that declares no fields or methods of its own.
 */
package com.zaltemex.work.mvp.bean.user;

public class Coupon {
}
