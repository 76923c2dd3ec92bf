/*
 * Handles scalar value definitions by returning their stored value unchanged. It never calls back
 * into the converter context, so nested resolution of collections, maps, ranges and structures
 * stops at scalars.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.value.parts;

import com.e1c.g5rt.appengine.core.mdd.common.value.ScalarValueRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.value.ValueRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.spi.ValueConverter;
import com.e1c.g5rt.appengine.core.runtime.api.spi.ValueConverter.ValueConverterContext;

import javax.inject.Inject;

public final class PlainValuePart implements ValueConverter<ScalarValueRtMetadata, Object> {

    @Inject
    PlainValuePart() {}

    @Override
    public boolean supports(ValueRtMetadata definition) {
        // Accepts every scalar definition regardless of its type, so no other type check happens
        // on this path.
        return definition instanceof ScalarValueRtMetadata;
    }

    @Override
    public Object convert(ScalarValueRtMetadata definition,
                          RtMetadataSnapshot context,
                          ValueConverterContext converterContext) {
        return definition.value();
    }
}
