/*
 * Defines one app screen that shows a web page in Web_Viewer1 with a Label1 progress line, swaps
 * it for an offline card (Horizontal_Arrangement1 holding Image1 and Label2) when Network1 reports
 * a disconnect, and loads an interstitial ad on Initialize that is shown once received. The
 * constructor binds each procedure object to a WEB$frame by selector number. run() then either
 * applies components, properties and event registrations at once through the runtime in the REPL,
 * or queues them on four lists and two environments held by this instance. $define() calls run(),
 * binds the form, registers the queued events, creates components by reflection in registration
 * order, fills global variables, forces deferred form properties, applies component property
 * thunks and calls Initialize on each component. Afterwards dispatchEvent and dispatchGenericEvent
 * find handlers in the form environment by name, and turn handler failures into alerts or
 * PermissionDenied calls.
 */
package io.zaldatec.vishwatechlogic.VSKUB;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Network;
import com.google.appinventor.components.runtime.SpaceView;
import com.google.appinventor.components.runtime.StartAppInterstitial;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Screen form built from a block program. run() collects what to create, $define() creates it, and
 * WEB$frame routes procedure calls back into this instance.
 */
public class WEB extends Form implements Runnable {

    /**
     * Stays null until $define() finishes run(); run() resets it to null.
     */
    public static WEB WEB;

    /**
     * Symbols and strings passed as arguments to the runtime's property, component and event
     * calls. All are assigned once in the static block below, so no code may read them before
     * class initialization has finished.
     */
    static final SimpleSymbol SYM_LOOKUP_HANDLER;
    static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT;
    static final SimpleSymbol SYM_DISPATCH_EVENT;
    static final SimpleSymbol SYM_SEND_ERROR;
    static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
    static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
    static final SimpleSymbol SYM_ADD_TO_EVENTS;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
    static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ANDROID_LOG_FORM;
    static final SimpleSymbol SYM_GET_SIMPLE_NAME;
    static final SimpleSymbol SYM_ON_RECEIVE_AD;
    static final SimpleSymbol SYM_STARTAPP_INTERSTITIAL1_ON_RECEIVE_AD;
    static final SimpleSymbol SYM_SHOW_AD;
    /**
     * Each component has two equal type strings: the plain one goes to addToComponents and the
     * _REPL one to addComponentWithinRepl. They are separate objects, so changing one of the pair
     * leaves the other as it was, and the REPL and queued paths would then create different
     * classes.
     */
    static final FString STARTAPP_INTERSTITIAL1_TYPE;
    static final FString STARTAPP_INTERSTITIAL1_TYPE_REPL;
    static final FString LABEL4_TYPE;
    static final SimpleSymbol SYM_LABEL4;
    static final FString LABEL4_TYPE_REPL;
    static final FString SPACE3_TYPE;
    /**
     * Numeric property values are kept as Kawa IntNum objects, and every setter that uses them
     * asks the runtime to coerce them as "number".
     */
    static final IntNum SPACE3_HEIGHT;
    static final SimpleSymbol SYM_SPACE3;
    static final FString SPACE3_TYPE_REPL;
    static final SimpleSymbol SYM_ON_DISCONNECT;
    static final SimpleSymbol SYM_NETWORK1_ON_DISCONNECT;
    static final SimpleSymbol SYM_ON_CONNECT;
    static final SimpleSymbol SYM_NETWORK1_ON_CONNECT;
    static final FString NETWORK1_TYPE;
    static final SimpleSymbol SYM_NETWORK1;
    static final FString NETWORK1_TYPE_REPL;
    static final FString IMAGE2_TYPE;
    static final IntNum IMAGE2_WIDTH;
    static final IntNum IMAGE2_HEIGHT;
    static final SimpleSymbol SYM_IMAGE2;
    static final FString IMAGE2_TYPE_REPL;
    static final FString SPACE2_TYPE;
    static final IntNum SPACE2_HEIGHT;
    static final SimpleSymbol SYM_SPACE2;
    static final FString SPACE2_TYPE_REPL;
    static final FString LABEL3_TYPE;
    static final SimpleSymbol SYM_LABEL3;
    static final FString LABEL3_TYPE_REPL;
    static final FString SPACE1_TYPE;
    static final IntNum SPACE1_HEIGHT;
    static final SimpleSymbol SYM_SPACE1;
    static final FString SPACE1_TYPE_REPL;
    static final FString LABEL2_TYPE;
    /**
     * Read only by label2Properties and label2PropertiesDeferred, so changing it changes Label2's
     * FontSize and nothing else.
     */
    static final IntNum LABEL_FONT_SIZE;
    static final SimpleSymbol SYM_FONT_SIZE;
    static final SimpleSymbol SYM_FONT_BOLD;
    static final SimpleSymbol SYM_LABEL2;
    static final FString LABEL2_TYPE_REPL;
    static final FString IMAGE1_TYPE;
    static final IntNum IMAGE1_WIDTH;
    static final SimpleSymbol SYM_PICTURE;
    static final IntNum IMAGE1_HEIGHT;
    static final SimpleSymbol SYM_IMAGE1;
    static final FString IMAGE1_TYPE_REPL;
    static final FString HORIZONTAL_ARRANGEMENT1_TYPE;
    static final SimpleSymbol SYM_IS_CARD;
    /**
     * Read only as Horizontal_Arrangement1's AlignVertical value, in both of its property thunks.
     */
    static final IntNum INT_TWO;
    static final SimpleSymbol SYM_ALIGN_VERTICAL;
    static final SimpleSymbol SYM_HORIZONTAL_ARRANGEMENT1;
    static final FString HORIZONTAL_ARRANGEMENT1_TYPE_REPL;
    static final SimpleSymbol SYM_PROGRESS_CHANGED;
    static final SimpleSymbol SYM_WEB_VIEWER1_PROGRESS_CHANGED;
    /**
     * Web_Viewer1$ProgressChanged sets Label1.Visible to progress < PROGRESS_DONE. With 100, a
     * progress of 99 keeps the label shown and a progress of 100 hides it.
     */
    static final IntNum PROGRESS_DONE;
    static final SimpleSymbol SYM_VISIBLE;
    static final FString WEB_VIEWER1_TYPE;
    static final SimpleSymbol SYM_HOME_URL;
    static final SimpleSymbol SYM_HEIGHT;
    static final SimpleSymbol SYM_WEB_VIEWER1;
    static final FString WEB_VIEWER1_TYPE_REPL;
    static final FString LABEL1_TYPE;
    /**
     * Shared by the Width and Height settings of Label1, Label3, Label4, Web_Viewer1 and
     * Horizontal_Arrangement1, so changing this one value changes all of them at once.
     */
    static final IntNum FILL_PARENT;
    static final SimpleSymbol SYM_WIDTH;
    static final SimpleSymbol SYM_NUMBER;
    /**
     * Shared as the TextAlignment value of Label1, Label3 and Label4.
     */
    static final IntNum INT_ONE;
    static final SimpleSymbol SYM_TEXT_ALIGNMENT;
    static final SimpleSymbol SYM_TEXT;
    static final SimpleSymbol SYM_LABEL1;
    static final FString LABEL1_TYPE_REPL;
    static final SimpleSymbol SYM_INITIALIZE;
    static final SimpleSymbol SYM_WEB_INITIALIZE;
    static final SimpleSymbol SYM_LOAD_AD;
    static final SimpleSymbol SYM_STARTAPP_INTERSTITIAL1;
    static final SimpleSymbol SYM_BACK_PRESSED;
    static final SimpleSymbol SYM_WEB_BACK_PRESSED;
    static final SimpleSymbol SYM_BOOLEAN_TYPE;
    static final SimpleSymbol SYM_TITLE_VISIBLE;
    static final SimpleSymbol SYM_TITLE;
    static final SimpleSymbol SYM_TEXT_TYPE;
    static final SimpleSymbol SYM_APP_NAME;
    /**
     * Name of the global variable that $define() queues after everything else. Its value comes
     * from nullValueThunk, which calls nullValue and so yields null.
     */
    static final SimpleSymbol SYM_THE_NULL_VALUE;
    static final SimpleSymbol SYM_GET_MESSAGE;
    static final SimpleSymbol SYM_WEB;

