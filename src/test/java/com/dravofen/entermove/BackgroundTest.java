/*
 * Covers crash reporting and click uploads through ClickRecorder and CrashHandler, each checked by
 * what the stub server received, plus the com.app.device id lookup and string cipher round trips.
 */
package com.dravofen.entermove;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Build;

import com.app.device.DeviceIdProvider;
import com.app.device.DeviceSource;
import com.app.device.StringDecryptor;
import com.app.device.StringEncryptor;
import com.dravofen.em.support.ClickRecorder;
import com.dravofen.em.support.CrashHandler;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Section 2.3's crash report and click upload, and section 2.4's com.app.device library. */
public class BackgroundTest extends AppTestBase {

	@Test
	public void crashReportAndPendingClicksReachServer() {
		// The default handler is global; the finally puts the old one back for later tests.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		List<Throwable> passedOn = new ArrayList<Throwable>();
		// This plays the handler that was installed before; CrashHandler must pass the crash to it
		// exactly once.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
		try {
			ClickRecorder.getInstance().record("FeedbackActivity");
			// Flushing alone does not upload (the next test calls uploadClicks for that), so the
			// click seen below is sent along with the crash.
			ClickRecorder.getInstance().flush();
			CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
			IllegalStateException crash = new IllegalStateException("crash-i12 房间已满");
			// The handler that init installed is called directly instead of crashing a thread.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

			assertEquals(1, passedOn.size());
			assertSame(crash, passedOn.get(0));
			List<String> reports = server.received("exception");
			String report = reports.get(reports.size() - 1);
			// (?s) lets .* run across the stack trace's line breaks; the report opens with a
			// timestamp, then pipe-separated fields.
			assertTrue(report, report.matches("(?s)\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\|com\\.dravofen\\.em\\|240\\|.*"));
			assertTrue(report.contains("|" + Build.VERSION.SDK_INT + "|"));
			assertTrue(report.contains("java.lang.IllegalStateException: crash-i12 房间已满"));
			List<String> clicks = server.received("click");
			assertTrue(clicks.get(clicks.size() - 1).endsWith("|4001"));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	@Test
	public void aFullClickBufferKeepsAllItsClicks() {
		ClickRecorder recorder = ClickRecorder.getInstance();
		// Drains anything left over so the count below starts from a settled baseline.
		recorder.flush();
		recorder.uploadClicks();
		int sent = server.received("click").size();
		for (int i = 0; i < 500; i++) recorder.record("FeedbackActivity");
		recorder.flush();
		recorder.uploadClicks();
		// All 500 reach the server; a full buffer drops none.
		assertEquals(500, server.received("click").size() - sent);
	}

	@Test
	public void deviceIdIsStableAndStringsRoundTrip() {
		Context context = RuntimeEnvironment.getApplication();
		String id = DeviceIdProvider.getDeviceId(context);
		assertNotEquals("ffffffffffffffffffffffff", id);
		// The stored source and a second lookup give back the same id.
		assertEquals(id, DeviceSource.getSource(context).read());
		assertEquals(id, DeviceIdProvider.getDeviceId(context));

		String plain = "13912120025|音幕";
		StringEncryptor encryptor = new StringEncryptor();
		String secret = encryptor.encrypt(plain);
		// The phone digits must not appear in the ciphertext.
		assertFalse(secret.contains("1391"));
		assertEquals(plain, new StringDecryptor().decrypt(secret));
		assertEquals(plain, encryptor.decrypt(secret));
		// Also round trips through the byte form of the encryptor.
		assertEquals(plain, new StringDecryptor().decryptDecoded(encryptor.encryptBytes(plain.getBytes(StandardCharsets.UTF_8))));
	}
}
