/*
 * Holds a policy request as a mutable bean that Jackson fills and writes through its getters and
 * setters, with owner details, exposures and field groups carried as their own model types. No
 * field is checked, converted or given a default, so timestamps, the finalize flag and the
 * premiums stay strings in whatever form the caller or the JSON supplies. Fields left null are
 * omitted when the object is written, and unrecognised properties are skipped when it is read.
 */
package com.sollera.policyadmin.policy.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The "root" wrapper name only takes effect when the ObjectMapper has root wrapping or unwrapping
 * turned on; without that the object is read and written without a wrapper key.
 */
@JsonRootName(value = "root")
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyRequest {
	
	
	
	/**
	 * Each field carries its own NON_NULL rule, so a field that was never set is left out of the
	 * written JSON instead of appearing as null; a new field needs the same annotation to behave
	 * the same way.
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String policyholderLocator;
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String productName;
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String policyStartTimestamp;
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String policyEndTimestamp;
	/**
	 * Kept as a string rather than a boolean, so the value passes through unchanged, for example
	 * "true" stays the text "true".
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String finalize;
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String premiumReportName;
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private OwnerPropertyDetails fieldValues;
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private Exposures exposures;
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private List<PolicyFieldGroups> fieldGroups;
	/**
	 * A LinkedHashMap keeps entries in insertion order, so they are written back in the order they
	 * were added or read.
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private LinkedHashMap<String,PolicyFieldValues> fieldGroupsByLocator;
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String realPolicyNumber;
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String csl_premium;;
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String cp_premium;;
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String cl_premium;;
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String um_premium;;
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String pip_premium;
	
	/**
	 * Prints ten of the fields, from policyholderLocator through realPolicyNumber;
	 * fieldGroupsByLocator and the five premium strings are not included, and nested objects print
	 * through their own toString.
	 */
	@Override
	public String toString()
	{
		return "PolicyRequest [policyholderLocator=" + policyholderLocator + ", productName=" + productName
				+ ", policyStartTimestamp=" + policyStartTimestamp + ", policyEndTimestamp=" + policyEndTimestamp
				+ ", finalize=" + finalize + ", premiumReportName=" + premiumReportName + ", fieldValues=" + fieldValues
				+ ", exposures=" + exposures + ", fieldGroups=" + fieldGroups + ", realPolicyNumber=" + realPolicyNumber
				+ "]";
	}

	



	public String getPolicyholderLocator() {
		return policyholderLocator;
	}





	public String getProductName() {
		return productName;
	}





	public String getPolicyStartTimestamp() {
		return policyStartTimestamp;
	}





	public String getPolicyEndTimestamp() {
		return policyEndTimestamp;
	}





	public String getFinalize() {
		return finalize;
	}





	public String getPremiumReportName() {
		return premiumReportName;
	}





	public OwnerPropertyDetails getFieldValues() {
		return fieldValues;
	}





	public Exposures getExposures() {
		return exposures;
	}





	/**
	 * Returns the held list itself, so a caller's changes show up in this request and in what
	 * Jackson later writes; the map getter behaves the same way.
	 */
	public List<PolicyFieldGroups> getFieldGroups() {
		return fieldGroups;
	}





	public LinkedHashMap<String, PolicyFieldValues> getFieldGroupsByLocator() {
		return fieldGroupsByLocator;
	}





	public String getRealPolicyNumber() {
		return realPolicyNumber;
	}





	public String getCsl_premium() {
		return csl_premium;
	}





	public String getCp_premium() {
		return cp_premium;
	}





	public String getCl_premium() {
		return cl_premium;
	}





	public String getUm_premium() {
		return um_premium;
	}





	public String getPip_premium() {
		return pip_premium;
	}





	public void setPolicyholderLocator(final String policyholderLocator) {
		this.policyholderLocator = policyholderLocator;
	}





	public void setProductName(final String productName) {
		this.productName = productName;
	}





	public void setPolicyStartTimestamp(final String policyStartTimestamp) {
		this.policyStartTimestamp = policyStartTimestamp;
	}





	public void setPolicyEndTimestamp(final String policyEndTimestamp) {
		this.policyEndTimestamp = policyEndTimestamp;
	}





	public void setFinalize(final String finalize) {
		this.finalize = finalize;
	}





	public void setPremiumReportName(final String premiumReportName) {
		this.premiumReportName = premiumReportName;
	}





	public void setFieldValues(final OwnerPropertyDetails fieldValues) {
		this.fieldValues = fieldValues;
	}





	public void setExposures(final Exposures exposures) {
		this.exposures = exposures;
	}





	public void setFieldGroups(final List<PolicyFieldGroups> fieldGroups) {
		this.fieldGroups = fieldGroups;
	}





	public void setFieldGroupsByLocator(final LinkedHashMap<String, PolicyFieldValues> fieldGroupsByLocator) {
		this.fieldGroupsByLocator = fieldGroupsByLocator;
	}





	public void setRealPolicyNumber(final String realPolicyNumber) {
		this.realPolicyNumber = realPolicyNumber;
	}





	public void setCsl_premium(final String csl_premium) {
		this.csl_premium = csl_premium;
	}





	public void setCp_premium(final String cp_premium) {
		this.cp_premium = cp_premium;
	}





	public void setCl_premium(final String cl_premium) {
		this.cl_premium = cl_premium;
	}





	public void setUm_premium(final String um_premium) {
		this.um_premium = um_premium;
	}





	public void setPip_premium(final String pip_premium) {
		this.pip_premium = pip_premium;
	}





	/**
	 * Jackson needs this no-argument constructor to create the object before it calls the setters.
	 */
	public PolicyRequest() {
		
	}

	/**
	 * Takes all sixteen fields in declaration order. Many neighbouring parameters are strings, so
	 * a swapped argument still compiles; check the order against the field list when calling or
	 * changing this constructor.
	 */
	public PolicyRequest(final String policyholderLocator, final String productName, final String policyStartTimestamp,
			final String policyEndTimestamp, final String finalize, final String premiumReportName, final OwnerPropertyDetails fieldValues,
			final Exposures exposures, final List<PolicyFieldGroups> fieldGroups,
			final LinkedHashMap<String, PolicyFieldValues> fieldGroupsByLocator, final String realPolicyNumber, final String csl_premium,
			final String cp_premium, final String cl_premium, final String um_premium, final String pip_premium) {
		super();
		this.policyholderLocator = policyholderLocator;
		this.productName = productName;
		this.policyStartTimestamp = policyStartTimestamp;
		this.policyEndTimestamp = policyEndTimestamp;
		this.finalize = finalize;
		this.premiumReportName = premiumReportName;
		this.fieldValues = fieldValues;
		this.exposures = exposures;
		this.fieldGroups = fieldGroups;
		this.fieldGroupsByLocator = fieldGroupsByLocator;
		this.realPolicyNumber = realPolicyNumber;
		this.csl_premium = csl_premium;
		this.cp_premium = cp_premium;
		this.cl_premium = cl_premium;
		this.um_premium = um_premium;
		this.pip_premium = pip_premium;
	}
}
