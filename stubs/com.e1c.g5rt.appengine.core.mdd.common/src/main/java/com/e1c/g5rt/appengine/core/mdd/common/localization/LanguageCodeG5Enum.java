// Stand-in for the outside metadata library: the languages an application can be localized to.
package com.e1c.g5rt.appengine.core.mdd.common.localization;

public enum LanguageCodeG5Enum {
	RU("ru"),
	EN("en"),
	DE("de"),
	FR("fr"),
	ES("es"),
	IT("it");

	private final String code;

	LanguageCodeG5Enum(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
