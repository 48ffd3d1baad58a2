/*
 * Holds one mutable static flag shared across screens.
 */
package com.zaltemex.work.constant;

public class ZalteMexConstant {

    /**
     * 收藏页是否处于管理（选择删除）状态
     */
    public static boolean FLAGE = false;
}
