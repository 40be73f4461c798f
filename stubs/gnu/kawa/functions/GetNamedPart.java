// Stand-in for Kawa's runtime (the old API the block builder's runtime ships with): only the members the screens call.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

/** getNamedPart: apply2(object, name) gives a procedure that calls the object's public method of that name. */
public class GetNamedPart extends Procedure {
    public static final GetNamedPart getNamedPart = new GetNamedPart();

    @Override
    public Object apply2(Object object, Object name) {
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) throws Throwable {
                // This takes the first public method with that name and argument count, where Kawa
                // chooses among overloads by the argument types.
                return Invoke.invoke(object, Invoke.method(object.getClass(), name.toString(), args.length), args);
            }
        };
    }
}
