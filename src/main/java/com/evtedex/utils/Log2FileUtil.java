/*
 * Holds a static flag that a log-writing method checks before proceeding.
 */
package com.evtedex.utils;

/**
 * 日志工具类
 * 
 */

public class Log2FileUtil {

	public static void writeXBYLiveLog(String msg, boolean isPrainLog) {
		if (!isWriteLog2File) {
			return;
		}
	}

	public static final boolean isWriteLog2File = true;
	
}
