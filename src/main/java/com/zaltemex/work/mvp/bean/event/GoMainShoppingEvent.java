package com.zaltemex.work.mvp.bean.event;

import java.io.Serializable;

/**
 * @Description 点击去首页添加购物车，返回主UI使用
 **/
public class GoMainShoppingEvent implements Serializable {
}
