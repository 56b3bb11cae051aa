/*
 * Contract for server implementations: supplies a MessageHandler and a cleanup hook.
 */
package com.quavavio.threedsv2.internal;

import com.quavavio.threedsv2.common.io.MessageHandler;

public interface ThreeDSServer {

    void cleanup();

    MessageHandler getMessageHandler();

}
