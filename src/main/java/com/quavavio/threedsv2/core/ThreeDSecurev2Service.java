/*
 * Exposes the 3DS SDK service by forwarding each call to a delegate object that initialize builds
 * by reflection, then calls its methods by reflection too. Each Constructor or Method is resolved
 * once through ClassLookup.findClass plus getDeclaredMethod or getMethod, then stored in the
 * shared ClassLookup.cache under a fixed int key so later calls skip the lookup. Every call except
 * initialize throws SDKNotInitializedException while the delegate is null. initialize creates the
 * delegate and cleanup clears it. Errors from a reflective call are unwrapped to their cause and
 * rethrown unchanged through sneakyThrow.
 */
package com.quavavio.threedsv2.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.common.io.DefaultMessageHandlerFactory;
import com.quavavio.threedsv2.common.io.MessageHandlerFactory;
import com.quavavio.threedsv2.core.internal.PaymentSystemList;
import com.quavavio.threedsv2.core.internal.PaymentSystemLoader;
import com.quavavio.threedsv2.core.internal.UIController;
import com.quavavio.threedsv2.core.internal.UIControllerImpl;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.Security;
import java.util.List;
import java.util.Map;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * ThreeDSecurev2Service Class implements ThreeDS2Service by delegating every call to an internal service
 * whose class, constructor and methods are looked up by reflection and cached.
 */
public class ThreeDSecurev2Service implements ThreeDS2Service {
    /**
     * Shared by all instances; each public call logs its name before doing any work.
     */
    private static final Logger logger = Logger.getLogger(ThreeDSecurev2Service.class);
    static {
        // BouncyCastle becomes the preferred security provider
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }

    /**
     * Null until initialize succeeds in constructing it. It is reset to null by cleanup, even when
     * cleanup fails. All other methods treat null as "not initialized".
     */
    private Object delegate = null;


    /**
     * The context is ignored; no delegate exists until initialize is called.
     */
    public ThreeDSecurev2Service(Context ctx)
    {
    }

