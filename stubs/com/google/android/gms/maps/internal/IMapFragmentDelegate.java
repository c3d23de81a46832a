// Stand-in for Google Play services.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.OnMapReadyCallback;

public interface IMapFragmentDelegate {
    void getMapAsync(OnMapReadyCallback callback);
}
