/*
 * Converts a map definition whose declared type has a readable map generic base into a map value.
 * For each entry, the key is resolved before its value through the converter context, so both can
 * be nested definitions. The filled map is wrapped as a G5Map when the type has a map base, and as
 * a G5ReadableMap otherwise.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.value.parts;

import com.e1c.g5rt.appengine.core.mdd.common.value.MapValueRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.value.ValueRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.spi.ValueConverter;
import com.e1c.g5rt.appengine.core.runtime.api.spi.ValueConverter.ValueConverterContext;
import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.collections.MapG5Type;
import com.e1c.g5rt.types.collections.ReadableMapG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableMap;
import com.e1c.g5rt.types.collections.impl.G5Map;
import com.e1c.g5rt.types.collections.impl.G5ReadableMap;
import com.e1c.g5rt.utils.common.LangAlias;

import java.util.Map;

import javax.inject.Inject;

public final class MapValuePart implements ValueConverter<MapValueRtMetadata, IG5ReadableMap<?, ?>> {

    @Inject
    MapValuePart() {}

    @Override
    public boolean supports(ValueRtMetadata definition) {
        // Map definitions whose type lacks a readable map base are rejected, so no other converter
        // here receives them.
        return definition instanceof MapValueRtMetadata && ((MapValueRtMetadata) definition).type().getGenericBase(ReadableMapG5Type.INSTANCE) != null;
    }

    @Override
    public IG5ReadableMap<?, ?> convert(MapValueRtMetadata definition,
                                        RtMetadataSnapshot context,
                                        ValueConverterContext converterContext) {
        // Sized from the entry count; an empty definition yields an empty map of the declared
        // type.
        Map<Object, Object> elements = G5Map.initInner(definition.entries().size());
        for (var expr: definition.entries()) {
            // Entries whose keys resolve to equal values overwrite each other under Map.put, so
            // the last such entry wins. For example, keys resolving to 1, 1, 2 leave two entries,
            // and key 1 holds the second value.
            elements.put(converterContext.resolve(expr.key(), context), converterContext.resolve(expr.value(), context));
        }

        // Checked first, so a type with a map base gets G5Map even if it also has a readable map
        // base.
        if (definition.type().getGenericBase(MapG5Type.INSTANCE) != null) {
            return G5Map.wrap((G5GenType) definition.type(), elements);
        }

        if (definition.type().getGenericBase(ReadableMapG5Type.INSTANCE) != null) {
            return G5ReadableMap.wrap((G5GenType) definition.type(), elements);
        }

        // Reachable only when convert bypasses supports; the message is the type's signature.
        throw new IllegalArgumentException(definition.type().getSignature(LangAlias.DEFAULT));
    }
}
