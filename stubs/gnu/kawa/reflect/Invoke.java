// Stand-in for Kawa's runtime (the old API the block builder's runtime ships with): only the members the screens call.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Values;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Calls into Java: make creates an instance; the helpers find and call public methods. */
public class Invoke extends Procedure {
    /** apply2(class or class name, argument): a new instance through the public constructor that takes it. */
    public static final Invoke make = new Invoke();

    @Override
    public Object apply2(Object type, Object argument) throws Throwable {
        Class<?> c = type instanceof Class ? (Class<?>) type : Class.forName(type.toString());
        // Only one-argument constructors whose parameter type accepts the argument as it is are
        // tried, where Kawa's make takes any argument count and converts arguments to the
        // parameter types.
        for (Constructor<?> constructor : c.getConstructors()) {
            if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0].isInstance(argument)) {
                try {
                    return constructor.newInstance(argument);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new IllegalArgumentException("no constructor of " + c.getName() + " takes " + argument);
    }

    /** The public method of that name that takes that many arguments, or null. */
    public static Method method(Class<?> type, String name, int count) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == count) {
                return method;
            }
        }
        return null;
    }

    /** Calls the method with each argument converted to its parameter's type; a void method gives no values. */
    public static Object invoke(Object target, Method method, Object[] args) throws Throwable {
        if (method == null) {
            throw new IllegalArgumentException("no such method of " + target);
        }
        Class<?>[] types = method.getParameterTypes();
        Object[] converted = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            converted[i] = convert(args[i], types[i]);
        }
        try {
            Object result = method.invoke(target, converted);
            return method.getReturnType() == void.class ? Values.empty : result;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString());
        }
        if (type == float.class || type == Float.class) {
            return value instanceof Number ? ((Number) value).floatValue() : Float.valueOf(value.toString());
        }
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
        }
        return type == String.class && value != null ? value.toString() : value;
    }
}
