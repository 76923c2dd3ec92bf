// Stand-in for the outside runtime API: the language of the current request.
package com.e1c.g5rt.appengine.core.runtime.api;

import com.e1c.g5rt.appengine.core.mdd.common.localization.LanguageCodeG5Enum;

public interface LanguageResolverApi
{
	LanguageCodeG5Enum resolveLanguage();
}
