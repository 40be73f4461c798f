// Stand-in for Kawa's runtime (the old API the block builder's runtime ships with): only the members the screens call.
package gnu.kawa.functions;

/** Scheme's format, for the ~A directive. */
public class Format {
    /** The first element with each ~A replaced by the next element's display text. */
    public static String formatToString(int start, Object[] args) {
        // Only ~A is replaced here; Kawa's format also handles ~S, ~D, ~% and its other
        // directives.
        String[] parts = args[start].toString().split("~A", -1);
        StringBuilder text = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            text.append(args[start + i]).append(parts[i]);
        }
        return text.toString();
    }
}
