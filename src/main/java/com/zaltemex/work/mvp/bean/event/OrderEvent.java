package com.zaltemex.work.mvp.bean.event;

import java.io.Serializable;

/**
 * 取消订单刷新订单列表
 **/
public class OrderEvent implements Serializable {
}
