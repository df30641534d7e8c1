/*
 * Holds twenty-five named quote fields, each a list of strings, for Jackson to fill from JSON.
 * None of the members is annotated, so Jackson takes each property name from its setter by
 * dropping "set" and lowercasing the first letter. For example, setNon_owned_auto gives
 * non_owned_auto, so the JSON keys must use the same snake_case form as the fields. Elements are
 * kept as strings, and nothing here converts them to other types. A key missing from the JSON
 * leaves its field null, not an empty list.
 */
package com.sollera.policyadmin.policy.model.quoteresponse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties
public class FieldValues {

	/**
	 * Each list stands alone: none is checked against another, so empty lists or lists of
	 * different lengths are stored exactly as given.
	 */
	private List<String> non_owned_auto;
	private List<String> fairmatic_score;
	private List<String> liability_coverage;
	private List<String> number_drivers;
	private List<String> central_location;
	private List<String> state_length;
	private List<String> hired_auto;
	private List<String> use_experience_rating;
	private List<String> business_type;
	private List<String> global_length;
	private List<String> bus_sub_class;
	private List<String> fleet_type;
	private List<String> financial_stability;
	private List<String> carrier;
	private List<String> geographic_exposure;
	private List<String> fleet_info;
	private List<String> number_trucks;
	private List<String> number_cars;
	private List<String> responsiveness;
	private List<String> liability_exposure;
	private List<String> driver_turnover;
	private List<String> driver_screening;
	private List<String> credit_risk;
	private List<String> deductible;
	/**
	 * Kept as a list of strings like the others; no numeric form of it is stored here.
	 */
	private List<String> limit;
	/**
	 * The getters return the stored reference, not a copy, so any change a caller makes to the
	 * returned list is seen by this object.
	 */
	public List<String> getNon_owned_auto() {
		return non_owned_auto;
	}
	public List<String> getFairmatic_score() {
		return fairmatic_score;
	}
	public List<String> getLiability_coverage() {
		return liability_coverage;
	}
	public List<String> getNumber_drivers() {
		return number_drivers;
	}
	public List<String> getCentral_location() {
		return central_location;
	}
	public List<String> getState_length() {
		return state_length;
	}
	public List<String> getHired_auto() {
		return hired_auto;
	}
	public List<String> getUse_experience_rating() {
		return use_experience_rating;
	}
	public List<String> getBusiness_type() {
		return business_type;
	}
	public List<String> getGlobal_length() {
		return global_length;
	}
	public List<String> getBus_sub_class() {
		return bus_sub_class;
	}
	public List<String> getFleet_type() {
		return fleet_type;
	}
	public List<String> getFinancial_stability() {
		return financial_stability;
	}
	public List<String> getCarrier() {
		return carrier;
	}
	public List<String> getGeographic_exposure() {
		return geographic_exposure;
	}
	public List<String> getFleet_info() {
		return fleet_info;
	}
	public List<String> getNumber_trucks() {
		return number_trucks;
	}
	public List<String> getNumber_cars() {
		return number_cars;
	}
	public List<String> getResponsiveness() {
		return responsiveness;
	}
	public List<String> getLiability_exposure() {
		return liability_exposure;
	}
	public List<String> getDriver_turnover() {
		return driver_turnover;
	}
	public List<String> getDriver_screening() {
		return driver_screening;
	}
	public List<String> getCredit_risk() {
		return credit_risk;
	}
	public List<String> getDeductible() {
		return deductible;
	}
	public List<String> getLimit() {
		return limit;
	}
	/**
	 * The setters store the caller's reference as it is, null included. During deserialization
	 * Jackson calls one setter for each matching key present in the JSON.
	 */
	public void setNon_owned_auto(List<String> non_owned_auto) {
		this.non_owned_auto = non_owned_auto;
	}
	public void setFairmatic_score(List<String> fairmatic_score) {
		this.fairmatic_score = fairmatic_score;
	}
	public void setLiability_coverage(List<String> liability_coverage) {
		this.liability_coverage = liability_coverage;
	}
	public void setNumber_drivers(List<String> number_drivers) {
		this.number_drivers = number_drivers;
	}
	public void setCentral_location(List<String> central_location) {
		this.central_location = central_location;
	}
	public void setState_length(List<String> state_length) {
		this.state_length = state_length;
	}
	public void setHired_auto(List<String> hired_auto) {
		this.hired_auto = hired_auto;
	}
	public void setUse_experience_rating(List<String> use_experience_rating) {
		this.use_experience_rating = use_experience_rating;
	}
	public void setBusiness_type(List<String> business_type) {
		this.business_type = business_type;
	}
	public void setGlobal_length(List<String> global_length) {
		this.global_length = global_length;
	}
	public void setBus_sub_class(List<String> bus_sub_class) {
		this.bus_sub_class = bus_sub_class;
	}
	public void setFleet_type(List<String> fleet_type) {
		this.fleet_type = fleet_type;
	}
	public void setFinancial_stability(List<String> financial_stability) {
		this.financial_stability = financial_stability;
	}
	public void setCarrier(List<String> carrier) {
		this.carrier = carrier;
	}
	public void setGeographic_exposure(List<String> geographic_exposure) {
		this.geographic_exposure = geographic_exposure;
	}
	public void setFleet_info(List<String> fleet_info) {
		this.fleet_info = fleet_info;
	}
	public void setNumber_trucks(List<String> number_trucks) {
		this.number_trucks = number_trucks;
	}
	public void setNumber_cars(List<String> number_cars) {
		this.number_cars = number_cars;
	}
	public void setResponsiveness(List<String> responsiveness) {
		this.responsiveness = responsiveness;
	}
	public void setLiability_exposure(List<String> liability_exposure) {
		this.liability_exposure = liability_exposure;
	}
	public void setDriver_turnover(List<String> driver_turnover) {
		this.driver_turnover = driver_turnover;
	}
	public void setDriver_screening(List<String> driver_screening) {
		this.driver_screening = driver_screening;
	}
	public void setCredit_risk(List<String> credit_risk) {
		this.credit_risk = credit_risk;
	}
	public void setDeductible(List<String> deductible) {
		this.deductible = deductible;
	}
	public void setLimit(List<String> limit) {
		this.limit = limit;
	}
	/**
	 * Jackson needs this no-argument constructor to create the instance before it calls the
	 * setters.
	 */
	public FieldValues() {
		super();
	}
	/**
	 * Takes all twenty-five lists by position, in the order the fields are declared. Every
	 * parameter has the same type, so swapping two arguments still compiles and quietly stores
	 * data under the wrong field.
	 */
	public FieldValues(List<String> non_owned_auto, List<String> fairmatic_score, List<String> liability_coverage,
			List<String> number_drivers, List<String> central_location, List<String> state_length,
			List<String> hired_auto, List<String> use_experience_rating, List<String> business_type,
			List<String> global_length, List<String> bus_sub_class, List<String> fleet_type,
			List<String> financial_stability, List<String> carrier, List<String> geographic_exposure,
			List<String> fleet_info, List<String> number_trucks, List<String> number_cars,
			List<String> responsiveness, List<String> liability_exposure, List<String> driver_turnover,
			List<String> driver_screening, List<String> credit_risk, List<String> deductible, List<String> limit) {
		super();
		// Each list is stored by reference, so later changes the caller makes to a list it passed
		// in show through this object.
		this.non_owned_auto = non_owned_auto;
		this.fairmatic_score = fairmatic_score;
		this.liability_coverage = liability_coverage;
		this.number_drivers = number_drivers;
		this.central_location = central_location;
		this.state_length = state_length;
		this.hired_auto = hired_auto;
		this.use_experience_rating = use_experience_rating;
		this.business_type = business_type;
		this.global_length = global_length;
		this.bus_sub_class = bus_sub_class;
		this.fleet_type = fleet_type;
		this.financial_stability = financial_stability;
		this.carrier = carrier;
		this.geographic_exposure = geographic_exposure;
		this.fleet_info = fleet_info;
		this.number_trucks = number_trucks;
		this.number_cars = number_cars;
		this.responsiveness = responsiveness;
		this.liability_exposure = liability_exposure;
		this.driver_turnover = driver_turnover;
		this.driver_screening = driver_screening;
		this.credit_risk = credit_risk;
		this.deductible = deductible;
		this.limit = limit;
	}
}
