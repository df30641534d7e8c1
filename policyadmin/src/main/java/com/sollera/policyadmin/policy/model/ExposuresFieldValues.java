/*
 * Carries the flat exposure-level rating inputs, such as vehicle counts, average ages and driver
 * measures, all as Strings, so any numeric check or conversion happens outside this class. Each
 * field is dropped from JSON output when null, and Jackson's default naming applied to the Lombok
 * getters (getNumber_trucks gives number_trucks) keeps the snake_case field names as the JSON
 * keys.
 */
package com.sollera.policyadmin.policy.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonRootName;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The root name fieldvalues is used only when the mapper has root wrapping enabled.
 */
@JsonRootName(value = "fieldvalues")
@JsonIgnoreProperties
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class ExposuresFieldValues {
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String number_trucks;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String number_cars;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String credit_risk;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String responsiveness;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String liability_exposure;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String geographic_exposure;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String driver_turnover;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String driver_screening;

    /**
     * Separate from the average_truck_age in ExposuresGroupFieldValues; nothing here keeps the two
     * in step.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String average_truck_age;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String average_car_age;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String average_truck_ocn;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String average_car_ocn;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String average_truck_equipment;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String average_car_equipment;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String average_driver_age;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String average_driver_point;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String vehicle_available;
}
