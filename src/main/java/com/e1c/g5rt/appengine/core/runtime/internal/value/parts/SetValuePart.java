/*
 * Converts a collection definition whose declared type has a readable set generic base into a set
 * value. Each element definition is resolved through the converter context, so elements can
 * themselves be nested values. The set is wrapped as a G5Set when the type has a set base, and as
 * a G5ReadableSet otherwise.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.value.parts;

import com.e1c.g5rt.appengine.core.mdd.common.value.CollectionValueRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.value.ValueRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.spi.ValueConverter;
import com.e1c.g5rt.appengine.core.runtime.api.spi.ValueConverter.ValueConverterContext;
import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.collections.ReadableSetG5Type;
import com.e1c.g5rt.types.collections.SetG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableSet;
import com.e1c.g5rt.types.collections.impl.G5ReadableSet;
import com.e1c.g5rt.types.collections.impl.G5Set;
import com.e1c.g5rt.utils.common.LangAlias;

import java.util.Set;

import javax.inject.Inject;

public final class SetValuePart implements ValueConverter<CollectionValueRtMetadata, IG5ReadableSet<?>> {

    @Inject
    SetValuePart() {}

    @Override
    public boolean supports(ValueRtMetadata definition) {
        // The same CollectionValueRtMetadata is also tested by the array converter, but that
        // converter requires a readable array base. A definition is claimed here only if its type
        // has a readable set base.
        return definition instanceof CollectionValueRtMetadata && ((CollectionValueRtMetadata) definition).type().getGenericBase(ReadableSetG5Type.INSTANCE) != null;
    }

    @Override
    public IG5ReadableSet<?> convert(CollectionValueRtMetadata definition,
                                     RtMetadataSnapshot context,
                                     ValueConverterContext converterContext) {
        // Delegates entirely to convertSet, which callers can also use directly.
        return convertSet(definition, context, converterContext);
    }

    public IG5ReadableSet<?> convertSet(CollectionValueRtMetadata definition,
                                        RtMetadataSnapshot context,
                                        ValueConverterContext converterContext) {
        // Sized from the element count; an empty definition produces an empty set of the declared
        // type.
        Set<Object> elements = G5Set.initInner(definition.elements().size());
        for (var expr: definition.elements()) {
            // Elements that resolve to equal values collapse under Set.add, so the result can be
            // smaller than the definition. For example, elements resolving to 1, 1, 2 give a
            // two-element set.
            elements.add(converterContext.resolve(expr, context));
        }

        // Checked first, so a type with a set base gets G5Set even if it also has a readable set
        // base.
        if (definition.type().getGenericBase(SetG5Type.INSTANCE) != null) {
            return G5Set.wrap((G5GenType) definition.type(), elements);
        }

        if (definition.type().getGenericBase(ReadableSetG5Type.INSTANCE) != null) {
            return G5ReadableSet.wrap((G5GenType) definition.type(), elements);
        }

        // Reachable only if convertSet is given a definition that supports would reject; the
        // message is the type's signature.
        throw new IllegalArgumentException(definition.type().getSignature(LangAlias.DEFAULT));
    }
}
