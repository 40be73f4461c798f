/*
 * Routes calls to Scheme procedures on a form to Java methods, chosen by argument count and the
 * number in method.selector. For each argument count, the runtime first calls matchN. matchN
 * checks the argument types, stores the arguments in the CallContext, sets pc to the argument
 * count and returns 0. applyN then casts the arguments and calls the target on $main or a static
 * WEB method. Targets that return void yield Values.empty, and Java booleans become Boolean.TRUE
 * or Boolean.FALSE. apply1, apply2 and apply4 send every throwable through rethrow$, so checked
 * exceptions leave unchanged.
 */
package io.zaldatec.vishwatechlogic.VSKUB;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches Scheme procedure calls by the number in method.selector, routing each one to $main or
 * to a static WEB method. Each selector must appear in the matchN and applyN pair for its argument
 * count. If it is missing from matchN, super rejects the call before applyN runs.
 */
public class WEB$frame extends ModuleBody
{
  /**
   * Calls that forward to instance methods dereference this, so it must be set before any of them
   * run. Only the static WEB methods that apply0 calls work while it is unset.
   */
  WEB $main;

  @Override
  public Object apply1(ModuleMethod method, Object arg1)
  {
    // The try lets WrongType and any checked exception thrown by a $main method leave through
    // rethrow$ without this method declaring them.
    try
    {
      switch (method.selector)
      {
      case 1:
        // The argument is passed on unchecked, and the callee's return value is returned as is.
        return this.$main.getSimpleName(arg1);
      case 2:
        this.$main.androidLogForm(arg1);
        return Values.empty;
      case 4:
      {
        // This cast repeats match1's Symbol check, so a direct apply1 call with a non-Symbol gets
        // WrongType at argument position 1 rather than a bare ClassCastException.
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "lookup-in-form-environment", 1, arg1);
        }
        // Selector 4 is also handled in apply2, so the same procedure takes one or two arguments;
        // with one, the single-argument overload runs.
        return this.$main.lookupInFormEnvironment(symbol);
      }
      case 6:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "is-bound-in-form-environment", 1, arg1);
        }
        // The primitive boolean is mapped to the shared Boolean constants.
        return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 11:
        this.$main.addToFormDoAfterCreation(arg1);
        return Values.empty;
      case 12:
        this.$main.sendError(arg1);
        return Values.empty;
      case 13:
        this.$main.processException(arg1);
        return Values.empty;
      case 26:
        return this.$main.Web_Viewer1$ProgressChanged(arg1);
      default:
        // Selectors not listed, such as the zero- or four-argument ones, are handed to ModuleBody.
        return super.apply1(method, arg1);
      }
    }
    catch (Throwable thrown)
    {
      // rethrow$ is declared to return RuntimeException only so that this throw statement
      // compiles; it never returns normally.
      throw rethrow$(thrown);
    }
  }

  // Negative results report a type mismatch at argument 1, 2, 3 or 4.
  @Override
  public int match1(ModuleMethod method, Object value1, CallContext context)
  {
    switch (method.selector)
    {
    case 4:
    case 6:
      if (!(value1 instanceof Symbol))
        return -786431;
      break;
    case 1:
    case 2:
    case 11:
    case 12:
    case 13:
    case 26:
      // These selectors accept any value and go straight to storing it.
      break;
    default:
      return super.match1(method, value1, context);
    }
    // The stored value and proc are what the runtime later passes back into apply1.
    context.value1 = value1;
    context.proc = method;
    // pc holds the argument count: 0, 1, 2 or 4 in the match methods here.
    context.pc = 1;
    return 0;
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
  {
    try
    {
      switch (method.selector)
      {
      // Selectors 3 and 7 bind a Symbol to a value, so only argument 1 is cast.
      case 3:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "add-to-form-environment", 1, arg1);
        }
        this.$main.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 4:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "lookup-in-form-environment", 1, arg1);
        }
        // This calls the two-argument overload of the same lookup that apply1's selector 4 reaches
        // with one argument.
        return this.$main.lookupInFormEnvironment(symbol, arg2);
      }
      case 7:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "add-to-global-var-environment", 1, arg1);
        }
        this.$main.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 8:
        this.$main.addToEvents(arg1, arg2);
        return Values.empty;
      case 10:
        this.$main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 16:
        // Both arguments are forwarded untyped, and the callee's result is returned.
        return this.$main.lookupHandler(arg1, arg2);
      default:
        return super.apply2(method, arg1, arg2);
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }

  @Override
  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
  {
    switch (method.selector)
    {
    // match2 accepts selector 4 as well, matching its two-argument case in apply2.
    case 3:
    case 4:
    case 7:
      if (!(value1 instanceof Symbol))
        return -786431;
      break;
    case 8:
    case 10:
    case 16:
      break;
    default:
      return super.match2(method, value1, value2, context);
    }
    context.value1 = value1;
    context.value2 = value2;
    context.proc = method;
    context.pc = 2;
    return 0;
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    try
    {
      switch (method.selector)
      {
      case 9:
        // All four arguments are passed untyped, matching match4, which accepts anything for
        // selector 9.
        this.$main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 14:
      {
        // The casts run in argument order, so the first bad argument is the one reported; with bad
        // arguments 1 and 3, WrongType names position 1.
        Component component;
        try
        {
          component = (Component)arg1;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try
        {
          componentName = (String)arg2;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try
        {
          eventName = (String)arg3;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "dispatchEvent", 3, arg3);
        }
        Object[] args;
        try
        {
          args = (Object[])arg4;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "dispatchEvent", 4, arg4);
        }
        // The boolean result of dispatchEvent is boxed to a Boolean constant for the Scheme
        // caller.
        return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 15:
      {
        Component component;
        try
        {
          component = (Component)arg1;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "dispatchGenericEvent", 1, arg1);
        }
        String eventName;
        try
        {
          eventName = (String)arg2;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "dispatchGenericEvent", 2, arg2);
        }
        // The comparison is by identity with Boolean.FALSE, so only that instance counts as false;
        // null, 0 and any other object give true.
        boolean notAlreadyHandled = arg3 != Boolean.FALSE;
        Object[] args;
        try
        {
          args = (Object[])arg4;
        }
        catch (ClassCastException castException)
        {
          throw new WrongType(castException, "dispatchGenericEvent", 4, arg4);
        }
        // This call returns nothing, so the procedure yields Values.empty.
        this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        return Values.empty;
      }
      default:
        return super.apply4(method, arg1, arg2, arg3, arg4);
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }

  @Override
  public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    switch (method.selector)
    {
    // Selector 9 has no type checks; all four values are stored as given.
    case 9:
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 14:
      // Each failed check returns a code one higher per argument position: -786431 for argument 1
      // up to -786428 for argument 4.
      if (!(value1 instanceof Component))
        return -786431;
      // The context is filled one value at a time, so when a later check fails, the earlier values
      // stay stored; the negative result keeps apply4 from running.
      context.value1 = value1;
      if (!(value2 instanceof String))
        return -786430;
      context.value2 = value2;
      if (!(value3 instanceof String))
        return -786429;
      context.value3 = value3;
      // Only a Java Object[] passes; any other value, such as a Scheme list, is rejected at
      // position 4.
      if (!(value4 instanceof Object[]))
        return -786428;
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 15:
      if (!(value1 instanceof Component))
        return -786431;
      context.value1 = value1;
      if (!(value2 instanceof String))
        return -786430;
      context.value2 = value2;
      // The third argument is any truth value.
      context.value3 = value3;
      // Argument 4 is not type-checked here, yet apply4 casts it to Object[]. A non-array value
      // therefore passes this match and then fails in apply4 with WrongType at position 4.
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    default:
      return super.match4(method, value1, value2, value3, value4, context);
    }
  }

  /**
   * apply0 declares throws Throwable, so it needs no try block or rethrow$.
   */
  @Override
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    // In a Java switch, the position of default does not change which case matches; unlisted
    // selectors go to ModuleBody.
    default:
      return super.apply0(method);
    case 17:
      return WEB.nullValue();
    case 18:
      // $define returns nothing, so the procedure yields Values.empty.
      this.$main.$define();
      return Values.empty;
    case 19:
      return WEB.initFormProperties();
    case 20:
      // Selectors 18, 20, 21, 41, 42 and 47 dereference $main; the rest call static WEB methods.
      return this.$main.WEB$BackPressed();
    case 21:
      return this.$main.WEB$Initialize();
    case 22:
      return WEB.label1Properties();
    case 23:
      return WEB.label1PropertiesDeferred();
    case 24:
      return WEB.webViewer1Properties();
    case 25:
      return WEB.webViewer1PropertiesDeferred();
    case 27:
      return WEB.horizontalArrangement1Properties();
    case 28:
      return WEB.horizontalArrangement1PropertiesDeferred();
    case 29:
      return WEB.image1Properties();
    case 30:
      return WEB.image1PropertiesDeferred();
    case 31:
      return WEB.label2Properties();
    case 32:
      return WEB.label2PropertiesDeferred();
    case 33:
      return WEB.space1Properties();
    case 34:
      return WEB.space1PropertiesDeferred();
    case 35:
      return WEB.label3Properties();
    case 36:
      return WEB.label3PropertiesDeferred();
    case 37:
      return WEB.space2Properties();
    case 38:
      return WEB.space2PropertiesDeferred();
    case 39:
      return WEB.image2Properties();
    case 40:
      return WEB.image2PropertiesDeferred();
    case 41:
      return this.$main.Network1$OnConnect();
    case 42:
      return this.$main.Network1$OnDisconnect();
    case 43:
      return WEB.space3Properties();
    case 44:
      return WEB.space3PropertiesDeferred();
    case 45:
      return WEB.label4Properties();
    case 46:
      return WEB.label4PropertiesDeferred();
    case 47:
      return this.$main.StartApp_Interstitial1$OnReceiveAd();
    }
  }

  @Override
  public int match0(ModuleMethod method, CallContext context)
  {
    // The listed selectors have no statements, so they leave the switch and reach the context
    // setup below; only default returns early.
    switch (method.selector)
    {
    default:
      // Selector 26 is missing here because it takes one argument and is matched in match1.
      return super.match0(method, context);
    case 17:
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
    case 27:
    case 28:
    case 29:
    case 30:
    case 31:
    case 32:
    case 33:
    case 34:
    case 35:
    case 36:
    case 37:
    case 38:
    case 39:
    case 40:
    case 41:
    case 42:
    case 43:
    case 44:
    case 45:
    case 46:
    case 47:
    }
    // No arguments are stored; pc 0 sends the call to apply0.
    context.proc = method;
    context.pc = 0;
    return 0;
  }

  // Rethrows any throwable without declaring it as checked.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    // The cast to T is erased at runtime, so no check runs and the original throwable, checked or
    // not, propagates unchanged; callers write throw rethrow$(x).
    throw (T)thrown;
  }
}
