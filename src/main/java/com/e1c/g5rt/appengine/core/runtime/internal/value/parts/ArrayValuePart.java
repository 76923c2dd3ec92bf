/*
 * Converts a collection definition whose declared type has a readable array generic base into an
 * array value. Each element definition is resolved through the converter context, so an element
 * may itself be a collection, map, range or structure. Elements are added in the order of the
 * definition's list. The list is wrapped as a G5Array when the type also has an array base, and as
 * a G5ReadableArray otherwise.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.value.parts;

import com.e1c.g5rt.appengine.core.mdd.common.value.CollectionValueRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.value.ValueRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.spi.ValueConverter;
import com.e1c.g5rt.appengine.core.runtime.api.spi.ValueConverter.ValueConverterContext;
import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.collections.ArrayG5Type;
import com.e1c.g5rt.types.collections.ReadableArrayG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.types.collections.impl.G5Array;
import com.e1c.g5rt.types.collections.impl.G5ReadableArray;
import com.e1c.g5rt.utils.common.LangAlias;

import java.util.List;

import javax.inject.Inject;

public final class ArrayValuePart implements ValueConverter<CollectionValueRtMetadata, IG5ReadableArray<?>> {

    @Inject
    ArrayValuePart() {}

    @Override
    public boolean supports(ValueRtMetadata definition) {
        // Collection definitions whose type lacks a readable array base, such as sets, are
        // rejected here and left for other converters.
        return definition instanceof CollectionValueRtMetadata && ((CollectionValueRtMetadata) definition).type().getGenericBase(ReadableArrayG5Type.INSTANCE) != null;
    }

    @Override
    public IG5ReadableArray<?> convert(CollectionValueRtMetadata definition,
                                       RtMetadataSnapshot context,
                                       ValueConverterContext converterContext) {
        // Sized up front from the element count; an empty definition yields an empty array of the
        // declared type.
        List<Object> elements = G5Array.initInner(definition.elements().size());
        for (var expr: definition.elements()) {
            elements.add(converterContext.resolve(expr, context));
        }

        // Checked before the readable case, so a type with an array base gets G5Array even if it
        // also has a readable array base.
        if (definition.type().getGenericBase(ArrayG5Type.INSTANCE) != null) {
            return G5Array.wrap((G5GenType) definition.type(), elements);
        }

        if (definition.type().getGenericBase(ReadableArrayG5Type.INSTANCE) != null) {
            return G5ReadableArray.wrap((G5GenType) definition.type(), elements);
        }

        // Reachable only when convert is called on a definition that supports would have rejected;
        // the message is the type's signature.
        throw new IllegalArgumentException(definition.type().getSignature(LangAlias.DEFAULT));
    }
}
