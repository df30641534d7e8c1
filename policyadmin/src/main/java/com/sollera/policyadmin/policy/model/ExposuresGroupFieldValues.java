/*
 * Holds the values of one field group: location (state, city, territory), coverage options and
 * vehicle details such as make, year, model and VIN, all as Strings that are left out of JSON when
 * null.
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
 * The all-args constructor takes the 15 fields in declaration order, so moving a field changes
 * which argument sets it.
 */
@JsonRootName(value = "fieldValues")
@JsonIgnoreProperties
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class ExposuresGroupFieldValues {
     @JsonInclude(JsonInclude.Include.NON_NULL)
    private String state;

     @JsonInclude(JsonInclude.Include.NON_NULL)
    private String city;

     @JsonInclude(JsonInclude.Include.NON_NULL)
    private String territory;

     @JsonInclude(JsonInclude.Include.NON_NULL)
    private String estimated_miles;

     @JsonInclude(JsonInclude.Include.NON_NULL)
    private String um_ppt_option;

     @JsonInclude(JsonInclude.Include.NON_NULL)
    private String um_truck_option;

     @JsonInclude(JsonInclude.Include.NON_NULL)
    private String csl_ppt_option;

     @JsonInclude(JsonInclude.Include.NON_NULL)
    private String csl_truck_option;

     @JsonInclude(JsonInclude.Include.NON_NULL)
    private String uim_available;

     @JsonInclude(JsonInclude.Include.NON_NULL)
    private String make;

     /**
      * A JSON number given here is read into this String field as its text form.
      */
     @JsonInclude(JsonInclude.Include.NON_NULL)
    private String year;

     @JsonInclude(JsonInclude.Include.NON_NULL)
    private String model;

     @JsonInclude(JsonInclude.Include.NON_NULL)
    private String vin;

     @JsonInclude(JsonInclude.Include.NON_NULL)
    private String loss_payee;

     @JsonInclude(JsonInclude.Include.NON_NULL)
    private String average_truck_age;
}
