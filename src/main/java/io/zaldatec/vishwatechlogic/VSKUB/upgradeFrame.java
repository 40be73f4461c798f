/*
 * Routes calls on the upgrade screen's procedures, created in its constructor, to that screen's
 * methods by selector number. For each arity, matchN checks the arguments that applyN later casts,
 * stores them in the CallContext, sets pc to the argument count and returns 0; applyN then
 * switches on the same selector and calls an instance method on form or a static method of
 * upgrade. Selectors not handled for an arity go to the ModuleBody versions. Instance selectors
 * need form to be set first, which the upgrade constructor does right after creating the frame.
 */
package io.zaldatec.vishwatechlogic.VSKUB;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Dispatches the module procedures of the upgrade screen by selector.
 */

public class upgradeFrame extends ModuleBody {
  /**
   * Receiver for every instance selector; static selectors such as the property thunks do not use
   * it.
   */
  upgrade form;

  /**
   * Two-argument selectors: 3, 4 and 7 need a Symbol first because apply2 casts it; 8, 10 and 16
   * take any values.
   */
  @Override
  public int match2(ModuleMethod moduleMethod, Object value1, Object value2, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 3:

        // A non-Symbol first argument returns a nonzero code and the call is rejected before
        // apply2 can cast it.
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.proc = moduleMethod;
        // pc records the argument count, 2 here, matching the arity used to invoke the procedure.
        callContext.pc = 2;

        return 0;
      case 4:

        if (!(value1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;

        return 0;
      case 7:

        if (!(value1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;

        return 0;
      case 8:

        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;

        return 0;
      case 10:

        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;

        return 0;
      case 16:

        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;

        return 0;
    }

    // Selectors with no two-argument case here, and unknown ones, are left to ModuleBody.
    return super.match2(moduleMethod, value1, value2, callContext);
  }

  /**
   * Four-argument selectors: 9 queues a component, 14 is dispatchEvent and 15 is
   * dispatchGenericEvent.
   */
  @Override
  public int match4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3,
      Object value4, CallContext callContext) {
    switch (moduleMethod.selector) {
      // addToComponents accepts any values, so nothing is checked.
      case 9:

        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.value3 = value3;
        callContext.value4 = value4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;

        return 0;
      case 14:

        // Every argument is type-checked in order, as apply4 casts it, and the first mismatch stops
        // the match.
        if (!(value1 instanceof Component)) {
          return -786431;
        }
        callContext.value1 = value1;

        if (!(value2 instanceof String)) {
          // Each argument position has its own nonzero code, one apart from the previous, so the
          // rejected position can be told apart.
          return -786430;
        }
        callContext.value2 = value2;

        if (!(value3 instanceof String)) {
          return -786429;
        }
        callContext.value3 = value3;

        if (!(value4 instanceof Object[])) {
          return -786428;
        }
        callContext.value4 = value4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;

        return 0;
      // The third argument is not checked and the fourth is cast to Object[] only when apply4
      // runs.
      case 15:

        if (!(value1 instanceof Component)) {
          return -786431;
        }
        callContext.value1 = value1;

        if (!(value2 instanceof String)) {
          return -786430;
        }
        callContext.value2 = value2;

        // Any value is a truth value for notAlreadyHandled.
        callContext.value3 = value3;
        callContext.value4 = value4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;

        return 0;
    }

    return super.match4(moduleMethod, value1, value2, value3, value4, callContext);
  }

  /**
   * One-argument selectors; methods that return nothing give Values.empty, so Scheme sees no
   * value.
   */
  @Override
  public Object apply1(ModuleMethod moduleMethod, Object value1) {
    switch (moduleMethod.selector) {
      case 1:
        return form.getSimpleName(value1);
      case 2:
        form.androidLogForm(value1);
        return Values.empty;
      case 4:
        return form.lookupInFormEnvironment((Symbol) value1);
      // Converts the Java boolean to Boolean.TRUE or Boolean.FALSE for Scheme.
      case 6:
        return form.isBoundInFormEnvironment((Symbol) value1) ? Boolean.TRUE
            : Boolean.FALSE;
      case 11:
        form.addToFormDoAfterCreation(value1);
        return Values.empty;
      case 12:
        form.sendError(value1);
        return Values.empty;
      case 13:
        form.processException(value1);
        return Values.empty;
    }

    // Selectors with no one-argument case here are left to ModuleBody.
    return super.apply1(moduleMethod, value1);
  }

  /**
   * Only selectors 4 and 6 check that the argument is a Symbol; the rest accept any value.
   */
  @Override
  public int match1(ModuleMethod moduleMethod, Object value1, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 1:

        callContext.value1 = value1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;

        return 0;
      case 2:

        callContext.value1 = value1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;

        return 0;
      case 4:

        if (!(value1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = value1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;

        return 0;
      case 6:

        if (!(value1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = value1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;

        return 0;
      case 11:

        callContext.value1 = value1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;

        return 0;
      case 12:

        callContext.value1 = value1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;

        return 0;
      case 13:

        callContext.value1 = value1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;

        return 0;
    }

    return super.match1(moduleMethod, value1, callContext);
  }

  @Override
  public Object apply4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3,
      Object value4) {
    switch (moduleMethod.selector) {
      case 9:
        form.addToComponents(value1, value2, value3, value4);
        return Values.empty;
      case 14:
        // The dispatch result becomes Boolean.TRUE or Boolean.FALSE; a false result covers both an
        // unhandled event and a failed handler.
        return form.dispatchEvent((Component) value1, (String) value2, (String) value3,
            (Object[]) value4) ? Boolean.TRUE : Boolean.FALSE;
      case 15:
        // Any value other than Boolean.FALSE counts as true, so null also becomes true here.
        form.dispatchGenericEvent((Component) value1, (String) value2, value3 != Boolean.FALSE,
            (Object[]) value4);
        return Values.empty;
    }

    return super.apply4(moduleMethod, value1, value2, value3, value4);
  }

  @Override
  public Object apply2(ModuleMethod moduleMethod, Object value1, Object value2) {
    // Selector 4 reaches the two-argument lookup, which returns the caller's default when the name
    // is unbound.
    switch (moduleMethod.selector) {
      case 3:
        form.addToFormEnvironment((Symbol) value1, value2);
        return Values.empty;
      case 4:
        return form.lookupInFormEnvironment((Symbol) value1, value2);
      case 7:
        form.addToGlobalVarEnvironment((Symbol) value1, value2);
        return Values.empty;
      case 8:
        form.addToEvents(value1, value2);
        return Values.empty;
      case 10:
        form.addToGlobalVars(value1, value2);
        return Values.empty;
      case 16:
        return form.lookupHandler(value1, value2);
    }

    return super.apply2(moduleMethod, value1, value2);
  }

  /**
   * Zero-argument selectors: 17 is the null-value thunk, 18 is $define, 19 to 34 are the form and
   * component property thunks, 20 and 35 are the event handlers.
   */
  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      case 17:
        return upgrade.nullValue();
      // $define() takes no arguments, returns nothing and builds the whole screen, so it gives
      // Values.empty.
      case 18:
        form.$define();
        return Values.empty;
      case 19:
        return upgrade.initFormProperties();
      case 20:
        return form.upgrade$BackPressed();
      case 21:
        return upgrade.image1Properties();
      case 22:
        return upgrade.image1PropertiesDeferred();
      case 23:
        return upgrade.label1Properties();
      case 24:
        return upgrade.label1PropertiesDeferred();
      case 25:
        return upgrade.space1Properties();
      case 26:
        return upgrade.space1PropertiesDeferred();
      case 27:
        return upgrade.label3Properties();
      case 28:
        return upgrade.label3PropertiesDeferred();
      case 29:
        return upgrade.horizontalArrangement1Properties();
      case 30:
        return upgrade.horizontalArrangement1PropertiesDeferred();
      case 31:
        return upgrade.label4Properties();
      case 32:
        return upgrade.label4PropertiesDeferred();
      case 33:
        return upgrade.space2Properties();
      case 34:
        return upgrade.space2PropertiesDeferred();
      case 35:
        // Selectors 20 and 35 are instance handlers and need form set; the property thunks are
        // static.
        return form.Floating_Action_Button1$Click();
    }

    return super.apply0(moduleMethod);
  }

  /**
   * Zero-argument selectors take nothing to check, so each one just records the procedure with pc
   * 0.
   */
  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 17:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
      case 18:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
      case 19:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
      case 20:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
      case 21:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
      case 22:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
      case 23:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
      case 24:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
      case 25:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
      case 26:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
      case 27:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
      case 28:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
      case 29:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
      case 30:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
      case 31:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
      case 32:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
      case 33:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
      case 34:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
      case 35:

        callContext.proc = moduleMethod;
        callContext.pc = 0;

        return 0;
    }

    // Selectors outside 17 to 35 fall back to ModuleBody.
    return super.match0(moduleMethod, callContext);
  }

}
