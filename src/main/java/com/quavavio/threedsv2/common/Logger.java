/*
 * Wraps logging so that each logger sends error and warning messages to Android's log. error, warn
 * and info calls also append a copy, tagged with the class name, to one static buffer that callers
 * read through getBuffer or tail. getLogger returns a LoggerImpl named after the given class. In
 * LoggerImpl, debug output is discarded and isEnabled reports false. Appends are synchronised, and
 * once the buffer reaches a million characters it is trimmed from the front.
 */
package com.quavavio.threedsv2.common;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * Simple logger wrapper class that saves context to string builder for later access if needed.
 */
public abstract class Logger {

    /**
     * One buffer is shared by all loggers. createNewBuffer swaps in an empty builder, while
     * references taken earlier from getBuffer keep the old one.
     */
    private static StringBuilder buffer = new StringBuilder();

    public static void createNewBuffer() {
        buffer = new StringBuilder();
    }

    public static StringBuilder getBuffer() {
        return buffer;
    }

    public static Logger getLogger(Class clazz) {
        return new LoggerImpl(clazz.getName());
    }

    /**
     * Returns at most the last toChars characters. For example, a 30-character buffer with toChars
     * 10 gives its final 10, and a buffer no longer than toChars is returned whole.
     */
    public static String tail(int toChars) {
        int len = buffer.length();
        if (len > toChars) {
            return buffer.substring(len - toChars);
        } else {
            return buffer.toString();
        }
    }

    public abstract void debug(String msg);

    public abstract void debug(String msg, Throwable t);

    public abstract void error(String msg);

    public abstract void error(String msg, Throwable t);

    public abstract void info(String msg);

    public abstract void info(String msg, Throwable t);

    public abstract boolean isEnabled();

    public abstract void warn(String msg);

    public abstract void warn(String msg, Throwable t);


    /**
     * The only concrete Logger. Its name is the full class name, and the part after the last dot
     * tags each buffered line.
     */
    protected static class LoggerImpl extends Logger {
        protected String name;


        protected LoggerImpl(String name) {
            this.name = name;
        }

        @Override
        public void debug(String msg) {
            debug(msg, null);
        }

        /**
         * Discards both the message and the throwable.
         */
        @Override
        public void debug(String msg, Throwable t) {
        }

        @Override
        public void error(String msg) {
            error(msg, null);
        }

        @Override
        public void error(String msg, Throwable t) {
            // The throwable is not recorded anywhere. Only the message reaches Log.e and the
            // buffer.
            try {
                msg = toUtf8(msg);
                Log.e(name, msg);
                StringBuilder sb = new StringBuilder("");
                int dp = name.lastIndexOf(".");
                // For a name such as a.b.JSONError, the line reads "JSONError]: " followed by the
                // message. The message already ends with the line separator added by toUtf8.
                sb.append(dp < 0 ? name : name.substring(dp + 1)).append("]: ").append(msg);
                appendToBuffer(sb.toString());
            } catch (UnsupportedEncodingException uce) {

            }
        }

        @Override
        public void info(String msg) {
            info(msg, null);

        }

        @Override
        public void info(String msg, Throwable t) {
            // Unlike error and warn, info writes only to the buffer and not to Android's log.
            try {
                msg = toUtf8(msg);
                StringBuilder sb = new StringBuilder("");
                int dp = name.lastIndexOf(".");
                sb.append(dp < 0 ? name : name.substring(dp + 1)).append("]: ").append(msg);
                appendToBuffer(sb.toString());
            } catch (UnsupportedEncodingException us) {

            }

        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public void warn(String msg) {
            warn(msg, null);
        }

        @Override
        public void warn(String msg, Throwable t) {
            try {
                msg = toUtf8(msg);
                Log.w(name, msg);
                StringBuilder sb = new StringBuilder("");
                int dp = name.lastIndexOf(".");
                sb.append(dp < 0 ? name : name.substring(dp + 1)).append("]: ").append(msg);
                appendToBuffer(sb.toString());
            } catch (UnsupportedEncodingException us) {

            }

        }

        private static synchronized void appendToBuffer(String msg) {
            // Once the buffer holds at least 1,000,000 characters, as many characters as the new
            // message has are cut from the front, or the whole buffer if it is shorter. For
            // example, a 40-character message then removes the first 40.
            if (buffer.length() >= (1000 * 1000)) {
                buffer.delete(0, msg.length() < buffer.length() ? msg.length() : buffer.length());
            }
            buffer.append(msg);
        }

        private static String toUtf8(String v) throws UnsupportedEncodingException {
            byte[] bufferUTF8 = null;
            ByteArrayOutputStream bis = new ByteArrayOutputStream();
            // The PrintStream encodes the text as UTF-8, and println appends the platform line
            // separator. String.valueOf turns null into "null", so the result is the input text
            // plus a line ending.
            PrintStream ps = new PrintStream(bis, true, "UTF-8");
            String valUTF8 = null;
            ps.println(String.valueOf(v));
            bufferUTF8 = bis.toByteArray();
            valUTF8 = new String(bufferUTF8, StandardCharsets.UTF_8);

            return valUTF8;
        }
    }

}
