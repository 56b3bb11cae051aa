package com.quavavio.threedsv2.core;

/**
 * The application implements this interface to handle challenge status notification from the SDK.
 */
public interface ChallengeStatusReceiver {

    //--------------------------------------------------------------------------
    /**
     * Called by the SDK to give details about challenge completion.
     *
     * @param completionEvent
     *            details about the completion.
     */
    void completed(CompletionEvent completionEvent);

    //--------------------------------------------------------------------------
    /**
     * Called by the SDK when the challenge is cancelled.
     */
    void cancelled();

    //--------------------------------------------------------------------------
    /**
     * Called by the SDK when the challenge times out.
     */
    void timedout();

    //--------------------------------------------------------------------------
    /**
     * Called by the SDK when a protocol error occurs.
     *
     * @param protocolErrorEvent
     *            details about the protocol error event.
     */
    void protocolError(ProtocolErrorEvent protocolErrorEvent);

    //--------------------------------------------------------------------------
    /**
     * Called by the SDK when a runtime error occurs.
     *
     * @param runtimeErrorEvent
     *            details about the runtime error.
     */
    void runtimeError(RuntimeErrorEvent runtimeErrorEvent);
}
