/*
 * Adapter that chooses its delegate by constructor. Given a string, it wraps the string in a
 * VersionInfo inside a VersionedStorage, handles it with a VersionedHandler, and sets mode 1.
 * Without a string, it uses a ComponentRegistry handled by a DefaultHandler and sets mode 0. In
 * both cases the callbacks go to the base adapter first.
 */
package unity.scar.adapter;

import com.unity3d.scar.adapter.common.c_2;

import defaults.DefaultHandler;

import adapters.BaseScarAdapter;

import app.language.utils.ComponentRegistry;
import handlers.VersionedHandler;
import storage.VersionedStorage;
import versions.VersionInfo;

public final class UnityScarAdapter extends BaseScarAdapter {
    public final Object delegate;
    /**
     * mode records which constructor ran, so delegate is a VersionedStorage when mode is 1 and a
     * ComponentRegistry when mode is 0.
     */
    public final int mode;

    public UnityScarAdapter(final c_2 callbacks, final String s) {
        super(callbacks);
        this.mode = 1;
        this.delegate = new VersionedStorage(new VersionInfo(s));
        this.delegateHandler = new VersionedHandler((VersionedStorage) this.delegate);
    }

    public UnityScarAdapter(final c_2 callbacks) {
        super(callbacks);
        this.mode = 0;
        this.delegate = new ComponentRegistry();
        this.delegateHandler = new DefaultHandler((ComponentRegistry) this.delegate);
    }
}
