// Stand-in for the block builder's compiled Scheme runtime, in plain Java with no Android: only the
// members the screens call.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import kawa.standard.Scheme;

/** The runtime module: its flags, and the procedures that blocks compile to. */
public class runtime extends ModuleBody implements Runnable {
    public static final runtime $instance = new runtime();

    /** True only inside the builder's live-testing companion; false in an installed app. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St;
    /** The current form. */
    public static Object $Stthis$Mnform$St;

    /** close-screen: finishes the current form. */
    public static final ModuleMethod close$Mnscreen = new ModuleMethod($instance, 1, "close-screen", 0);

    private boolean started;

    /** The module's body: gives the flags their start values, once. */
    @Override
    public void run() {
        if (!started) {
            started = true;
            $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
            $Stthis$Mnform$St = null;
        }
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static void initRuntime() {
        setThisForm();
    }

    /** Sets a component's property, the value coerced as the type says. */
    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
        return callComponentMethod(component, property, Pair.make(value, LList.Empty), Pair.make(type, LList.Empty));
    }

    /** Calls a component's method, the arguments coerced as the types say. */
    public static Object callComponentMethod(Object component, Object method, Object args, Object types) {
        try {
            Object target = ((Form) $Stthis$Mnform$St).lookupInFormEnvironment((Symbol) component);
            // A value that will not coerce throws NumberFormatException or ClassCastException out
            // of here, whereas the real runtime raises its own runtime type error naming the
            // method.
            Object[] values = coerce(args, types);
            return Invoke.invoke(target, Invoke.method(target.getClass(), method.toString(), values.length), values);
        } catch (Throwable thrown) {
            throw ModuleBody.<RuntimeException>sneaky(thrown);
        }
    }

    /** Applies a primitive to the arguments coerced as the types say. */
    public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name)
            throws Throwable {
        return Scheme.apply.apply2(procedure, LList.makeList(coerce(args, types), 0));
    }

    /** Binds a name in the current form. */
    public static void addToCurrentFormEnvironment(Object name, Object value) {
        ((Form) $Stthis$Mnform$St).addToFormEnvironment((Symbol) name, value);
    }

    /** Creates a component in its container in the current form, binds it, sets the form's field, applies the thunk. */
    public static Object addComponentWithinRepl(Object containerName, Object typeName, Object componentName,
            Object thunk) {
        try {
            Form form = (Form) $Stthis$Mnform$St;
            Object component = Invoke.make.apply2(typeName, form.lookupInFormEnvironment((Symbol) containerName));
            form.addToFormEnvironment((Symbol) componentName, component);
            SlotSet.set$Mnfield$Ex.apply3(form, componentName, component);
            return thunk == Boolean.FALSE ? Values.empty : Scheme.applyToArgs.apply1(thunk);
        } catch (Throwable thrown) {
            throw ModuleBody.<RuntimeException>sneaky(thrown);
        }
    }

    /** The phone's log; this stand-in writes to standard error. */
    public static void androidLog(Object message) {
        System.err.println(message);
    }

    @Override
    public int match0(ModuleMethod proc, CallContext ctx) {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
    }

    @Override
    public Object apply0(ModuleMethod proc) {
        ((Form) $Stthis$Mnform$St).finish();
        return Values.empty;
    }

    /** Each value as its type says: number, text or boolean. */
    private static Object[] coerce(Object args, Object types) {
        Object[] values = ((LList) args).toArray();
        Object[] kinds = ((LList) types).toArray();
        for (int i = 0; i < values.length; i++) {
            switch (kinds[i].toString()) {
                case "number":
                    values[i] = values[i] instanceof Number ? values[i] : Double.valueOf(values[i].toString());
                    break;
                case "text":
                    values[i] = values[i].toString();
                    break;
                case "boolean":
                    values[i] = (Boolean) values[i];
                    break;
                // Types other than number, text and boolean leave the value unchanged; the real
                // runtime also coerces lists, components and other types.
                default:
            }
        }
        return values;
    }
}
