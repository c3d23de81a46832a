// Stand-in for Google Play services.
package com.google.android.gms.dynamic;

/**
 * Only holds the object, unlike the library class, which is a Binder stub that unwrap reads back.
 */
public final class ObjectWrapper<T> {
    private final T wrapped;

    private ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> ObjectWrapper<T> wrap(T object) {
        return new ObjectWrapper<>(object);
    }
}
