// Stand-in for the block builder's component runtime, in plain Java with no Android: only the members the screens call.
package com.google.appinventor.components.runtime.util;

/** Hands errors to the builder's live-testing companion; this stand-in writes them to standard error. */
public class RetValManager {
    public static void sendError(String error) {
        System.err.println("send-error: " + error);
    }
}