    static {
        // Any throwable raised while building these constants is rethrown unchecked. Because this
        // is a static initializer, the JVM then wraps it in ExceptionInInitializerError and the
        // class cannot be used.
        try {
            // readResolve returns the interned symbol, so these compare by identity with the same
            // names used by the runtime and by EventDispatcher.
            SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            SYM_GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            SYM_ON_RECEIVE_AD = (SimpleSymbol) new SimpleSymbol("OnReceiveAd").readResolve();
            SYM_STARTAPP_INTERSTITIAL1_ON_RECEIVE_AD = (SimpleSymbol) new SimpleSymbol("StartApp_Interstitial1$OnReceiveAd").readResolve();
            SYM_SHOW_AD = (SimpleSymbol) new SimpleSymbol("ShowAd").readResolve();
            // These fully qualified class names are what Invoke.make resolves in $define(). A
            // misspelled name is therefore not noticed at load time; it fails only when the screen
            // is built.
            STARTAPP_INTERSTITIAL1_TYPE = new FString("com.google.appinventor.components.runtime.StartAppInterstitial");
            STARTAPP_INTERSTITIAL1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.StartAppInterstitial");
            LABEL4_TYPE = new FString("com.google.appinventor.components.runtime.Label");
            SYM_LABEL4 = (SimpleSymbol) new SimpleSymbol("Label4").readResolve();
            LABEL4_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Label");
            SPACE3_TYPE = new FString("com.google.appinventor.components.runtime.SpaceView");
            SPACE3_HEIGHT = IntNum.make(-1010);
            SYM_SPACE3 = (SimpleSymbol) new SimpleSymbol("Space3").readResolve();
            SPACE3_TYPE_REPL = new FString("com.google.appinventor.components.runtime.SpaceView");
            SYM_ON_DISCONNECT = (SimpleSymbol) new SimpleSymbol("OnDisconnect").readResolve();
            SYM_NETWORK1_ON_DISCONNECT = (SimpleSymbol) new SimpleSymbol("Network1$OnDisconnect").readResolve();
            SYM_ON_CONNECT = (SimpleSymbol) new SimpleSymbol("OnConnect").readResolve();
            SYM_NETWORK1_ON_CONNECT = (SimpleSymbol) new SimpleSymbol("Network1$OnConnect").readResolve();
            NETWORK1_TYPE = new FString("com.google.appinventor.components.runtime.Network");
            SYM_NETWORK1 = (SimpleSymbol) new SimpleSymbol("Network1").readResolve();
            NETWORK1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Network");
            IMAGE2_TYPE = new FString("com.google.appinventor.components.runtime.Image");
            IMAGE2_WIDTH = IntNum.make(-1035);
            IMAGE2_HEIGHT = IntNum.make(-1035);
            SYM_IMAGE2 = (SimpleSymbol) new SimpleSymbol("Image2").readResolve();
            IMAGE2_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Image");
            SPACE2_TYPE = new FString("com.google.appinventor.components.runtime.SpaceView");
            SPACE2_HEIGHT = IntNum.make(-1015);
            SYM_SPACE2 = (SimpleSymbol) new SimpleSymbol("Space2").readResolve();
            SPACE2_TYPE_REPL = new FString("com.google.appinventor.components.runtime.SpaceView");
            LABEL3_TYPE = new FString("com.google.appinventor.components.runtime.Label");
            SYM_LABEL3 = (SimpleSymbol) new SimpleSymbol("Label3").readResolve();
            LABEL3_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Label");
            SPACE1_TYPE = new FString("com.google.appinventor.components.runtime.SpaceView");
            SPACE1_HEIGHT = IntNum.make(-1010);
            SYM_SPACE1 = (SimpleSymbol) new SimpleSymbol("Space1").readResolve();
            SPACE1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.SpaceView");
            LABEL2_TYPE = new FString("com.google.appinventor.components.runtime.Label");
            LABEL_FONT_SIZE = IntNum.make(18);
            SYM_FONT_SIZE = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            SYM_FONT_BOLD = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            SYM_LABEL2 = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
            LABEL2_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Label");
            IMAGE1_TYPE = new FString("com.google.appinventor.components.runtime.Image");
            IMAGE1_WIDTH = IntNum.make(-1035);
            SYM_PICTURE = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
            IMAGE1_HEIGHT = IntNum.make(-1035);
            SYM_IMAGE1 = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
            IMAGE1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Image");
            HORIZONTAL_ARRANGEMENT1_TYPE = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            SYM_IS_CARD = (SimpleSymbol) new SimpleSymbol("isCard").readResolve();
            INT_TWO = IntNum.make(2);
            SYM_ALIGN_VERTICAL = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
            SYM_HORIZONTAL_ARRANGEMENT1 = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement1").readResolve();
            HORIZONTAL_ARRANGEMENT1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            SYM_PROGRESS_CHANGED = (SimpleSymbol) new SimpleSymbol("ProgressChanged").readResolve();
            SYM_WEB_VIEWER1_PROGRESS_CHANGED = (SimpleSymbol) new SimpleSymbol("Web_Viewer1$ProgressChanged").readResolve();
            PROGRESS_DONE = IntNum.make(100);
            SYM_VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            WEB_VIEWER1_TYPE = new FString("com.google.appinventor.components.runtime.WebViewer");
            SYM_HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            SYM_HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            SYM_WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
            WEB_VIEWER1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
            LABEL1_TYPE = new FString("com.google.appinventor.components.runtime.Label");
            FILL_PARENT = IntNum.make(-2);
            SYM_WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            SYM_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            INT_ONE = IntNum.make(1);
            SYM_TEXT_ALIGNMENT = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
            SYM_TEXT = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            SYM_LABEL1 = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            LABEL1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Label");
            SYM_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            SYM_WEB_INITIALIZE = (SimpleSymbol) new SimpleSymbol("WEB$Initialize").readResolve();
            SYM_LOAD_AD = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
            SYM_STARTAPP_INTERSTITIAL1 = (SimpleSymbol) new SimpleSymbol("StartApp_Interstitial1").readResolve();
            SYM_BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
            SYM_WEB_BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("WEB$BackPressed").readResolve();
            SYM_BOOLEAN_TYPE = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            SYM_TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            SYM_TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            SYM_THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            SYM_WEB = (SimpleSymbol) new SimpleSymbol("WEB").readResolve();
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword only satisfies the compiler's rule that the
            // block ends abruptly.
            throw rethrow(thrown);
        }
    }

