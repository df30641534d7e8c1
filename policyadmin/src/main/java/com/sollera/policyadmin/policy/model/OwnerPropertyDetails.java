/*
 * Holds one flat record of policy, agency and premium values as a Jackson-mapped bean. When
 * reading JSON, a mapper fills it through the no-argument constructor and the setters. When
 * writing, it reads the values back through the getters. Code can also build it in one step with
 * the all-arguments constructor. Every value except the additional insured list is kept as plain
 * text, so nothing here parses, rounds or checks a number. Null values are dropped from written
 * JSON, and toString renders all values for logs.
 */
package com.sollera.policyadmin.policy.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

/**
 * The root name only takes effect when the mapper wraps or unwraps root values. In that case the
 * output looks like {"fieldValues":{...}}; otherwise the bare object is written.
 */
@JsonRootName("fieldValues")
@JsonIgnoreProperties()
public class OwnerPropertyDetails {

	/**
	 * With NON_NULL on a field, Jackson leaves the key out of the output when its value is null.
	 * An empty string is still written, as "carrier":"". The rule is matched to the getter through
	 * the shared property name.
	 */
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String carrier;
	
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String business_type;
	
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String bus_sub_class;
	
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String fleet_type;

	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String central_location;
	
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String liability_coverage;

	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String hired_auto;
	
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String non_owned_auto;
	
	/**
	 * The driver count is held as text, so values such as "12" or "twelve" pass through unchanged,
	 * and any arithmetic must parse it first.
	 */
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String number_drivers;
	
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String fairmatic_score;
	
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String use_experience_rating;
	
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String global_length;
	
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String state_length;
	
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String financial_stability;
	
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String minimum_earned;
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String experience_rating_factor;
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String elr_commission;
	
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String exp_loss_ratio;
	
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String minimum_premium;
	
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String agency;

	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String agency_phone;
	
	/**
	 * Unlike its snake_case neighbours, this property is camelCase, so its JSON key is
	 * "policyNumber" rather than policy_number. Renaming either the field or its getter changes
	 * the key that clients must send.
	 */
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String policyNumber;

	/**
	 * Premiums, taxes, fees and the amount due are strings, so "1,250.00" and "1250" are both
	 * accepted as they are. No totals are derived from them in this class.
	 */
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String csl_premium;

	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String cp_premium;
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String cl_premium;
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String um_premium;
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String pip_premium;
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String agency_address;
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String taxes;
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String service_fee;
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private String estimated_amount_due;
	
	/**
	 * NON_NULL only drops a null list. An empty list is still written as "additional_insured":[]
	 * and each entry is written as a JSON string.
	 */
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private List<String> additional_insured;

	/**
	 * Jackson derives each property name by stripping "get" and lowercasing the leading capital.
	 * For example, getBusiness_type gives "business_type", which matches the field and its JSON
	 * key.
	 */
	public String getCarrier() {
		return carrier;
	}

	public String getBusiness_type() {
		return business_type;
	}

	public String getBus_sub_class() {
		return bus_sub_class;
	}

	public String getFleet_type() {
		return fleet_type;
	}

	public String getCentral_location() {
		return central_location;
	}

	public String getLiability_coverage() {
		return liability_coverage;
	}

	public String getHired_auto() {
		return hired_auto;
	}

	public String getNon_owned_auto() {
		return non_owned_auto;
	}

	public String getNumber_drivers() {
		return number_drivers;
	}

	public String getFairmatic_score() {
		return fairmatic_score;
	}

	public String getUse_experience_rating() {
		return use_experience_rating;
	}

	public String getGlobal_length() {
		return global_length;
	}

	public String getState_length() {
		return state_length;
	}

	public String getFinancial_stability() {
		return financial_stability;
	}

	public String getMinimum_earned() {
		return minimum_earned;
	}

	

	public String getExperience_rating_factor() {
		return experience_rating_factor;
	}

	public String getElr_commission() {
		return elr_commission;
	}

	public String getExp_loss_ratio() {
		return exp_loss_ratio;
	}

	public String getMinimum_premium() {
		return minimum_premium;
	}

