/*
 * Holds six lists of strings that sit under the single hyphenated key of FieldGroupsByLocator.
 * FieldGroupsByLocator binds this object through its annotated field and setter. Jackson creates
 * it with the no-argument constructor and fills each list through a setter; dropping "set" and
 * lowercasing the first letter gives the snake_case key. Keys missing from the JSON leave their
 * lists null, and the values stay as unparsed strings.
 */
package com.sollera.policyadmin.policy.model.quoteresponse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties
public class _2ac32d344a4a4a53A3bbE8298240d104 {
	List<String> estimated_miles;
	private List<String> city;
	private List<String> um_truck_option;
	private List<String> state;
	private List<String> territory;
	private List<String> um_ppt_option;

	/**
	 * The getters return the stored lists themselves, so changes a caller makes to a returned list
	 * are seen by this object.
	 */
	public List<String> getEstimated_miles() {
		return estimated_miles;
	}

	public List<String> getCity() {
		return city;
	}

	public List<String> getUm_truck_option() {
		return um_truck_option;
	}

	public List<String> getState() {
		return state;
	}

	public List<String> getTerritory() {
		return territory;
	}

	public List<String> getUm_ppt_option() {
		return um_ppt_option;
	}

	public void setEstimated_miles(List<String> estimated_miles) {
		this.estimated_miles = estimated_miles;
	}

	public void setCity(List<String> city) {
		this.city = city;
	}

	public void setUm_truck_option(List<String> um_truck_option) {
		this.um_truck_option = um_truck_option;
	}

	public void setState(List<String> state) {
		this.state = state;
	}

	public void setTerritory(List<String> territory) {
		this.territory = territory;
	}

	public void setUm_ppt_option(List<String> um_ppt_option) {
		this.um_ppt_option = um_ppt_option;
	}

	public _2ac32d344a4a4a53A3bbE8298240d104() {
		super();
	}

	/**
	 * Parameters follow field order, and all six share one type, so any two can be swapped without
	 * a compile error.
	 */
	public _2ac32d344a4a4a53A3bbE8298240d104(List<String> estimated_miles, List<String> city,
			List<String> um_truck_option, List<String> state, List<String> territory, List<String> um_ppt_option) {
		super();
		this.estimated_miles = estimated_miles;
		this.city = city;
		this.um_truck_option = um_truck_option;
		this.state = state;
		this.territory = territory;
		this.um_ppt_option = um_ppt_option;
	}

	@Override
	public String toString() {
		// Prints each list through its own toString, showing null for a list that was never set.
		return "_2ac32d344a4a4a53A3bbE8298240d104(estimated_miles=" + this.getEstimated_miles() + ", city="
				+ this.getCity() + ", um_truck_option=" + this.getUm_truck_option() + ", state=" + this.getState()
				+ ", territory=" + this.getTerritory() + ", um_ppt_option=" + this.getUm_ppt_option() + ")";
	}
}
