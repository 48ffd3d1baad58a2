/*
 * One titled group of ClassifyRightBrandData rows, read through getters that return the held list
 * itself.
 */
package com.zaltemex.work.ui.fragment.classify.bean;

import java.util.ArrayList;

public class ClassifyRightBrandList {

    private String title;
    private ArrayList<ClassifyRightBrandData> data;

    public String getTitle() {
        return title;
    }

    public ArrayList<ClassifyRightBrandData> getData() {
        return data;
    }
}
