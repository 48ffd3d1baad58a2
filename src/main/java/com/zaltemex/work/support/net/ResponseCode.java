package com.zaltemex.work.support.net;

/**
 *@function:
 * 服务端响应码定义
 *
 */
public interface ResponseCode {

    // 成功
    int CODE_SUCCEED = 200;
    // 用户验证失败
    int CODE_USER_UNVERIFIED = 401;
    //toast
    int CODE_TOAST = 400;
    //弹框提示
    int CODE_DIALOG = 402;
}
