/*
 * Holds one process-wide client for the Aliyun log service and sends log groups through it.
 * setClientConfig builds a LOGClient from the endpoint, the key pair and a ClientConfiguration.
 * PostLog posts a LogGroup asynchronously to the fixed project and logStore. setClientConfig has
 * to run before PostLog, because PostLog reads the client through getLOGClient and gets null
 * otherwise.
 */
package com.zaltemex.work.utils.slslog;

import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.SLSLog;
import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;
import com.zaltemex.work.utils.LogUtil;
import com.telsario.common.AppContext;

/**
 * 阿里日志服务工具类
 */

public class SLSClientUtlis {

    /**
     * Null until setClientConfig runs; each later call replaces it with a new client.
     */
    private LOGClient mLogClient;
    private String endpoint = "cn-shenzhen.log.aliyuncs.com";
    private String accessKeyId = "YOUR_ACCESS_KEY_ID";
    private String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    /**
     * project and logStore name the destination of every PostLog request; here both hold the same
     * name.
     */
    private String project = "jcm-mall-api-log";
    private String logStore = "jcm-mall-api-log";
    public static final int HANDLER_MESSAGE_UPLOAD_FAILED = 9; //用户日志上传失败
    public static final int HANDLER_MESSAGE_UPLOAD_SUCCESS = 10;
    /**
     * 单例模式
     */
    private static volatile SLSClientUtlis singleton;

    private SLSClientUtlis() {
    }

    /**
     * Double-checked locking: the outer null test lets later calls skip the lock. The inner test
     * stops two threads that both saw null from making two instances, and the volatile field
     * publishes the finished object to other threads.
     */
    public static SLSClientUtlis getSingleton() {
        if (singleton == null) {
            synchronized (SLSClientUtlis.class) {
                if (singleton == null) {
                    singleton = new SLSClientUtlis();
                }
            }
        }
        return singleton;
    }

    public void setClientConfig() {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // Socket超时15秒
        conf.setMaxConcurrentRequest(10); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        conf.setCachable(true);
        conf.setConnectType(ClientConfiguration.NetworkPolicy.WWAN_OR_WIFI);
        // log打印在控制台
        SLSLog.enableLog();
        PlainTextAKSKCredentialProvider credentialProvider =
                new PlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        // AppContext.get() supplies the Android context the client is built with.
        mLogClient = new LOGClient(AppContext.get(),endpoint, credentialProvider,conf);
    }

    public LOGClient getLOGClient(){
        return mLogClient;
    }

    /**
     * Returns once the request is handed to asyncPostLog; the outcome arrives later on the
     * callback. A LogException thrown while building or queuing the request is printed and not
     * rethrown, so callers see no error.
     */
    public void PostLog(LogGroup logGroup) {
        try {
            LogUtil.i("logGroup--------------->" + logGroup.LogGroupToJsonString());
            PostLogRequest request = new PostLogRequest(project, logStore, logGroup);
            getLOGClient().asyncPostLog(request, new CompletedCallback<PostLogRequest, PostLogResult>() {
                @Override
                public void onFailure(PostLogRequest request, LogException exception) {

                }

                @Override
                public void onSuccess(PostLogRequest request, PostLogResult result) {

                }
            });
        } catch (LogException e) {
            e.printStackTrace();
        }
    }

}
