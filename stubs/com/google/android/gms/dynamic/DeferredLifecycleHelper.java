// Stand-in for Google Play services.
package com.google.android.gms.dynamic;

import android.os.Bundle;

public abstract class DeferredLifecycleHelper<T> {
    private T delegate;

    protected abstract void createDelegate(OnDelegateCreatedListener<T> listener);

    public T getDelegate() {
        return delegate;
    }

    public void onCreate(Bundle savedInstanceState) {
        // This listener only stores the delegate, and the bundle is ignored; the library also
        // replays queued lifecycle calls on the new delegate.
        createDelegate(created -> delegate = created);
    }
}
