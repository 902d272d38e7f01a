/*
 * Sends HTTP GET, form POST and multipart POST requests through Apache HttpClient and returns the
 * response body as a string. Each request method builds a fresh client with getHttpClient, swaps
 * the host through replaceHost, adds the caller's headers, and shuts the client's connection
 * manager down in finally, so no client is reused between calls. Failures are never thrown but
 * returned as strings starting with ERROR_TYPE_, which Response.parse then treats as text that is
 * not JSON. isNetworkAvailable is checked only on the GET and plain POST paths.
 */
package com.zenrarex.xk.restapi;

import com.zenrarex.xk.restapi.base.AbstractHttp;
import com.zenrarex.xk.restapi.util.SFSSLSocketFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URI;
import java.security.KeyStore;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 요청을 전송하기위한 추상 클래스.
 *
 */
public abstract class Http implements AbstractHttp {

    @Override
    public HttpClient getHttpClient() {
        // Delegates with a null target, so the SSL socket factory is built without a target
        // address.
        return getHttpClient(null);
    }

    @Override
    public HttpClient getHttpClient(String targetAddress) {
        DefaultHttpClient httpClient;
        try {
            // An empty key store of the platform default type; loading it from a null stream is
            // what initialises it so it can be passed to the socket factory.
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);

            org.apache.http.conn.ssl.SSLSocketFactory sf;
            // Which SFSSLSocketFactory constructor runs depends only on whether a target address
            // was given.
            if (targetAddress != null) {
                sf = new SFSSLSocketFactory(keyStore, targetAddress);
            } else {
                sf = new SFSSLSocketFactory(keyStore);
            }
            sf.setHostnameVerifier(org.apache.http.conn.ssl.SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            // HTTP/1.1, with UTF-8 as the default content charset for entities that declare none.
            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

            // Ports 80 and 443 become the defaults for URLs that give no port, and https
            // connections go through the factory built above.
            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

            httpClient = new DefaultHttpClient(ccm, params);

        } catch (Exception e) {
            // Any failure in the key store or SSL setup falls back to a default client, so a
            // client is always returned, but without the custom SSL socket factory.
            httpClient = new DefaultHttpClient();
        }

        return httpClient;
    }

    /**
     * 웹 서버에 GET 방식 요청 및 응답.
     *
     * @param uri     요청 URL
     * @param data    요청 데이터
     * @param headers 요청 헤더가 필요한 경우 포함 시킬 Request Headers
     * @return 웹 서버 응답
     */
    @Override
    public String requestGet(String uri, String data, Map<String, String> headers) {
        // Same as the four-argument form with no target address.
        return requestGet(uri, data, headers, null);
    }

