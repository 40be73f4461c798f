// Stand-in for the block builder's component runtime, in plain Java with no Android: only the members the screens call.
package com.google.appinventor.components.runtime.errors;

/** Ends the running blocks quietly. */
public class StopBlocksExecution extends RuntimeException {}
