/*
 * Stand-in for com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider (Aliyun SLS
 * Android SDK, not served by any registry). Nothing is signed or sent, so the keys are not kept.
 */
package com.aliyun.sls.android.sdk.core.auth;

public class PlainTextAKSKCredentialProvider extends CredentialProvider {

    public PlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
    }
}
