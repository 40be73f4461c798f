/*
 * Tests the upgrade screen against the stub runtime. Each test opens a fresh screen, drives it
 * with taps, Back and direct dispatchEvent calls, and binds handlers into its form environment by
 * name. The recorder logs the arguments of each handler call, and throwing makes handlers that
 * fail. EventDispatcher's registrations are static and this class never removes them, so they
 * outlast each test.
 */
package io.zaldatec.vishwatechlogic.VSKUB;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.lists.FString;
import gnu.mapping.Procedure;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kawa.lib.misc;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UpgradeScreenTest {
    /**
     * onCreate makes it the active form, which receives the stub's generic events.
     */
    private upgrade form;
    /**
     * One entry per handler call, in call order; the tests compare the whole list.
     */
    private final List<List<Object>> calls = new ArrayList<>();
    /** A block handler that records its arguments. */
    private final Procedure recorder = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            calls.add(Arrays.asList(args));
            return null;
        }
    };

    @BeforeEach
    void open() {
        form = new upgrade();
        form.onCreate();
    }

    private static Procedure throwing(RuntimeException error) {
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                throw error;
            }
        };
    }

    /**
     * The tests rely on a later bind of a name replacing the value bound earlier.
     */
    private void bind(String name, Object value) {
        form.addToFormEnvironment(misc.string$To$Symbol(name), value);
    }

    @Test
    void opensWithItsComponentsInOrder() {
        assertEquals("upgrade", form.Title());
        assertFalse(form.TitleVisible());
        // Children follow creation order, since each stub component adds itself to its container
        // when it is constructed.
        assertEquals(List.of(form.Image1, form.Label1, form.Space1, form.Label3, form.Horizontal_Arrangement1,
                form.Space2, form.Floating_Action_Button1), form.children());
        assertEquals(List.of(form.Label4), form.Horizontal_Arrangement1.children());
        // In HTML format the stub label turns <br> into a line break.
        assertTrue(form.Label1.toString().contains("you. \nNow you can Share"), "HTML text shows its line break");
        // Needs assets/logo.jpeg on the test class path; otherwise the stub adds (missing).
        assertEquals("[picture logo.jpeg]", form.Image1.toString(), "the picture is in the app's assets");
        assertFalse(form.Horizontal_Arrangement1.Visible());
        assertTrue(form.Label4.toString().startsWith("By joining this this program"));
        assertSame(form, upgrade.upgrade);
    }

    @Test
    void tapShowsTheProgramDetails() {
        form.Floating_Action_Button1.Click();
        assertTrue(form.Horizontal_Arrangement1.Visible());
    }

    @Test
    void backClosesTheScreen() {
        form.onBackPressed();
        assertTrue(form.isFinished());
    }

    @Test
    void eventFromAnotherObjectIsNotHandled() {
        assertFalse(form.dispatchEvent(form.Label1, "Floating_Action_Button1", "Click", new Object[0]));
        assertFalse(form.Horizontal_Arrangement1.Visible());
    }

    /**
     * The first Click reaches the Ghost registration while Ghost is unbound. Binding it afterwards
     * must still leave calls empty, so that first event is expected to drop the registration.
     */
    @Test
    void registrationUnderAnUnboundNameIsDroppedAtItsFirstEvent() {
        EventDispatcher.registerEventForDelegation(form, "Ghost", "Click");
        form.Floating_Action_Button1.Click();
        bind("Ghost", form.Floating_Action_Button1);
        bind("Ghost$Click", recorder);
        form.Floating_Action_Button1.Click();
        assertEquals(List.of(), calls);
    }

    /**
     * A YailRuntimeError is expected to alert under its error type, and any other exception under
     * Runtime Error.
     */
    @Test
    void handlerErrorsGoToTheAlertAndStopBlocksEndsQuietly() {
        bind("Floating_Action_Button1$Click", throwing(new YailRuntimeError("bad index", "List Error")));
        assertEquals("[List Error] bad index [End Application]", Output.of(form.Floating_Action_Button1::Click).trim());
        bind("Floating_Action_Button1$Click", throwing(new IllegalStateException("broken")));
        assertEquals("[Runtime Error] broken [End Application]", Output.of(form.Floating_Action_Button1::Click).trim());
        bind("Floating_Action_Button1$Click", throwing(new StopBlocksExecution()));
        // StopBlocksExecution must print nothing, and dispatchEvent must answer false; the array
        // lets the lambda keep that answer.
        String[] handled = {""};
        assertEquals("", Output.of(() -> handled[0] += form.dispatchEvent(form.Floating_Action_Button1,
                "Floating_Action_Button1", "Click", new Object[0])));
        assertEquals("false", handled[0]);
    }

    @Test
    void permissionErrorRaisesPermissionDeniedButTheFormsOwnPermissionNeededGoesToTheAlert() {
        bind("upgrade$PermissionDenied", recorder);
        // Form.PermissionDenied raises the event through EventDispatcher, so this registration
        // routes it to the recorder.
        EventDispatcher.registerEventForDelegation(form, "upgrade", "PermissionDenied");
        bind("Floating_Action_Button1$Click", throwing(new PermissionException("CAMERA")));
        form.Floating_Action_Button1.Click();
        assertEquals(List.of(List.of(form.Floating_Action_Button1, "Click", "CAMERA")), calls);

        // When the form's own PermissionNeeded handler fails, it must not loop into
        // PermissionDenied: it alerts instead, and calls keeps its one entry.
        bind("upgrade$PermissionNeeded", throwing(new PermissionException("CAMERA")));
        String alert = Output.of(() -> form.dispatchEvent(form, "upgrade", "PermissionNeeded", new Object[0]));
        assertEquals("[Runtime Error] Permission needed: CAMERA [End Application]", alert.trim());
        assertEquals(1, calls.size());
    }

    @Test
    void genericHandlerGetsTheComponentTheFlagAndTheArguments() {
        bind("any$MakeroidFab$Click", recorder);
        form.Floating_Action_Button1.Click();
        // The tap's Click handler ran, so its flag is false; this direct call passes true and the
        // argument 7.
        form.dispatchGenericEvent(form.Floating_Action_Button1, "Click", true, new Object[] {7});
        assertEquals(List.of(List.of(form.Floating_Action_Button1, Boolean.FALSE),
                List.of(form.Floating_Action_Button1, Boolean.TRUE, 7)), calls);
    }

    @Test
    void errorsAreSentAndShown() {
        // The text is printed to standard error after send-error:, and null is expected to print
        // as null.
        assertEquals("send-error: oops", Output.errorOf(() -> form.sendError(new FString("oops"))).trim());
        assertEquals("send-error: null", Output.errorOf(() -> form.sendError(null)).trim());
        assertEquals("[Runtime Error] gone [End Application]",
                Output.of(() -> form.processException(new IllegalStateException("gone"))).trim());
    }

    /**
     * Binding a name logs to standard error only while the debug flag is true.
     */
    @Test
    void logWritesOnlyInDebugMode() {
        assertEquals("", Output.errorOf(() -> bind("x", 1)));
        form.$Stdebug$Mnform$St = Boolean.TRUE;
        assertEquals("Adding x to env upgrade with value 1", Output.errorOf(() -> bind("x", 1)).trim());
    }
}
