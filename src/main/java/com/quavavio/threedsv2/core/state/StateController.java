package com.quavavio.threedsv2.core.state;

/**
 * Holds the SDK's current state (uninitialized or initialized) and moves it from one state to the
 * next: the old state is left through exit(), the new one learns its controller and is entered.
 */
public class StateController {

    private SDKState state;

    /**
     * Synchronized so the exit and enter of two changes cannot interleave; the first change has no
     * state to exit.
     */
    public synchronized void changeState(SDKState next) {
        if (state != null) {
            state.exit();
        }
        state = next;
        next.setStateController(this);
        next.enter();
    }
}
