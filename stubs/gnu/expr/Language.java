// Stand-in for Kawa's runtime (the old API the block builder's runtime ships with): only the members the screens call.
package gnu.expr;

/** A language; one is the default of each thread. */
public abstract class Language {
    private static final ThreadLocal<Language> DEFAULT = new ThreadLocal<>();

    public static void setDefaults(Language language) {
        DEFAULT.set(language);
    }
}
