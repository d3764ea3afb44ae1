package com.evvario.permission;

/**
 * One permission shown in the permission dialogs: the permission string, its display texts, and
 * whether it is selected for the request.
 */
public class PermissionItem {
    public String permission;
    public String name;
    public String title;
    public String subtitle;
    public String content;
    public String description;
    public String remarks;
    public boolean required;
    public boolean selected;

    public PermissionItem() {
    }

    public PermissionItem(String name, String remarks) {
        this.name = name;
        this.remarks = remarks;
    }
}
