package com.quavavio.threedsv2;

import android.content.Context;
import android.content.res.AssetManager;

import com.quavavio.threedsv2.core.SDKRuntimeException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * This class provides utility methods.
 *
 */
public class MPIUtils {

    /**
     * Load the content of a file into a string object.
     *
     * @param context  Context of the caller.
     * @param filename Name of the file.
     * @return The loaded string.
     */
    public static String loadAssetToString(Context context, String filename) throws SDKRuntimeException {
        // try-with-resources closes the reader, and with it the asset stream, on both success and
        // failure.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(createInputStreamFromAssetFile(context.getAssets(), filename)))) {

            // Lines are rejoined with "\n", so CRLF input comes back with LF endings and a final
            // newline is always added. An empty asset gives "".
            StringBuilder sb = new StringBuilder();
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                sb.append(mLine).append("\n");
            }

            return sb.toString();
        } catch (IOException e) {
            // IOException, including a missing asset, is rethrown as the SDK's exception with the
            // original as its cause.
            throw new SDKRuntimeException("Error loading assert from string", null, e);
        }
    }

    /**
     * Load file of the assets folder.
     *
     * @param assetManager AssetManager object.
     * @param filename     Name of the file
     * @return InputStream of the file.
     * @throws IOException if the asset cannot be opened.
     */
    private static InputStream createInputStreamFromAssetFile(AssetManager assetManager, String filename)
            throws IOException {
        // AssetManager.open throws IOException when the named asset doesn't exist.
        return assetManager.open(filename);
    }
}
