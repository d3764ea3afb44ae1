/*
 * Calls a method by name through reflection. It looks among the declared methods of the target's
 * class and then its superclasses, forces access to non-public ones, and returns null instead of
 * throwing when lookup or invocation fails. TypedObject pairs each argument value with the exact
 * declared parameter type to match.
 */
package com.almenia.android.widget;

import java.lang.reflect.Method;

public class Reflector {
    public static class TypedObject {
        private Object obj;
        private Class<?> clazz;

        public TypedObject(Object o, Class<?> clazz) {
            obj = o;
            this.clazz = clazz;
        }
    }

    /**
     * Returns null instead of throwing when the class declares no method with exactly these
     * parameter types.
     */
    private static Method getMethod(Class<?> clz, String methodName, Class<?>... parameterTypes) {
        Method method = null;
        try {
            method = clz.getDeclaredMethod(methodName, parameterTypes);
            return method;
        } catch(NoSuchMethodException e) {
            return method;
        }
    }

    /**
     * A null result can mean the method was not found, the call threw, or the method returned null
     * or void.
     */
    public static Object invokeMethodExceptionSafe(Object target, String methodName, TypedObject... typedObjets) {
        Object[] parameterValues = null;
        Class<?>[] parameterTypes = null;
        if(typedObjets != null && typedObjets.length > 0) {
            int count = typedObjets.length;
            parameterValues = new Object[count];
            parameterTypes = new Class<?>[count];
            for(int i=0 ; i<count ; i++) {
                parameterValues[i] = typedObjets[i].obj;
                parameterTypes[i] = typedObjets[i].clazz;
            }
        }

        Object result = null;
        Class<?> targetClass = target.getClass();
        Method method;
        // 沿继承链向上查找方法
        do {
            method = getMethod(targetClass, methodName, parameterTypes);
            if(method != null) break;
            targetClass = targetClass.getSuperclass();
        } while(targetClass != Object.class);

        if(method != null) {
            if(!method.isAccessible()) {
                method.setAccessible(true);//允许调用非公开方法
            }
            try {
                result = method.invoke(target, parameterValues);
            } catch (Exception e) {
            }
        }

        return result;
    }
}
