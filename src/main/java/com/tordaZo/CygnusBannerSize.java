/*
 * Names five banner size options as plain enum constants.
 */
package com.tordaZo;

public enum CygnusBannerSize {
    BANNER,
    LARGE_BANNER,
    MEDIUM_RECTANGLE,
    SMART_BANNER,
    ADAPTIVE
}
