/*
 * Builds one hash from a project source's per-source hashes, stores it as the application property
 * "metadataHash", and reads it back. Both static methods use only that property key.
 * readMetadataHash returns an empty string when storeMetadataHash has not run on that store.
 */
package com.e1c.g5rt.appengine.core.runtime;

import com.e1c.g5.runtime.core.designtime.espi.MetadataHashCalculator;
import com.e1c.g5.runtime.core.prjsource.common.espi.ProjectSource;
import com.e1c.g5.runtime.core.prjsource.common.espi.SourceId;
import com.e1c.g5rt.appengine.core.runtime.api.ApplicationPropertyStore;

import java.util.Collection;

public final class MetadataHashes
{
	private MetadataHashes()
	{
	}
	
	public static void storeMetadataHash(ProjectSource prjSource, SourceId sourceId, 
			ApplicationPropertyStore applicationPropertyStore)
	{
		Collection hashes = prjSource.getHashes(sourceId);
		String calculatedMetadataHash = MetadataHashCalculator.INSTANCE.calculate(hashes).toBase64String();
		// A missing property is added and an existing one is overwritten, so repeated calls leave
		// a single "metadataHash" entry holding the latest value.
		if (applicationPropertyStore.getProperty("metadataHash") == null)
			applicationPropertyStore.addProperty("metadataHash", calculatedMetadataHash);
		else
			applicationPropertyStore.setProperty("metadataHash", calculatedMetadataHash);
	}
	
	public static String readMetadataHash(ApplicationPropertyStore applicationPropertyStore)
	{
		String metadataHash = applicationPropertyStore.getProperty("metadataHash");
		if (metadataHash != null)
			return metadataHash;
		return "";
	}
}
