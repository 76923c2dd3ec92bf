// Stand-in for the outside runtime API: converts one kind of value metadata to a value.
package com.e1c.g5rt.appengine.core.runtime.api.spi;

import com.e1c.g5rt.appengine.core.mdd.common.value.ValueRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;

public interface ValueConverter<D extends ValueRtMetadata, V>
{
	boolean supports(ValueRtMetadata definition);

	V convert(D definition, RtMetadataSnapshot context, ValueConverterContext converterContext);

	/**
	 * Resolves nested value metadata through all converters.
	 */
	interface ValueConverterContext
	{
		<VALUE> VALUE resolve(ValueRtMetadata definition, RtMetadataSnapshot context);
	}
}
