/*
 * Builds a structure value from a structure definition. It first fetches the layout for the
 * definition's type from the layout source, using the current metadata snapshot. It then sets each
 * declared field to its value resolved through the converter context and builds the result. The
 * layout must exist before any field is set, because the builder is created from it.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.value.parts;

import com.e1c.g5rt.appengine.core.mdd.common.value.StructureValueRtMetadata;
import com.e1c.g5rt.appengine.core.mdd.common.value.ValueRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.StructureLayoutExSource;
import com.e1c.g5rt.appengine.core.runtime.api.spi.ValueConverter;
import com.e1c.g5rt.appengine.core.runtime.api.spi.ValueConverter.ValueConverterContext;
import com.e1c.g5rt.types.struct.G5Structure;

import dagger.Lazy;

import javax.inject.Inject;

public final class StructureValuePart implements ValueConverter<StructureValueRtMetadata, G5Structure> {
    /**
     * Held lazily, so the layout source is obtained only on the first convert call; supports never
     * touches it.
     */
    private final Lazy<StructureLayoutExSource> layoutSource;

    @Inject
    StructureValuePart(Lazy<StructureLayoutExSource> layoutSource) {
        this.layoutSource = layoutSource;
    }

    @Override
    public boolean supports(ValueRtMetadata definition) {
        return definition instanceof StructureValueRtMetadata;
    }

    @Override
    public G5Structure convert(StructureValueRtMetadata definition,
                               RtMetadataSnapshot context,
                               ValueConverterContext converterContext) {
        var builder = G5Structure.builder(layoutSource.get().getLayout(definition.type(), context));
        // Fields are set in the iteration order of the definition's field map, and each value is
        // resolved just before it is set.
        for (var entry: definition.fields().entrySet()) {
            builder.setField(entry.getKey(), converterContext.resolve(entry.getValue(), context));
        }

        return builder.build();
    }
}
