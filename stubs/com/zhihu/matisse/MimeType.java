// Stand-in for the Matisse picker library (not served by any registry here): the kind of media
// the picker lists.
package com.zhihu.matisse;

public enum MimeType {
    IMAGE, VIDEO;

    /**
     * Real Matisse returns a set of image formats here, not one value.
     */
    public static MimeType ofImage() {
        return IMAGE;
    }

    public static MimeType ofVideo() {
        return VIDEO;
    }
}
