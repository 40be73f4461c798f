// Stand-in for Kawa's runtime (the old API the block builder's runtime ships with): only the members the screens call.
package gnu.kawa.functions;

import java.util.Objects;

/** Scheme's equal?: equal values, character sequences by their characters. */
public class IsEqual {
    public static boolean apply(Object a, Object b) {
        if (a instanceof CharSequence && b instanceof CharSequence) {
            return a.toString().equals(b.toString());
        }
        // Pairs and IntNums compare by identity here, unlike Kawa's equal?, which compares lists
        // element by element and exact integers by value.
        return Objects.equals(a, b);
    }
}
