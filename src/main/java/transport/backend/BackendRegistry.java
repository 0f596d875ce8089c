/*
 * Resolves transport backends by name and caches each one it creates, so a name is built at most
 * once. ResponseHolder loads a CctBackendFactory for the name, and the AdLoadListener supplies the
 * context and two clocks for the CreationContext.
 */
package transport.backend;

import android.content.Context;

import app.core.ResponseHolder;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.HashMap;

public final class BackendRegistry {

  public final ResponseHolder factoryProvider;
  public final AdLoadListener config;
  public final HashMap backendsByName;

  public BackendRegistry(Context context, AdLoadListener cctTargetBackend) {
    ResponseHolder holder = new ResponseHolder(context);
    this.backendsByName = new HashMap();
    this.factoryProvider = holder;
    this.config = cctTargetBackend;
  }

  /**
   * Synchronized so two callers cannot both miss the cache and build two backends for one name; an
   * unknown name returns null and is not cached, so later calls look it up again.
   */
  public final synchronized TransportBackend getBackend(String string) {
    if (this.backendsByName.containsKey(string)) {
      return(TransportBackend) this.backendsByName.get(string);
    }

    CctBackendFactory cctBackendFactory = this.factoryProvider.loadBackend(string);
    if (cctBackendFactory == null) {
      return null;
    }

    AdLoadListener cctTargetBackend = this.config;
    TransportBackend create =
            cctBackendFactory.create(CreationContext.create(cctTargetBackend.context, cctTargetBackend.firstClock, cctTargetBackend.secondClock, string));
    this.backendsByName.put(string, create);

    return create;
  }
}