	public String getAgency() {
		return agency;
	}

	public String getAgency_phone() {
		return agency_phone;
	}

	public String getPolicyNumber() {
		return policyNumber;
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

	public String getAgency_address() {
		return agency_address;
	}

	public String getTaxes() {
		return taxes;
	}

	public String getService_fee() {
		return service_fee;
	}

	public String getEstimated_amount_due() {
		return estimated_amount_due;
	}

	/**
	 * Returns the stored list itself, so a caller that adds to it changes this record.
	 */
	public List<String> getAdditional_insured() {
		return additional_insured;
	}

	/**
	 * Setters only assign. A mapper calls them one per JSON key present, so keys absent from the
	 * input leave their fields null.
	 */
	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public void setBusiness_type(String business_type) {
		this.business_type = business_type;
	}

	public void setBus_sub_class(String bus_sub_class) {
		this.bus_sub_class = bus_sub_class;
	}

	public void setFleet_type(String fleet_type) {
		this.fleet_type = fleet_type;
	}

	public void setCentral_location(String central_location) {
		this.central_location = central_location;
	}

	public void setLiability_coverage(String liability_coverage) {
		this.liability_coverage = liability_coverage;
	}

	public void setHired_auto(String hired_auto) {
		this.hired_auto = hired_auto;
	}

	public void setNon_owned_auto(String non_owned_auto) {
		this.non_owned_auto = non_owned_auto;
	}

	public void setNumber_drivers(String number_drivers) {
		this.number_drivers = number_drivers;
	}

	public void setFairmatic_score(String fairmatic_score) {
		this.fairmatic_score = fairmatic_score;
	}

	public void setUse_experience_rating(String use_experience_rating) {
		this.use_experience_rating = use_experience_rating;
	}

	public void setGlobal_length(String global_length) {
		this.global_length = global_length;
	}

	public void setState_length(String state_length) {
		this.state_length = state_length;
	}

	public void setFinancial_stability(String financial_stability) {
		this.financial_stability = financial_stability;
	}

	public void setMinimum_earned(String minimum_earned) {
		this.minimum_earned = minimum_earned;
	}

	public void setExperience_rating_factor(String experience_rating_factor) {
		this.experience_rating_factor = experience_rating_factor;
	}

	public void setElr_commission(String elr_commission) {
		this.elr_commission = elr_commission;
	}

	public void setExp_loss_ratio(String exp_loss_ratio) {
		this.exp_loss_ratio = exp_loss_ratio;
	}

	public void setMinimum_premium(String minimum_premium) {
		this.minimum_premium = minimum_premium;
	}

	public void setAgency(String agency) {
		this.agency = agency;
	}

	public void setAgency_phone(String agency_phone) {
		this.agency_phone = agency_phone;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public void setCsl_premium(String csl_premium) {
		this.csl_premium = csl_premium;
	}

	public void setCp_premium(String cp_premium) {
		this.cp_premium = cp_premium;
	}

	public void setCl_premium(String cl_premium) {
		this.cl_premium = cl_premium;
	}

	public void setUm_premium(String um_premium) {
		this.um_premium = um_premium;
	}

	public void setPip_premium(String pip_premium) {
		this.pip_premium = pip_premium;
	}

	public void setAgency_address(String agency_address) {
		this.agency_address = agency_address;
	}

	public void setTaxes(String taxes) {
		this.taxes = taxes;
	}

	public void setService_fee(String service_fee) {
		this.service_fee = service_fee;
	}

	public void setEstimated_amount_due(String estimated_amount_due) {
		this.estimated_amount_due = estimated_amount_due;
	}

	/**
	 * Keeps the caller's list reference as given, so later changes to that list show through this
	 * object.
	 */
	public void setAdditional_insured(List<String> additional_insured) {
		this.additional_insured = additional_insured;
	}

	/**
	 * Jackson needs this no-argument constructor to create an empty instance before calling the
	 * setters during deserialization.
	 */
	public OwnerPropertyDetails() {

	}

	/**
	 * Arguments are positional and almost all are strings. Swapping two neighbours, such as taxes
	 * and service_fee, still compiles and silently stores each value under the other's name.
	 */
	public OwnerPropertyDetails(String carrier, String business_type, String bus_sub_class, String fleet_type,
			String central_location, String liability_coverage, String hired_auto, String non_owned_auto,
			String number_drivers, String fairmatic_score, String use_experience_rating, String global_length,
			String state_length, String financial_stability, String minimum_earned, String experience_rating_factor,
			String elr_commission, String exp_loss_ratio, String minimum_premium, String agency, String agency_phone,
			String policyNumber, String csl_premium, String cp_premium, String cl_premium, String um_premium,
			String pip_premium, String agency_address, String taxes, String service_fee, String estimated_amount_due,
			List<String> additional_insured) {
		this.carrier = carrier;
		this.business_type = business_type;
		this.bus_sub_class = bus_sub_class;
		this.fleet_type = fleet_type;
		this.central_location = central_location;
		this.liability_coverage = liability_coverage;
		this.hired_auto = hired_auto;
		this.non_owned_auto = non_owned_auto;
		this.number_drivers = number_drivers;
		this.fairmatic_score = fairmatic_score;
		this.use_experience_rating = use_experience_rating;
		this.global_length = global_length;
		this.state_length = state_length;
		this.financial_stability = financial_stability;
		this.minimum_earned = minimum_earned;
		this.experience_rating_factor = experience_rating_factor;
		this.elr_commission = elr_commission;
		this.exp_loss_ratio = exp_loss_ratio;
		this.minimum_premium = minimum_premium;
		this.agency = agency;
		this.agency_phone = agency_phone;
		this.policyNumber = policyNumber;
		this.csl_premium = csl_premium;
		this.cp_premium = cp_premium;
		this.cl_premium = cl_premium;
		this.um_premium = um_premium;
		this.pip_premium = pip_premium;
		this.agency_address = agency_address;
		this.taxes = taxes;
		this.service_fee = service_fee;
		this.estimated_amount_due = estimated_amount_due;
		this.additional_insured = additional_insured;
	}

	/**
	 * Each value is read through its getter and concatenated, so a null prints as "null". The list
	 * prints in its own toString form, for example [a, b].
	 */
	@Override
	public String toString() {
		return "OwnerPropertyDetails(carrier=" + this.getCarrier() + ", business_type=" + this.getBusiness_type()
				+ ", bus_sub_class=" + this.getBus_sub_class() + ", fleet_type=" + this.getFleet_type()
				+ ", central_location=" + this.getCentral_location() + ", liability_coverage="
				+ this.getLiability_coverage() + ", hired_auto=" + this.getHired_auto() + ", non_owned_auto="
				+ this.getNon_owned_auto() + ", number_drivers=" + this.getNumber_drivers() + ", fairmatic_score="
				+ this.getFairmatic_score() + ", use_experience_rating=" + this.getUse_experience_rating()
				+ ", global_length=" + this.getGlobal_length() + ", state_length=" + this.getState_length()
				+ ", financial_stability=" + this.getFinancial_stability() + ", minimum_earned="
				+ this.getMinimum_earned() + ", experience_rating_factor=" + this.getExperience_rating_factor()
				+ ", elr_commission=" + this.getElr_commission() + ", exp_loss_ratio=" + this.getExp_loss_ratio()
				+ ", minimum_premium=" + this.getMinimum_premium() + ", agency=" + this.getAgency()
				+ ", agency_phone=" + this.getAgency_phone() + ", policyNumber=" + this.getPolicyNumber()
				+ ", csl_premium=" + this.getCsl_premium() + ", cp_premium=" + this.getCp_premium() + ", cl_premium="
				+ this.getCl_premium() + ", um_premium=" + this.getUm_premium() + ", pip_premium="
				+ this.getPip_premium() + ", agency_address=" + this.getAgency_address() + ", taxes=" + this.getTaxes()
				+ ", service_fee=" + this.getService_fee() + ", estimated_amount_due="
				+ this.getEstimated_amount_due() + ", additional_insured=" + this.getAdditional_insured() + ")";
	}

}
