/*
 * Empty class; it declares no fields, methods or constructors.
 */
package com.zaltemex.work.mvp.bean.mail;

public class Description {
}
