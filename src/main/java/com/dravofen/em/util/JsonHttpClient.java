/*
 * Sends HTTP requests whose JSON responses are wrapped in Resp, and returns the wrapper's body.
 * Each verb method builds a request and goes through execute, which makes a fresh client, adds
 * Content-Type, the cookie and the guid, and parses 200 responses with Gson. The cookie and guid
 * are static and shared by all instances; statusCode and resultCode belong to one instance and
 * describe its last execute, so read them right after the call on the same thread.
 */
package com.dravofen.em.util;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.dravofen.common.ErrorCode;
import com.dravofen.common.Resp;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.FileEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class JsonHttpClient<T> {
	// Cookie值
	private static String cookie;
	// guid
	private static String guid;

	// Request返回的code
	private int statusCode = 0;

	// 请求时间设置
	private int connectTimeout = 6000;
	// 响应时间设置
	private int socketTimeout = 6000;

	// 设置请求类型默认json
	private String contentType = "application/json";

	// 内部定义结果码
	private int resultCode = ErrorCode.ERR;

	/**
	 * Unlike the post methods this catches nothing itself, so exceptions that execute does not
	 * handle, such as IllegalArgumentException from a malformed url in HttpGet, reach the caller.
	 */
	public T get(Type t, String url) {
		HttpGet request = new HttpGet(url);
		return execute(t, request);
	}

	/**
	 * Any exception, including those execute lets through, is logged and becomes a null result.
	 */
	public T post(Type t, String url) {
		T body = null;
		try {
			HttpPost request = new HttpPost(url);
			body = execute(t, request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return body;
	}

	public T postJson(Type t, String url, String jsonData) {
		T body = null;
		try {
			HttpPost request = new HttpPost(url);
			// The body is encoded as UTF-8 whatever the Content-Type header says; that header
			// stays the instance's contentType.
			StringEntity data = new StringEntity(jsonData, HTTP.UTF_8);
			request.setEntity(data);
			body = execute(t, request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return body;
	}

	public T postFile(Type type, String url, File file) {
		T body = null;
		try {
			HttpPost request = new HttpPost(url);
			// The file entity is labelled with contentType, so by default it goes out as
			// application/json unless setContentType is called first.
			FileEntity data = new FileEntity(file, contentType);
			request.setEntity(data);
			body = execute(type, request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return body;
	}

	/**
	 * type must describe the whole Resp wrapper, for example a TypeToken of Resp<User>, because
	 * the parsed object is cast to Resp<T> and only its body is returned.
	 */
	@SuppressWarnings("unchecked")
	public T execute(Type type, HttpRequestBase request) {

		HttpClient client = createHttpClient();

		// 设置请求类型
		request.setHeader("Content-Type", contentType);
		// 设置cookie
		if (cookie != null) {
			request.setHeader("Cookie", cookie);
		}
		// 设置GUID
		if (guid != null) {
			request.setHeader("guid", guid);
		}

		// Both timeouts are in milliseconds; the 6000 defaults allow six seconds to connect and
		// six to wait for data.
		client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);
		client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);

		// Reset first so that a non-200 status, which returns null without touching resultCode,
		// reports ERR rather than the previous call's code.
		resultCode = ErrorCode.ERR;
		try {
			HttpResponse response = client.execute(request);
			Header[] headers = response.getHeaders("Set-Cookie");

			// Only the first Set-Cookie header is kept, and it replaces the cookie for every
			// instance.
			if (headers.length > 0) {
				cookie = headers[0].getValue();
			}
			if (response != null) {
				// 获取状态码
				statusCode = response.getStatusLine().getStatusCode();
				// 请求成功，进行反序列化
				if (statusCode == 200) {
					String json = EntityUtils.toString(response.getEntity());

					// 获取到请求传过来的json字符串进行反序列化
					Log.d("network", "http body： " + json);
					com.google.gson.Gson gson = new com.google.gson.GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
					Resp<T> answer;
					try {

						// Malformed JSON sets ERR_JSON_PARSE; an empty body or a JSON null parses
						// to null and returns null with resultCode still ERR.
						answer = (Resp<T>) gson.fromJson(json, type);

					} catch (JsonSyntaxException e) {
						Log.d("network: ", "协议解析失败");
						e.printStackTrace();
						resultCode = ErrorCode.ERR_JSON_PARSE;
						answer = null;
					}
					if (answer == null) {
						return null;
					}
					// On success resultCode is the server's rc, so a 200 reply can still carry an
					// application error here.
					resultCode = answer.getRc();

					Log.d("network: ", "协议解析成功");

					return answer.getBody();
				}
			}
		} catch (ClientProtocolException e) {
			// Protocol and I/O failures are told apart by resultCode; statusCode keeps its earlier
			// value because no response was read.
			resultCode = ErrorCode.ERR_HTTP_PROTOCOL;
			e.printStackTrace();
		} catch (IOException e) {
			resultCode = ErrorCode.ERR_HTTP_IO;
			e.printStackTrace();
		}

		return null;
	}

	// 创建支持https的HttpClient
	private static HttpClient createHttpClient() {
		// A new client and connection manager are built on every execute; if any setup step
		// throws, a plain DefaultHttpClient is used instead, without the UTF-8 and HTTP/1.1
		// parameters set below.
		HttpClient client;
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			SSLSocketFactory sf = new TlsSocketFactory(trustStore);
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);
			client = new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			client = new DefaultHttpClient();
		}
		return client;
	}

	/**
	 * Sockets come from sslContext, which is initialised with null managers so the platform's
	 * default key and trust managers apply; these two methods do not use the trust store handed to
	 * the superclass.
	 */
	static class TlsSocketFactory extends SSLSocketFactory {

		/**
		 * Field initialisers run after super(trustStore), so the context exists by the time init
		 * is called in the constructor body.
		 */
		SSLContext sslContext = SSLContext.getInstance("TLS");

		public TlsSocketFactory(KeyStore trustStore) throws NoSuchAlgorithmException, KeyManagementException,
				KeyStoreException, UnrecoverableKeyException {
			super(trustStore);

			// 使用系统默认的证书校验
			sslContext.init(null, null, null);
		}

		@Override
		public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException,
				UnknownHostException {
			return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		}

		@Override
		public Socket createSocket() throws IOException {
			return sslContext.getSocketFactory().createSocket();
		}

	}

	public static String getCookie() {
		return cookie;
	}

	public static void setCookie(String cookie) {
		JsonHttpClient.cookie = cookie;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public int getResultCode() {
		return resultCode;
	}

	public static String getGuid() {
		return guid;
	}

	public static void setGuid(String guid) {
		JsonHttpClient.guid = guid;
	}

	public int getSocketTimeout() {
		return socketTimeout;
	}

	public void setSocketTimeout(int socketTimeout) {
		this.socketTimeout = socketTimeout;
	}

}
