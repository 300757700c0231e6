// Stand-in for Play Billing's Purchase: its products and purchase state.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class Purchase {
    private final ArrayList<String> products;
    private final int state;

    public Purchase(ArrayList<String> products, int state) {
        this.products = products;
        this.state = state;
    }

    /** The product ids. */
    public ArrayList<String> a() {
        return products;
    }

    /** The purchase state: 0 unspecified, 1 purchased, 2 pending. */
    public int b() {
        return state;
    }
}
