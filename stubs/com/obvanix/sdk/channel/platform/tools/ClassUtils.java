/* Stand-in for the platform host's ClassUtils: calls a static method by name through reflection. */
package com.obvanix.sdk.channel.platform.tools;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClassUtils {

    /** Returns the method's result, or null (logged) when the class or method is missing or the call fails. */
    public static Object invokeStaticMethod(String className, String methodName, Object[] args,
            Class<?>... parameterTypes) {
        try {
            Class<?> cls = Class.forName(className);
            Method method = cls.getMethod(methodName, parameterTypes);
            return method.invoke(null, args);
        } catch (ClassNotFoundException e) {
            PlatformLog.e("invokeStaticMethod: no class " + className);
        } catch (NoSuchMethodException e) {
            PlatformLog.e("invokeStaticMethod: no method " + className + "." + methodName);
        } catch (InvocationTargetException e) {
            PlatformLog.e("invokeStaticMethod: " + className + "." + methodName + " threw");
            PlatformLog.e(e.getCause());
        } catch (Throwable t) {
            PlatformLog.e("invokeStaticMethod: " + className + "." + methodName + " failed");
            PlatformLog.e(t);
        }
        return null;
    }
}
