/*
 * Behaves exactly like MainActivity and lists the launching intent's extras as text.
 */
package com.solrorex.common;

public class UploadImgActivity extends MainActivity {
}
