// Stand-in for the phone itself: it opens a screen as the phone would, feeds it what a person and the
// phone do (taps, Back, page load progress, network changes, ads), and prints the screen as text.
package phone;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.VisibleComponent;
import gnu.kawa.reflect.Invoke;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Opens the screen named by the first argument, then reads one action a line: "back", or
 * "Component Event [value]".
 */
public class Phone {
    public static void main(String[] args) throws Throwable {
        Form form = (Form) Class.forName("io.zaldatec.vishwatechlogic.VSKUB." + args[0])
                .getDeclaredConstructor().newInstance();
        form.onCreate();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = ""; line != null; line = input.readLine()) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("back")) {
                form.onBackPressed();
            } else if (!words[0].isEmpty() && !act(form, words)) {
                continue;
            }
            if (form.isFinished()) {
                System.out.println("Screen closed.");
                return;
            }
            show(form);
        }
    }

    /** The named component raises the named event, with the value if one is given; false if it can't. */
    private static boolean act(Form form, String[] words) throws Throwable {
        Field field;
        try {
            field = form.getClass().getField(words[0]);
        } catch (NoSuchFieldException e) {
            field = null;
        }
        Object component = field == null ? null : field.get(form);
        if (!(component instanceof Component)) {
            System.out.println("No component " + words[0] + ".");
            return false;
        }
        Object[] values = words.length > 2 ? new Object[] {words[2]} : new Object[0];
        Method event = words.length > 1 ? Invoke.method(component.getClass(), words[1], values.length) : null;
        if (event == null) {
            System.out.println(words[0] + " has no event " + (words.length > 1 ? words[1] : "named") + ".");
            return false;
        }
        Invoke.invoke(component, event, values);
        return true;
    }

    private static void show(Form form) throws IllegalAccessException {
        System.out.println("------");
        if (form.TitleVisible()) {
            System.out.println("== " + form.Title() + " ==");
        }
        Map<Object, String> names = new IdentityHashMap<>();
        for (Field field : form.getClass().getFields()) {
            if (Component.class.isAssignableFrom(field.getType()) && field.get(form) != null) {
                names.put(field.get(form), field.getName());
            }
        }
        show(form, names, "");
    }

    /** Each visible component in layout order, what is inside an arrangement indented. */
    private static void show(ComponentContainer container, Map<Object, String> names, String indent) {
        for (Component child : container.children()) {
            if (!((VisibleComponent) child).Visible()) {
                continue;
            }
            String seen = child.toString().replace("\n", "\n" + indent + "  ");
            System.out.println(indent + names.get(child) + (seen.isEmpty() ? "" : ": " + seen));
            if (child instanceof ComponentContainer) {
                show((ComponentContainer) child, names, indent + "  ");
            }
        }
    }
}
