package com.zaltemex.work.mvp.interfaces;

public interface IVersionUpdateData {

    /**
     * Download location of the package; getApkLength gives its size.
     */
    String getApkUrl();

    /**
     * 版本号 如: versionCode 为1.0.0
     * @return String
     */
    String getVersion();

    /**
     * 更新内容
     * @return String
     */
    String getUpdateContent();

    /**
     * apk 大小
     * @return long
     */
    long getApkLength();

    /**
     * 是否强制更新
     * @return boolean
     */
    boolean isForced();


}