    /**
     * Calls the delegate's cleanup method with the context, then drops the delegate so a later
     * initialize builds a new one.
     */
    @Override
    public void cleanup(Context applicationContext) throws SDKNotInitializedException
    {
        try {
            logger.info("ThreeDS2Service cleanup");
            // Read once into a local so the null check and the invocation use the same object.
            Object target = delegate;
            if (target == null)
                throw new SDKNotInitializedException("ThreeDSSecurev2Service not initialized", null);

            try {
                Object[] args = {applicationContext};
                // On a cache miss, the class is found and the method resolved, then stored under
                // this key. Later calls from any instance reuse the stored Method.
                Map<Integer, Object> cache = ClassLookup.cache;
                Object method = cache.get(1642269417);
                if (method == null) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    method = ((Class) ClassLookup.findClass(33
                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            KeyEvent.getDeadChar(0, 0), (char) (MotionEvent.axisFromString("") + 1)))
                            .getDeclaredMethod("dispatchDisplayHint", Context.class);
                    cache.put(1642269417, method);
                }
                ((Method) method).invoke(target, args);
            } catch (Throwable e) {
                try {
                    // Method.invoke wraps the delegate's exception in an
                    // InvocationTargetException. Rethrowing its cause lets callers see the
                    // original exception type. A throwable with no cause is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                } finally {
                    // Runs on the failure path as well, so a failed cleanup still leaves the
                    // service uninitialized.
                    delegate = null;
                }
            }
            delegate = null;
        } catch (Throwable t) {
            // Rethrows checked exceptions such as SDKNotInitializedException without wrapping. The
            // throw keyword only satisfies the compiler, since sneakyThrow never returns normally.
            throw sneakyThrow(t);
        }
    }

    @Override
    public Transaction createTransaction(String directoryServerID, String messageVersion) throws InvalidInputException, SDKNotInitializedException, SDKRuntimeException
    {
        try {
            logger.info("ThreeDS2Service createTransaction");
            Object target = delegate;
            if (target == null)
                throw new SDKNotInitializedException("ThreeDSSecurev2Service not initialized", null);

            try {
                // Slots are filled by index, so args[0] is directoryServerID and args[1] is
                // messageVersion, matching the (String, String) parameter order resolved below.
                Object[] args = new Object[2];
                args[1] = messageVersion;
                args[0] = directoryServerID;
                Map<Integer, Object> cache = ClassLookup.cache;
                Object method = cache.get(-1609852926);
                if (method == null) {
                    method = ((Class) ClassLookup.findClass(34 - (android.os.Process.myTid() >> 22),
                            Drawable.resolveOpacity(0, 0), (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                            .getDeclaredMethod("cancel", String.class, String.class);
                    cache.put(-1609852926, method);
                }
                // The delegate's result is cast directly. A result of another type fails here with
                // ClassCastException, which is rethrown as is because it has no cause.
                return (Transaction) ((Method) method).invoke(target, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Not part of the interface. It still throws the checked SDKNotInitializedException, which
     * sneakyThrow lets through undeclared.
     */
    public Map<String, String> getAvailablePaymentSystems()
    {
        try {
            logger.info("ThreeDS2Service getAvailablePaymentSystems [Acme EMV 3DS SDK]");
            Object target = delegate;
            if (target == null)
                throw new SDKNotInitializedException("ThreeDSSecurev2Service not initialized", null);

            try {
                Map<Integer, Object> cache = ClassLookup.cache;
                Object method = cache.get(588670341);
                if (method == null) {
                    // getMethod finds only public methods, including inherited ones, unlike the
                    // getDeclaredMethod used elsewhere.
                    method = ((Class) ClassLookup.findClass(34 - ExpandableListView.getPackedPositionGroup(0L),
                            ViewConfiguration.getScrollDefaultDelay() >> 16, (char) View.resolveSize(0, 0)))
                            .getMethod("isCompatVectorFromResourcesEnabled");
                    cache.put(588670341, method);
                }
                // Unchecked cast; the entries of the returned map are not checked.
                return (Map<String, String>) ((Method) method).invoke(target);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getSDKVersion() throws SDKNotInitializedException, SDKRuntimeException
    {
        // Checks the field directly instead of a local copy, and logs only after the version has
        // been fetched.
        try {
            if (delegate == null)
                throw new SDKNotInitializedException("ThreeDSSecurev2Service not initialized", null);

            StringBuilder message = new StringBuilder("ThreeDS2Service getSDKVersion: ");
            Object target = delegate;
            Map<Integer, Object> cache;
            String ver;
            try {
                cache = ClassLookup.cache;
                Object method = cache.get(-1326989750);
                if (method == null) {
                    int i = AndroidCharacter.getMirror('0') - 14;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    method = ((Class) ClassLookup.findClass(i, complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                            (char) ExpandableListView.getPackedPositionGroup(0L))).getDeclaredMethod("cancel");
                    cache.put(-1326989750, method);
                }
                // The first call gets the version for the log line. The same method is invoked
                // again below for the return value.
                ver = (String) ((Method) method).invoke(target);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
            logger.info(message.append(ver).toString());

            Object versionTarget = delegate;
            try {
                // Same key as the first lookup, so this is normally a hit. The lookup branch runs
                // only if the entry was never stored.
                Object method = cache.get(-1326989750);
                if (method == null) {
                    int i = 33 - TextUtils.lastIndexOf("", '0', 0);
                    int blue = Color.blue(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    method = ((Class) ClassLookup.findClass(i, blue,
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1)))
                            .getMethod("cancel");
                    cache.put(-1326989750, method);
                }
                // Returns the second call's result, not the string that was logged.
                return (String) ((Method) method).invoke(versionTarget);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public List<Warning> getWarnings() throws SDKNotInitializedException
    {
        try {
            logger.info("ThreeDS2Service getWarnings");
            Object target = delegate;
            if (target == null)
                throw new SDKNotInitializedException("ThreeDSSecurev2Service not initialized", null);

            try {
                Map<Integer, Object> cache = ClassLookup.cache;
                Object method = cache.get(426353660);
                if (method == null) {
                    int i = (ViewConfiguration.getWindowTouchSlop() >> 8) + 34;
                    float length = PointF.length(0.0F, 0.0F);
                    method = ((Class) ClassLookup.findClass(i, length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                            (char) View.combineMeasuredStates(0, 0))).getDeclaredMethod("CipherOutputStream");
                    cache.put(426353660, method);
                }
                // Unchecked cast; the elements of the list are not checked as Warning instances.
                return (List<Warning>) ((Method) method).invoke(target);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void initialize(Context applicationContext, ConfigParameters configParameters,
                           String locale, UiCustomization uiCustomization) throws InvalidInputException,
            SDKAlreadyInitializedException, SDKRuntimeException
    {
        try {
            logger.info("ThreeDS2Service initialize");
            // Checked before any delegate is built, so a null context leaves the service state
            // unchanged.
            if (applicationContext == null)
            {
                throw new InvalidInputException("Context is null", null);
            }
            // On a repeat initialize the existing delegate is kept, and only its init method is
            // called again below.
            if (delegate == null)
            {
                // the delegate is created on the first initialize and again after cleanup
                UIController controller = new UIControllerImpl();
                // Passes the content type that the message handler factory is built with.
                MessageHandlerFactory mhf = new DefaultMessageHandlerFactory("application/jose;charset=UTF-8");
                // Loaded from the application context on every new delegate, not shared between
                // delegates.
                PaymentSystemList list = PaymentSystemLoader.load(applicationContext);
                Object created;
                try {
                    Object[] args = new Object[3];
                    args[2] = list;
                    args[1] = mhf;
                    args[0] = controller;
                    Map<Integer, Object> cache = ClassLookup.cache;
                    // Constructors share the same cache map as methods, under their own key.
                    Object constructor = cache.get(1905610164);
                    if (constructor == null) {
                        constructor = ((Class) ClassLookup.findClass(34 - View.getDefaultSize(0, 0),
                                48 - AndroidCharacter.getMirror('0'), (char) KeyEvent.normalizeMetaState(0)))
                                .getDeclaredConstructor(UIController.class, MessageHandlerFactory.class,
                                PaymentSystemList.class);
                        cache.put(1905610164, constructor);
                    }
                    created = ((Constructor) constructor).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
                // Assigned only after construction succeeds, so a failed construction leaves the
                // field null and the next call fails as uninitialized.
                delegate = created;
            }

            Object target = delegate;
            try {
                // args follows the declared parameter order (Context, ConfigParameters, String,
                // UiCustomization).
                Object[] args = new Object[4];
                args[3] = uiCustomization;
                args[2] = locale;
                args[1] = configParameters;
                args[0] = applicationContext;
                Map<Integer, Object> cache = ClassLookup.cache;
                Object method = cache.get(-821729309);
                if (method == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    method = ((Class) ClassLookup.findClass((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                            + 33, TextUtils.indexOf("", "", 0),
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                            .getDeclaredMethod("getCheckAfter", Context.class, ConfigParameters.class, String.class,
                            UiCustomization.class);
                    cache.put(-821729309, method);
                }
                ((Method) method).invoke(target, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any throwable without having to declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at call sites, so the compiler asks for no throws
        // clause. The erased cast lets any Throwable pass through unchanged.
        throw (T) thrown;
    }
}
