// Stand-in for Kawa's runtime (the old API the block builder's runtime ships with): only the members the screens call.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

/** Scheme's list procedures. */
public class lists {
    public static final Procedure car = new Walk("car", 0, true);
    public static final Procedure cdr = new Walk("cdr", 1, false);
    public static final Procedure cadr = new Walk("cadr", 1, true);
    public static final Procedure caddr = new Walk("caddr", 2, true);
    public static final Procedure cadddr = new Walk("cadddr", 3, true);

    public static Pair cons(Object car, Object cdr) {
        return Pair.make(car, cdr);
    }

    public static LList reverse(LList list) {
        LList reversed = LList.Empty;
        for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
            reversed = Pair.make(((Pair) rest).getCar(), reversed);
        }
        return reversed;
    }

    /** Takes the cdr some times, then the car or not. */
    private static final class Walk extends Procedure {
        private final String name;
        private final int cdrs;
        private final boolean takeCar;

        Walk(String name, int cdrs, boolean takeCar) {
            this.name = name;
            this.cdrs = cdrs;
            this.takeCar = takeCar;
        }

        @Override
        public Object apply1(Object list) {
            for (int i = 0; i < cdrs; i++) {
                list = ((Pair) list).getCdr();
            }
            // A non-Pair gives a ClassCastException here, where Kawa's car and cdr report it as a
            // WrongType that names the procedure.
            return takeCar ? ((Pair) list).getCar() : list;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
