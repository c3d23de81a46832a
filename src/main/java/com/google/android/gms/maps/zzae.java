/*
 * Lazily builds a map fragment delegate for a Fragment once an Activity (zzc) and the
 * DeferredLifecycleHelper listener are both present, wrapping the remote IMapFragmentDelegate in
 * zzad. OnMapReadyCallbacks given to zzb before that delegate exists are queued and passed to
 * getMapAsync once it is created. zza can be called at any time and repeatedly, since it does
 * nothing until both inputs are set and no delegate exists yet.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

@VisibleForTesting
final class zzae extends DeferredLifecycleHelper<zzad> {
    protected OnDelegateCreatedListener<zzad> listener;
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private final Fragment fragment;
    /**
     * Must be set before zza can create the delegate; calling zza again after setting it completes
     * a creation that createDelegate started earlier.
     */
    Activity zzc;

    @VisibleForTesting
    zzae(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final void createDelegate(OnDelegateCreatedListener<zzad> delegateCreatedListener) {
        this.listener = delegateCreatedListener;
        zza();
    }

    public final void zza() {
        if (zzc != null && this.listener != null && getDelegate() == null) {
            try {
                MapsInitializer.initialize(this.zzc);
                IMapFragmentDelegate mapFragmentDelegate = zzca.zza(this.zzc).zzd(ObjectWrapper.wrap(this.zzc));
                if (mapFragmentDelegate == null) {
                    // No delegate is reported, so queued callbacks stay pending for a later zza
                    // call.
                    return;
                }
                this.listener.onDelegateCreated(new zzad(this.fragment, mapFragmentDelegate));
                for (OnMapReadyCallback callback : this.pendingCallbacks) {
                    // Relies on getDelegate() returning the zzad just handed to the listener.
                    getDelegate().getMapAsync(callback);
                }
                this.pendingCallbacks.clear();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            } catch (GooglePlayServicesNotAvailableException e) {
            }
        }
    }

    public final void zzb(OnMapReadyCallback onMapReadyCallback) {
        if (getDelegate() != null) {
            getDelegate().getMapAsync(onMapReadyCallback);
        } else {
            this.pendingCallbacks.add(onMapReadyCallback);
        }
    }
}
