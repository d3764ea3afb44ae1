/*
 * Source-only annotation grouping int mode constants, where noFec is -1, flexFec is 0 and rsFec is
 * 1.
 */
package com.evtedex.rtc;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.Retention;

@Retention(AnnotationRetention.SOURCE)
public @interface FecMode {
    int flexFec = 0;
    int noFec = -1;
    int rsFec = 1;
}
