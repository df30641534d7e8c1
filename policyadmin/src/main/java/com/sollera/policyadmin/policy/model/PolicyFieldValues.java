/*
 * Keeps a name, policy date and address for a policy field group. Each is a nullable string that
 * is omitted from written JSON when null.
 */
package com.sollera.policyadmin.policy.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonRootName;

@JsonRootName("fieldValues")
public class PolicyFieldValues {

	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String name;
	/**
	 * The date is stored as text with no format check, so any string the client sends is kept as
	 * it is.
	 */
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String policyDate;
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String address;
	public String getName() {
		return name;
	}
	public String getPolicyDate() {
		return policyDate;
	}
	public String getAddress() {
		return address;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPolicyDate(String policyDate) {
		this.policyDate = policyDate;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	
	public PolicyFieldValues() {
		
	}
	public PolicyFieldValues(String name, String policyDate, String address) {
		
		this.name = name;
		this.policyDate = policyDate;
		this.address = address;
	}
	
}
