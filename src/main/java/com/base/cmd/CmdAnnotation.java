package com.base.cmd;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public listener method as the handler of one command code; CmdAnnotationHelp finds it
 * at run time and calls it with (CmdStateRespInfo, String data).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CmdAnnotation {
    int cmdCode();
}
