/*
 * Three video scaling modes: stretch, aspect-fit, and original size.
 */
package com.taltevan.dk_video;

public enum VideoScanTypeEnum {
    /**
     * 拉伸
     */
    SCALE_MATCH,
    /**
     * 等比自适应
     */
    SCALE_ADAPT,
    /**
     * 原大小
     */
    SCALE_CENTER
}
