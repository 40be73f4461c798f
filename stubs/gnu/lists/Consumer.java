// Stand-in for Kawa's runtime (the old API the block builder's runtime ships with): only the members the screens call.
package gnu.lists;

/** Takes the values a procedure writes. */
public interface Consumer {
    void writeObject(Object value);
}
