/*
 * Empty class; only its type carries meaning to whoever receives it.
 */
package com.zaltemex.work.mvp.bean.event;

public class ExitAppEvent { //退出登陆事件
}
