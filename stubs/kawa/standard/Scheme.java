// Stand-in for Kawa's runtime (the old API the block builder's runtime ships with): only the members the screens call.
package kawa.standard;

import gnu.expr.Language;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.util.Arrays;

/** The Scheme language and the procedures the screens apply through it. */
public class Scheme extends Language {
    private static final Scheme INSTANCE = new Scheme();

    /** apply2(procedure, list): applies the procedure to the list's elements. */
    public static final Procedure apply = new Procedure() {
        @Override
        public Object apply2(Object procedure, Object args) throws Throwable {
            return call(procedure, ((LList) args).toArray());
        }
    };

    /** apply1(procedure): calls it with no arguments. */
    public static final Procedure applyToArgs = new Procedure() {
        @Override
        public Object apply1(Object procedure) throws Throwable {
            return call(procedure, new Object[0]);
        }
    };

    /** Scheme's <, on two numbers. */
    public static final Procedure numLss = new Procedure() {
        @Override
        public Object apply2(Object a, Object b) {
            // This compares through doubles and casts straight to Number, so a non-number gives a
            // ClassCastException, while Kawa's < compares exactly and reports a WrongType.
            return ((Number) a).doubleValue() < ((Number) b).doubleValue() ? Boolean.TRUE : Boolean.FALSE;
        }
    };

    public static Scheme getInstance() {
        return INSTANCE;
    }

    /**
     * A Scheme call: a module procedure of fixed count is first matched through its module's matchK,
     * which refuses a wrong argument with a code whose low bits give its position.
     */
    static Object call(Object procedure, Object[] args) throws Throwable {
        // Calls of three arguments or more than four skip matching and go straight to applyN,
        // where Kawa would match them through the module's match3 or matchN.
        if (!(procedure instanceof ModuleMethod) || !((ModuleMethod) procedure).isFixedCount() || args.length == 3
                || args.length > 4) {
            return ((Procedure) procedure).applyN(args);
        }
        ModuleMethod method = (ModuleMethod) procedure;
        CallContext ctx = CallContext.getInstance();
        int code;
        switch (args.length) {
            case 0: code = method.module.match0(method, ctx); break;
            case 1: code = method.module.match1(method, args[0], ctx); break;
            case 2: code = method.module.match2(method, args[0], args[1], ctx); break;
            default: code = method.module.match4(method, args[0], args[1], args[2], args[3], ctx);
        }
        int position = code + 786432;
        if (position >= 1 && position <= args.length) {
            throw new WrongType(null, method.toString(), position, args[position - 1]);
        }
        if (code != 0) {
            throw new IllegalArgumentException("call to " + method + " with " + args.length + " arguments");
        }
        Object[] matched = {ctx.value1, ctx.value2, ctx.value3, ctx.value4};
        return ((Procedure) ctx.proc).applyN(Arrays.copyOf(matched, ctx.pc));
    }
}
