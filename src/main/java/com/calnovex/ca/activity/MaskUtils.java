package com.calnovex.ca.activity;

/**
 * 与 MaskUtil 同为一物。
 */
public class MaskUtils extends MaskUtil {
}
