// Stand-in for the block builder's component runtime, in plain Java with no Android: only the members the screens call.
package com.google.appinventor.components.runtime;

/** What every component and the form are. */
public interface Component {}
