/*
 * Plain holder for a privacy item's kind, path, creation time and selection flag; it is filled by
 * its users, and nothing here checks that type holds one of the two documented values.
 */
package com.meldator.cleaning.entitys;

/**
 * A private image or video stored in the database; type is "image" or "video".
 */
public class ImagePrivacyEntity {
    private String type;
    private String path;
    /**
     * Kept as a long; no unit or format is set by this class.
     */
    private long createTime;
    private boolean se;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isSe() {
        return se;
    }

    public void setSe(boolean se) {
        this.se = se;
    }
}
