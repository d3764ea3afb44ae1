/*
 * Runs a command code against an object by reflection: the first public method, inherited ones
 * included, whose CmdAnnotation cmdCode matches is invoked with the given arguments, and the
 * search stops there.
 */
package com.base.cmd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CmdAnnotationHelp {

    public static void cmdAnnotationProc(Object mObject, int cmdCode, Object... args) throws InvocationTargetException, IllegalAccessException, ClassNotFoundException {
        for (Method method : mObject.getClass().getMethods()) {
            if (method.isAnnotationPresent(CmdAnnotation.class)) {
                CmdAnnotation annotation = method.getAnnotation(CmdAnnotation.class);
                if (annotation == null) {
                    continue;
                }
                if (annotation.cmdCode() == cmdCode) {
                    // The args must fit the method's parameters, or invoke throws an unchecked
                    // IllegalArgumentException that is not declared here.
                    method.invoke(mObject, args);
                    return;
                }
            }
        }
    }

}
