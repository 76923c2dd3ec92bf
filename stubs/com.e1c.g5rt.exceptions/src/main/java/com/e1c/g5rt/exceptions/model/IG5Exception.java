// Stand-in for the outside exceptions model: an exception that carries its nature and audience texts.
package com.e1c.g5rt.exceptions.model;

public interface IG5Exception
{
	ExceptionNature getNature();

	String getMessageForEndUser();

	String getMessageForSupportEngineer();

	/**
	 * The exception itself; implementers are exceptions.
	 */
	default Exception getException()
	{
		return (Exception)this;
	}
}
