// Stand-in for Kawa's runtime (the old API the block builder's runtime ships with): only the members the screens call.
package gnu.mapping;

import gnu.lists.Consumer;

/** Multiple values; only the empty one (no values) is used. */
public class Values {
    public static final Values empty = new Values();

    private Values() {}

    /** Writes a value to the consumer; the empty values write nothing. */
    public static void writeValues(Object value, Consumer out) {
        if (value != empty) {
            out.writeObject(value);
        }
    }
}
