/*
 * Holds the named field values of a characteristics record, one public field per name, kept in
 * snake_case as declared. Each field is a list of strings, so even a single value sits in a
 * one-element list and numbers stay text.
 */
package com.sollera.policyadmin.policy.model.quote.response;

import java.util.List;

public class FieldValues {
    /**
     * A field that was never set stays null rather than an empty list.
     */
    public List<String> non_owned_auto;
    public List<String> fairmatic_score;
    public List<String> liability_coverage;
    public List<String> number_drivers;
    public List<String> central_location;
    public List<String> state_length;
    public List<String> hired_auto;
    public List<String> use_experience_rating;
    public List<String> business_type;
    public List<String> global_length;
    public List<String> bus_sub_class;
    public List<String> fleet_type;
    public List<String> financial_stability;
    public List<String> carrier;
    public List<String> geographic_exposure;
    public List<String> fleet_info;
    public List<String> number_trucks;
    public List<String> number_cars;
    public List<String> responsiveness;
    public List<String> liability_exposure;
    public List<String> driver_turnover;
    public List<String> driver_screening;
    public List<String> credit_risk;
    public List<String> deductible;
    public List<String> limit;
}