    @Override
    public String requestGet(String uri, String data, Map<String, String> headers, String targetAddress) {
        if (!isNetworkAvailable()) {
            return "ERROR_TYPE_NO_NETWORK";
        }

        // Both branches end in the same builder, since the no-argument getHttpClient passes null.
        HttpClient httpClient = targetAddress == null ? getHttpClient() : getHttpClient(targetAddress);
        try {
            // uri is a format pattern: with uri ending in item?id=%s and data 42 the request goes
            // to item?id=42; data with no placeholder is dropped, and null data fills a
            // placeholder with the text null.
            String url = String.format(uri, data);
            // A malformed URL makes new URI throw, which ends in the exception error string.
            URI u = new URI(replaceHost(url));

            HttpGet httpGet = new HttpGet();
            httpGet.setURI(u);
            httpGet.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=ISO-8859-1");

            // 웹 서버와 연결을 위한 헤더 필드 지정
            if ((headers != null) && (headers.size() > 0)) {
                // addHeader appends, so a caller header named Content-Type is sent next to the
                // default one instead of replacing it.
                for (String key : headers.keySet()) {
                    httpGet.addHeader(key, headers.get(key));
                }
            }

            HttpResponse response = httpClient.execute(httpGet);

            int responseCode = response.getStatusLine().getStatusCode();
            // 웹 서버와 연결시 결과값을 읽어옴
            if (responseCode == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                return EntityUtils.toString(entity, "UTF-8");
            } else {
                return "ERROR_TYPE_NETWORK_ERROR|" + responseCode;
            }
        } catch (Exception e) {
            return "ERROR_TYPE_NETWORK_EXCEPTION";
        } finally {
            // Runs on every path, including the returns inside try, so the pooled connections are
            // released each time.
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * 웹 서버에 POST 요청 및 응답.
     *
     * @param uri     요청 URL
     * @param data    요청 데이터
     * @param headers 요청 헤더가 필요한 경우 포함 시킬 Request Headers
     * @return 웹 서버 응답
     */
    @Override
    public String requestPost(String uri, String data, Map<String, String> headers) {
        if (!isNetworkAvailable()) {
            return "ERROR_TYPE_NO_NETWORK";
        }

        // Unlike GET, there is no target-address variant here.
        HttpClient httpClient = getHttpClient();
        try {
            URI u = new URI(replaceHost(uri));

            HttpPost httpPost = new HttpPost();
            httpPost.setURI(u);

            httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=ISO-8859-1");
            // 웹 서버와 연결을 위한 헤더 필드 지정
            if ((headers != null) && (headers.size() > 0)) {
                for (String key : headers.keySet()) {
                    httpPost.addHeader(key, headers.get(key));
                }
            }

            // 요청 데이터 전송
            if (data != null) {
                // The body is encoded as UTF-8 bytes and sent as a raw byte entity; with null data
                // the POST goes out with no body.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                Writer writer = new OutputStreamWriter(baos, "UTF-8");
                writer.write(data);
                // flush moves the writer's buffered characters into baos before its bytes are
                // taken.
                writer.flush();
                httpPost.setEntity(new ByteArrayEntity(baos.toByteArray()));
            }

            HttpResponse response = httpClient.execute(httpPost);

            // 웹 서버와 연결시 결과값을 읽어옴
            int responseCode = response.getStatusLine().getStatusCode();
            if (responseCode == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();

                return EntityUtils.toString(entity, "UTF-8");
            } else {
                return "ERROR_TYPE_NETWORK_ERROR|" + responseCode;
            }
        } catch (Exception e) {
            return "ERROR_TYPE_NETWORK_EXCEPTION";
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    @Override
    public String requestPost(String uri, String data, File file, Map<String, String> headers) {
        // The body is collected here so that an empty 200 reply can be turned into an error after
        // the client is shut down.
        StringBuffer tempString = new StringBuffer();
        // This variant does not check isNetworkAvailable.
        HttpClient httpClient = getHttpClient();
        try {
            URI u = new URI(replaceHost(uri));

            HttpPost httpPost = new HttpPost();
            httpPost.setURI(u);

            httpPost.setHeader("Connection", "Keep-Alive");
            // 웹 서버와 연결을 위한 헤더 필드 지정
            if ((headers != null) && (headers.size() > 0)) {
                for (String key : headers.keySet()) {
                    httpPost.addHeader(key, headers.get(key));
                }
            }

            // The upload name is the last slash-separated part of the absolute path, e.g.
            // /tmp/out/report.xml gives report.xml; a null file throws here and yields the
            // exception string.
            String[] fileName = file.getAbsolutePath().split("\\/");

            // Form 데이터 전송
            HttpEntity httpEntity = MultipartEntityBuilder.create()
                    .addTextBody("XML", data)
                    .addBinaryBody("TransferFile", file, ContentType.MULTIPART_FORM_DATA, fileName[fileName.length - 1])
                    .build();
            httpPost.setEntity(httpEntity);

            HttpResponse response = httpClient.execute(httpPost);

            // 웹 서버와 연결시 결과값을 읽어옴
            int responseCode = response.getStatusLine().getStatusCode();
            if (responseCode == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                tempString.append(EntityUtils.toString(entity, "UTF-8"));
            } else {
                return "ERROR_TYPE_NETWORK_ERROR|" + responseCode;
            }
        } catch (Exception e) {
            return "ERROR_TYPE_NETWORK_EXCEPTION";
        } finally {
            httpClient.getConnectionManager().shutdown();
        }

        // An empty body on a 200 reply is reported the same way as an exception.
        if (tempString.length() == 0) {
            return "ERROR_TYPE_NETWORK_EXCEPTION";
        }

        return tempString.toString();
    }

    /**
     * When the JVM property xk.host is set (e.g. http://127.0.0.1:8099), it takes the place of the
     * scheme://host of every request URL.
     */
    private static String replaceHost(String uri) {
        String host = System.getProperty("xk.host");
        return host == null ? uri : uri.replaceFirst("^[A-Za-z]+://[^/?]+", host);
    }

    /**
     * 네트워크 연결 가능 여부 반환하는 메소드.
     *
     * @return @code{true} 연결 가능 @code{false} 연결 불가능
     */
    @Override
    public boolean isNetworkAvailable() {
        // Always true here, so the no-network branches are reached only if a subclass overrides
        // this.
        return true;
    }

}
