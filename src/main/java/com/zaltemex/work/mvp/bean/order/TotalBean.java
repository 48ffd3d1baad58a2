/*
 * A tip text plus the preview list of TotalPreview rows; preview is null when not filled.
 */
package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;
import java.util.ArrayList;

public class TotalBean implements Serializable {

    private String tip;
    private ArrayList<TotalPreview> preview;

    public String getTip() {
        return tip;
    }

    public ArrayList<TotalPreview> getPreview() {
        return preview;
    }
}
