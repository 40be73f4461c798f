// Stand-in for the block builder's component runtime, in plain Java with no Android: only the members the screens call.
package com.google.appinventor.components.runtime;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Symbol;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** A screen: it holds its components, and the phone opens it with onCreate(). */
public abstract class Form implements Component, ComponentContainer, HandlesEventDispatching {
    private static Form activeForm;

    private final List<Component> children = new ArrayList<>();
    private boolean finished;
    private int alignHorizontal;
    private int alignVertical;
    private String appId;
    private String appName;
    private String receiveSharedText;
    private boolean splashEnabled;
    private String title = "";
    private boolean titleVisible = true;

    public abstract void $define();

    public abstract Object lookupInFormEnvironment(Symbol name);

    public abstract void addToFormEnvironment(Symbol name, Object value);

    public static Form getActiveForm() {
        return activeForm;
    }

    /** Opens the screen: it becomes the active one, creates its components, then raises Initialize. */
    public void onCreate() {
        activeForm = this;
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    /** The Back key: raises BackPressed, and closes the screen when nothing handled it. */
    public void onBackPressed() {
        if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
            finish();
        }
    }

    public void finish() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Calls the component's public Initialize() where it has one. */
    public void callInitialize(Object component) throws Throwable {
        Method initialize = Invoke.method(component.getClass(), "Initialize", 0);
        if (initialize != null) {
            Invoke.invoke(component, initialize, new Object[0]);
        }
    }

    public void PermissionDenied(Component component, String functionName, String permissionName) {
        EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
    }

    @Override
    public List<Component> children() {
        return children;
    }

    /**
     * The alignments are only stored here; the real form lays out its components with them.
     */
    public void AlignHorizontal(int alignment) {
        alignHorizontal = alignment;
    }

    public void AlignVertical(int alignment) {
        alignVertical = alignment;
    }

    public void AppId(String id) {
        appId = id;
    }

    public void AppName(String name) {
        appName = name;
    }

    public void ReceiveSharedText(String mode) {
        receiveSharedText = mode;
    }

    public void SplashEnabled(boolean enabled) {
        splashEnabled = enabled;
    }

    public void Title(String text) {
        title = text;
    }

    public String Title() {
        return title;
    }

    public void TitleVisible(boolean visible) {
        titleVisible = visible;
    }

    public boolean TitleVisible() {
        return titleVisible;
    }
}
