/*
 * Plain holder for a listed file's path, name, time and selection flag, filled by callers and read
 * by FileAdapter to draw each grid cell.
 */
package com.meldator.cleaning.entitys;

/**
 * A media or archive file shown in a grid; se marks it as selected.
 */
public class ImageEntity {
    private String path;
    private String name;
    /**
     * FileAdapter formats this as milliseconds since the epoch and shows nothing when it is 0 or
     * less.
     */
    private long time;
    private boolean se;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSe() {
        return se;
    }

    public void setSe(boolean se) {
        this.se = se;
    }
}
