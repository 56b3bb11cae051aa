/*
 * Stand-in for com.squareup.picasso.provider.PicassoProvider, which no served Picasso release
 * holds. Written from the app's call (FuelGradeAdapter): it hands on to the served Picasso's
 * shared instance.
 */
package com.squareup.picasso.provider;

import com.squareup.picasso.Picasso;

public final class PicassoProvider {

    private PicassoProvider() {
    }

    public static Picasso get() {
        return Picasso.get();
    }
}
