package com.quavavio.threedsv2.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers; the caller keeps ownership of the stream and must close it.
 */
public final class IOUtils {

	/**
	 * Reads the stream to its end.
	 *
	 * @param inputStream
	 *            stream to read.
	 * @return all bytes read from the stream.
	 * @throws IOException
	 *             if reading fails.
	 */
	public static byte[] readFully(InputStream inputStream) throws IOException {
		// Reads until end of stream, so this blocks on a stream that never ends. An empty stream
		// gives an empty array, not null.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		for (;;) {
			int r = inputStream.read(buf);
			if (r == -1) {
				break;
			}
			byteArrayOutputStream.write(buf, 0, r);
		}
		return byteArrayOutputStream.toByteArray();
	}
}
