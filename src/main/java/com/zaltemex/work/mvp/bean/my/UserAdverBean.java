/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.zaltemex.work.mvp.bean.my;

public class UserAdverBean {
}
