/*
 * Holds one message summary: title, body, last modification time, type code and type name, plus an
 * unread count.
 */
package com.galnevik.zpzz.bean;

public class MessageResponse {

    private String body;
    private String lastModifyTime;
    private String title;
    private int type;
    private String typeName;

    /**
     * The unread-count getter sits above its field; declaration order in Java does not affect
     * access.
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Reads 0 when unset, so a missing count looks the same as no unread messages.
     */
    private int unreadCount;

    public String getBody() {
        return body;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
