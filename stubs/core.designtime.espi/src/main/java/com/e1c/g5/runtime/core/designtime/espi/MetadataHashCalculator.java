// Stand-in for the outside design-time API: combines metadata source hashes into one digest.
package com.e1c.g5.runtime.core.designtime.espi;

import com.e1c.g5rt.bytes.ByteString;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;

public final class MetadataHashCalculator
{
	public static final MetadataHashCalculator INSTANCE = new MetadataHashCalculator();

	private MetadataHashCalculator()
	{
	}

	/**
	 * SHA-256 over the hashes in iteration order: a ByteString or byte[] as its bytes, anything
	 * else as the UTF-8 of its toString.
	 */
	public ByteString calculate(Collection<?> hashes)
	{
		MessageDigest digest;
		try
		{
			digest = MessageDigest.getInstance("SHA-256");
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
		for (Object hash : hashes)
		{
			if (hash instanceof ByteString)
				digest.update(((ByteString)hash).toByteArray());
			else if (hash instanceof byte[])
				digest.update((byte[])hash);
			else
				digest.update(String.valueOf(hash).getBytes(StandardCharsets.UTF_8));
		}
		return ByteString.of(digest.digest());
	}
}
