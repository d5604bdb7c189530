/*
 * Static HTTP helpers over two stacks: Apache DefaultHttpClient for form posts, multipart uploads
 * and GETs, and HttpURLConnection for plain GETs, raw streams and a comma-separated form post.
 * Each method that returns a String gives the body only on status 200 and an empty string
 * otherwise, and get also catches every exception and returns empty. Form maps become Apache
 * name-value pairs through toNameValuePairs, or a key:value list through encodeForm.
 */
package com.dravofen.em.util;

import android.content.Context;

import com.dravofen.em.constant.AppState;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class HttpUtil {

    private static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";
    private static final String METHOD_GET        = "GET";
    private static final String METHOD_POST       = "POST";
    private static Context      context           = null;

    private static List<BasicNameValuePair> toNameValuePairs(HashMap<String, String> data) {
        List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
        // Iteration follows the HashMap, so the order of the pairs is not fixed.
        Iterator<Entry<String, String>> iter = data.entrySet().iterator();
        while (iter.hasNext()) {
            Entry<String, String> entry = iter.next();
            BasicNameValuePair value = new BasicNameValuePair(entry.getKey(), entry.getValue());
            values.add(value);
        }
        return values;
    }

    private static byte[] encodeForm(HashMap<String, String> data) throws UnsupportedEncodingException {
        StringBuffer paramsBuf = new StringBuffer();
        Iterator<Entry<String, String>> iter = data.entrySet().iterator();
        while (iter.hasNext()) {
            Entry<String, String> entry = iter.next();
            // Keys go in as they are and values URL-encoded as UTF-8, joined as key:value with
            // commas, so a map of a to x y and b to 1 gives a:x+y,b:1 in map order.
            paramsBuf.append(entry.getKey()).append(":").append(URLEncoder.encode(entry.getValue(), "utf-8")).append(",");
        }
        // Cuts the trailing comma; an empty map yields zero bytes.
        String paramsString = paramsBuf.length() > 0 ? paramsBuf.substring(0, paramsBuf.length() - 1) : "";
        // getBytes with no charset uses the platform default.
        return paramsString.getBytes();
    }

    public static String postForm(String uri, HashMap<String, String> params, String resultEncoding) throws ClientProtocolException, IOException {
        String result = "";
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(uri);
        List<BasicNameValuePair> values = toNameValuePairs(params);// 转换参数
        // resultEncoding is both the charset of the request body and the charset used to decode
        // the reply.
        UrlEncodedFormEntity entity = new UrlEncodedFormEntity(values, resultEncoding);
        httpPost.setEntity(entity);
        HttpResponse response = httpClient.execute(httpPost);
        result = readResponse(response, resultEncoding);
        // Shutdown runs only after the body is read, because reading needs the open connection.
        httpClient.getConnectionManager().shutdown();
        return result;
    }

    public static String get(String url) {
        String response = "";
        try {
            HttpGet get = new HttpGet(url);
            HttpClient client = new DefaultHttpClient();
            // Sends AppState.cookie as the Cookie header.
            get.setHeader("Cookie", AppState.cookie);
            // Sets a connection timeout of 60000 ms as a client parameter.
            client.getParams().setParameter("http.connection.timeout", 60000);
            HttpResponse httpResponse = client.execute(get);
            if (null != httpResponse && httpResponse.getStatusLine().getStatusCode() == 200) {
                // The charset comes from the response entity's Content-Type, or the library
                // default when it declares none.
                response = EntityUtils.toString(httpResponse.getEntity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    private static String readResponse(HttpResponse response, String resultEncoding) throws IOException, UnsupportedEncodingException {
        String result = "";
        int code = response.getStatusLine().getStatusCode();
        // A non-200 reply returns an empty string without reading the body.
        if (code == 200) {
            HttpEntity entity = response.getEntity();
            byte[] bytes = StreamUtil.readBytes(entity.getContent());
            result = new String(bytes, resultEncoding);
        }
        return result;
    }

    public static String getString(String url, String charset)throws MalformedURLException, IOException, ProtocolException,UnsupportedEncodingException {
        URL webUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) webUrl.openConnection();
        conn.setRequestMethod(METHOD_GET);
        conn.setConnectTimeout(1000 * 30);
        String result = "";
        // getResponseCode sends the request; only the 30-second connect timeout is set here.
        if (conn.getResponseCode() == 200) {
            byte[] bytes = StreamUtil.readBytes(conn.getInputStream());
            result = new String(bytes, charset);
        }
        return result;
    }

    public static String getText(String url)throws MalformedURLException, ProtocolException, UnsupportedEncodingException, IOException {
        return getString(url, "utf-8");
    }

    public static InputStream openStream(String url)throws MalformedURLException, IOException, ProtocolException, UnsupportedEncodingException {
        URL webUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) webUrl.openConnection();
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(1000 * 30);
        if (conn.getResponseCode() == 200) {
            // The caller owns the returned stream and must close it; a non-200 reply gives null,
            // not an exception.
            return  conn.getInputStream();
        }
        return null;
    }
    public static String getWithCharset(String url, String resultEncoding) throws ClientProtocolException, IOException {
        HttpClient client = new DefaultHttpClient();
        HttpGet get = new HttpGet(url);
        // Unlike get, this sets no cookie and no timeout.
        HttpResponse response = client.execute(get);
        return readResponse(response, resultEncoding);
    }

    public static String postUrlEncoded(String uri, HashMap<String, String> params, String charset)throws MalformedURLException, IOException, ProtocolException, UnsupportedEncodingException {
        URL url = new URL(uri);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(1000 * 30);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);

        String result = "";

        byte[] data = encodeForm(params);
        // Content-Length is the encoded byte count, e.g. 9 for a:x+y,b:1.
        conn.setRequestProperty("Content-Type", CONTENT_TYPE_FORM);
        conn.setRequestProperty("Content-Length", "" + data.length);

        OutputStream out = conn.getOutputStream();
        out.write(data, 0, data.length);
        out.flush();
        // The body must be fully written and closed before getResponseCode, which completes the
        // request and reads the reply.
        out.close();

        if (conn.getResponseCode() == 200) {
            InputStream inputStream = conn.getInputStream();
            result = StreamUtil.readString(inputStream, charset);
        }

        return result;
    }

    public static String postMultipart(String url, HashMap<String, String> params, String fileKey, String filePath, String resultEncoding) throws ClientProtocolException, IOException {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);

        MultipartEntity mpEntity = new MultipartEntity();
        Iterator<Entry<String, String>> iter = params.entrySet().iterator();
        while (iter.hasNext()) {
            Entry<String, String> entry = iter.next();
            // Each text part is encoded in resultEncoding, which is also used to decode the reply.
            StringBody content = new StringBody(entry.getValue(), Charset.forName(resultEncoding));
            mpEntity.addPart(entry.getKey(), content);
        }
        try {
            File file = new File(filePath);
            // A missing file is skipped rather than failing, so the request still goes out with
            // only the text parts.
            if (file.exists()) {
                FileBody bin = new FileBody(file);
                mpEntity.addPart(fileKey, bin);
            }
        } catch (Exception e) {
            // Errors while building the file part are printed and ignored.
            e.printStackTrace();
        }

        httpPost.setEntity(mpEntity);
        HttpResponse response = httpClient.execute(httpPost);
        return readResponse(response, resultEncoding);
    }
}
