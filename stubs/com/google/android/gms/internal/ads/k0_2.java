// Stand-in for Play Billing's subscription-update options of the flow-params builder.
package com.google.android.gms.internal.ads;

public final class k0_2 {
    public boolean y;

    public k0_2(int kind) {
    }
}
