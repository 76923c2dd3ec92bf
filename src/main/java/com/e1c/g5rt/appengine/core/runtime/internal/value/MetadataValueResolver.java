/*
 * Turns a runtime value definition into a runtime value by asking each injected converter whether
 * it supports the definition and delegating to the first one that does. The resolver passes itself
 * as the converter context. Converters can therefore resolve nested definitions, such as elements,
 * entries, bounds or fields, back through the same converter set.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.value;

import com.e1c.g5rt.appengine.core.mdd.common.value.ValueRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.InitValueEvaluator;
import com.e1c.g5rt.appengine.core.runtime.api.spi.ValueConverter;
import com.e1c.g5rt.appengine.core.runtime.api.spi.ValueConverter.ValueConverterContext;

import java.util.Set;

import javax.inject.Inject;

/**
 * Runtime ValueMd resolver.
 */
public final class MetadataValueResolver implements InitValueEvaluator, ValueConverterContext {

    /**
     * When more than one converter supports a definition, the first in this set's iteration order
     * wins.
     */
    private final Set<ValueConverter<?, ?>> converters;

    @Inject
    public MetadataValueResolver(Set<ValueConverter<?, ?>> converters) {
        this.converters = converters;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <VALUE> VALUE resolve(ValueRtMetadata definition, RtMetadataSnapshot context) {
        for (var converter : converters) {
            if (converter.supports(definition)) {
                // The unchecked casts rely on supports having accepted the definition; the result
                // is cast to whatever type the caller expects, so a mismatch appears as a
                // ClassCastException at the caller.
                return (VALUE) ((ValueConverter<ValueRtMetadata, Object>) converter).convert(definition, context, this);
            }
        }

        // Reached when no converter supports the definition, including when the set is empty.
        throw new IllegalArgumentException("Wrong md " + definition.toString());
    }
}
