package com.obrelia.mpl.common;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

/**
 * Quiet closing of writers and streams in finally blocks; a null or already closed one is fine.
 */
public final class IOUtils {

    private IOUtils() {
    }

    public static void closeBufferedWriter(Writer writer) {
        closeQuietly(writer);
    }

    public static void closeOutputStreams(OutputStream stream) {
        closeQuietly(stream);
    }

    /**
     * Both public closers end here. An IOException from close is swallowed, so cleanup in a
     * finally block cannot replace the exception that left the try block.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing left to release
        }
    }
}
