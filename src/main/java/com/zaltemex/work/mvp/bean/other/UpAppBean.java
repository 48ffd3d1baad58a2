/*
 * Read-only update description implementing IVersionUpdateData: version, download url, apk length
 * as a long, change text and a forced flag, plus an upgrade flag read by isUpgrade, which is not
 * one of the overrides.
 */
package com.zaltemex.work.mvp.bean.other;

import com.zaltemex.work.mvp.interfaces.IVersionUpdateData;

public class UpAppBean implements IVersionUpdateData {

    private boolean upgrade;
    private String version;
    private String apkUrl;
    private long apkLength;
    private String updateContent;
    private boolean forced;

    public boolean isUpgrade() {
        return upgrade;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String getApkUrl() {
        return apkUrl;
    }

    @Override
    public long getApkLength() {
        return apkLength;
    }

    @Override
    public String getUpdateContent() {
        return updateContent;
    }

    @Override
    public boolean isForced() {
        return forced;
    }
}
