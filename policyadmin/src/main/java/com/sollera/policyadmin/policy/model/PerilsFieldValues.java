/*
 * Holds the limit, deductible and retention values of one peril for Jackson mapping. The limit,
 * deductible and retention are kept as text, while per_incident_sir is a nullable Integer. Values
 * are set through setters or the constructor and read back by getters and toString.
 */
package com.sollera.policyadmin.policy.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * This root name is lowercase "fieldvalues". When root wrapping is enabled, it differs in case
 * from the "fieldValues" key that Perils uses for this object.
 */
@JsonRootName("fieldvalues")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class PerilsFieldValues {

	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String limit;
	
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String perilDeductible;
	
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String self_insured_retention;
	
	/**
	 * Boxed Integer lets an unset value stay null and be omitted from output, while 0 is still
	 * written as "per_incident_sir":0. A JSON value beyond int range fails to map.
	 */
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private Integer per_incident_sir;

	

	public String getLimit() {
		return limit;
	}

	public String getPerilDeductible() {
		return perilDeductible;
	}

	public String getSelf_insured_retention() {
		return self_insured_retention;
	}

	public Integer getPer_incident_sir() {
		return per_incident_sir;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public void setPerilDeductible(String perilDeductible) {
		this.perilDeductible = perilDeductible;
	}

	public void setSelf_insured_retention(String self_insured_retention) {
		this.self_insured_retention = self_insured_retention;
	}

	public void setPer_incident_sir(Integer per_incident_sir) {
		this.per_incident_sir = per_incident_sir;
	}

	public PerilsFieldValues() {
		
	}
	
	

	public PerilsFieldValues(String limit, String perilDeductible, String self_insured_retention,
			Integer per_incident_sir) {
		
		this.limit = limit;
		this.perilDeductible = perilDeductible;
		this.self_insured_retention = self_insured_retention;
		this.per_incident_sir = per_incident_sir;
	}

	@Override
	public String toString() {
		return "PerilsFieldValues(limit=" + this.getLimit() + ", perilDeductible=" + this.getPerilDeductible()
				+ ", self_insured_retention=" + this.getSelf_insured_retention() + ", per_incident_sir="
				+ this.getPer_incident_sir() + ")";
	}
	

}
