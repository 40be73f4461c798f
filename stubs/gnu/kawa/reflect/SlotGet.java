// Stand-in for Kawa's runtime (the old API the block builder's runtime ships with): only the members the screens call.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

/** field: apply2(object, name) gives the object's public field of that name. */
public class SlotGet extends Procedure {
    public static final SlotGet field = new SlotGet();

    @Override
    public Object apply2(Object object, Object name) throws Throwable {
        // Only a public field is read here, where Kawa's field also falls back to a getter method
        // for that name.
        return object.getClass().getField(name.toString()).get(object);
    }
}
