/*
 * Builds a TLS 1.2 socket factory for the Apache HTTP client whose server check goes beyond the
 * trust store. Each constructor makes an X509 trust manager that first delegates to the default
 * manager for the given trust store. It then requires some certificate in the chain to have a
 * subject name containing a domain string, fixed in one constructor and passed in the other. That
 * manager is installed into this class's own SSLContext. Both createSocket overrides take their
 * sockets from that context instead of the parent's, and the layered one also runs the parent's
 * host name verifier.
 */
package com.zenrarex.xk.restapi.util;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class SFSSLSocketFactory extends SSLSocketFactory {

	/**
	 * Initialized right after super and before either constructor body runs. getInstance can throw
	 * NoSuchAlgorithmException, which is why both constructors declare it.
	 */
	private SSLContext sslContext = SSLContext.getInstance("TLSv1.2");

	public SFSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
		super(truststore);

		// Built once per factory from the same trust store given to the parent. It is final so the
		// anonymous manager below can use it.
		final X509TrustManager defaultTrustManager = getDefaultTrustManager(truststore);

		TrustManager tm = new X509TrustManager() {

			@Override
			public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
				if( chain == null || authType == null ) {
					throw new java.security.cert.CertificateException( "None of the TrustManagers trust this certificate chain" );
				}
			}

			@Override
			public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
				// The chain must validate against the trust store and name the expected domain
				defaultTrustManager.checkServerTrusted(chain, authType);

				// Passing the trust store check is not enough on its own. At least one certificate
				// in the chain, leaf or issuer, must carry the fixed domain text in its subject
				// name.
				boolean isKnown = false;
				try {
					for( X509Certificate element : chain ) {
						Principal p = element.getSubjectDN();
						if (null != p && p.getName().contains("vendor.example")) {
							isKnown = true;
							break;
						}
					}
				} catch (Exception e) {

				}

                // isKnown is still false here when no subject matched or an exception ended the
                // loop first. Either way the handshake fails.
                if(false == isKnown) {
                    throw new CertificateException();
                }
            }

			@Override
			public X509Certificate[] getAcceptedIssuers() {
				return null;
			}
		};

		// Installs the custom manager as the only trust manager. Null key managers mean no client
		// certificate is offered, and null randomness takes the platform default.
		sslContext.init(null, new TrustManager[] { tm }, null);
	}

    /**
     * Works like the other constructor, except that the subject name must contain the given
     * domain.
     */
    public SFSSLSocketFactory(KeyStore truststore, final String domain) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        final X509TrustManager defaultTrustManager = getDefaultTrustManager(truststore);

        TrustManager tm = new X509TrustManager() {

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if( chain == null || authType == null ) {
                    throw new java.security.cert.CertificateException( "None of the TrustManagers trust this certificate chain" );
                }
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // The chain must validate against the trust store and name the given domain
                defaultTrustManager.checkServerTrusted(chain, authType);

                boolean isKnown = false;
                try {
                    for( X509Certificate element : chain ) {
                        Principal p = element.getSubjectDN();
                        // This is a substring match: for domain example.org, the subject
                        // CN=api.example.org, O=Org passes. A null domain makes contains throw;
                        // the exception is caught and the chain is rejected.
                        if (null != p && p.getName().contains(domain)) {
                            isKnown = true;
                            break;
                        }
                    }
                } catch (Exception e) {

                }

                if(false == isKnown) {
                    throw new CertificateException();
                }
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return null;
            }
        };

        sslContext.init(null, new TrustManager[] { tm }, null);
    }

	/**
	 * Returns the first X509 manager that the platform factory yields for the trust store. A null
	 * trust store makes the factory fall back to the system default store.
	 */
	private static X509TrustManager getDefaultTrustManager(KeyStore truststore) throws NoSuchAlgorithmException, KeyStoreException {
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init(truststore);
		for (TrustManager manager : factory.getTrustManagers()) {
			if (manager instanceof X509TrustManager) {
				return (X509TrustManager) manager;
			}
		}
		// Thrown when the factory yields no X509 manager, which aborts construction.
		throw new KeyStoreException("No X509TrustManager available");
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {

		// Layers TLS over an existing connected socket using this class's context, so the custom
		// trust manager decides the handshake instead of the parent's.
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		// The host name must match the server certificate, as on the parent's connect path.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}

	@Override
	public Socket createSocket() throws IOException {

		// Returns an unconnected socket from the same custom context; the caller connects it.
		return sslContext.getSocketFactory().createSocket();
	}
}
