/*
 * Holds the HTTPS base address, returned by a static interface method.
 */
package com.zaltemex.work.api;

public interface Ulrs {

    static String getBaseUrl() {
        return "https://mall.shop.example/";
    }

}
