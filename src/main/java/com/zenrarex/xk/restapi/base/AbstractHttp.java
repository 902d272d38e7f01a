package com.zenrarex.xk.restapi.base;

import java.io.File;
import java.util.Map;

import org.apache.http.client.HttpClient;

/*
 * Parent class for Asynchronous connection.
 */
public interface AbstractHttp {
	/**
	 * Base address that the endpoint constants below are built on, e.g. HOST + "/mobile/applist".
	 * Changing it moves every endpoint at once.
	 */
	public static final String HOST = "https://checkout.vendor.example"; //master release url
    /**
     * Alternate base address. None of the endpoint constants shown here use it; they all build on
     * HOST.
     */
    public static final String HOST_DEV = "https://checkout-dev.vendor.example"; //alpha, beta release url
    /**
     * Each error type value is the same text as its constant name, so a stored value can be
     * matched back to its constant.
     */
    public static final String ERROR_TYPE_NETWORK_ERROR = "ERROR_TYPE_NETWORK_ERROR";
    public static final String ERROR_TYPE_NETWORK_EXCEPTION = "ERROR_TYPE_NETWORK_EXCEPTION";
    /**
     * The value matches the constant name letter for letter. Keep the two in step if either is
     * changed.
     */
    public static final String ERROR_TYPE_UNKNOWN_ERRKR = "ERROR_TYPE_UNKNOWN_ERRKR";
    public static final String ERROR_TYPE_NO_NETWORK = "ERROR_TYPE_NO_NETWORK";

    /**
     * Returns true if network connectivity is available.
     *
     * @return true if network connectivity is available.
     */
    public boolean isNetworkAvailable();


    /**
     * connects server and request with AbstractRequest object.
     *
     * @return  the parsed response
     */
    AbstractResponse request();

    /**
     * default gets a HttpClient instance as the server address.
     *
     * @return  httpClient default gets a HttpClient instance as the server address.
     */
    HttpClient getHttpClient();

    /**
     * gets a HttpClient instance.
     *
     * @param targetAddress text that the server certificate's subject must contain.
     * @return  httpClient  returns a HttpClient instance for that address.
     */
    HttpClient getHttpClient(String targetAddress);

    /**
     * http get request as url
     *
     * @param url           basic url
     * @param urlData       additional param string for url
     * @param headers       request headers
     * @return  resultSting the response string from the server.
     */
    String requestGet(String url, String urlData, Map<String, String> headers);

    /**
     * http get request as the completed url.
     *
     * @param url           default url
     * @param urlData       additional param string for url
     * @param headers       request headers
     * @param targetAddress text that the server certificate's subject must contain
     * @return  resultSting the response string from the server.
     */
    String requestGet(String url, String urlData, Map<String, String> headers, String targetAddress);

    /**
     * http post request
     *
     * @param url           default url
     * @param urlData       additional param string for url
     * @param file          file to send server.
     * @param headers       request headers
     * @return  string result
     */
    String requestPost(String url, String urlData, File file, Map<String, String> headers);

    /**
     * http post request
     *
     * @param url           default url
     * @param urlData       additional param string for url
     * @param headers       request headers
     * @return  json string data
     */
    String requestPost(String url, String urlData, Map<String, String> headers);

    /**
     * returns url address.
     *
     * @return the url address.
     */
    String getURL();
}
