package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.g5rt.appengine.core.runtime.MetadataHashes;
import com.e1c.g5rt.appengine.core.runtime.ProjectNameProvider;
import com.e1c.g5rt.appengine.core.runtime.api.ApplicationPropertyStore;

import javax.inject.Inject;

/**
 * Gives the stored hash of the application metadata, or "" when none is stored.
 */
public final class MetadataVersionProvider implements ProjectNameProvider
{
	private final ApplicationPropertyStore store;

	@Inject
	public MetadataVersionProvider(ApplicationPropertyStore store)
	{
		this.store = store;
	}

	@Override
	public String getName()
	{
		return MetadataHashes.readMetadataHash(store);
	}
}
