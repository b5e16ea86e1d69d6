/*
 * Empty public class with no fields or methods.
 */
package com.taltevan.dk_video;

public class HaoOuBaVideoController$3_$$ExternalSynthetic0 {
}
