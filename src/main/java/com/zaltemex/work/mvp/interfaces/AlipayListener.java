/*
 * Result callback for an Alipay payment, handed the PayResult on success or on failure.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.utils.thirdparty.pay.PayResult;

/**
 * Description : 支付宝支付回调接口
 */
public interface AlipayListener {

    void onSuccess(PayResult data);

    void onFail(PayResult data);
}
