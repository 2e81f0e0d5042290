/*
 * A value key that combines an AccountSlabBindAction and an ApiFeature. Equality, hashing and the
 * string form are all based on these two fields.
 */
package api.connection;

import java.util.Arrays;

import common.ApiFeature;
import internal.ObjectHelper;

/**
 * Pairs {@link AccountSlabBindAction} and {@link ApiFeature} to use as a key.
 */
public final class FeatureKey {
	public final AccountSlabBindAction<?> apiKey;
	public final ApiFeature feature;

	public FeatureKey(AccountSlabBindAction<?> key, ApiFeature apiFeature) {
		apiKey = key; feature = apiFeature;
	}

	@Override
	public final boolean equals(Object other) {
		// The instanceof test already rejects null, and any object that is not a FeatureKey gives
		// false.
		if (other == null || !(other instanceof FeatureKey)) {
			return false;
		}

		FeatureKey otherKey = (FeatureKey) other;
		return ObjectHelper.equal(apiKey, otherKey.apiKey) && ObjectHelper.equal(feature, otherKey.feature);
	}

	@Override
	public final int hashCode() {
		// Hashes the same two fields that equals compares, so equal keys get equal hashes.
		return Arrays.hashCode(new Object[] { apiKey, feature });
	}

	@Override
	public final String toString() {
		ObjectHelper.ToStringBuilder builder = new ObjectHelper.ToStringBuilder(this);
		builder.add("key", apiKey);
		builder.add("feature", feature);
		return builder.toString();
	}
}
