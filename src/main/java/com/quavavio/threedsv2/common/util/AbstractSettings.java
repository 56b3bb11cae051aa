package com.quavavio.threedsv2.common.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.quavavio.threedsv2.common.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base for settings classes that load raw files packaged in the application assets.
 */
public abstract class AbstractSettings {

    private static final Logger logger = Logger.getLogger(AbstractSettings.class);

    /**
     * Reads the whole content of a file from the application assets.
     *
     * @param context
     *            context whose assets are read.
     * @param filePath
     *            path of the file within the assets.
     * @return the content of the file.
     * @throws IOException
     *             if the file cannot be read.
     */
    protected byte[] read(Context context, String filePath) throws IOException {

        // Reads from the Android assets folder.
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // Any failure, including a missing asset or a null context, is rethrown as IOException
        // with the cause kept.
        try {
            AssetManager assetManager = context.getAssets();
            inputStream = assetManager.open(filePath);

            // The buffer size only sets the chunk size; the result holds the whole file however
            // large.
            final byte[] buffer = new byte[4 * 1024];

            for (;;) {
                final int bytes = inputStream.read(buffer, 0, buffer.length);

                if (bytes == -1) {
                    break;
                }

                byteArrayOutputStream.write(buffer, 0, bytes);
            }

            logger.debug("Read file [" + filePath + "] length [" + byteArrayOutputStream.size() + "]");

            return byteArrayOutputStream.toByteArray();

        } catch (Exception ex) {

            logger.debug("Read failed", ex);
            throw new IOException("Read failed", ex);
        } finally {

            // The stream is closed on both success and failure; a failure to close is ignored so
            // it cannot hide the returned content or the original error.
            try {
                if (null != inputStream) {
                    inputStream.close();
                }
            } catch (IOException inEx) {
                // do nothing we're done anyways.
            }
        }
    }
}
