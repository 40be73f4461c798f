/*
 * Runs an action with System.out or System.err swapped for an autoflushing in-memory PrintStream
 * and returns what it printed, decoded with the platform charset. The finally block puts the saved
 * stream back even when the action throws; the exception then propagates and the captured text is
 * lost.
 */
package io.zaldatec.vishwatechlogic.VSKUB;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** What an action prints on standard output or standard error. */
final class Output {
    static String of(Runnable action) {
        return capture(action, false);
    }

    static String errorOf(Runnable action) {
        return capture(action, true);
    }

    private static String capture(Runnable action, boolean error) {
        PrintStream saved = error ? System.err : System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream stream = new PrintStream(bytes, true);
        if (error) {
            System.setErr(stream);
        } else {
            System.setOut(stream);
        }
        try {
            action.run();
        } finally {
            if (error) {
                System.setErr(saved);
            } else {
                System.setOut(saved);
            }
        }
        return bytes.toString();
    }
}
