// Stand-in for the outside runtime API: the current and the staged (next) metadata of an application.
package com.e1c.g5rt.appengine.core.runtime.api;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;

public interface ApplicationUpdateSource
{
	RtMetadataSnapshot getCurrentMetadataSnapshot();

	/**
	 * May be null.
	 */
	RtMetadataSnapshot getCurrentMappingSnapshot();

	String getSourceVersionId();

	/**
	 * Null when no update is staged.
	 */
	RtMetadataSnapshot getNextMetadataSnapshot();

	/**
	 * Null when no update is staged.
	 */
	RtMetadataSnapshot getNextMappingSnapshot();

	/**
	 * Null when no update is staged.
	 */
	String getNextSourceVersionId();

	String getInfobaseName();
}
