// Stand-in for Kawa's runtime (the old API the block builder's runtime ships with): only the members the screens call.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Values;

/** set-field!: apply3(object, name, value) sets the object's public field of that name. */
public class SlotSet extends Procedure {
    public static final SlotSet set$Mnfield$Ex = new SlotSet();

    @Override
    public Object apply3(Object object, Object name, Object value) throws Throwable {
        // The value is stored as given, with no conversion to the field's type and no setter
        // fallback, unlike Kawa's set-field!.
        object.getClass().getField(name.toString()).set(object, value);
        return Values.empty;
    }
}
