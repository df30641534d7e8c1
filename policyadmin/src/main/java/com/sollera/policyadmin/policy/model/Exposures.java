/*
 * Models one exposure for Jackson: a name, one object of exposure-level values, a list of field
 * groups and a list of Perils; Lombok supplies accessors, both constructors and toString.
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

import java.util.List;

@JsonRootName(value = "Exposures")
@JsonIgnoreProperties
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class Exposures {
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String exposureName;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private ExposuresFieldValues fieldValues;

    /**
     * An empty list is still written as [] since NON_NULL drops only null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<ExposuresFieldGroups> fieldGroups;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<Perils> perils;

}
