/*
 * Stand-in for com.aliyun.sls.android.sdk.core.auth.CredentialProvider (Aliyun SLS Android SDK,
 * not served by any registry).
 */
package com.aliyun.sls.android.sdk.core.auth;

public abstract class CredentialProvider {
}
