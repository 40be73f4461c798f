// Stand-in for Kawa's runtime (the old API the block builder's runtime ships with): only the members the screens call.
package gnu.expr;

import gnu.mapping.Procedure;

/** A procedure of a module, known there by its selector. numArgs is (max << 12) | min; max -1 takes any count. */
public class ModuleMethod extends Procedure {
    public final ModuleBody module;
    public final int selector;
    private final int numArgs;
    private final Object name;

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
        this.numArgs = numArgs;
    }

    /** Whether it takes a fixed count of arguments, so that its module's matchK checks them. */
    public boolean isFixedCount() {
        return numArgs >> 12 >= 0;
    }

    @Override
    public Object apply0() throws Throwable {
        return module.apply0(this);
    }

    @Override
    public Object apply1(Object a) {
        return module.apply1(this, a);
    }

    @Override
    public Object apply2(Object a, Object b) {
        return module.apply2(this, a, b);
    }

    /**
     * No apply3 override here, so a three-argument call ends in Procedure's count error, unlike
     * Kawa, whose ModuleMethod hands it to the module's apply3.
     */
    @Override
    public Object apply4(Object a, Object b, Object c, Object d) {
        return module.apply4(this, a, b, c, d);
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        return module.applyN(this, args);
    }

    @Override
    public String toString() {
        return String.valueOf(name);
    }
}