    /**
     * run() sets this to FALSE and nothing in this class sets it back.
     */
    public Boolean $Stdebug$Mnform$St;
    // Component fields are filled by name through SlotSet in $define()
    public HorizontalArrangement Horizontal_Arrangement1;
    public Image Image1;
    public Image Image2;
    public Label Label1;
    public Label Label2;
    public Label Label3;
    public Label Label4;
    public Network Network1;
    public SpaceView Space1;
    public SpaceView Space2;
    public SpaceView Space3;
    public StartAppInterstitial StartApp_Interstitial1;
    public WebViewer Web_Viewer1;
    /**
     * The four list fields and the two environments below are shared state between run() and
     * $define(). run() resets each of them before queuing, and $define() reads them only after
     * run() has returned.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps component names, handler names and the form's own name to their objects. Component
     * creation, dispatchEvent, dispatchGenericEvent and lookupHandler all read this one
     * environment.
     */
    public Environment form$Mnenvironment;
    /**
     * run() sets this to SYM_WEB. Nothing else in this class reads or writes it.
     */
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Separate from form$Mnenvironment, so a global variable can share a name with a component or
     * handler without replacing it.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Entries are (name thunk) lists, newest first. Only $define() adds to it in the shown code,
     * with *the-null-value*.
     */
    public LList global$Mnvars$Mnto$Mncreate;

    /**
     * Both addTo*Environment methods and the event error paths call this with text that has
     * already been built. Before run() the flag is null, which is not the FALSE instance, so calls
     * made at that point would still log.
     */
    public void androidLogForm(Object message) {
        // The form logs only in debug mode.
        if ($Stdebug$Mnform$St != Boolean.FALSE) {
            runtime.androidLog(message);
        }
    }

