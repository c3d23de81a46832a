// Stand-in for Google Play services.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    /**
     * Empty here, unlike Play services, which sets up the Maps API.
     */
    public static void initialize(Context context) {
    }
}
