/*
 * Serves the stored metadata hash as the project title by reading it from the application property
 * store through MetadataHashes.
 */
package com.e1c.g5rt.appengine.core.runtime.internal;

import com.e1c.g5rt.appengine.core.runtime.MetadataHashes;
import com.e1c.g5rt.appengine.core.runtime.ProjectTitleProvider;
import com.e1c.g5rt.appengine.core.runtime.api.ApplicationPropertyStore;

import javax.inject.Inject;

/**
 * Gives the stored metadata hash, or "" when none is stored.
 */
public final class MetadataHashProvider implements ProjectTitleProvider
{
	/**
	 * Read on every getTitle call, so a hash stored later is picked up.
	 */
	private final ApplicationPropertyStore store;

	@Inject
	public MetadataHashProvider(ApplicationPropertyStore store)
	{
		this.store = store;
	}

	/**
	 * Returns "" until a hash is stored. MetadataHashesTest checks this.
	 */
	@Override
	public String getTitle()
	{
		return MetadataHashes.readMetadataHash(store);
	}
}
