/*
 * Tests that the upgrade and WEB screens expose their environment selectors, event dispatch,
 * exception printing and symbol joining as procedures that Kawa's Scheme.apply can call, alongside
 * their direct Java methods. Each test builds a fresh screen and calls onCreate before using it,
 * because the checks read the components and bindings that onCreate sets up. Scheme.apply.apply2
 * takes a procedure and an LList of its arguments, and the list helper builds that LList from
 * varargs.
 */
package io.zaldatec.vishwatechlogic.VSKUB;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kawa.lib.misc;
import kawa.standard.Scheme;
import org.junit.jupiter.api.Test;

/** Procedure calls through the frames, the screens' environments and symbolAppend. */
class FrameCallTest {
    /**
     * string->symbol interns the name, so every use of "key" gets the very symbol that was bound.
     */
    private static final SimpleSymbol KEY = misc.string$To$Symbol("key");

    private static LList list(Object... values) {
        // The list starts at index 0 of the array, and apply2 spreads it into separate arguments,
        // so list(KEY, "value") becomes a two-argument call.
        return LList.makeList(values, 0);
    }

    @Test
    void selectorsReachTheirMethodsThroughSchemeCalls() throws Throwable {
        upgrade form = new upgrade();
        form.onCreate();
        Scheme.apply.apply2(form.add$Mnto$Mnform$Mnenvironment, list(KEY, "value"));
        assertEquals("value", Scheme.apply.apply2(form.lookup$Mnin$Mnform$Mnenvironment, list(KEY)));
        // The second argument is the default, and it is returned because "unbound" has no binding.
        assertEquals("none", Scheme.apply.apply2(form.lookup$Mnin$Mnform$Mnenvironment,
                list(misc.string$To$Symbol("unbound"), "none")));
        assertEquals(Boolean.TRUE, Scheme.apply.apply2(form.is$Mnbound$Mnin$Mnform$Mnenvironment, list(KEY)));
        Scheme.apply.apply2(form.add$Mnto$Mnglobal$Mnvar$Mnenvironment, list(KEY, 2));
        // The map is read directly here to show that the Scheme call wrote into the same global
        // environment.
        assertEquals(2, form.global$Mnvar$Mnenvironment.get(KEY));
        assertEquals("Label", Scheme.apply.apply2(form.get$Mnsimple$Mnname, list(form.Label3)));
        form.Label3.Text("changed");
        // The thunk runs after the text has been overwritten with "changed", so the assertion
        // proves that the thunk itself sets the contact text.
        Scheme.applyToArgs.apply1(upgrade.label3DeferredThunk);
        assertEquals("Contact Us : contact@mail.example", form.Label3.toString());
        Scheme.applyToArgs.apply1(form.Floating_Action_Button1$Click);
        assertTrue(form.Horizontal_Arrangement1.Visible());
    }

    /** What a Scheme call prints; its failure fails the test. */
    private static String printed(Object procedure, Object... args) {
        // The lambda cannot throw checked Throwables, so a failed call is rethrown as an
        // AssertionError to fail the test. The captured output is then trimmed before comparing.
        return Output.of(() -> {
            try {
                Scheme.apply.apply2(procedure, list(args));
            } catch (Throwable failure) {
                throw new AssertionError(failure);
            }
        }).trim();
    }

