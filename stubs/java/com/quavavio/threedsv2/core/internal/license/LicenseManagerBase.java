// Stand-in for the SDK's licence base, whose licence data and checks are not part of this tree.
// The licence check stays in force: no licence is made, so this stand-in always refuses: no feature
// and no payment system is licensed.
package com.quavavio.threedsv2.core.internal.license;

import android.content.Context;

public abstract class LicenseManagerBase implements QuavavioLicense {

    protected final Context context;

    protected LicenseManagerBase(Context context) {
        this.context = context;
    }

    @Override
    public boolean isValidFeature(String feature) {
        return false;
    }

    @Override
    public boolean isValidPaymentSystem(String paymentSystem) {
        return false;
    }
}
