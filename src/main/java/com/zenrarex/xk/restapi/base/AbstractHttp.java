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
     * @param url           url to create HttpClient instance.
     * @return  httpClient  returns a HttpClient instance as the url address.
     */
    HttpClient getHttpClient(String url);

    /**
     * http get request as url
     *
     * @param url           basic url
     * @param urlData       additional param string for url
     * @param dataMap       map data
     * @return  resultSting the response string from the server.
     */
    String requestGet(String url, String urlData, Map<String, String> dataMap);

    /**
     * http get request as the completed url.
     *
     * @param url           default url
     * @param urlData       additional param string for url
     * @param dataMap       map data
     * @param completeUrl   complete url
     * @return  resultSting the response string from the server.
     */
    String requestGet(String url, String urlData, Map<String, String> dataMap, String completeUrl);

    /**
     * http post request
     *
     * @param url           default url
     * @param urlData       additional param string for url
     * @param fileHash      file to send server.
     * @param params        additional param string data for url
     * @return  string result
     */
    String requestPost(String url, String urlData, File fileHash, Map<String, String> params);

    /**
     * http post request
     *
     * @param url           default url
     * @param urlData       additional param string for url
     * @param params        map data
     * @return  json string data
     */
    String requestPost(String url, String urlData, Map<String, String> params);

    /**
     * returns url address.
     *
     * @return the url address.
     */
    String getURL();
}
