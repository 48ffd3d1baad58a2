package com.zaltemex.work.mvp.bean.event;

import java.io.Serializable;

/**
 * 分享事件
 **/
public class ShareEvent implements Serializable {
}
