/*
 * One message entry; every field is read-only except tagClick, which callers may set after the
 * object is built.
 */
package com.zaltemex.work.mvp.bean.message;

public class MessageData {

    private String id;
    private String title;
    private String content;
    private String created_at;
    private String url;
    private String message_type;
    /**
     * unread_count is an int, so a missing value reads 0 and looks the same as having no unread
     * messages.
     */
    private int unread_count;
    private String last_message;
    private String tagClick;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage_type() {
        return message_type;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public String getLast_message() {
        return last_message;
    }

    public String getTagClick() {
        return tagClick;
    }

    public void setTagClick(String tagClick) {
        this.tagClick = tagClick;
    }
}
