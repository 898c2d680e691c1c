/*
 * Generic holder pairing a value with the letter it is grouped under and a selection flag;
 * AZItemAdapter reads the letter for headings and jumps, and the flag to pick the tick image.
 */
package com.meldator.cleaning.entitys;

/**
 * A row of an A-Z list: the value, the letter it is sorted under and its selection.
 */
public class AZItemEntity<T> {
    private T value;
    /**
     * May be null or empty; AZItemAdapter then groups the row under "#".
     */
    private String sortLetters;
    private boolean se;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isSe() {
        return se;
    }

    public void setSe(boolean se) {
        this.se = se;
    }
}
