/*
 * Builds four shared constants once, when the class loads: two FactoryHolder records around
 * factory functions and two OcrCallback structs around dictionary type builders. Each gets variant
 * 0 when FeatureFlags.enabled is set and 1 otherwise; because the fields are static final,
 * changing the flag later leaves them as they were built.
 */
package serialization;

import ads.core.FactoryFunction;
import ads.core.TypeBuilders;

import cache.FactoryHolder;
import cache.FeatureFlags;
import cache.OcrCallback;

public abstract class SerializerConstants {

    // The flag picks which variant (0 or 1) of each holder is built.
    public static final FactoryHolder firstRecord =
            FeatureFlags.enabled ? new FactoryHolder(FactoryFunction.IGNORE_THROWABLE, 0) : new FactoryHolder(FactoryFunction.IGNORE_THROWABLE, 1);
    public static final FactoryHolder secondRecord =
            FeatureFlags.enabled ? new FactoryHolder(FactoryFunction.RESOLVE_SERIALIZER, 0) : new FactoryHolder(FactoryFunction.RESOLVE_SERIALIZER, 1);
    public static final OcrCallback firstStruct =
            FeatureFlags.enabled ? new OcrCallback(TypeBuilders.dictionaryTypeBuilder, 0) : new OcrCallback(TypeBuilders.dictionaryTypeBuilder, 1);
    public static final OcrCallback secondStruct =
            FeatureFlags.enabled ? new OcrCallback(TypeBuilders.dictionaryTypeBuilder2, 0) : new OcrCallback(TypeBuilders.dictionaryTypeBuilder2, 1);
}
