// Stand-in for the outside metadata library: the project description of an application.
package com.e1c.g5rt.appengine.core.mdd.common.prjdescr;

import com.e1c.g5rt.appengine.core.mdd.common.localization.LanguageCodeG5Enum;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataPath;
import com.e1c.g5rt.types.vals.G5Version;

import java.util.List;

public interface IProjectInfoRtMetadata {

	String title();

	G5Version version();

	String developer();

	List<LanguageCodeG5Enum> localizationLanguages();

	LanguageCodeG5Enum defaultLanguage();

	/** The one path of the project info in a snapshot. */
	static RtMetadataPath<IProjectInfoRtMetadata> typedPath() {
		return RtMetadataPath.of(IProjectInfoRtMetadata.class, "ProjectInfo");
	}
}
