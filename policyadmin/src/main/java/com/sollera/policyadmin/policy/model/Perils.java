/*
 * Pairs a peril name with its nested field values, so Jackson writes them as a name string and a
 * fieldValues object. toString embeds the nested object's own toString.
 */
package com.sollera.policyadmin.policy.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * The class-level NON_NULL rule also covers name, so a peril with neither a name nor values
 * serializes as an empty object {}.
 */
@JsonRootName("perils")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Perils {

	private String name; 
	
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private PerilsFieldValues fieldValues;

	
	
	public String getName() {
		return name;
	}

	

	public PerilsFieldValues getFieldValues() {
		return fieldValues;
	}



	public void setName(String name) {
		this.name = name;
	}

	

	public void setFieldValues(PerilsFieldValues fieldValues) {
		this.fieldValues = fieldValues;
	}

	public Perils() {
		
	}
	
	public Perils(String name, PerilsFieldValues fieldValues) {
		this.name = name;
		this.fieldValues = fieldValues;
	}



	@Override
	public String toString() {
		return "Perils(name=" + this.getName() + ", fieldValues=" + this.getFieldValues() + ")";
	}
	
}
