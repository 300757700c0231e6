// Stand-in for Play Billing's BillingFlowParams.Builder (an obfuscated internal name).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

import requests.BillingRequest;

public final class Uk {
    /** The product details params to buy. */
    public ArrayList y;
    /** The flow options. */
    public k0_2 z;

    public Uk(int kind) {
    }

    public BillingRequest h() {
        return new BillingRequest(y);
    }
}
