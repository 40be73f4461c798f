// Stand-in for Kawa's runtime (the old API the block builder's runtime ships with): only the members the screens call.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/** A procedure: each applyK defaults to refusing that many arguments; applyN hands a call to applyK by its count. */
public abstract class Procedure {
    private final Map<Object, Object> properties = new HashMap<>();

    public Object apply0() throws Throwable { throw wrongCount(0); }
    public Object apply1(Object a) throws Throwable { throw wrongCount(1); }
    public Object apply2(Object a, Object b) throws Throwable { throw wrongCount(2); }
    public Object apply3(Object a, Object b, Object c) throws Throwable { throw wrongCount(3); }
    public Object apply4(Object a, Object b, Object c, Object d) throws Throwable { throw wrongCount(4); }

    public Object applyN(Object[] args) throws Throwable {
        switch (args.length) {
            case 0: return apply0();
            case 1: return apply1(args[0]);
            case 2: return apply2(args[0], args[1]);
            case 3: return apply3(args[0], args[1], args[2]);
            case 4: return apply4(args[0], args[1], args[2], args[3]);
            default: throw wrongCount(args.length);
        }
    }

    public void setProperty(Object key, Object value) {
        properties.put(key, value);
    }

    /**
     * This is a plain IllegalArgumentException, where Kawa throws its WrongArguments exception.
     */
    protected IllegalArgumentException wrongCount(int count) {
        return new IllegalArgumentException("call to " + this + " with " + count + " arguments");
    }
}