    @Test
    void eventsAndErrorsReachBothScreensThroughSchemeCalls() throws Throwable {
        List<Object> got = new ArrayList<>();
        // One recorder serves both screens, so got accumulates the calls in order across them.
        Procedure recorder = new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                got.addAll(Arrays.asList(args));
                return null;
            }
        };
        upgrade form = new upgrade();
        form.onCreate();
        // The arguments are the component, its name, the event name and the event's argument
        // array, and TRUE means the event was handled.
        assertEquals(Boolean.TRUE, Scheme.apply.apply2(form.dispatchEvent,
                list(form.Floating_Action_Button1, "Floating_Action_Button1", "Click", new Object[0])));
        assertTrue(form.Horizontal_Arrangement1.Visible());
        // Binding any$Label$Click installs a generic handler. Dispatch calls it with the
        // component, the boolean given and the elements of the argument array, giving [Label3,
        // FALSE, 7].
        form.addToFormEnvironment(misc.string$To$Symbol("any$Label$Click"), recorder);
        Scheme.apply.apply2(form.dispatchGenericEvent, list(form.Label3, "Click", Boolean.FALSE, new Object[] {7}));
        assertEquals(List.of(form.Label3, Boolean.FALSE, 7), got);
        assertEquals("[Runtime Error] broken [End Application]",
                printed(form.process$Mnexception, new IllegalStateException("broken")));

        // The same routing is repeated on WEB. A ProgressChanged of 40 writes "Loading 40%" into
        // Label1.
        WEB web = new WEB();
        web.onCreate();
        assertEquals(Boolean.TRUE, Scheme.apply.apply2(web.dispatchEvent,
                list(web.Web_Viewer1, "Web_Viewer1", "ProgressChanged", new Object[] {40})));
        assertEquals("Loading 40%", web.Label1.toString());
        web.addToFormEnvironment(misc.string$To$Symbol("any$Label$Click"), recorder);
        Scheme.apply.apply2(web.dispatchGenericEvent, list(web.Label1, "Click", Boolean.TRUE, new Object[0]));
        // WEB's call adds only two values because its argument array is empty, so five entries
        // follow in call order.
        assertEquals(List.of(form.Label3, Boolean.FALSE, 7, web.Label1, Boolean.TRUE), got);
        assertEquals("[Runtime Error] broken [End Application]",
                printed(web.process$Mnexception, new IllegalStateException("broken")));
    }

    @Test
    void nonSymbolIsRefusedByUpgradesMatchAndByWebsCast() {
        upgrade form = new upgrade();
        form.onCreate();
        // A string key is refused in both screens with WrongType, which names argument #1 and the
        // Scheme procedure.
        WrongType matched = assertThrows(WrongType.class,
                () -> Scheme.apply.apply2(form.lookup$Mnin$Mnform$Mnenvironment, list("key")));
        assertTrue(matched.getMessage().contains("#1 (key) to 'lookup-in-form-environment'"), matched.getMessage());

        WEB web = new WEB();
        web.onCreate();
        // apply1 invokes the procedure directly, without Scheme.apply.
        WrongType cast = assertThrows(WrongType.class, () -> web.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1("key"));
        assertTrue(cast.getMessage().contains("#1 (key) to 'is-bound-in-form-environment'"), cast.getMessage());
    }

    @Test
    void environmentsAfterTheScreenOpens() {
        WEB form = new WEB();
        form.onCreate();
        // onCreate binds each component and the screen itself under their names.
        assertSame(form.Label1, form.lookupInFormEnvironment(misc.string$To$Symbol("Label1")));
        assertSame(form, form.lookupInFormEnvironment(misc.string$To$Symbol("WEB")));
        // With no default given, an unbound symbol yields FALSE.
        assertEquals(Boolean.FALSE, form.lookupInFormEnvironment(KEY));
        assertEquals("default", form.lookupInFormEnvironment(KEY, "default"));
        form.addToFormEnvironment(KEY, 1);
        assertTrue(form.isBoundInFormEnvironment(KEY));
        assertEquals(1, form.lookupInFormEnvironment(KEY, "default"));
        // *the-null-value* is bound but holds null, so isBound and get tell a null binding apart
        // from no binding.
        SimpleSymbol nullValue = misc.string$To$Symbol("*the-null-value*");
        assertTrue(form.global$Mnvar$Mnenvironment.isBound(nullValue));
        assertNull(form.global$Mnvar$Mnenvironment.get(nullValue));
        assertEquals("WEB-global-vars", form.global$Mnvar$Mnenvironment.toString());
    }

    @Test
    void symbolAppendJoinsNamesInOrder() {
        // The parts are joined in array order into one interned symbol, which is the same object
        // as the handler name used in the dispatch test.
        assertSame(misc.string$To$Symbol("any$Label$Click"), upgrade.symbolAppend(new Object[] {
            misc.string$To$Symbol("any$"), misc.string$To$Symbol("Label"), misc.string$To$Symbol("$Click")}));
    }
}
