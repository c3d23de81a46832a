// Stand-in for Google Play services.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;

public final class zzca {
    public static zzca zza(Context context) throws GooglePlayServicesNotAvailableException {
        return new zzca();
    }

    public IMapFragmentDelegate zzd(ObjectWrapper<?> activity) throws RemoteException {
        GoogleMap map = new GoogleMap();
        // The delegate calls back at once on the calling thread and hands the same map to every
        // callback, whereas the library delivers the map later on the main thread.
        return callback -> callback.onMapReady(map);
    }
}