    /**
     * Each ModuleMethod number must match a case in WEB$frame's switches, or calls fall through
     * to ModuleBody. The last constructor argument must agree with the match method that takes the
     * call; selector 4 is handled by both match1 and match2.
     */
    public WEB() {
        // Registers this module instance with Kawa's module registry before any procedure object
        // is created for it.
        ModuleInfo.register(this);

        // The frame needs its form before any procedure is called through it.
        WEB$frame $frame = new WEB$frame();
        $frame.$main = this;

        // The last argument packs the arity as (max << 12) | min. For example, 4097 is 0x1001, so
        // the procedure takes exactly one argument.
        get$Mnsimple$Mnname = new ModuleMethod($frame, 1, SYM_GET_SIMPLE_NAME, 4097);
        android$Mnlog$Mnform = new ModuleMethod($frame, 2, SYM_ANDROID_LOG_FORM, 4097);
        // 8194 is 0x2002: exactly two arguments, the name and the value.
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod($frame, 3, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
        // 8193 is 0x2001: one or two arguments. That is why this procedure can be called with or
        // without a default, and why selector 4 needs both match1 and match2.
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod($frame, 4, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod($frame, 6, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod($frame, 7, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
        add$Mnto$Mnevents = new ModuleMethod($frame, 8, SYM_ADD_TO_EVENTS, 8194);
        // 16388 is 0x4004: exactly four arguments, matching the container, type, name and thunk of
        // addToComponents.
        add$Mnto$Mncomponents = new ModuleMethod($frame, 9, SYM_ADD_TO_COMPONENTS, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod($frame, 10, SYM_ADD_TO_GLOBAL_VARS, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod($frame, 11, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
        send$Mnerror = new ModuleMethod($frame, 12, SYM_SEND_ERROR, 4097);
        // Named by a plain string rather than by one of the interned symbol constants above.
        process$Mnexception = new ModuleMethod($frame, 13, "process-exception", 4097);
        dispatchEvent = new ModuleMethod($frame, 14, SYM_DISPATCH_EVENT, 16388);
        dispatchGenericEvent = new ModuleMethod($frame, 15, SYM_DISPATCH_GENERIC_EVENT, 16388);
        lookup$Mnhandler = new ModuleMethod($frame, 16, SYM_LOOKUP_HANDLER, 8194);
        // Thunk for the global *the-null-value*, which $define() registers.
        nullValueThunk = new ModuleMethod($frame, 17, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime6479131673752032470.scm:620");
        // Zero arguments. Selector 18 is the procedure form of $define(), and the field shares
        // that method's name.
        $define = new ModuleMethod($frame, 18, "$define", 0);
        initFormThunk = new ModuleMethod($frame, 19, null, 0);
        // Event handlers with no event arguments are declared with arity 0. A dispatched event
        // must then carry an empty argument array for the handler's call to succeed.
        WEB$BackPressed = new ModuleMethod($frame, 20, SYM_WEB_BACK_PRESSED, 0);
        WEB$Initialize = new ModuleMethod($frame, 21, SYM_WEB_INITIALIZE, 0);
        // From here on, each component with properties gets two thunks. The plain one is passed to
        // addComponentWithinRepl in the REPL, and the Deferred one is queued by addToComponents
        // otherwise. Network1 and StartApp_Interstitial1 get no thunks at all.
        label1Thunk = new ModuleMethod($frame, 22, null, 0);
        label1DeferredThunk = new ModuleMethod($frame, 23, null, 0);
        webViewer1Thunk = new ModuleMethod($frame, 24, null, 0);
        webViewer1DeferredThunk = new ModuleMethod($frame, 25, null, 0);
        // 4097 declares exactly one argument, the progress value that ProgressChanged delivers.
        Web_Viewer1$ProgressChanged = new ModuleMethod($frame, 26, SYM_WEB_VIEWER1_PROGRESS_CHANGED, 4097);
        horizontalArrangement1Thunk = new ModuleMethod($frame, 27, null, 0);
        horizontalArrangement1DeferredThunk = new ModuleMethod($frame, 28, null, 0);
        image1Thunk = new ModuleMethod($frame, 29, null, 0);
        image1DeferredThunk = new ModuleMethod($frame, 30, null, 0);
        label2Thunk = new ModuleMethod($frame, 31, null, 0);
        label2DeferredThunk = new ModuleMethod($frame, 32, null, 0);
        space1Thunk = new ModuleMethod($frame, 33, null, 0);
        space1DeferredThunk = new ModuleMethod($frame, 34, null, 0);
        label3Thunk = new ModuleMethod($frame, 35, null, 0);
        label3DeferredThunk = new ModuleMethod($frame, 36, null, 0);
        space2Thunk = new ModuleMethod($frame, 37, null, 0);
        space2DeferredThunk = new ModuleMethod($frame, 38, null, 0);
        image2Thunk = new ModuleMethod($frame, 39, null, 0);
        image2DeferredThunk = new ModuleMethod($frame, 40, null, 0);
        // Both connectivity handlers take no arguments, so they cannot tell what caused the change
        // and only flip visibility.
        Network1$OnConnect = new ModuleMethod($frame, 41, SYM_NETWORK1_ON_CONNECT, 0);
        Network1$OnDisconnect = new ModuleMethod($frame, 42, SYM_NETWORK1_ON_DISCONNECT, 0);
        space3Thunk = new ModuleMethod($frame, 43, null, 0);
        space3DeferredThunk = new ModuleMethod($frame, 44, null, 0);
        label4Thunk = new ModuleMethod($frame, 45, null, 0);
        label4DeferredThunk = new ModuleMethod($frame, 46, null, 0);
        StartApp_Interstitial1$OnReceiveAd = new ModuleMethod($frame, 47, SYM_STARTAPP_INTERSTITIAL1_ON_RECEIVE_AD, 0);
    }

    @Override
    public void run() {
        // Entry point used by $define(). The thread's CallContext is fetched so that its consumer
        // can be swapped for the body's run and the original passed on afterwards.
        CallContext $ctx = CallContext.getInstance();
        Consumer $result = $ctx.consumer;
        // Values written by run(CallContext) go to VoidConsumer; the caller's consumer is passed
        // to runCleanup.
        $ctx.consumer = VoidConsumer.instance;
        // Any throwable from the body is captured rather than thrown here. It is handed to
        // ModuleBody.runCleanup together with the original consumer, which decides what happens
        // next.
        Throwable failure;
        try {
            run($ctx);
            failure = null;
        } catch (Throwable thrown) {
            failure = thrown;
        }
        ModuleBody.runCleanup($ctx, failure, $result);
    }

    /**
     * An unbound name yields Boolean.FALSE, which callers test for.
     */
    public Object lookupInFormEnvironment(Symbol name) {
        // Because FALSE is also a value a name could be bound to, a name bound to FALSE cannot be
        // told apart from a missing one through this method.
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    /**
     * These thunk fields are static but assigned in the constructor, so each new WEB instance
     * overwrites them with procedures bound to its own frame. run() queues whichever procedures
     * the most recent constructor stored.
     */
    static ModuleMethod nullValueThunk = null;

    static ModuleMethod initFormThunk = null;

    static ModuleMethod label1Thunk = null;

    static ModuleMethod label1DeferredThunk = null;

    static ModuleMethod webViewer1Thunk = null;

    static ModuleMethod webViewer1DeferredThunk = null;

    static ModuleMethod horizontalArrangement1Thunk = null;

    static ModuleMethod horizontalArrangement1DeferredThunk = null;

    static ModuleMethod image1Thunk = null;

    static ModuleMethod image1DeferredThunk = null;

    static ModuleMethod label2Thunk = null;

    static ModuleMethod label2DeferredThunk = null;

    static ModuleMethod space1Thunk = null;

    static ModuleMethod space1DeferredThunk = null;

    static ModuleMethod label3Thunk = null;

    static ModuleMethod label3DeferredThunk = null;

    static ModuleMethod space2Thunk = null;

    static ModuleMethod space2DeferredThunk = null;

    static ModuleMethod image2Thunk = null;

    static ModuleMethod image2DeferredThunk = null;

    static ModuleMethod space3Thunk = null;

    static ModuleMethod space3DeferredThunk = null;

    static ModuleMethod label4Thunk = null;

    static ModuleMethod label4DeferredThunk = null;

    /**
     * Instance procedure objects, assigned exactly once in the constructor. run() binds the
     * handler ones in the form environment under their full event names.
     */
    public final ModuleMethod get$Mnsimple$Mnname;

    public final ModuleMethod android$Mnlog$Mnform;

    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;

    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;

    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    /**
     * The field and the method share the name $define. Java keeps them apart: this one is the
     * procedure object with selector 18.
     */
    public final ModuleMethod $define;
    public final ModuleMethod WEB$BackPressed;
    public final ModuleMethod WEB$Initialize;
    public final ModuleMethod Web_Viewer1$ProgressChanged;
    public final ModuleMethod Network1$OnConnect;
    public final ModuleMethod Network1$OnDisconnect;
    public final ModuleMethod StartApp_Interstitial1$OnReceiveAd;

    /**
     * Joins symbol names in argument order, e.g. symbols a and bc give the symbol abc. Every
     * element must be a Symbol or the cast throws.
     */
    public static SimpleSymbol symbolAppend(Object[] symbolArgs) {
        try {
            // makeList with start index 0 turns the whole argument array into a Scheme list, in
            // the same order.
            LList symbols = LList.makeList(symbolArgs, 0);
            Object names = LList.Empty;

            // Names are prepended and then reversed in place, so the final order matches the
            // arguments.
            for (Object rest = symbols; rest != LList.Empty;
                 rest = ((Pair) rest).getCdr())
                names = Pair.make(misc.symbol$To$String((Symbol) (((Pair) rest).getCar())), names);
            // string-append is applied to the whole name list in one call, and string->symbol
            // interns the result. Equal joined names therefore give the identical symbol object.
            return misc.string$To$Symbol(
                    (CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * Each branch tests the runtime's REPL flag. In the REPL, properties and components are
     * applied at once through the runtime. Otherwise they are queued on this form for $define().
     */
    public final void run(CallContext $ctx) {
        Consumer $result = $ctx.consumer;
        // The runtime module body runs first, because the branches below read its flags.
        runtime.$instance.run();
        // From here on, androidLogForm logs nothing unless the flag is changed elsewhere.
        $Stdebug$Mnform$St = Boolean.FALSE;
        // The form environment is named after the form, and the global one gets a suffix, e.g.
        // "WEB" and "WEB-global-vars".
        form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_WEB));
        // Both environments are new objects on every run, so bindings from an earlier run are
        // dropped rather than merged.
        global$Mnvar$Mnenvironment = Environment.make(
                strings.stringAppend(new Object[] {misc.symbol$To$String(SYM_WEB), "-global-vars"}).toString());
        // Cleared so the static field refers to no form while the queues are being rebuilt.
        // $define() sets it to this instance again after run() returns.
        WEB = null;
        form$Mnname$Mnsymbol = SYM_WEB;
        // Every run starts from empty queues. The addTo* methods prepend onto them.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;

        runtime.$instance.run();

        // Outside the REPL the runtime's flag is the FALSE instance. Any other value, null
        // included, takes the REPL branch, and the same test is repeated for every step below.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(SYM_WEB, SYM_APP_NAME, "VSKUB", SYM_TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(SYM_WEB, SYM_TITLE, "WEB", SYM_TEXT_TYPE);
            // Only the last property write's result goes to $result. When called from run(), that
            // is VoidConsumer.
            Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_WEB, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN_TYPE), $result);
        } else {
            // Form properties are deferred as a Promise. $define() forces it after all components
            // exist and before their own property thunks run.
            addToFormDoAfterCreation(new Promise(initFormThunk));
        }
        // The handler is bound before its event is registered. In the REPL, where registration
        // takes effect at once, the procedure is therefore already in the environment when the
        // first event can arrive.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The handler is bound under the full event name, the same name lookupHandler rebuilds
            // when the event fires.
            runtime.addToCurrentFormEnvironment(SYM_WEB_BACK_PRESSED, WEB$BackPressed);
        } else {
            addToFormEnvironment(SYM_WEB_BACK_PRESSED, WEB$BackPressed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In the REPL the delegation is registered for whatever form the runtime holds as
            // current, using plain strings for the component and event names.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "WEB",
                    "BackPressed");
        } else {
            // Queued as the pair (WEB . BackPressed). $define() turns each pair into a
            // registerEventForDelegation call, passing the two symbols as strings.
            addToEvents(SYM_WEB, SYM_BACK_PRESSED);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_WEB_INITIALIZE, WEB$Initialize);
        } else {
            addToFormEnvironment(SYM_WEB_INITIALIZE, WEB$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "WEB",
                    "Initialize");
        } else {
            addToEvents(SYM_WEB, SYM_INITIALIZE);
        }
        // The field stays null until $define() fills it through SlotSet.
        Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In the REPL the plain thunk, not the Deferred one, is passed along with the new
            // component, and the result of adding it is written to $result.
            Values.writeValues(runtime.addComponentWithinRepl(SYM_WEB, LABEL1_TYPE_REPL, SYM_LABEL1, label1Thunk), $result);
        } else {
            // Registration order is creation order in $define(). A container must be registered
            // before its children, as Horizontal_Arrangement1 is before Image1 and Label2.
            addToComponents(SYM_WEB, LABEL1_TYPE, SYM_LABEL1, label1DeferredThunk);
        }
        // Web_Viewer1 is queued right after Label1. Since $define() creates, configures and
        // initializes components in queue order, Label1 is always handled before the viewer.
        Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_WEB, WEB_VIEWER1_TYPE_REPL, SYM_WEB_VIEWER1,
                    webViewer1Thunk), $result);
        } else {
            addToComponents(SYM_WEB, WEB_VIEWER1_TYPE, SYM_WEB_VIEWER1, webViewer1DeferredThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_WEB_VIEWER1_PROGRESS_CHANGED, Web_Viewer1$ProgressChanged);
        } else {
            addToFormEnvironment(SYM_WEB_VIEWER1_PROGRESS_CHANGED, Web_Viewer1$ProgressChanged);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Web_Viewer1", "ProgressChanged");
        } else {
            // ProgressChanged is the only queued event whose handler takes an argument.
            // dispatchEvent passes the event's argument array to it as a list.
            addToEvents(SYM_WEB_VIEWER1, SYM_PROGRESS_CHANGED);
        }
        // If a child were queued before this arrangement, lookupInFormEnvironment in $define()
        // would find no binding and return FALSE. Invoke.make would then receive FALSE as the
        // child's container.
        Horizontal_Arrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_WEB, HORIZONTAL_ARRANGEMENT1_TYPE_REPL,
                    SYM_HORIZONTAL_ARRANGEMENT1, horizontalArrangement1Thunk), $result);
        } else {
            addToComponents(SYM_WEB, HORIZONTAL_ARRANGEMENT1_TYPE, SYM_HORIZONTAL_ARRANGEMENT1,
                    horizontalArrangement1DeferredThunk);
        }
        Image1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_HORIZONTAL_ARRANGEMENT1, IMAGE1_TYPE_REPL, SYM_IMAGE1,
                    image1Thunk), $result);
        } else {
            // Image1's container is Horizontal_Arrangement1, not the form. It stays hidden until
            // the arrangement is made visible.
            addToComponents(SYM_HORIZONTAL_ARRANGEMENT1, IMAGE1_TYPE, SYM_IMAGE1, image1DeferredThunk);
        }
        Label2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_HORIZONTAL_ARRANGEMENT1, LABEL2_TYPE_REPL, SYM_LABEL2,
                    label2Thunk), $result);
        } else {
            // Label2 is also inside Horizontal_Arrangement1, after Image1.
            addToComponents(SYM_HORIZONTAL_ARRANGEMENT1, LABEL2_TYPE, SYM_LABEL2, label2DeferredThunk);
        }
        // Space1, Label3, Space2 and Image2 have the form itself as container and follow the
        // arrangement in queue order.
        Space1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_WEB, SPACE1_TYPE_REPL, SYM_SPACE1, space1Thunk), $result);
        } else {
            addToComponents(SYM_WEB, SPACE1_TYPE, SYM_SPACE1, space1DeferredThunk);
        }
        Label3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_WEB, LABEL3_TYPE_REPL, SYM_LABEL3, label3Thunk), $result);
        } else {
            addToComponents(SYM_WEB, LABEL3_TYPE, SYM_LABEL3, label3DeferredThunk);
        }
        Space2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_WEB, SPACE2_TYPE_REPL, SYM_SPACE2, space2Thunk), $result);
        } else {
            addToComponents(SYM_WEB, SPACE2_TYPE, SYM_SPACE2, space2DeferredThunk);
        }
        Image2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_WEB, IMAGE2_TYPE_REPL, SYM_IMAGE2, image2Thunk), $result);
        } else {
            addToComponents(SYM_WEB, IMAGE2_TYPE, SYM_IMAGE2, image2DeferredThunk);
        }
        // There is no Network1 thunk among the procedure objects, so FALSE is passed in both
        // branches.
        Network1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_WEB, NETWORK1_TYPE_REPL, SYM_NETWORK1, Boolean.FALSE),
                    $result);
        } else {
            // FALSE in place of a property thunk; $define() skips FALSE when applying property
            // thunks.
            addToComponents(SYM_WEB, NETWORK1_TYPE, SYM_NETWORK1, Boolean.FALSE);
        }
        // Both connectivity handlers are bound and queued right after Network1. Neither handler
        // touches Network1 itself; they change only Web_Viewer1 and Horizontal_Arrangement1.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_NETWORK1_ON_CONNECT, Network1$OnConnect);
        } else {
            addToFormEnvironment(SYM_NETWORK1_ON_CONNECT, Network1$OnConnect);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Network1", "OnConnect");
        } else {
            addToEvents(SYM_NETWORK1, SYM_ON_CONNECT);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_NETWORK1_ON_DISCONNECT, Network1$OnDisconnect);
        } else {
            addToFormEnvironment(SYM_NETWORK1_ON_DISCONNECT, Network1$OnDisconnect);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Network1", "OnDisconnect");
        } else {
            addToEvents(SYM_NETWORK1, SYM_ON_DISCONNECT);
        }
        Space3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_WEB, SPACE3_TYPE_REPL, SYM_SPACE3, space3Thunk), $result);
        } else {
            addToComponents(SYM_WEB, SPACE3_TYPE, SYM_SPACE3, space3DeferredThunk);
        }
        Label4 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_WEB, LABEL4_TYPE_REPL, SYM_LABEL4, label4Thunk), $result);
        } else {
            addToComponents(SYM_WEB, LABEL4_TYPE, SYM_LABEL4, label4DeferredThunk);
        }
        // Like Network1, the interstitial has no property thunk. Its only uses are the LoadAd call
        // in WEB$Initialize and the ShowAd call in its own OnReceiveAd handler.
        StartApp_Interstitial1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_WEB, STARTAPP_INTERSTITIAL1_TYPE_REPL,
                    SYM_STARTAPP_INTERSTITIAL1, Boolean.FALSE), $result);
        } else {
            addToComponents(SYM_WEB, STARTAPP_INTERSTITIAL1_TYPE, SYM_STARTAPP_INTERSTITIAL1, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_STARTAPP_INTERSTITIAL1_ON_RECEIVE_AD, StartApp_Interstitial1$OnReceiveAd);
        } else {
            addToFormEnvironment(SYM_STARTAPP_INTERSTITIAL1_ON_RECEIVE_AD, StartApp_Interstitial1$OnReceiveAd);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "StartApp_Interstitial1", "OnReceiveAd");
        } else {
            addToEvents(SYM_STARTAPP_INTERSTITIAL1, SYM_ON_RECEIVE_AD);
        }

        // Called last, after every component and event has been registered or queued.
        runtime.initRuntime();
    }

    /**
     * Same property values as the REPL branch in run(). Edit both together.
     */
    static Object initFormProperties() {
        runtime.setAndCoerceProperty$Ex(SYM_WEB, SYM_APP_NAME, "VSKUB", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_WEB, SYM_TITLE, "WEB", SYM_TEXT_TYPE);
        // Only the TitleVisible result is returned. Forcing the Promise in $define() discards it.
        return runtime.setAndCoerceProperty$Ex(SYM_WEB, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN_TYPE);
    }

    /**
     * Bound as WEB$BackPressed and queued as the WEB/BackPressed event. It does nothing but close
     * this screen.
     */
    public Object WEB$BackPressed() throws Throwable {
        // Makes this the current form before the close-screen primitive runs.
        runtime.setThisForm();
        // The two empty lists are the primitive's argument values and their coercion types:
        // close-screen is called with no arguments.
        return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
    }

    // Asks StartApp_Interstitial1 for an ad; StartApp_Interstitial1$OnReceiveAd shows it
    public Object WEB$Initialize() {
        runtime.setThisForm();
        // LoadAd takes no arguments. The ad is shown later by StartApp_Interstitial1$OnReceiveAd,
        // not here.
        return runtime.callComponentMethod(SYM_STARTAPP_INTERSTITIAL1, SYM_LOAD_AD, LList.Empty, LList.Empty);
    }

    /**
     * Label1 starts with the static loading text. Web_Viewer1$ProgressChanged later overwrites
     * both its Text and its Visible.
     */
    static Object label1Properties() {
        runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT, "Loading...", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT_ALIGNMENT, INT_ONE, SYM_NUMBER);
        // Only the last setter's result is returned. In $define() that value is discarded, and in
        // the REPL it becomes the thunk's result.
        return runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_WIDTH, FILL_PARENT, SYM_NUMBER);
    }

    /**
     * The Deferred variant runs outside the REPL and the plain one inside it. Each pair sets
     * identical values and must be edited together.
     */
    static Object label1PropertiesDeferred() {
        runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT, "Loading...", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT_ALIGNMENT, INT_ONE, SYM_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_WIDTH, FILL_PARENT, SYM_NUMBER);
    }

    /**
     * Neither viewer thunk sets Visible, so the viewer starts with its default visibility. In the
     * shown code only Network1$OnDisconnect hides it, and Network1$OnConnect shows it again.
     */
    static Object webViewer1Properties() {
        runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HEIGHT, FILL_PARENT, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, "https://vskub.example/", SYM_TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_WIDTH, FILL_PARENT, SYM_NUMBER);
    }

    static Object webViewer1PropertiesDeferred() {
        runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HEIGHT, FILL_PARENT, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, "https://vskub.example/", SYM_TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_WIDTH, FILL_PARENT, SYM_NUMBER);
    }

    // Shows the load progress on Label1 and hides the line once the page reaches 100
    public Object Web_Viewer1$ProgressChanged(Object progress) throws Throwable {
        // The join primitive coerces each of the three parts to text, so a progress of 42 produces
        // "Loading 42%". The text is set before Visible, so even the final update writes the text.
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT,
                runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("Loading ", progress, "%"),
                        LList.list3(SYM_TEXT_TYPE, SYM_TEXT_TYPE, SYM_TEXT_TYPE), "join"),
                SYM_TEXT_TYPE);
        // Visible is the boolean result of progress < 100. For example, 99 gives true and 100
        // gives false, so the label hides when loading completes and shows again if a later page
        // reports less.
        return runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_VISIBLE,
                runtime.callYailPrimitive(Scheme.numLss, LList.list2(progress, PROGRESS_DONE),
                        LList.list2(SYM_NUMBER, SYM_NUMBER), "<"),
                SYM_BOOLEAN_TYPE);
    }

    static Object horizontalArrangement1Properties() {
        // Both arrangement thunks keep the card hidden at creation. With the viewer not hidden at
        // creation, only the web page shows until a disconnect event arrives.
        runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT1, SYM_ALIGN_VERTICAL, INT_TWO, SYM_NUMBER);
        // The offline card starts hidden. Network1$OnDisconnect is the only code shown that makes
        // it visible.
        runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT1, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT1, SYM_WIDTH, FILL_PARENT, SYM_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT1, SYM_IS_CARD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
    }

    static Object horizontalArrangement1PropertiesDeferred() {
        runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT1, SYM_ALIGN_VERTICAL, INT_TWO, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT1, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT1, SYM_WIDTH, FILL_PARENT, SYM_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT1, SYM_IS_CARD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
    }

    static Object image1Properties() {
        runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_HEIGHT, IMAGE1_HEIGHT, SYM_NUMBER);
        // Image1 and Image2 both load the same picture asset by name, and each has its own height
        // and width constants.
        runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_PICTURE, "logo.jpeg", SYM_TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_WIDTH, IMAGE1_WIDTH, SYM_NUMBER);
    }

    static Object image1PropertiesDeferred() {
        runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_HEIGHT, IMAGE1_HEIGHT, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_PICTURE, "logo.jpeg", SYM_TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_WIDTH, IMAGE1_WIDTH, SYM_NUMBER);
    }

    static Object label2Properties() {
        // Label2 is the text of the offline card, inside Horizontal_Arrangement1 next to Image1.
        // It is visible exactly when the arrangement is.
        runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_FONT_SIZE, LABEL_FONT_SIZE, SYM_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_TEXT, "No Internet Connection", SYM_TEXT_TYPE);
    }

    static Object label2PropertiesDeferred() {
        runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_FONT_SIZE, LABEL_FONT_SIZE, SYM_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_TEXT, "No Internet Connection", SYM_TEXT_TYPE);
    }

    static Object space1Properties() {
        // Spacer components have only a Height setting; neither Space thunk sets Width or Visible.
        return runtime.setAndCoerceProperty$Ex(SYM_SPACE1, SYM_HEIGHT, SPACE1_HEIGHT, SYM_NUMBER);
    }

    static Object space1PropertiesDeferred() {
        return runtime.setAndCoerceProperty$Ex(SYM_SPACE1, SYM_HEIGHT, SPACE1_HEIGHT, SYM_NUMBER);
    }

    static Object label3Properties() {
        runtime.setAndCoerceProperty$Ex(SYM_LABEL3, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_LABEL3, SYM_TEXT, "Contact Us : contact@mail.example", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_LABEL3, SYM_TEXT_ALIGNMENT, INT_ONE, SYM_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_LABEL3, SYM_WIDTH, FILL_PARENT, SYM_NUMBER);
    }

    static Object label3PropertiesDeferred() {
        runtime.setAndCoerceProperty$Ex(SYM_LABEL3, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_LABEL3, SYM_TEXT, "Contact Us : contact@mail.example", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_LABEL3, SYM_TEXT_ALIGNMENT, INT_ONE, SYM_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_LABEL3, SYM_WIDTH, FILL_PARENT, SYM_NUMBER);
    }

    static Object space2Properties() {
        return runtime.setAndCoerceProperty$Ex(SYM_SPACE2, SYM_HEIGHT, SPACE2_HEIGHT, SYM_NUMBER);
    }

    static Object space2PropertiesDeferred() {
        return runtime.setAndCoerceProperty$Ex(SYM_SPACE2, SYM_HEIGHT, SPACE2_HEIGHT, SYM_NUMBER);
    }

    static Object image2Properties() {
        runtime.setAndCoerceProperty$Ex(SYM_IMAGE2, SYM_HEIGHT, IMAGE2_HEIGHT, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_IMAGE2, SYM_PICTURE, "logo.jpeg", SYM_TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_IMAGE2, SYM_WIDTH, IMAGE2_WIDTH, SYM_NUMBER);
    }

    static Object image2PropertiesDeferred() {
        runtime.setAndCoerceProperty$Ex(SYM_IMAGE2, SYM_HEIGHT, IMAGE2_HEIGHT, SYM_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_IMAGE2, SYM_PICTURE, "logo.jpeg", SYM_TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_IMAGE2, SYM_WIDTH, IMAGE2_WIDTH, SYM_NUMBER);
    }

    // Hides the offline card and shows the web page again
    public Object Network1$OnConnect() {
        // Makes this the current form first, as every event handler here does, before setting any
        // property.
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT1, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN_TYPE);
        // Only visibility changes: no URL is set and no method is called on the viewer here.
        return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_VISIBLE, Boolean.TRUE, SYM_BOOLEAN_TYPE);
    }

    // Hides the web page and shows the offline card
    public Object Network1$OnDisconnect() {
        // The mirror of Network1$OnConnect. After either event, exactly one of Web_Viewer1 and
        // Horizontal_Arrangement1 has been set visible.
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT1, SYM_VISIBLE, Boolean.TRUE, SYM_BOOLEAN_TYPE);
    }

    static Object space3Properties() {
        return runtime.setAndCoerceProperty$Ex(SYM_SPACE3, SYM_HEIGHT, SPACE3_HEIGHT, SYM_NUMBER);
    }

    static Object space3PropertiesDeferred() {
        return runtime.setAndCoerceProperty$Ex(SYM_SPACE3, SYM_HEIGHT, SPACE3_HEIGHT, SYM_NUMBER);
    }

    /**
     * Label4 shows the app's name text in bold, with the same alignment and width values as Label1
     * and Label3.
     */
    static Object label4Properties() {
        runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_TEXT, "VSKUB", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_TEXT_ALIGNMENT, INT_ONE, SYM_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_WIDTH, FILL_PARENT, SYM_NUMBER);
    }

    static Object label4PropertiesDeferred() {
        runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_TEXT, "VSKUB", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_TEXT_ALIGNMENT, INT_ONE, SYM_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_WIDTH, FILL_PARENT, SYM_NUMBER);
    }

    // Shows the interstitial ad once it has been received
    public Object StartApp_Interstitial1$OnReceiveAd() {
        // ShowAd runs on every OnReceiveAd event. In the shown code LoadAd is called only from
        // WEB$Initialize.
        runtime.setThisForm();
        return runtime.callComponentMethod(SYM_STARTAPP_INTERSTITIAL1, SYM_SHOW_AD, LList.Empty, LList.Empty);
    }

    /**
     * Gives the class name only, without the package, e.g. "Label". Throws on null.
     */
    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    /**
     * Rebinding an existing name replaces its value.
     */
    public void addToFormEnvironment(Symbol name, Object object) {
        // The ~A directives print each value in display form. The message is formatted even when
        // logging is off, because formatting happens before androidLogForm tests the flag.
        androidLogForm(Format.formatToString(0,
                new Object[] {"Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object}));
        form$Mnenvironment.put(name, object);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        // Returns the default before run() has created the environment, instead of throwing.
        boolean bound = form$Mnenvironment != null && form$Mnenvironment.isBound(name);
        // get is reached only for names that isBound reports as bound. A name bound to null
        // therefore returns null, not the default.
        return bound ? form$Mnenvironment.get(name) : defaultValue;
    }

    /**
     * Unlike lookupInFormEnvironment, this has no null check. It must only be called after run()
     * has created the environment.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return form$Mnenvironment.isBound(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0,
                new Object[] {"Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment, object}));
        // Like addToFormEnvironment, this throws if run() has not yet created the environment,
        // since the field is used without a null check.
        global$Mnvar$Mnenvironment.put(name, object);
    }

    /**
     * Stored as (component . event) pairs, newest first; $define() registers them in that order.
     */
    public void addToEvents(Object componentName, Object eventName) {
        // Duplicates are not filtered: the same pair queued twice is registered twice by
        // $define().
        events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
    }

    /**
     * Each entry is (container, type, name, property thunk or FALSE), newest first. $define()
     * reverses it back to registration order.
     */
    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        // list4 keeps the fields in the order $define() reads them: car is the container, cadr the
        // type, caddr the name and cadddr the thunk or FALSE.
        components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk),
                components$Mnto$Mncreate);
    }

    public void addToGlobalVars(Object var, Object valThunk) {
        // Entries are (name thunk), newest first. $define() reverses the list and calls each thunk
        // with no arguments to get the value it stores.
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Newest first; $define() reverses this list before forcing each entry.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
    }

    public void sendError(Object error) {
        // A null error is forwarded as null rather than as the text "null".
        RetValManager.sendError(error == null ? null : error.toString());
    }

    public void processException(Object ex) {
        try {
            // getMessage is called by name through Kawa, so any object with that method works. A
            // null message is passed on as null.
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
            // The alert title is the YailRuntimeError's error type when there is one, and
            // otherwise the fixed text "Runtime Error".
            RuntimeErrorAlert.alert(this,
                    message == null ? null : message.toString(),
                    ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
            Object[] args) {
        // string->symbol interns the name, so the result is the same symbol object that $define()
        // used as the component's key.
        SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
        // A name that is no longer bound has its delegation removed, so this event stops arriving
        // here.
        if (!isBoundInFormEnvironment(registeredObject)) {
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
            return false;
        }
        // Identity check: an event from an object other than the one bound under this name is not
        // handled.
        if (lookupInFormEnvironment(registeredObject) != componentObject) {
            return false;
        }
        // If no handler is bound this is FALSE, and applying FALSE fails. The resulting throwable
        // is then handled by the last catch below.
        Object handler = lookupHandler(registeredComponentName, eventName);
        try {
            // The event argument array becomes the handler's argument list in order. Its length
            // must match the handler's arity, for example exactly one value for
            // Web_Viewer1$ProgressChanged.
            Scheme.apply.apply2(handler, LList.makeList(args, 0));
            return true;
        } catch (StopBlocksExecution execution) {
            return false;
        } catch (PermissionException exception) {
            exception.printStackTrace();
            // Only a PermissionNeeded event raised by the form itself is reported as an error. Any
            // other permission failure raises PermissionDenied.
            if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
                processException(exception);
            } else {
                PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
            }
            return false;
        } catch (Throwable exception) {
            androidLogForm(exception.getMessage());
            exception.printStackTrace();
            processException(exception);
            return false;
        }
    }

    @Override
    public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled,
            Object[] args) {
        // Builds the generic handler name from the class name, e.g. a Label's Click looks up
        // any$Label$Click.
        Object[] handlerNameParts = {"any$", getSimpleName(componentObject), "$", eventName};
        // stringAppend joins the four parts into one name, and string->symbol interns it so it
        // matches a binding made under the same symbol.
        SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(handlerNameParts));
        Object handler = lookupInFormEnvironment(handlerSymbol);
        // An unbound handler comes back as Boolean.FALSE, and then nothing is called.
        if (handler != Boolean.FALSE) {
            try {
                // The handler receives the component, then the notAlreadyHandled flag, then the
                // event arguments.
                Scheme.apply.apply2(handler,
                        lists.cons(componentObject,
                        lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (StopBlocksExecution execution) {
            } catch (PermissionException exception) {
                exception.printStackTrace();
                if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
                    processException(exception);
                } else {
                    PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                }
            } catch (Throwable exception) {
                androidLogForm(exception.getMessage());
                exception.printStackTrace();
                processException(exception);
            }
        }
    }

    /**
     * Handlers are bound under full event names such as Web_Viewer1$ProgressChanged, which this
     * lookup has to rebuild exactly.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        // For example, "Network1" and "OnConnect" must give the symbol Network1$OnConnect, the key
        // under which run() bound that handler. An unbound name yields FALSE.
        return lookupInFormEnvironment(misc.string$To$Symbol(
                EventDispatcher.makeFullEventName(componentName.toString(), eventName.toString())));
    }

    // Creates the components, global variables and event registrations collected by run()
    @Override
    public void $define() {
        // Every throwable not handled inside is rethrown unchecked, so $define() declares no
        // exceptions.
        try {
            // Scheme must be the default language before run(), because the body calls Scheme
            // procedures.
            Language.setDefaults(Scheme.getInstance());
            try {
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            // Set before components are created, so code reached from this point can refer to the
            // form.
            WEB = this;
            // Components whose container is the form look it up under this name.
            addToFormEnvironment(SYM_WEB, this);
            // Events are registered before any component exists. Each queued pair holds two
            // symbols, passed on as the component and event name strings.
            for (Object rest = events$Mnto$Mnregister; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                Object eventInfo = ((Pair) rest).getCar();
                EventDispatcher.registerEventForDelegation(this,
                        lists.car.apply1(eventInfo).toString(),
                        lists.cdr.apply1(eventInfo).toString());
            }
            try {
                // Reversed once and reused by the three loops below, all in registration order.
                LList components = lists.reverse(components$Mnto$Mncreate);
                // Prepended now but last after the reverse, so *the-null-value* is created after
                // any globals already queued.
                addToGlobalVars(SYM_THE_NULL_VALUE, nullValueThunk);
                // Components are created in registration order, so each container exists and is
                // bound before any child that names it.
                for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Object componentInfo = ((Pair) rest).getCar();
                    // The name is the third field and the type the second, as laid out by
                    // addToComponents.
                    Object componentName = lists.caddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    // The container must already be in the form environment. This holds because
                    // containers are registered, and so created, before their children.
                    Object componentContainer = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
                    // Invoke.make resolves the type name and calls a constructor taking the
                    // container. For Label2 this means constructing a Label with
                    // Horizontal_Arrangement1 as its argument.
                    Object componentObject = Invoke.make.apply2(componentType, componentContainer);
                    // The component name must equal a public field name of this class, or SlotSet
                    // fails.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    // Binding under its own name makes the component available as a container for
                    // later entries. It is also the object dispatchEvent compares incoming events
                    // against.
                    addToFormEnvironment((Symbol) componentName, componentObject);
                }
                for (Object rest = lists.reverse(global$Mnvars$Mnto$Mncreate); rest != LList.Empty;
                        rest = ((Pair) rest).getCdr()) {
                    Object varVal = ((Pair) rest).getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    // applyToArgs with one argument calls the thunk with no arguments. A
                    // YailRuntimeError thrown here skips every later step and goes to
                    // processException.
                    addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
                }
                // Forcing runs each Promise body once, after every component exists.
                for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty;
                        rest = ((Pair) rest).getCdr()) {
                    // Outside the REPL the only queued entry is the Promise for
                    // initFormProperties. Form properties are therefore set before any component's
                    // properties.
                    misc.force(((Pair) rest).getCar());
                }
                for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Object componentInfo = ((Pair) rest).getCar();
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // FALSE marks a component without a property thunk, as with Network1 and
                    // StartApp_Interstitial1.
                    if (initThunk != Boolean.FALSE) {
                        // Thunks run in the same registration order, so Label1's properties are
                        // set before Web_Viewer1's.
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                // Initialize is called only after every component has been created and has its
                // properties.
                for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Object componentInfo = ((Pair) rest).getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    // SlotGet reads back the field that SlotSet filled above, so this loop depends
                    // on the same match between component names and field names.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                }
            } catch (YailRuntimeError exception) {
                processException(exception);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Value thunk for *the-null-value*.
     */
    static Object nullValue() {
        // Takes no arguments, as the arity 0 of selector 17 requires, and always returns null.
        return null;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it. It never returns; the return
     * type lets callers write "throw rethrow(x)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable $ex) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged, keeping its own type and stack trace.
        throw (T) $ex;
    }
}
