// Stand-in for the outside metadata library: maps a request language tag to an application language.
package com.e1c.g5rt.appengine.core.mdd.common.localization;

import com.e1c.annotations.Nullable;

@FunctionalInterface
public interface LanguageSelector {

	/** Returns the language for a tag such as "en-US", or null when none fits. */
	@Nullable
	LanguageCodeG5Enum select(String languageTag);
}
