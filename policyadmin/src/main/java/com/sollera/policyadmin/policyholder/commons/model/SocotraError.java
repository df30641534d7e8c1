/*
 * Holds the fields of an error response body from the policy platform as a Jackson-mappable bean,
 * with Lombok generating a builder, getters and both constructors.
 */
package com.sollera.policyadmin.policyholder.commons.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Builder
@Getter
@AllArgsConstructor
@NoArgsConstructor
public class SocotraError {

	public String httpErrorCode;

	public String apiErrorCode;

	public String referenceId;

	public String requestMethod;

	public String requestUri;

	public String httpStatus;

	public List<Object> fieldErrors;

	public String version;

	public String commit;

	public String message;

	/**
	 * Reads the JSON key policyFieldErrors into this field, so the wire name differs from the Java
	 * name.
	 */
	@JsonProperty("policyFieldErrors")
	public PolicyErrors policyErrors;

}
