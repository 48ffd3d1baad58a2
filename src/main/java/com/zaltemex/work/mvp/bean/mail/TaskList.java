/*
 * One task row with name, link, button label, credit and progress. completed and need are Strings,
 * so a ratio such as "2" of "5" needs both parsed to numbers first.
 */
package com.zaltemex.work.mvp.bean.mail;

import java.io.Serializable;

public class TaskList implements Serializable {

    private String name;
    private String link;
    private String btnName;
    private String credit;
    private String completed;
    private String need;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getCredit() {
        return credit;
    }

    public String getCompleted() {
        return completed;
    }

    public String getNeed() {
        return need;
    }
}
