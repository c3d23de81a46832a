// Stand-in for Google Play services.
package com.google.android.gms.dynamic;

public interface OnDelegateCreatedListener<T> {
    void onDelegateCreated(T delegate);
}
