// Stand-in for Google Play services.
package com.google.android.gms.maps;

import android.app.Fragment;

import com.google.android.gms.maps.internal.IMapFragmentDelegate;

final class zzad {
    private final IMapFragmentDelegate delegate;

    zzad(Fragment fragment, IMapFragmentDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * The callback reaches the delegate unwrapped here; the library wraps it and rethrows a
     * RemoteException as RuntimeRemoteException.
     */
    void getMapAsync(OnMapReadyCallback callback) {
        delegate.getMapAsync(callback);
    }
}
