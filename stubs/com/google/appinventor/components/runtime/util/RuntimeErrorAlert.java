// Stand-in for the block builder's component runtime, in plain Java with no Android: only the members the screens call.
package com.google.appinventor.components.runtime.util;

/** The error dialog; this stand-in prints it on standard output, where the phone shows the screen. */
public class RuntimeErrorAlert {
    public static void alert(Object context, String message, String title, String buttonText) {
        // The form stays open here, whereas the real dialog's button finishes the activity.
        System.out.println("[" + title + "] " + message + " [" + buttonText + "]");
    }
}
