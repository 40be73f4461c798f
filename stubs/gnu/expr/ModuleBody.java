// Stand-in for Kawa's runtime (the old API the block builder's runtime ships with): only the members the screens call.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * A compiled module: its procedures reach it by selector. matchK checks a call's arguments into the
 * CallContext and answers 0, or a code that refuses it; applyK runs it.
 */
public abstract class ModuleBody {
    /** The code of a call that this module has no procedure for. */
    private static final int NO_MATCH = -1 << 20;

    public int match0(ModuleMethod proc, CallContext ctx) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod proc, Object a, CallContext ctx) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod proc, Object a, Object b, CallContext ctx) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod proc, Object a, Object b, Object c, Object d, CallContext ctx) {
        return NO_MATCH;
    }

    public Object apply0(ModuleMethod proc) throws Throwable {
        throw refuse(proc, 0);
    }

    public Object apply1(ModuleMethod proc, Object a) {
        throw refuse(proc, 1);
    }

    public Object apply2(ModuleMethod proc, Object a, Object b) {
        throw refuse(proc, 2);
    }

    public Object apply4(ModuleMethod proc, Object a, Object b, Object c, Object d) {
        throw refuse(proc, 4);
    }

    /** Hands a call to applyK by its count; a module that takes any count overrides it. */
    public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
        // A call with three arguments reaches the default and is refused, whereas Kawa's
        // ModuleBody has an apply3 case.
        switch (args.length) {
            case 0: return apply0(proc);
            case 1: return apply1(proc, args[0]);
            case 2: return apply2(proc, args[0], args[1]);
            case 4: return apply4(proc, args[0], args[1], args[2], args[3]);
            default: throw refuse(proc, args.length);
        }
    }

    /** Puts the caller's consumer back, then throws the failure on unchanged. */
    public static void runCleanup(CallContext ctx, Throwable failure, Consumer consumer) {
        ctx.consumer = consumer;
        if (failure != null) {
            throw ModuleBody.<RuntimeException>sneaky(failure);
        }
    }

    private static IllegalArgumentException refuse(ModuleMethod proc, int count) {
        return new IllegalArgumentException("no procedure " + proc + " with " + count + " arguments");
    }

    /** Throws any failure on, unchanged and undeclared. */
    @SuppressWarnings("unchecked")
    protected static <T extends Throwable> T sneaky(Throwable failure) throws T {
        throw (T) failure;
    }
}
