/*
 * Converts a range definition into a range value. Both bounds are resolved through the converter
 * context, and a bound that resolves to the runtime undefined singleton becomes null. A
 * ClosedRange is created when the declared type has a closed range generic base; every other range
 * type gets Range.create.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.value.parts;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.common.value.IRangeValueRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.value.ValueRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.spi.ValueConverter;
import com.e1c.g5rt.appengine.core.runtime.api.spi.ValueConverter.ValueConverterContext;
import com.e1c.g5rt.types.G5GenType;
import com.e1c.g5rt.types.base.ClosedRangeG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.vals.ClosedRange;
import com.e1c.g5rt.types.vals.Range;

import javax.inject.Inject;

public final class RangeValuePart implements ValueConverter<IRangeValueRtMetadata, Range<?>> {

    @Inject
    RangeValuePart() {}

    @Override
    public boolean supports(ValueRtMetadata definition) {
        // Accepts any range definition; the closed or plain choice is made later in convert.
        return definition instanceof IRangeValueRtMetadata;
    }

    @Override
    public Range<?> convert(IRangeValueRtMetadata definition,
                            RtMetadataSnapshot context,
                            ValueConverterContext converterContext) {

        // The lower bound is resolved before the upper one, and both are resolved before the type
        // is inspected.
        Comparable from = resolveNullable(definition.from(), context, converterContext);
        Comparable to = resolveNullable(definition.to(), context, converterContext);
        // For example, bounds resolving to undefined and 10 with a closed range type produce
        // ClosedRange.create(type, null, 10).
        if (definition.type().getGenericBase(ClosedRangeG5Type.INSTANCE) != null) {
            return ClosedRange.create((G5GenType) definition.type(), from, to);
        }

        return Range.create((G5GenType) definition.type(), from, to);
    }

    @Nullable
    private Comparable resolveNullable(ValueRtMetadata definition,
                            RtMetadataSnapshot context,
                            ValueConverterContext converterContext) {
        Object value = converterContext.resolve(definition, context);
        // Identity comparison against the singleton; any other value, including one that equals
        // it, passes through unchanged.
        if (value == UndefinedG5Type.VALUE_INSTANCE) {
            return null;
        }

        // A bound resolving to a non-Comparable object fails here with a ClassCastException.
        return (Comparable) value;
    }
}
