/*
 * Names a group of policy fields and carries its PolicyFieldValues. Jackson reads and writes the
 * group as fieldName plus a nested fieldValues object.
 */
package com.sollera.policyadmin.policy.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * ignoreUnknown = true makes the mapper skip JSON keys that have no matching property instead of
 * failing the whole read.
 */
@JsonRootName("fieldGroups")
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyFieldGroups {

	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String fieldName;
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private PolicyFieldValues fieldValues;
	
	public String getFieldName() {
		return fieldName;
	}
	public PolicyFieldValues getFieldValues() {
		return fieldValues;
	}
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	public void setFieldValues(PolicyFieldValues fieldValues) {
		this.fieldValues = fieldValues;
	}
	public PolicyFieldGroups() {
		
	}
	public PolicyFieldGroups(String fieldName, PolicyFieldValues fieldValues) {
		
		this.fieldName = fieldName;
		this.fieldValues = fieldValues;
	}
	
	
	
}
