// Stand-in for MimeType of Phoenix (com.guoxiaoxing.phoenix, the image picker; not served by Maven
// Central): the file types the picker tells apart, 1 image, 2 video, 3 audio.
package com.guoxiaoxing.phoenix.core.model;

public final class MimeType {

    private MimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    /** The type of a MIME string such as "image/jpeg"; one that is none of the three is 0. */
    public static int getFileType(String mimeType) {
        if (mimeType == null) {
            return 0;
        }
        if (mimeType.startsWith("image")) {
            return 1;
        }
        if (mimeType.startsWith("video")) {
            return 2;
        }
        if (mimeType.startsWith("audio")) {
            return 3;
        }
        return 0;
    }
}
