/*
 * Holds the field-level part of a validation result: a flag, the individual field errors, and
 * untyped field group errors.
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
public class PolicyFieldErrors {
	public boolean hasErrors;
	/**
	 * Bound to the JSON key errors, not to the Java field name.
	 */
	@JsonProperty("errors")
	public List<PolicyFieldErrorsDiscription> policyFieldErrorsDiscription;
	public List<Object> fieldGroupErrors;
}
