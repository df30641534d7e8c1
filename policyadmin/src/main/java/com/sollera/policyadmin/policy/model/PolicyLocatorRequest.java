/*
 * Wraps a single policy locator string for Jackson request binding, with a toString for logging.
 */
package com.sollera.policyadmin.policy.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties()
public class PolicyLocatorRequest {

	/**
	 * A null locator is omitted, so the object serializes as {} in that case.
	 */
	@JsonInclude(value=JsonInclude.Include.NON_NULL)
	private String policyLocator;

	
	public String getPolicyLocator() {
		return policyLocator;
	}

	public void setPolicyLocator(String policyLocator) {
		this.policyLocator = policyLocator;
	}

	public PolicyLocatorRequest() {
		
	}
	
	public PolicyLocatorRequest(String policyLocator) {
		
		this.policyLocator = policyLocator;
	}

	@Override
	public String toString() {
		return "PolicyLocatorRequest(policyLocator=" + this.getPolicyLocator() + ")";
	}
	
	
}
