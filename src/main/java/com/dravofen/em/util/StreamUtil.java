/*
 * Reads an InputStream to its end in 1024-byte chunks into a byte array, and can decode the result
 * with a named charset.
 */
package com.dravofen.em.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtil {
	public static byte[] readBytes(InputStream stream) throws IOException {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		try {
			while ((len = stream.read(buffer)) != -1) {
				output.write(buffer, 0, len);
			}
		} finally {
			// The input is closed even when a read fails, so callers hand over ownership of the
			// stream.
			stream.close();
		}
		output.flush();
		output.close();
		return output.toByteArray();
	}

	public static String readString(InputStream stream, String charset)
			throws IOException {
		byte[] bytes = readBytes(stream);
		return new String(bytes, charset);
	}
}
