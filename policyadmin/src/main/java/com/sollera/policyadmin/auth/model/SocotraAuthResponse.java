/*
 * Holds the token and expiry timestamp read from the auth service's JSON reply. Equality is by
 * value, so two replies carrying the same strings compare equal.
 */
package com.sollera.policyadmin.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SocotraAuthResponse {
	
	@JsonProperty
	private String authorizationToken;
	@JsonProperty
	private String expiresTimestamp;
	
	public String getAuthorizationToken() {
		return authorizationToken;
	}
	public String getExpiresTimestamp() {
		return expiresTimestamp;
	}
	
	@JsonProperty
	public void setAuthorizationToken(final String authorizationToken) {
		this.authorizationToken = authorizationToken;
	}
	@JsonProperty
	public void setExpiresTimestamp(final String expiresTimestamp) {
		this.expiresTimestamp = expiresTimestamp;
	}
	
	/**
	 * Fields are compared null-safely: two nulls match, but a null against a value does not.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this)
			return true;
		if (!(o instanceof SocotraAuthResponse))
			return false;
		final SocotraAuthResponse other = (SocotraAuthResponse) o;
		if (!other.canEqual(this))
			return false;
		final Object this$authorizationToken = this.getAuthorizationToken();
		final Object other$authorizationToken = other.getAuthorizationToken();
		if (this$authorizationToken == null ? other$authorizationToken != null
				: !this$authorizationToken.equals(other$authorizationToken))
			return false;
		final Object this$expiresTimestamp = this.getExpiresTimestamp();
		final Object other$expiresTimestamp = other.getExpiresTimestamp();
		if (this$expiresTimestamp == null ? other$expiresTimestamp != null
				: !this$expiresTimestamp.equals(other$expiresTimestamp))
			return false;
		return true;
	}

	/**
	 * Called on the other object inside equals, so both sides must accept each other before any
	 * field is compared.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof SocotraAuthResponse;
	}

	@Override
	public int hashCode() {
		// Each null field contributes 43, so with both fields null the result is (1*59+43)*59+43 =
		// 6061.
		final int PRIME = 59;
		int result = 1;
		final Object $authorizationToken = this.getAuthorizationToken();
		result = result * PRIME + ($authorizationToken == null ? 43 : $authorizationToken.hashCode());
		final Object $expiresTimestamp = this.getExpiresTimestamp();
		result = result * PRIME + ($expiresTimestamp == null ? 43 : $expiresTimestamp.hashCode());
		return result;
	}

	/**
	 * Prints both fields exactly as stored.
	 */
	@Override
	public String toString() {
		return "SocotraAuthResponse(authorizationToken=" + this.getAuthorizationToken() + ", expiresTimestamp="
				+ this.getExpiresTimestamp() + ")";
	}

}
