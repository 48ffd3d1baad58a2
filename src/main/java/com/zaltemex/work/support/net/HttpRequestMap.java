/*
 * String-keyed request parameter map; its TreeMap base keeps the keys in sorted order.
 */
package com.zaltemex.work.support.net;

import androidx.annotation.Keep;

import java.util.TreeMap;

@Keep
public class HttpRequestMap extends TreeMap<String, Object> {
}
