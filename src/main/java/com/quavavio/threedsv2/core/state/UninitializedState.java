package com.quavavio.threedsv2.core.state;

import com.quavavio.threedsv2.common.io.MessageHandlerFactory;
import com.quavavio.threedsv2.core.internal.PaymentSystemList;
import com.quavavio.threedsv2.core.internal.UIController;

/**
 * The SDK's state before initialize and after cleanup. It keeps what the next InitializedState is
 * built from: the UI controller, the message handler factory and the loaded payment systems.
 */
public class UninitializedState extends SDKState {

    /**
     * Read by InitializedState before it creates this state.
     */
    public static int initMarker;

    private final UIController uiController;
    private final MessageHandlerFactory messageHandlerFactory;
    private final PaymentSystemList paymentSystems;

    /**
     * The three parts are held as given, with no null check; they are final, so other parts need a
     * new UninitializedState.
     */
    public UninitializedState(UIController uiController, MessageHandlerFactory messageHandlerFactory,
                              PaymentSystemList paymentSystems) {
        this.uiController = uiController;
        this.messageHandlerFactory = messageHandlerFactory;
        this.paymentSystems = paymentSystems;
    }
}
