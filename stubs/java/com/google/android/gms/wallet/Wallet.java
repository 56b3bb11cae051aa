/*
 * Stand-in for Google Wallet's payments client (com.google.android.gms.wallet), which no registry
 * serves. Written from the app's calls (GoogleWalletPaymentUtils); the client takes no payment.
 */
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {

    private Wallet() {
    }

    public static final class WalletOptions {
        final int environment;

        WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        // The environment is ignored here; Google's client uses it to choose test or production.
        return new PaymentsClient();
    }
}
