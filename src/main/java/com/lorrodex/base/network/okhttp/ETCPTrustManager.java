/*
 * Builds an X509TrustManager that accepts a certificate chain if either a trust store bundled as a
 * raw app resource or the platform's default trust store accepts it. init creates both delegate
 * managers and merges their accepted issuers. init must run before the manager from
 * getTrustManager checks any chain, since that anonymous manager reads the fields init fills. Each
 * check asks the bundled store first and falls back to the system store only when the first throws
 * CertificateException; a rejection from the system store reaches the caller.
 */
package com.lorrodex.base.network.okhttp;

import android.util.Log;

import androidx.annotation.Nullable;

import com.lorrodex.base.R;
import com.lorrodex.base.application.EtcpBaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class ETCPTrustManager {
    /**
     * Platform default trust manager, set by init and used as the fallback in both checks.
     */
    private X509TrustManager systemTrustManager;
    /**
     * Trust manager built from the bundled keystore, set by init and consulted first in both
     * checks.
     */
    private X509TrustManager etcpTrustManager;
    /**
     * System issuers followed by bundled-store issuers, filled by init and returned by
     * getAcceptedIssuers.
     */
    private List<X509Certificate> acceptedIssuers;

    @Nullable
    private X509TrustManager findX509TrustManager(TrustManagerFactory tmf) {
        // Returns the first X509TrustManager the factory yields, or null if it yields none.
        TrustManager tms[] = tmf.getTrustManagers();
        for (int i = 0; i < tms.length; i++) {
            if (tms[i] instanceof X509TrustManager) {
                return (X509TrustManager) tms[i];
            }
        }
        return null;
    }

    @Nullable
    private KeyStore loadEtcpKeyStore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        KeyStore keyStores = KeyStore.getInstance("BKS");

        // Opened through the application context, so appContext must already be set when init
        // runs.
        InputStream in = EtcpBaseApplication.appContext.getResources().openRawResource(R.raw.etcp);

        if (keyStores == null) {


            return null;

        }

        try {

            // The finally block closes the resource stream whether or not load throws, and load's
            // exceptions propagate out of init.
            keyStores.load(in, "123456".toCharArray());

        } finally {

            in.close();

        }

        return keyStores;
    }


    private X509TrustManager createSystemTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory systemTmFac =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trusted certificates.
        systemTmFac.init((KeyStore) null);
        return findX509TrustManager(systemTmFac);
    }

    private X509TrustManager createEtcpTrustManager() throws NoSuchAlgorithmException, CertificateException, KeyStoreException, IOException {
        TrustManagerFactory caTmFac =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // This manager trusts only the certificates held in the bundled keystore.
        caTmFac.init(loadEtcpKeyStore());
        return findX509TrustManager(caTmFac);
    }


    public X509TrustManager getTrustManager() {
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                try {
                    // If the bundled store rejects the chain, the system store decides, and its
                    // CertificateException propagates as the rejection.
                    etcpTrustManager.checkClientTrusted(chain, authType);
                    Log.w("trust", "trust client etcp");
                } catch (CertificateException ce) {
                    systemTrustManager.checkClientTrusted(chain, authType);
                    Log.w("trust", "trust client default");
                }
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                try {
                    etcpTrustManager.checkServerTrusted(chain, authType);

                    Log.w("trust", "trust server etcp");
                } catch (CertificateException ce) {
                    systemTrustManager.checkServerTrusted(chain, authType);

                    Log.w("trust", "trust server default");
                }
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                // A zero-length array lets toArray allocate a correctly typed array of the list's
                // size.
                X509Certificate[] certificates = new X509Certificate[0];
                certificates = acceptedIssuers.toArray(certificates);
                return certificates;
            }
        };

    }

    public void init() throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
        this.systemTrustManager = createSystemTrustManager();
        this.etcpTrustManager = createEtcpTrustManager();
        // A fresh list on each call, so calling init again does not duplicate entries. Duplicates
        // between the two stores are kept: for example, 150 system issuers and 1 bundled issuer
        // give 151 entries.
        acceptedIssuers = new ArrayList<X509Certificate>();
        X509Certificate[] systemAI = systemTrustManager.getAcceptedIssuers();
        for (X509Certificate c : systemAI) {
            acceptedIssuers.add(c);
        }

        X509Certificate[] caAI = etcpTrustManager.getAcceptedIssuers();
        for (X509Certificate c : caAI) {
            acceptedIssuers.add(c);
        }
    }
}
