// Stand-in for Kawa's runtime (the old API the block builder's runtime ships with): only the members the screens call.
package kawa.lang;

import gnu.mapping.Procedure;

/** A delayed value: the thunk runs once, when forced, and its value is kept. */
public class Promise {
    private Procedure thunk;
    private Object value;

    public Promise(Procedure thunk) {
        this.thunk = thunk;
    }

    public Object force() throws Throwable {
        if (thunk != null) {
            value = thunk.apply0();
            thunk = null;
        }
        return value;
    }
}
