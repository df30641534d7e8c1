/*
 * Holds a policy validation result for JSON binding: an overall error flag, the field-level
 * errors, and a list of exposure validation errors whose items stay untyped.
 */
package com.sollera.policyadmin.policyholder.commons.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@JsonRootName(value = "policyFieldErrors")
public class PolicyErrors {
	public boolean hasErrors;
	@JsonProperty("policyFieldErrors")
	public PolicyFieldErrors policyFieldErrors;
	public List<Object> exposureValidationErrors;
}
