package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.view.View;

/**
 * Kind 0 of the merged m_2, which only AppLovin's SDK constructs: it calls the SDK's obfuscated
 * d_2.v with its internal com.applovin.impl.sdk.n_2, which the AppLovin stand-in does not have.
 * This file is left out of the build (see README); the branch stands here as it stood in m_2.
 */
final class m_2LibraryKinds {
    static void onClick(int kind, Object b, Object c, Object d, View view) {
        switch (kind) {
            case 0:
                // Kind 0 passes the clicked view on as the last argument; the other kinds ignore
                // it.
                d_2.v((d_2) this.b, (Activity) this.c, (com.applovin.impl.sdk.n_2) this.d, view);
                return;
        }
    }
}
